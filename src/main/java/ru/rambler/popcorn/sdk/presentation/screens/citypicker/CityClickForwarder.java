package ru.rambler.popcorn.sdk.presentation.screens.citypicker;

import ru.rambler.popcorn.sdk.data.filter.FilterParams;

/**
 * Adapter click listener that passes the chosen city to the fragment's presenter, looking the
 * presenter up at click time rather than holding it. The private constructor means instances come
 * only from forFragment.
 */
final class CityClickForwarder implements CitiesAdapter.CityClickListener {

    private final CityPickerFragment fragment;

    private CityClickForwarder(CityPickerFragment fragment) {
        this.fragment = fragment;
    }

    public static CitiesAdapter.CityClickListener forFragment(CityPickerFragment fragment) {
        return new CityClickForwarder(fragment);
    }

    @Override
    public void onCitySelected(FilterParams city) {
        fragment.getPresenter().selectCity(city);
    }
}
