/*
 * Pairs an experiment name with a value of any type; both are fixed at construction.
 */
package ru.rambler.kassa.analytics2;

public class Experiment extends AnalyticsEvent {

    private final String name;
    private final Object value;

    public Experiment(String name, Object value) {
        this.name = name;
        this.value = value;
    }
}
