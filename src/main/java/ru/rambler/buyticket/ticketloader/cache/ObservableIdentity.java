package ru.rambler.buyticket.ticketloader.cache;

/**
 * Flattens the nested stream by returning each inner stream unchanged.
 */
final class ObservableIdentity implements f.c.f_2 {
    private static final ObservableIdentity INSTANCE = new ObservableIdentity();
    private ObservableIdentity() { }
    public static f.c.f_2 create() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        return (f.d_2) obj;
    }
}
