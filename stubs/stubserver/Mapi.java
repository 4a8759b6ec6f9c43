// Replacement for the app's unreachable REST API (https://mapi{stage}.kassa.rambler.ru/api/).
package stubserver;

final class Mapi {
    /** An error answer with an HTTP status. */
    static final class Failure extends RuntimeException {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    Object call(StubServer.Request req) {
        return null;
    }

    Object page(StubServer.Request req) {
        return null;
    }
}
