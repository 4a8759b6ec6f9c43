/*
 * Loads the events for the view's type and moves the view between hidden, content, empty and error
 * states. Start registers with the categories manager and loads with cache priority, while refresh
 * and retry load from the remote source. The hasData flag decides whether an error or completion
 * shows a message or keeps the current list.
 */
package ru.rambler.popcorn.sdk.presentation.screens.events.others;

import android.app.Activity;
import android.content.Context;

import rx.Subscriber;

import java.util.List;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.base.NetworkAwarePresenter;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.data.model.Event2;
import ru.rambler.popcorn.sdk.data.response.PagedResponse;
import ru.rambler.popcorn.sdk.domain.interactor.ListUseCase;
import ru.rambler.popcorn.sdk.domain.fetch.CachingFetcher;
import ru.rambler.popcorn.sdk.helpers.Logger;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.CardActivity;
import ru.rambler.popcorn.sdk.presentation.screens.categories.CategoriesManager;

public class OtherEventsPresenter extends NetworkAwarePresenter<OtherEventsView>
        implements CategoriesManager.CategoriesListener {

    private final Context context;
    private final ListUseCase interactor;
    private final CategoriesManager categoriesManager;

    /**
     * Kept across onStop and onStart2 on the same presenter, so a returning screen shows its old
     * content while it reloads.
     */
    private boolean hasData;

    public OtherEventsPresenter(Context context, ListUseCase interactor,
                                CategoriesManager categoriesManager,
                                NetworkStateManager networkState) {
        super(networkState);
        this.context = context;
        this.interactor = interactor;
        this.categoriesManager = categoriesManager;
    }

    @Override
    public void onStart2() {
        super.onStart2();
        // Paired with the removal in onStop, so the listener is registered only while the
        // presenter is started.
        categoriesManager.addRefreshListener(this);

        if(!hasData) {
            getView2().hideContent();
        }

        loadEvents(CachingFetcher.FetchPolicy.CACHE_PRIORITY);
    }

    @Override
    public void onStop() {
        super.onStop();
        categoriesManager.removeRefreshListener(this);
    }

    @Override
    protected void retry() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        loadEvents(CachingFetcher.FetchPolicy.REMOTE);
    }

    public void openEvent(Activity activity, Event2 event) {
        CardActivity.start(activity, event);
    }

    protected void loadEvents(CachingFetcher.FetchPolicy fetchPolicy) {
        // The request is keyed by the view's type, so getType must already return it.
        subscribe2(interactor.request(fetchPolicy).setKey(getView2().getType()).execute(), new Subscriber<List<PagedResponse<Event2>>>() {
            @Override
            public void onCompleted() {
                // If no batch held data, completion shows the empty state. Otherwise the shown
                // list is left alone.
                if(!hasData) {
                    getView2().showEmpty();
                }
            }

            @Override
            public void onError(Throwable e) {
                Logger.logError(e);
                // With nothing shown yet, the error message replaces the list. Otherwise the old
                // list is shown again.
                if (!hasData) {
                    getView2().showMessage(R.string.error_empty);
                } else {
                    getView2().showContent();
                }
                categoriesManager.notifyError(e);
            }

            @Override
            public void onNext(List<PagedResponse<Event2>> responses) {
                handleResponse(responses);
            }

            public void handleResponse(List<PagedResponse<Event2>> responses) {
                // Each batch overwrites hasData, so an empty batch that follows data switches to
                // the empty state. Only the first page's items are shown: with three pages, only
                // the first page appears.
                hasData = !responses.isEmpty();

                if (hasData) {
                    getView2().showContent();

                    if (responses.size() > 0) {
                        getView2().showEvents(responses.get(0).getItems());
                    }
                } else {
                    getView2().showEmpty();
                }
            }
        });
    }
}
