/*
 * Keeps one process-wide AppComponent in a static field. getAppComponent returns null until
 * initialize runs. Calling initialize again replaces the component with one built from a new
 * AppModule.
 */
package ru.rambler.buyticket.di2;

import android.content.Context;

import ru.rambler.buyticket.di.AppComponent;
import ru.rambler.buyticket.di.AppComponentImpl;
import ru.rambler.buyticket.di.providers.AppModule;

public class AppComponentHolder {

    private static AppComponent appComponent;

    public static void initialize(Context context) {
        appComponent = AppComponentImpl.builder()
                .appModule(new AppModule(context))
                .build();
    }

    public static AppComponent getAppComponent(){
        return appComponent;
    }

}
