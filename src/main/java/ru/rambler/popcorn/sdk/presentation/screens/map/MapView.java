package ru.rambler.popcorn.sdk.presentation.screens.map;

import ru.rambler.kassa.base.StringProvider;

/**
 * Declares no methods; the map view's contract is only what StringProvider gives.
 */
public interface MapView extends StringProvider {

}
