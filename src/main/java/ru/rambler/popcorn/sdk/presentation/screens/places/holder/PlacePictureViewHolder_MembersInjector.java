/*
 * Sets PlacePictureViewHolder.imageLoader from a Provider: injectMembers delegates to
 * injectImageLoader, which rejects a null instance and then stores the result of one
 * provider.get() call per injection.
 */
package ru.rambler.popcorn.sdk.presentation.screens.places.holder;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.rambler.popcorn.sdk.helpers.ImageLoader;

public final class PlacePictureViewHolder_MembersInjector implements MembersInjector<PlacePictureViewHolder> {

    private final Provider<ImageLoader> imageLoaderProvider;

    public PlacePictureViewHolder_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
        // Checked only when assertions are enabled.
        assert imageLoaderProvider != null;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    @Override
    public void injectMembers(PlacePictureViewHolder instance) {
        injectImageLoader(instance);
    }

    public static MembersInjector<PlacePictureViewHolder> create(Provider<ImageLoader> imageLoaderProvider) {
        return new PlacePictureViewHolder_MembersInjector(imageLoaderProvider);
    }

    public void injectImageLoader(PlacePictureViewHolder instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Assigned directly, which works because the field has package visibility and this class
        // is in the same package.
        instance.imageLoader = imageLoaderProvider.get();
    }
}
