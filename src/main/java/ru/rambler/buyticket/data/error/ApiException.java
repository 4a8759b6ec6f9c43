/*
 * Carries an API failure's numeric code and raw server text, while the superclass message is a
 * formatted summary built by the nested factory; callers branch on the code, for example for
 * session expiry.
 */
package ru.rambler.buyticket.data.error;

public class ApiException extends Exception {

    public static final ApiExceptionFactory FACTORY = new ApiExceptionFactory();

    private final int code;
    /**
     * Raw text as received; getMessage returns the formatted string instead.
     */
    private final String message;

    public ApiException(int code, String apiMessage) {
        // For code 105 and "x" the superclass message becomes "Error while processing API request
        // Code: 105 Message: x".
        super(ApiExceptionFactory.formatMessage(FACTORY, code, apiMessage));
        this.code = code;
        message = apiMessage;
    }

    public final int getCode() {
        return code;
    }

    public final String getErrorMessage() {
        return message;
    }

    public final boolean isSessionExpired() {
        return code == 105;
    }

    public static final class ApiExceptionFactory {

        private ApiExceptionFactory() {
        }

        public static final String formatMessage(ApiExceptionFactory factory, int code, String message) {
            return factory.buildMessage(code, message);
        }

        private final String buildMessage(int code, String message) {
            StringBuilder builder = new StringBuilder("Error while processing API request");
            builder.append(" Code: ").append(code);
            // Null or empty text drops the Message part entirely.
            if (message != null && message.length() != 0) {
                builder.append(" Message: ").append(message);
            }
            String result = builder.toString();
            return result;
        }

        public final ApiException createError(String errorMessage) {
            return new ApiException(0, errorMessage);
        }
    }
}
