package ru.rambler.popcorn.sdk.data.location.repository;

/**
 * This listener is used for reloading the current location after the selected city changes
 */
final class CityRefreshListener implements CityRepository.CityChangeListener {

    /**
     * Holds the locator so that any city selection change refreshes its cached city and location.
     */
    private final CityLocator cityLocator;

    private CityRefreshListener(CityLocator cityLocator) {
        this.cityLocator = cityLocator;
    }

    public static CityRepository.CityChangeListener create(CityLocator cityLocator) {
        return new CityRefreshListener(cityLocator);
    }

    @Override
    public void onCityChanged() {
        cityLocator.reloadCurrentCity();
    }
}
