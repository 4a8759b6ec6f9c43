/*
 * Contract a screen implements so its presenter can drive it: loading, content and error states,
 * retry, showing a city with or without animation, checks for readiness, visibility and an open
 * permissions dialog, hiding the keyboard, and access to its Fragment.
 */
package ru.rambler.popcorn.sdk.presentation.screens.presenter;

import android.support.v4.app.Fragment;

import ru.rambler.kassa.base.StringProvider;
import ru.rambler.kassa.sdk.domain.vo.City;

public interface ScreenView extends StringProvider {

    public void showError(Throwable error);

    public void retry();

    public void showLoading();

    public void hideLoading();

    public void showContent();

    public void setCity(City city);

    public void setCityAnimated(City city, boolean isAppLaunch);


    public boolean isPermissionsDialogShown();

    public boolean isReady();

    public boolean isVisible();

    public void hideKeyboard();

    public Fragment getFragment();

}
