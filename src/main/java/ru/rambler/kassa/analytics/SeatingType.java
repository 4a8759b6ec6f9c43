/*
 * Enumerates seating layouts, each with a Russian label returned by getName.
 */
package ru.rambler.kassa.analytics;

public enum SeatingType {
    FREE("свободная"),
    SCHEME("схема зала"),
    TABLE("табличная");

    private String name;

    SeatingType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
