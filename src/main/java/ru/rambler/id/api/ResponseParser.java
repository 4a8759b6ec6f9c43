/*
 * Turns a raw JSON response into a typed result. LoganSquare parses it into the given envelope
 * class. A successful envelope yields its result, and an error envelope is mapped to a specific
 * exception by its error number. parseResult is the public entry and relies on parseResponse
 * having thrown for every non-success case.
 */
package ru.rambler.id.api;

import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import ru.rambler.id.client.error.ApiException;
import ru.rambler.id.client.error.ErrorResponseException;
import ru.rambler.id.error.AccessDeniedException;
import ru.rambler.id.error.AccountNotFoundException;
import ru.rambler.id.error.BannedException;
import ru.rambler.id.error.ConfirmationRequiredException;
import ru.rambler.id.error.EmailNotFoundException;
import ru.rambler.id.error.InvalidRequestException;
import ru.rambler.id.error.LimitExceededException;
import ru.rambler.id.error.SessionExpiredException;
import ru.rambler.id.client.model.internal.base.ApiResponse;
import ru.rambler.id.client.model.internal.base.ApiResult;
import ru.rambler.id.client.model.internal.response.LimitExceedResponse;
import ru.rambler.id.client.model.internal.response.result.ErrorResult;
import ru.rambler.id.client.model.internal.response.result.LimitExceedResult;

public class ResponseParser {

    private static final String TAG = ResponseParser.class.getName();

    /**
     * Returns the envelope's result cast to T without a check, so the caller's responseClass must
     * really carry a T.
     */
    public static <T extends ApiResult, E extends ApiResponse<T>> T
            parseResult(String response, Class<E> responseClass) throws IOException {
        final E apiResponse = parseResponse(response, responseClass);

        // A success envelope with no result is still treated as a failure.
        if (apiResponse.result == null) {
            throw new IOException("response result must not be null");
        } else {
            return (T) apiResponse.result;
        }
    }

    private static <T extends ApiResult, E extends ApiResponse<T>> E
            parseResponse(String stringResponse, Class<E> classType) throws IOException {
        final E apiResponse = LoganSquare.parse(stringResponse, classType);
        // A null parse is reported as an ApiException rather than passed on.
        if (apiResponse == null) {
            throw new ApiException("Response is null");
        } else if (apiResponse.isSuccess()) {
            return apiResponse;
        } else {
            final ErrorResult apiError = apiResponse.getError();
            // An error envelope must carry a numbered error, because the code cannot be mapped
            // without one.
            if (apiError == null || apiError.errorNumber == null)
                throw new ApiException("Wrong error response");
            // Convert error codes to exceptions
            switch (apiError.errorNumber) {
                case -11:
                    // Code -11 reparses the same raw string as LimitExceedResponse to read the
                    // wait time and captcha flag. A nonzero passableByCaptcha becomes the flag
                    // that LimitExceededException exposes through isBlocked.
                    final LimitExceedResponse limitExceedResponse = LoganSquare.parse(stringResponse, LimitExceedResponse.class);
                    throw new LimitExceededException(limitExceedResponse.result.waitAtLeast,
                            limitExceedResponse.result.passableByCaptcha != 0L);
                case -2000:
                    throw new EmailNotFoundException(apiError.errorText);
                case -2001:
                    throw new AccessDeniedException(apiError.errorText);
                case -2002:
                    throw new AccountNotFoundException(apiError.errorText);
                case -2004:
                    // This code maps to the client package's ErrorResponseException rather than to
                    // a type from ru.rambler.id.error.
                    throw new ErrorResponseException(apiError.errorText);
                case -3000:
                    throw new ConfirmationRequiredException(apiError.errorText);
                case -4000:
                    throw new BannedException(apiError.errorText);
                case -7:
                    throw new SessionExpiredException(apiError.errorText);
                case -5:
                    throw new InvalidRequestException(apiError.errorText);
                // Any unlisted code, e.g. -1, ends as a generic ApiException carrying the server's
                // error text.
                default:
                    throw new ApiException(apiError.errorText);
            }
        }
    }
}
