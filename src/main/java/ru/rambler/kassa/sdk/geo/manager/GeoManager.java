/*
 * Builds a city spinner's adapter from the repository's city list and preselects the stored city.
 * A new pick is written back to the repository before the listener's onAvailable is called. When
 * the repository has no cities, the spinner is left untouched and the locator alone decides
 * between onAvailable and onUnavailable. The captured city list and the adapter's names share one
 * order, so a spinner position indexes both.
 */
package ru.rambler.kassa.sdk.geo.manager;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.kassa.sdk.domain.vo.City;
import ru.rambler.kassa.sdk.geo.callback.GeoListener;
import ru.rambler.kassa.sdk.geo.location.CityLocator;
import ru.rambler.kassa.sdk.geo.location.CityRepository;

/**
 * Fills a list header's city spinner with the known cities. Picking a city selects it and reports
 * that a location is available; with no city known and no location, it reports none.
 */
public class GeoManager {
    private final CityRepository cityRepository;
    private final CityLocator cityLocator;

    public GeoManager(CityRepository cityRepository, CityLocator cityLocator) {
        this.cityRepository = cityRepository;
        this.cityLocator = cityLocator;
    }

    public void bindSpinner(Spinner spinner, Context context, final GeoListener listener) {
        final List<City> cities = cityRepository.getCities();
        if (cities == null || cities.isEmpty()) {
            if (cityLocator.hasCity()) {
                listener.onAvailable();
            } else {
                listener.onUnavailable();
            }
            return;
        }
        List<String> names = new ArrayList<>();
        // Stays 0 when no city equals the stored one; with duplicates the last match wins.
        // Example: cities A, B, C with B stored reads names size 1 at B, so position 1 is
        // selected.
        int selected = 0;
        City current = cityRepository.loadSelectedCity();
        for (City city : cities) {
            if (city.equals(current)) {
                selected = names.size();
            }
            names.add(city.getName());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setSelection(selected);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only a pick of another city reloads; the selection this binding makes does not.
                if (!cities.get(position).equals(cityRepository.loadSelectedCity())) {
                    // When the stored city is missing from the list, position 0 differs from it,
                    // so a callback for position 0 stores the first city and reports it available.
                    cityRepository.selectCity(cities.get(position));
                    listener.onAvailable();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Same binding as bindSpinner, with nothing added.
     */
    public void bindLocationSpinner(Spinner spinner, Context context, GeoListener listener) {
        bindSpinner(spinner, context, listener);
    }
}
