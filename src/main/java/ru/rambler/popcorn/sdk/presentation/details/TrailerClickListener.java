/*
 * Click listener that forwards any click on its view to the controller's openTrailer; instances
 * are made only via create, which hides the concrete type.
 */
package ru.rambler.popcorn.sdk.presentation.details;

import android.view.View;

final class TrailerClickListener implements View.OnClickListener {

    private final TrailerController controller;

    private TrailerClickListener(TrailerController controller) {
        this.controller = controller;
    }

    public static View.OnClickListener create(TrailerController controller) {
        return new TrailerClickListener(controller);
    }

    @Override
    public void onClick(View view) {
        controller.openTrailer();
    }
}
