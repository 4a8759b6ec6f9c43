/*
 * Builds the list of selectable cities for a filter. It fetches cities from the API repository,
 * converts each one to a FilterParams with CityMapper, and enables the one matching the city saved
 * in preferences. The helper functions split the API list into single cities, map them, and call
 * back into markSelected. markSelected depends on selectedCityId, which fetch sets before building
 * that chain.
 */
package ru.rambler.popcorn.sdk.domain.cities;

import rx.Observable;
import rx.Scheduler;

import java.util.List;

import ru.rambler.kassa.sdk.domain.vo.City;
import ru.rambler.popcorn.sdk.data.location.repository.CityRepository;
import ru.rambler.popcorn.sdk.data.mapper.city.CityMapper;
import ru.rambler.popcorn.sdk.data.filter.FilterParams;
import ru.rambler.popcorn.sdk.domain.cache.RequestCache;
import ru.rambler.popcorn.sdk.domain.fetch.CachingFetcher;

public class CitiesRequest extends CachingFetcher<List<FilterParams>, CachingFetcher.FetchRequest<List<FilterParams>>> {

    private final ru.rambler.kassa.sdk.api.services.impl.CityRepository cityApi;
    private final CityMapper cityMapper;
    private final CityRepository preferences;
    /**
     * Instance state shared by every fetch on this object; each call to fetch overwrites it with
     * the name of the preference's selected city.
     */
    private String selectedCityId;

    public CitiesRequest(CityMapper cityMapper,
                         ru.rambler.kassa.sdk.api.services.impl.CityRepository cityApi,
                         CityRepository preferences,
                         RequestCache cache,
                         Scheduler observeScheduler,
                         Scheduler subscribeScheduler) {
        super(cache, observeScheduler, subscribeScheduler);
        this.cityApi = cityApi;
        this.cityMapper = cityMapper;
        this.preferences = preferences;
    }

    /**
     * Converts in the reverse direction, from a filter entry back to a City, via the same mapper.
     */
    public City toCity(FilterParams filterParams) {
        return cityMapper.toCity(filterParams);
    }

    @Override protected String keyFor(FetchRequest<List<FilterParams>> requestToGroup) {
        return "citiesRequest";
    }

    /**
     * Called per element from SelectedCityFunc. It requires fetch to have set selectedCityId
     * first; if it is still null, equals throws NullPointerException. It mutates and returns the
     * same object and only ever sets enabled to true, so non-matching entries keep the value the
     * mapper gave them.
     */
    FilterParams markSelected(FilterParams filterParams) {
        if (selectedCityId.equals(filterParams.getQuery())) {
            filterParams.setEnabled(true);
        }

        return filterParams;
    }

    @Override public Observable<List<FilterParams>> fetch(FetchRequest<List<FilterParams>> request) {
        // Read before the chain is built, so the selection is captured at the time fetch is
        // called, not when the observable is subscribed.
        selectedCityId = preferences.getSelectedCity().getName();

        // Emits the cities one by one, maps each of them and flags the selected one
        return cityApi.getGeoCities().flatMap(ListToObservable.getInstance())
                .map(CityMapFunc.of(cityMapper))
                .map(SelectedCityFunc.of(this))
                .toList();
    }
}
