/*
 * Builds the static MainComponent from the stored AppComponent and a ServiceModule made from the
 * context and the SDK config. AppComponentHolder.initialize must run first. Otherwise
 * getAppComponent returns null, and that null is handed to the builder.
 */
package ru.rambler.buyticket.di2;

import android.content.Context;

import ru.rambler.buyticket.config.SdkConfig;
import ru.rambler.buyticket.di.BuyTicketComponent;
import ru.rambler.buyticket.di.MainComponent;
import ru.rambler.buyticket.di.providers.ServiceModule;

public class MainComponentHolder {

    private static MainComponent mainComponent;

    public static void initialize(Context context, SdkConfig sdkConfig) {
        mainComponent = BuyTicketComponent.builder()
                .appComponent(AppComponentHolder.getAppComponent())
                .appModule(new ServiceModule(context, sdkConfig))
                .build();
    }

    public static MainComponent getMainComponent(){
        return mainComponent;
    }

}
