/*
 * Passes a bitmap loaded by ResizedImageLoader to the seat-map view as its poster.
 */
package ru.rambler.buyticket.presentation.screens.levelmap.seatmap;

import android.graphics.Bitmap;

import ru.rambler.buyticket.utils.ResizedImageLoader;

final class SeatMapBitmapCallback implements ResizedImageLoader.BitmapCallback {

    private final SeatMapPresenter presenter;

    private SeatMapBitmapCallback(SeatMapPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // The view is looked up when loading finishes, not when the load starts.
        presenter.getView2().setPoster2(bitmap);
    }

    public static ResizedImageLoader.BitmapCallback create(SeatMapPresenter presenter) {
        return new SeatMapBitmapCallback(presenter);
    }
}
