/*
 * Static slot for a DataComponent supplied from outside. getDataComponent returns null before
 * initialize, and the last value set wins.
 */
package ru.rambler.buyticket.di2;

import ru.rambler.buyticket.di.DataComponent;

public class ComponentHolder {

    private static DataComponent dataComponent;

    public static void initialize(DataComponent component) {
        dataComponent = component;
    }

    public static DataComponent getDataComponent() {
        return dataComponent;
    }
}
