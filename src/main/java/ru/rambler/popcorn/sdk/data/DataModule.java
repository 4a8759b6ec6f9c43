/*
 * Holds the construction rules for the data layer's objects, and the Factory classes in this
 * package call them. Each of the nine methods is called by exactly one of the shown factories, and
 * each call creates a new instance except where a static or platform helper returns one.
 * Dependencies flow between them through the factories: PopcornDatabaseHelper from provideStorage
 * feeds provideClient, and the ThemeMapper reaches both the remote and the local colors
 * repositories. The methods are package-private, so only code in this package can call them.
 */
package ru.rambler.popcorn.sdk.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.api.service.BuyTicketApiService;
import ru.rambler.buyticket.data.bonuscards.mapping.BonusCardsMapper;
import ru.rambler.buyticket.data.bonuscards.repository.BonusCardsRepository;
import ru.rambler.buyticket.storage.ApiService2;
import ru.rambler.popcorn.sdk.data.api.ApiService;
import ru.rambler.popcorn.sdk.data.mapper.theme.ThemeMapper;
import ru.rambler.popcorn.sdk.data.colors.ColorsRemoteRepository;
import ru.rambler.popcorn.sdk.data.colors.ColorsRepository;
import ru.rambler.popcorn.sdk.data.storage.CacheItemStore;
import ru.rambler.popcorn.sdk.data.storage.CacheRepository;
import ru.rambler.popcorn.sdk.data.storage.PopcornDatabaseHelper;
import ru.rambler.popcorn.sdk.domain.KeyValueStore;
import ru.rambler.popcorn.sdk.domain.StringStorage;
import ru.rambler.popcorn.sdk.domain.data.CacheStore;
import ru.rambler.popcorn.sdk.domain.repository.ProfileSource;
import ru.rambler.popcorn.sdk.domain.repository.ProfileStore;
import ru.rambler.popcorn.sdk.helpers.JsonParser;

public class DataModule {
    /**
     * Each call creates a new database helper for the given Context, so two calls produce two
     * helpers.
     */
    PopcornDatabaseHelper provideStorage(Context context) {
        return new PopcornDatabaseHelper(context);
    }

    CacheStore provideRepository(CacheItemStore localCache, JsonParser sessionHelper) {
        return new CacheRepository(localCache, sessionHelper);
    }

    /**
     * Builds the StorIOSQLite client on top of the helper from provideStorage; HttpClientFactory
     * is the caller.
     */
    com.pushtorefresh.storio.sqlite.StorIOSQLite provideClient(PopcornDatabaseHelper storage) {
        return PopcornDatabaseHelper.createStorIO(storage);
    }

    /**
     * A FileStorage serves as the StringStorage. The same interface is what ErrorMessageResolver
     * uses to look up string resources by id.
     */
    StringStorage provideSessionStore(Context context) {
        return new FileStorage(context);
    }

    KeyValueStore provideLocalStorage(Context context) {
        return new LocalKeyValueStore(context);
    }

    /**
     * Uses the same default preferences file that LocalKeyValueStore reads and writes, so values
     * set through either one are visible to the other.
     */
    SharedPreferences providePreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    ProfileSource provideRemoteRepository(ApiService apiService, ThemeMapper mapper) {
        return new ColorsRemoteRepository(apiService, mapper);
    }

    /**
     * Combines the string storage, the key-value store and the mapper into the local colors
     * repository; it pairs with provideRemoteRepository, which uses the same mapper type.
     */
    ProfileStore provideDataRepository(StringStorage resources, KeyValueStore storage, ThemeMapper mapper) {
        return new ColorsRepository(resources, storage, mapper);
    }

    ApiService2 provideBuyTicketRepository(BuyTicketApiService buyTicketApiService, BonusCardsMapper createAccountEntityMapper, NetworkStateManager networkStateManager){
        return new BonusCardsRepository(buyTicketApiService, createAccountEntityMapper, networkStateManager);
    }
}
