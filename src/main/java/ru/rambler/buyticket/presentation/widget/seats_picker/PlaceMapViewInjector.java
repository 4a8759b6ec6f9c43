/*
 * Dagger members injector for PlaceMapView: it holds a Provider of ConditionalDispatcher, and each
 * injectMembers call assigns the provider's result to the view's package-visible presenter field.
 */
package ru.rambler.buyticket.presentation.widget.seats_picker;

import javax.inject.Provider;

import dagger.MembersInjector;
import ru.rambler.buyticket.utils.ConditionalDispatcher;

public final class PlaceMapViewInjector implements MembersInjector<PlaceMapView> {

    private final Provider<ConditionalDispatcher> presenterProvider;

    public PlaceMapViewInjector(Provider<ConditionalDispatcher> presenterProvider) {
        // The assert only runs when JVM assertions are enabled; otherwise a null provider is
        // stored.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(PlaceMapView instance) {
        injectPresenter(instance);
    }

    public static MembersInjector<PlaceMapView> create(
            Provider<ConditionalDispatcher> presenterProvider) {
        return new PlaceMapViewInjector(presenterProvider);
    }

    public void injectPresenter(PlaceMapView instance) {
        // A null view is rejected before the provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
