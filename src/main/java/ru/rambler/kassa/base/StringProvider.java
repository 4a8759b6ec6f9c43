/*
 * Looks up a string by an int resource id; MvpView2 extends it, so presenters can ask their view
 * for text.
 */
package ru.rambler.kassa.base;

public interface StringProvider {
    String getString(int resource);
}
