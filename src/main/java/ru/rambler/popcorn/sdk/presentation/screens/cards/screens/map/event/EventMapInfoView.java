/*
 * Lists the calls the presenter makes on the fragment: setting the title, finishing map setup
 * after the markers are added, and reaching the host activity for venue selection.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.screens.map.event;

import com.google.android.gms.maps.GoogleMap;

import ru.rambler.kassa.base.StringProvider;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.date.EntityCallback;

public interface EventMapInfoView extends StringProvider {

    void onMapReady(GoogleMap map);
    void setTitle(String title);
    EntityCallback getHostActivity();
}
