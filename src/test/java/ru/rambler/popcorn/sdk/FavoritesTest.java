/*
 * Tests FavoritesInteractor: favourites are kept per stage set on StageSettings, toggling flips
 * them, and filterFavorites rearranges venue groups. Each call returns a reactive result that
 * App.await collects, and the test reads its first value. The stage must be set before toggling,
 * since a favourite made on one stage does not show on another.
 */
package ru.rambler.popcorn.sdk;

import static org.junit.Assert.assertEquals;
import static ru.rambler.popcorn.sdk.App.await;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.rambler.buyticket.config.StageSettings;
import ru.rambler.kassa.ApiConfig.ApiServer;
import ru.rambler.kassa.sdk.domain.vo.PagedResult;
import ru.rambler.popcorn.sdk.data.model.Venue;
import ru.rambler.popcorn.sdk.domain.interactor.FavoritesInteractor;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {
    /**
     * Builds one group holding a Venue for each code, in the given order.
     */
    private static PagedResult<Venue> group(int... codes) {
        Venue[] venues = new Venue[codes.length];
        for (int i = 0; i < codes.length; i++) venues[i] = new Venue.VenueBuilder().setCode(codes[i]).build();
        return new PagedResult.Builder<Venue>().withItems(Arrays.asList(venues)).build();
    }

    // A venue starred on one stage is not a favourite on another; toggling twice removes it.
    // Favourites leave their groups for a leading "favorites" group; a group left empty goes.
    @Test
    public void favouritesArePerStageAndLeadTheList() throws Exception {
        FavoritesInteractor favorites = App.get("favoritesInteractor");
        StageSettings stage = App.get("stageSettings");
        stage.setStage(ApiServer.DEV2);
        // toggleFavorite returns the new state, so true means venue 2 has just been starred.
        assertEquals(true, await(favorites.toggleFavorite(2).toObservable()).getOnNextEvents().get(0));
        assertEquals(true, await(favorites.toggleFavorite(3).toObservable()).getOnNextEvents().get(0));

        // Venues 2 and 3 are starred, and the input groups are [1, 2] and [3]. Both move to a
        // leading group [2, 3], the first group keeps [1], and the emptied second group is
        // dropped, leaving two groups.
        List<PagedResult<Venue>> list = await(favorites.filterFavorites(Arrays.asList(group(1, 2), group(3))).toObservable())
                .getOnNextEvents().get(0);
        assertEquals(2, list.size());
        // The favourites group is recognised by the second value of its pagination, "favorites".
        assertEquals("favorites", list.get(0).getPagination().getSecond());
        assertEquals(3, list.get(0).getItems().get(1).getCode());
        assertEquals(1, list.get(1).getItems().get(0).getCode());

        stage.setStage(ApiServer.DEMO_STAND);
        // On DEMO_STAND, venue 2 is not a favourite even though it was starred on DEV2.
        assertEquals(false, await(favorites.isFavorite(2).toObservable()).getOnNextEvents().get(0));
        stage.setStage(ApiServer.DEV2);
        // Back on DEV2, a second toggle returns false and removes the favourite.
        assertEquals(false, await(favorites.toggleFavorite(2).toObservable()).getOnNextEvents().get(0));
        assertEquals(false, await(favorites.isFavorite(2).toObservable()).getOnNextEvents().get(0));
    }
}
