package ru.rambler.buyticket.presentation.screens.tickets.full;

/**
 * Defers the fragment's show-dialog task so it can be posted and run later.
 */
final class HtmlTicketRunnable implements Runnable {

    private final HtmlTicketFragment fragment;

    private HtmlTicketRunnable(HtmlTicketFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(HtmlTicketFragment fragment) {
        return new HtmlTicketRunnable(fragment);
    }

    @Override public void run() {
        fragment.runShowDialogTask();
    }
}
