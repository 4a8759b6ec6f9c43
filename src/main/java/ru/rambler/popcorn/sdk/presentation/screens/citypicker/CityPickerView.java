/*
 * Screen calls the city picker presenter makes beyond the base view.
 */
package ru.rambler.popcorn.sdk.presentation.screens.citypicker;

import java.util.List;

import ru.rambler.kassa.base.MvpView2;
import ru.rambler.popcorn.sdk.data.filter.FilterParams;

public interface CityPickerView extends MvpView2 {

    void showCities(List<FilterParams> models);

    /**
     * Must not return null; the presenter upper-cases it.
     */
    String getQuery();

    void showEmpty2();

    void finish3();
}
