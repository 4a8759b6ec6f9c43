package ru.rambler.kassa.sdk.providers;

import java.util.List;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.domain.vo.PagedResult;
import ru.rambler.kassa.sdk.ui2.DataView;
import ru.rambler.kassa.sdk.ui3.SessionManager;

/**
 * Base for presenters that show a list of paged results.
 */
public abstract class ListPresenter2<T> extends DataPresenter<List<PagedResult<T>>, DataView<List<PagedResult<T>>>> {

    protected ListPresenter2(SessionManager sessionService, ru.rambler.kassa.sdk.geo.location.CityRepository distanceCalculator, NetworkStateManager networkManager) {
        super(sessionService, distanceCalculator, networkManager);
    }

    public void refresh() {
        // Pending requests are dropped first and the load follows, so every refresh reloads the data.
        clearSubscriptions();

        load(false);
    }

}
