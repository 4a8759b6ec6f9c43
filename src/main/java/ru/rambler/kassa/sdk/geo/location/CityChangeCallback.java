/*
 * Adapts CityRepository's change notification to a CityLocator: each onCityChanged call makes the
 * locator reload the selected city and its coordinates from the repository.
 */
package ru.rambler.kassa.sdk.geo.location;

final class CityChangeCallback implements CityRepository.Listener {
    private final CityLocator cityLocator;

    private CityChangeCallback(CityLocator cityLocator) {
        this.cityLocator = cityLocator;
    }

    public static CityRepository.Listener create(CityLocator cityLocator) {
        return new CityChangeCallback(cityLocator);
    }

    @Override
    public void onCityChanged() {
        cityLocator.restoreLastLocation();
    }
}
