package ru.rambler.id.client.model.external.pair;

/**
 * Holds two string values: a captcha's order id first and the user's answer second (null until set).
 */
public abstract class BasePair {
    private String first;
    private String second;

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }

    public void setSecondFactor(String orderId, String value) {
        this.first = orderId;
        this.second = value;
    }
}
