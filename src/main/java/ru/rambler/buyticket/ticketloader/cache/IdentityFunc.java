package ru.rambler.buyticket.ticketloader.cache;

/**
 * Flattens the stream of streams by returning each inner stream unchanged.
 */
final class IdentityFunc implements f.c.f_2 {
    private static final IdentityFunc INSTANCE = new IdentityFunc();
    private IdentityFunc() { }
    public static f.c.f_2 create() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        return (f.d_2) obj;
    }
}
