/*
 * Dagger members injector that fills ComboDescriptionFragment's public imageLoader field from a
 * PicassoHelper provider. The static factory wraps a provider in a new injector, and injectMembers
 * rejects a null target before assigning.
 */
package ru.rambler.buyticket.presentation.screens.goods.allgoods.components;

import ru.rambler.buyticket.utils.PicassoHelper;

public final class ComboDescriptionMembersInjector implements dagger.MembersInjector<ComboDescriptionFragment> {

    private final javax.inject.Provider<PicassoHelper> imageLoaderProvider;

    public ComboDescriptionMembersInjector(javax.inject.Provider<PicassoHelper> imageLoaderProvider) {
        assert imageLoaderProvider != null;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    public static dagger.MembersInjector<ComboDescriptionFragment> proceedFromToolbar(
            javax.inject.Provider<PicassoHelper> imageLoaderProvider) {
        return new ComboDescriptionMembersInjector(imageLoaderProvider);
    }

    @Override
    public void injectMembers(ComboDescriptionFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get() is called once for each injected fragment, so whether fragments share a loader
        // depends on the provider's scope.
        instance.imageLoader = imageLoaderProvider.get();
    }
}
