package ru.rambler.buyticket.presentation.widget;

/**
 * Runs a deferred action of the counter view, holding a strong reference to it until run.
 */
final class ConcessionCounterRunnable implements Runnable {
  private final ConcessionCounterView counterView;

  private ConcessionCounterRunnable(ConcessionCounterView counterView) {
    this.counterView = counterView;
  }

  public static Runnable create(ConcessionCounterView counterView) {
    return new ConcessionCounterRunnable(counterView);
  }

  @Override
  public void run() {
    ConcessionCounterView.access$5200(counterView);
  }
}
