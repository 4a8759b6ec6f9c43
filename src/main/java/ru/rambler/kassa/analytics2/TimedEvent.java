package ru.rambler.kassa.analytics2;

/**
 * Duration event for a payment type. The time is kept as text from String.valueOf, so 1500.0
 * becomes "1500.0".
 */
public class TimedEvent extends AnalyticsEvent {

    private String paymentType;
    private String time;

    public TimedEvent(double timeInMicros, String paymentType) {
        this.time = String.valueOf(timeInMicros);
        this.paymentType = paymentType;
    }
}
