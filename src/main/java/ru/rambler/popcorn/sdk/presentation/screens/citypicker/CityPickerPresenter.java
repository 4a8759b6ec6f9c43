/*
 * Loads the city list, filters it by the view's search text and saves the city the user picks.
 * onStart2 starts a load only while the cached list is empty. loadCities hides the content and
 * subscribes to the request, and each emitted list replaces cities and is filtered at once by
 * fetch. showCities chooses between the empty state and the list. selectCity converts the pick
 * through the request object, hands it to the store and finishes the view.
 */
package ru.rambler.popcorn.sdk.presentation.screens.citypicker;

import android.text.TextUtils;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.base.NetworkAwarePresenter;
import ru.rambler.popcorn.sdk.data.location.repository.CityRepository;
import ru.rambler.popcorn.sdk.data.filter.FilterParams;
import ru.rambler.popcorn.sdk.domain.cities.CitiesRequest;
import ru.rambler.popcorn.sdk.helpers.Logger;

public class CityPickerPresenter extends NetworkAwarePresenter<CityPickerView> {

    private final CitiesRequest cityRepository;
    private final CityRepository selectedCityStore;
    /**
     * Starts empty so the first onStart2 loads; if a load returns an empty list it stays empty and
     * every later start loads again.
     */
    private List<FilterParams> cities = new ArrayList<>();

    public CityPickerPresenter(NetworkStateManager networkStateManager,
                               CitiesRequest citiesRepository,
                               CityRepository selectedCityStore) {
        super(networkStateManager);
        this.cityRepository = citiesRepository;
        this.selectedCityStore = selectedCityStore;
    }

    @Override
    public void onStart2() {
        super.onStart2();
        if (cities.size() == 0) {
            loadCities();
        }
    }

    public void loadCities() {
        getView2().hideContent();
        // retry and the first start both come through here; each emitted list is stored and
        // filtered immediately.
        subscribe2(cityRepository.newDefaultRequest().execute(), new Subscriber<List<FilterParams>>() {
            @Override
            public void onCompleted() {
                // Content reappears only on completion, after onNext has already pushed the
                // filtered list.
                getView2().showContent();
            }

            @Override
            public void onError(Throwable throwable) {
                // The content hidden at the start of the load is not shown again on this path; the
                // error goes to the view and is logged at debug level.
                getView2().showError(throwable);
                Logger.logDebug(throwable.toString());
            }

            @Override
            public void onNext(List<FilterParams> models) {
                cities = models;
                fetch();
            }
        });
    }

    // Shows the loaded cities whose name contains the view's query, ignoring case.
    public void fetch() {
        // getQuery must not return null. An empty query matches every city with a non-empty value,
        // since contains("") is always true.
        String filterQuery = getView2().getQuery().toUpperCase();

        List<FilterParams> filteredCities = new ArrayList<>();
        for (FilterParams model: cities) {
            // Entries with a null or empty value are always left out. Example: query "mos" becomes
            // "MOS" and matches "Moscow" as "MOSCOW".
            if (!TextUtils.isEmpty(model.getQuery()) && model.getQuery().toUpperCase().contains(filterQuery)) {
                filteredCities.add(model);
            }
        }
        showCities(filteredCities);
    }

    @Override
    protected void retry() {
        loadCities();
    }

    public void selectCity(FilterParams city) {
        // toCity turns the list entry into the type the store accepts; the view is finished right
        // after saving.
        selectedCityStore.selectCity(cityRepository.toCity(city));
        getView2().finish3();
    }

    private void showCities(List<FilterParams> data) {
        // An empty filter result shows the empty state instead of an empty list.
        if (data.size() == 0) {
            getView2().showEmpty2();
        } else {
            ((CityPickerView) getView2()).showCities(data);
        }
    }
}
