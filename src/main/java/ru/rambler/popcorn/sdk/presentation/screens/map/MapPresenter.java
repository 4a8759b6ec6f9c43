/*
 * Presenter typed to MapView that adds no members to BasePresenter.
 */
package ru.rambler.popcorn.sdk.presentation.screens.map;

import ru.rambler.kassa.base.BasePresenter;

public class MapPresenter extends BasePresenter<MapView> {
}
