/*
 * Dagger members injector for GoodsListAdapter. injectMembers sets the adapter's imageLoader field
 * to whatever the PicassoHelper provider returns at injection time. create is a static factory
 * around the constructor.
 */
package ru.rambler.buyticket.presentation.screens.goods.selection;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.rambler.buyticket.utils.PicassoHelper;

public final class ShoppingListAdapterInjector implements MembersInjector<GoodsListAdapter> {
    private final Provider<PicassoHelper> imageLoaderProvider;

    public ShoppingListAdapterInjector(Provider<PicassoHelper> imageLoaderProvider) {
        assert imageLoaderProvider != null;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    public static MembersInjector<GoodsListAdapter> create(Provider<PicassoHelper> imageLoaderProvider) {
        return new ShoppingListAdapterInjector(imageLoaderProvider);
    }

    @Override
    public void injectMembers(GoodsListAdapter instance) {
        injectImageLoader(instance);
    }

    public void injectImageLoader(GoodsListAdapter instance) {
        if (instance == null) {
            // A null adapter is rejected before the provider is queried.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.imageLoader = imageLoaderProvider.get();
    }
}
