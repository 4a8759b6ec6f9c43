/*
 * Presents the goods screen. It shows the catalogs it was constructed with on the first attach,
 * turns a pay tap into an order request, and maps the result to navigation or an error message.
 * Its fields are injected from the main component inside the constructor. Requests run on the io
 * scheduler and report back on the main thread through GoodsLoadedAction and GoodsErrorAction. It
 * also remembers the last selected tab between attaches.
 */
package ru.rambler.buyticket.presentation.screens.goods.allgoods;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

import java.util.List;

import javax.inject.Inject;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.domain.ResourceProvider;
import ru.rambler.buyticket.payment.OrderInteractor;
import ru.rambler.buyticket.data.error.ApiException;
import ru.rambler.buyticket.data.vo.Trip;
import ru.rambler.buyticket.data.vo.goods.GoodsCatalog;
import ru.rambler.buyticket.di2.MainComponentHolder;
import ru.rambler.buyticket.presentation.checkout.CheckoutState;

@InjectViewState
public class GoodsPresenter extends MvpPresenter<AllGoodsView> {
    /**
     * Both fields are filled by injectGoodsPresenter in the constructor, so they are set before
     * any other method runs.
     */
    @Inject
    OrderInteractor goodsInteractor;
    @Inject
    ResourceProvider resourceManager;

    private List<GoodsCatalog> goods;

    /**
     * pending and pendingTabIndex make up the tab memory, and every attach resets pending.
     */
    private boolean pending;
    private int pendingTabIndex;

    public GoodsPresenter(final List<GoodsCatalog> goods) {
        MainComponentHolder.getMainComponent().injectGoodsPresenter(this);
        this.goods = goods;
    }

    @Override
    public void attachView(final AllGoodsView view) {
        // Every attach goes through bindView, so the tab memory is reset and restored on each
        // attach.
        bindView(view);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Runs only for the first view attached to this presenter, not on later attaches.
        getViewState().showContent(goods);
    }

    public void bindView(AllGoodsView view) {
        pending = false;
        // pending is cleared before attaching, so the next tab selection reported is ignored. Then
        // the remembered tab is restored; it starts at 0, the int default.
        super.attachView(view);
        getViewState().showTab(pendingTabIndex);
    }

    public void onBackPressed() {
        getViewState().navigateToPreviousScreen();
    }

    public void loadGoods(final CheckoutState checkout) {
        fetchGoods(checkout);
    }

    private void fetchGoods(final CheckoutState checkout) {
        // The overlay is turned off again in both onGoodsLoaded and onGoodsError.
        getViewState().showLoading(true);
        // Work runs on the io scheduler and the callbacks run on the Android main thread, so view
        // methods are called on the UI thread.
        goodsInteractor.createOrder(checkout)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(GoodsLoadedAction.create(this), GoodsErrorAction.create(this));
    }

    void onGoodsLoaded(final Trip trip) {
        getViewState().showLoading(false);
        getViewState().navigateToNextScreen(trip);
    }

    void onGoodsError(final Throwable error) {
        getViewState().showLoading(false);
        getViewState().showErrorMessage(getErrorMessage(error));
    }

    private String getErrorMessage(final Throwable error) {
        // Checks in order: network errors first, then ApiException with its own message, and
        // anything else gets the generic text.
        if (isNetworkError(error)) {
            return resourceManager.getString(R.string.network_unavailable);
        } else if (error instanceof ApiException) {
            return ((ApiException) error).getErrorMessage();
        } else {
            return resourceManager.getString(R.string.could_not_load_data);
        }
    }

    private boolean isNetworkError(final Throwable error) {
        // Matches on package text: e.g. java.net.SocketTimeoutException and
        // java.net.UnknownHostException count as network errors, while a java.io.IOException does
        // not.
        return error.getClass().getCanonicalName().contains("java.net");
    }

    public void onPayClicked() {
        // Called by the cart icon's listener. The pay button goes to loadGoods instead.
        getViewState().showShoppingCart();
    }

    // The first selection is skipped; later ones are remembered and restored on the next attach
    public void setCurrentTab(final int currentTab) {
        // For example, after an attach, selecting tab 3 and then tab 1 leaves pending true and
        // pendingTabIndex 1, and the next bindView shows tab 1.
        if (pending) {
            pendingTabIndex = currentTab;
        } else {
            pending = true;
        }
    }
}
