/*
 * Declares no fields, so each element of a fans array deserializes to an empty object.
 */
package ru.rambler.kassa.sdk.domain.dto;

public class FanDto {
}
