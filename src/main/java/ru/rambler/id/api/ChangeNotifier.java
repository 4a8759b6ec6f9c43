/*
 * Process-wide Observable singleton whose publish marks it changed and notifies every registered
 * observer with the event, under one lock.
 */
package ru.rambler.id.api;

import java.util.Observable;

public class ChangeNotifier extends Observable {

    private static ChangeNotifier INSTANCE = new ChangeNotifier();

    public static ChangeNotifier getInstance() {
        return INSTANCE;
    }

    private ChangeNotifier() {
    }

    public void publish(Object event) {
        synchronized (this) {
            setChanged();
            notifyObservers(event);
        }
    }
}
