/*
 * Base presenter for cards with a selectable date, where subclasses implement load and read the
 * shared date field. A picked date goes from DatePickerHelper through DateSetListener into
 * setDate, which stores it and reloads with the DEFAULT fetch policy, while retry reloads with
 * REMOTE. setDateRange only stores the date and its bounds without loading, so the caller must
 * start a load itself. The view supplies the activity for dialogs and checkout and the
 * EntityCallback that opens further cards.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.screens.date;

import android.app.Activity;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.presentation.checkout.CheckoutState;
import ru.rambler.kassa.base.NetworkAwarePresenter;
import ru.rambler.kassa.sdk.order.OrderNavigator;
import ru.rambler.popcorn.sdk.data.model2.ModelInfo;
import ru.rambler.popcorn.sdk.data.model.Session;
import ru.rambler.popcorn.sdk.domain.fetch.CachingFetcher;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.actions.DatePickerHelper;

/**
 * Базовый presenter для карточек с выбором даты
 */
public  abstract class DatePresenter<CV extends DateView> extends NetworkAwarePresenter<CV> {
    /**
     * Two-digit day, two-digit month and four-digit year separated by dots; used by
     * completableTransformer.
     */
    protected final static DateTimeFormatter DATE_FORMATTER = DateTimeFormat.forPattern("dd.MM.YYYY");

    protected DateTime date;
    /**
     * Package-private so DateSetListener can turn picker values into a DateTime with it.
     */
    final DatePickerHelper placeMap;

    private final OrderNavigator orderManager;
    private DateTime fromDate;
    /**
     * Together with fromDate, bounds the picker and is set only by setDateRange.
     */
    private DateTime toDate;

    public DatePresenter(NetworkStateManager networkStateManager, DatePickerHelper placeMap, OrderNavigator orderManager) {
        super(networkStateManager);
        this.orderManager = orderManager;
        this.placeMap = placeMap;
    }

    @Override
    public void retry() {
        load(CachingFetcher.FetchPolicy.REMOTE);
    }

    public abstract void load(CachingFetcher.FetchPolicy policy);

    protected DateTime singleTransformer() {
        return date;
    }

    protected String completableTransformer() {
        return DATE_FORMATTER.print(date);
    }

    public void consume(Session session){
        // Checkout is opened for the session's id on the view's current activity.
        orderManager.openCheckout(new CheckoutState(session.getSessionId()), getView2().getActivity4());
    }

    public void setDate(DateTime date) {
        this.date = date;
        load(CachingFetcher.FetchPolicy.DEFAULT);
    }

    public void setDateRange(DateTime date, DateTime minDate, DateTime maxDate) {
        this.date = date;
        this.fromDate = minDate;
        this.toDate = maxDate;
    }

    public void pickDate() {
        final Activity activity = getView2().getActivity4();
        // When the view has no activity, the picker is not shown.
        if (activity == null) {
            return;
        }
        placeMap.show(activity, date, fromDate, toDate, DateSetListener.create(this));
    }

    public void showEntity(ModelInfo entity) {
        final EntityCallback callback = getView2().getCallback();
        // With no callback, the selection is dropped.
        if (callback != null) {
            callback.onEntitySelected(entity);
        }
    }
}
