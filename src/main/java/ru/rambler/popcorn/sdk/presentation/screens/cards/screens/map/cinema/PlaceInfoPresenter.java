/*
 * Holds one Venue and turns view events into actions on it: showing it, drawing it on the map,
 * opening a route, dialing a phone and sharing text. setPlaceInfo has to be called first, because
 * the other methods read the stored venue. The view supplies the Activity used to start other
 * screens.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.screens.map.cinema;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.maps.GoogleMap;

import ru.rambler.kassa.base.BasePresenter;
import ru.rambler.popcorn.sdk.data.model.Venue;
import ru.rambler.popcorn.sdk.helpers.ActivityLauncher;
import ru.rambler.popcorn.sdk.presentation.details.MapHelper;
import ru.rambler.popcorn.sdk.presentation.details.ShareHelper;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.actions.MapLauncher;

public class PlaceInfoPresenter extends BasePresenter<PlaceInfoView> {

    private final MapLauncher navigator;

    private final MapHelper mapHelper;

    private final ShareHelper shareHelper;

    private Venue placeInfo;

    public PlaceInfoPresenter(final MapLauncher navigator, final MapHelper mapHelper, final ShareHelper helper) {
        this.navigator = navigator;
        this.mapHelper = mapHelper;
        shareHelper = helper;
    }

    @Override
    public void onStart2() {
        super.onStart2();
        getView2().showPlace(placeInfo);
    }

    public void setPlaceInfo(Venue placeInfo) {
        this.placeInfo = placeInfo;
    }

    public void openRoute() {
        navigator.openMap(placeInfo, getView2().getHostActivity());
    }

    public void observableTransformer() {
        // Phones are stored as one comma-separated string. "111,222" splits into two entries and
        // opens the choice dialog, while "111" is dialled directly. With a single entry the whole
        // unsplit string is dialled, so "111," dials "111,". An empty or null phone does nothing.
        final String phone = placeInfo.getPhone();

        if (!TextUtils.isEmpty(phone)) {
            final String[] phones = phone.split(",");

            if (phones.length == 1) {
                callNumber(phone);
            } else {
                getView2().showPhoneChoice(phones);
            }
        }
    }

    public void callNumber(final String phone) {
        // The number goes into a tel: URI unchanged.
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + phone));
        ActivityLauncher.startActivity(getView2().getHostActivity(), intent);
    }

    public void onMapReady(final GoogleMap googleMap) {
        mapHelper.showPlace(googleMap, placeInfo);
    }

    public void singleTransformer() {
        // The share text is the title, a newline and the website, then a newline and the
        // description only when it is non-empty. For example, "Cinema", "site" and "" give
        // "Cinema\nsite".
        String text = placeInfo.getTitle();
        text = text.concat("\n" + placeInfo.getWebsite());

        if (!TextUtils.isEmpty(placeInfo.getDescription())) {
            text = text.concat("\n" + placeInfo.getDescription());
        }

        shareHelper.shareText(text, getView2().getHostActivity());
    }
}
