package ru.rambler.buyticket.presentation.screens.goods.allgoods.components;

import ru.rambler.buyticket.utils.PicassoHelper;

/**
 * Fills CategoryAdapter's public imageLoader field from the provider when injection runs.
 */
public final class CategoryAdapterMembersInjector implements b.a_2<CategoryAdapter> {

    private final javax.a.a_2<PicassoHelper> imageLoaderProvider;

    public CategoryAdapterMembersInjector(javax.a.a_2<PicassoHelper> imageLoaderProvider) {
        assert imageLoaderProvider != null;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    /**
     * Static factory that wraps the provider in a new injector.
     */
    public static b.a_2<CategoryAdapter> proceedFromToolbar(
            javax.a.a_2<PicassoHelper> imageLoaderProvider) {
        return new CategoryAdapterMembersInjector(imageLoaderProvider);
    }

    @Override
    public void injectMembers(CategoryAdapter instance) {
        // Fails fast on a null target instead of failing later on the field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Takes a fresh value from the provider on each injection.
        instance.imageLoader = imageLoaderProvider.a();
    }
}
