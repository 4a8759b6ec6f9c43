/*
 * Calls the level map presenter makes on its screen: progress, poster, the disabled-visitor icon,
 * rendering, and a check whether the map already has its seat model.
 */
package ru.rambler.buyticket.presentation.screens.levelmap;

import android.graphics.Bitmap;

import ru.rambler.buyticket.presentation.screens.agerestriction.ScreenHost;
import ru.rambler.kassa.base.MvpView2;

public interface LevelMapView extends ScreenHost, MvpView2{

    void showProgress2();

    void setPoster2(Bitmap poster);

    void renderScheme();

    boolean isMapReady();

    void hideProgress2();

    void setDisabledVisitorIcon();
}
