package ru.rambler.buyticket.presentation.screens.goods.allgoods.components;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.MvpView;

import f.g_2;
import ru.rambler.buyticket.AppResources;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.buyticket.data.error.ApiException;
import ru.rambler.buyticket.domain.ResourceProvider;

/**
 * Base presenter that owns the subscriptions and the io and main schedulers its subclasses use.
 */
public abstract class AllGoodsBasePresenter<T extends MvpView> extends MvpPresenter<T> {
    private final f.j.b_2 subscriptions;
    private final g_2 ioScheduler;
    private final g_2 mainScheduler;

    public AllGoodsBasePresenter() {
        subscriptions = new f.j.b_2();
        ioScheduler = f.h.a_2.c();
        mainScheduler = f.a.b.a_2.a();
    }

    /**
     * Every subscription is added to one shared composite, so work starts on the io scheduler and
     * callbacks arrive on the main scheduler.
     */
    public final <T> void subscribe(f.d_2<T> single,
                          f.c.b_2<T> onComplete,
                          f.c.b_2<Throwable> onError) {
        subscriptions.a(single.a(applySchedulers()).a(onComplete, onError));
    }

    /**
     * Connectivity is checked before the error type, so an ApiException raised while offline still
     * shows the network message.
     */
    protected final String getErrorMessage(NetworkStateManager networkStateManager, ResourceProvider resourceManager,
                                     Throwable throwable) {
        if (!networkStateManager.isConnected()) {
            return resourceManager.getString(AppResources.StringResources.network_unavailable);
        } else if (throwable instanceof ApiException) {
            return ((ApiException) throwable).getErrorMessage();
        } else {
            return resourceManager.getString(AppResources.StringResources.could_not_load_data);
        }
    }

    // Subscribes on the io scheduler and delivers on the main scheduler, delaying errors.
    private final <T> f.d_2.c_2<T, T> applySchedulers() {
        return observable -> observable.b(ioScheduler)
                .a(mainScheduler, true);
    }

}
