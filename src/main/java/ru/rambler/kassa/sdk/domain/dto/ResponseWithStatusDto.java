/*
 * Adds no fields; everything it maps comes from ErrorResponse.
 */
package ru.rambler.kassa.sdk.domain.dto;

import ru.rambler.kassa.api.model.ErrorResponse;

public class ResponseWithStatusDto extends ErrorResponse {
}
