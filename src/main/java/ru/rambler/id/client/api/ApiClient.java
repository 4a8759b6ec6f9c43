/*
 * Declares one request contract: send a JSON string and get back the typed result unwrapped from a
 * response envelope of the given class.
 */
package ru.rambler.id.client.api;

import ru.rambler.id.client.error.ApiException;
import ru.rambler.id.client.error.HttpStatusException;
import ru.rambler.id.client.model.internal.base.ApiResponse;
import ru.rambler.id.client.model.internal.base.ApiResult;

public interface ApiClient {
    <T extends ApiResult, E extends ApiResponse<T>> T request(String json, Class<E> responseType) throws ApiException, HttpStatusException;
}
