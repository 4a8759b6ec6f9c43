/*
 * The two account web-view sizes, flipped by ProfilePresenter.toggleWebViewSize.
 */
package ru.rambler.popcorn.sdk.presentation.screens.profile;

public enum WebViewSize {
    NORMAL,
    EXTENDED
}
