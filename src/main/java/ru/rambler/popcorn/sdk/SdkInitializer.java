/*
 * Wires the SDK together in one call. It first forwards the shop settings into the ticket-purchase
 * config. It then builds the auth component from a session store, a network module and a Cicerone
 * router, and builds the app component from those same module objects plus that auth component.
 * Finally it publishes both components through static holders, so init has to run before code
 * reads ComponentHolder.getComponent.
 */
package ru.rambler.popcorn.sdk;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

import ru.rambler.kinoteatr_auth.AuthSessionStore;
import ru.rambler.kinoteatr_auth.DefaultAuthSessionStore;
import ru.rambler.kinoteatr_auth.di.AuthSessionIdRepositoryModule;
import ru.rambler.kinoteatr_auth.di.CiceroneModule;
import ru.rambler.kinoteatr_auth.di.DaggerAuthComponent;
import ru.rambler.kinoteatr_auth.di.KinoteatrAuthComponent;
import ru.rambler.kinoteatr_auth.di.KinoteatrAuthComponentHolder;
import ru.rambler.kinoteatr_auth.di.NetworkModule;
import ru.rambler.popcorn.sdk.di.AppComponent;
import ru.rambler.popcorn.sdk.di.ComponentHolder;
import ru.rambler.popcorn.sdk.di.PopcornComponent;

public final class SdkInitializer {
	public final void init(SdkConfig sdkConfig, Application app) {
		// Both arguments must be non-null; the Kotlin intrinsic throws before any component is
		// built.
		Intrinsics.checkParameterIsNotNull(sdkConfig, "sdkConfig");
		Intrinsics.checkParameterIsNotNull(app, "app");
		// The buy-ticket screens (OrderActivity, PaymentActivity) read the components this build creates.
		new ru.rambler.buyticket.config.SdkConfig.Builder(app)
				.setStage(sdkConfig.getPaymentListener())
				.setProdKey(sdkConfig.getShopId())
				.setTestKey(sdkConfig.getShopKey())
				.setDebug(sdkConfig.isDebug())
				.build();
		AuthSessionStore authSessionStore = (AuthSessionStore)new DefaultAuthSessionStore();
		// This module object and the NetworkModule below are passed to both builders, so the auth
		// and app components are built from the same instances.
		AuthSessionIdRepositoryModule authSessionIdRepositoryModule = new AuthSessionIdRepositoryModule(authSessionStore);
		NetworkModule networkModule = new NetworkModule();
		KinoteatrAuthComponent.ComponentBuilder componentBuilder = DaggerAuthComponent.builder().setRepositoryModule(authSessionIdRepositoryModule).setApiModule(networkModule);
		ru.terrakok.cicerone.Cicerone<ru.terrakok.cicerone.Router> cicerone = ru.terrakok.cicerone.Cicerone.create();
		Intrinsics.checkExpressionValueIsNotNull(cicerone, "Cicerone.create()");
		// Built before the app component, because that component takes it as one of its modules.
		KinoteatrAuthComponent component = componentBuilder.setCiceroneModule(new CiceroneModule(cicerone)).setApplication(app).build();
		AppComponent appComponent = PopcornComponent.builder()
				.withModule(authSessionIdRepositoryModule)
				.withModule(networkModule)
				.withModule(component)
				.withModule(new ru.rambler.popcorn.sdk.presentation.AppModule(sdkConfig))
				.build();
		// The holders are set only after both builds finish, so an exception above leaves their
		// previous values in place.
		KinoteatrAuthComponentHolder.INSTANCE.setComponent(component);
		ComponentHolder.setComponent(appComponent);
	}
}
