/*
 * Stores favorite places for the current stage and applies them to venue lists. Each repository
 * call gets a FavoritePlace built from the stage domain in StageSettings plus a place id, so
 * favorites are kept apart per stage. toggleFavorite reads membership first and then adds or
 * removes through ToggleFavoriteFunc. filterFavorites and markFavorites load the stage's favorite
 * ids and hand them to FilterFavoritesFunc or MarkFavoritesFunc.
 */
package ru.rambler.popcorn.sdk.domain.interactor;

import rx.Single;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.buyticket.config.StageSettings;
import ru.rambler.kassa.sdk.domain.vo.NamePair;
import ru.rambler.kassa.sdk.domain.vo.PagedResult;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.data.model.Schedule;
import ru.rambler.popcorn.sdk.data.model.Venue;
import ru.rambler.popcorn.sdk.data.storage.FavoritePlaceRepository;
import ru.rambler.popcorn.sdk.data.storage2.FavoritePlace;
import ru.rambler.popcorn.sdk.domain.StringStorage;

public class FavoritesInteractor {
    private rx.Scheduler scheduler;
    private StageSettings session;
    private FavoritePlaceRepository repository;
    private StringStorage config;

    public FavoritesInteractor(StageSettings session,
                               FavoritePlaceRepository repository,
                               StringStorage config,
                               rx.Scheduler observeScheduler) {
        this.session = session;
        this.repository = repository;
        this.config = config;
        this.scheduler = observeScheduler;
    }

    /**
     * Emits the new state: true after an add, false after a remove.
     */
    public Single<Boolean> toggleFavorite(int placeId) {
        return isFavorite(placeId)
                .flatMap(ToggleFavoriteFunc.create(this, placeId));
    }

    /**
     * Favorites load on the repository's own thread. Only the result moves to the
     * observe scheduler.
     */
    public Single<List<PagedResult<Venue>>> filterFavorites(List<PagedResult<Venue>> items) {
        return fetchFavoriteIds()
                .map(FilterFavoritesFunc.create(this, items)).observeOn(scheduler);
    }

    /**
     * The venues inside the given schedules are changed in place, and the same list is emitted.
     */
    public Single<List<Schedule>> markFavorites(List<Schedule> items) {
        return fetchFavoriteIds()
                .map(MarkFavoritesFunc.create(items)).observeOn(scheduler);
    }

    private Single<List<Integer>> fetchFavoriteIds() {
        return repository.getPlaceIdsByStage(session.getStage().getDomain());
    }

    /**
     * Package-private so ToggleFavoriteFunc can call it; once the save completes, the Single emits
     * true.
     */
    final  Single<Boolean> addFavorite(int placeId) {
        return repository.save(buildFavoriteRequest(placeId)).toSingleDefault(true);
    }

    /**
     * Emits false once the removal completes, matching "no longer a favorite".
     */
    final  Single<Boolean> removeFavorite(int placeId) {
        return repository.remove(buildFavoriteRequest(placeId)).toSingleDefault(false);
    }

    public Single<Boolean> isFavorite(int placeId) {
        return repository.contains(buildFavoriteRequest(placeId));
    }

    /**
     * The stage is read on every call, so a stage switch takes effect on the next request without
     * rebuilding this object.
     */
    private FavoritePlace buildFavoriteRequest(int placeId) {
        return FavoritePlace.builder()
                .setStage(session.getStage().getDomain())
                .setPlaceId(placeId)
                .build();
    }

    /**
     * If either list is null the input is returned untouched and no venue is flagged.
     */
    final List<PagedResult<Venue>> applyFavorites(List<PagedResult<Venue>> items, List<Integer> favorites) {
        return bothPresent(items, favorites) ? groupFavorites(items, favorites) : items;
    }

    private boolean bothPresent(List<PagedResult<Venue>> items, List<Integer> favorites) {
        return items != null && favorites != null;
    }

    // Moves favorite venues out of their groups into a leading "favorites" group.
    private List<PagedResult<Venue>> groupFavorites(List<PagedResult<Venue>> items, List<Integer> favorites) {
        // Example: groups A=[1,2] and B=[3] with favorites [2,3] give [favorites:[2,3], A:[1]]; B
        // disappears because it became empty.
        List<PagedResult<Venue>> all = new ArrayList<>();
        List<Venue> favoriteItems = new ArrayList<>();
        for (PagedResult<Venue> pagedResult : items) {
            // Null groups, and groups whose item list is null, are dropped from the result
            // entirely.
            if (pagedResult == null) {
                continue;
            }
            List<Venue> items1 = pagedResult.getItems();
            if (items1 == null) {
                continue;
            }
            List<Venue> currentItems = new ArrayList<>();
            for (Venue venue : items1) {
                if (favorites.contains(venue.getCode())) {
                    // The Venue objects are shared with the input, so the flag is set on the
                    // caller's objects; venues that stay in their groups keep whatever flag they
                    // had.
                    venue.setActive(true);
                    favoriteItems.add(venue);
                } else {
                    currentItems.add(venue);
                }
            }
            // A group whose venues were all favorites is left out rather than kept empty.
            if (!currentItems.isEmpty()) {
                all.add(new PagedResult.Builder<Venue>()
                        .withPagination(pagedResult.getPagination())
                        .withItems(currentItems)
                        .build());
            }
        }
        List<PagedResult<Venue>> result = new ArrayList<>();
        if (!favoriteItems.isEmpty()) {
            // The favorites group gets a synthetic pagination whose first value is the localized
            // title and whose second is the fixed id "favorites".
            NamePair pagination = new NamePair.Builder()
                    .withFirst(config.getStringById(R.string.favorites))
                    .withSecond("favorites")
                    .build();
            result.add(new PagedResult.Builder<Venue>()
                    .withPagination(pagination)
                    .withItems(favoriteItems)
                    .build());
        }
        result.addAll(all);
        return result;
    }
}
