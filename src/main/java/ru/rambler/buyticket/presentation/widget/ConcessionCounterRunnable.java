package ru.rambler.buyticket.presentation.widget;

/**
 * Runs the counter view's collapse task, holding a strong reference to it until run.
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
    counterView.resetTask.run();
  }
}
