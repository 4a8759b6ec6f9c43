/*
 * Static slot for the app component; getComponent returns null until setComponent is called, as
 * SdkInitializer.init does.
 */
package ru.rambler.popcorn.sdk.di;

public class ComponentHolder {
    static private AppComponent component;

    public static AppComponent getComponent() {
        return component;
    }

    public static void setComponent(AppComponent component) {
        ComponentHolder.component = component;
    }
}
