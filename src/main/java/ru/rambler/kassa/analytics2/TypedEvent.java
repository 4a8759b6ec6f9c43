package ru.rambler.kassa.analytics2;

/**
 * Event that carries only its type string.
 */
public class TypedEvent extends AnalyticsEvent  {
    private String type;

    public TypedEvent(String type) {
        this.type = type;
    }

}
