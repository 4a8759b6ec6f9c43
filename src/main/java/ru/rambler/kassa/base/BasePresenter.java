package ru.rambler.kassa.base;

import f.g_2;
import f.h_2;
import f.j_2;

/**
 * Presenter base class that holds one view and the subscriptions it manages.
 */
public class BasePresenter<View extends StringProvider> {

    /**
     * A shared instance with no view attached.
     */
    public static final BasePresenter DEFAULT = new BasePresenter();
    private final f.j.b_2 subscriptions = new f.j.b_2();
    g_2 ioScheduler = f.h.a_2.c();
    g_2 uiScheduler = f.a.b.a_2.a();
    private View view;

    /**
     * A view can be attached only once. A second call throws, even if it passes the same view.
     */
    public final void attachView(View view) {
        if (this.view != null) {
            throw new RuntimeException();
        }
        this.view = view;
    }

    public View getView2() {
        return view;
    }

    /**
     * Subscribes with no handlers and does not track the subscription, so onStop will not stop it.
     */
    public void consume(f.d_2<?> observable) {
        observable.m();
    }

    public void onCreate() {
    }

    public void onStart2() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
        // The subscriptions are cleared only when b() returns true, and this happens on every
        // stop.
        if (subscriptions.b()) {
            subscriptions.a();
        }
    }

    public void onDestroy() {
    }

    /**
     * Subscribes without the scheduler transformer, so the work runs wherever the source emits.
     */
    public <T> void subscribe2(f.d_2<T> observable, f.k<T> subscriber) {
        subscriptions.a(observable.b(subscriber));
    }

    /**
     * Work is moved to the io scheduler and its results are delivered on the ui scheduler before
     * the callback runs.
     */
    public <T> void subscribeWithOnNext(f.d_2<T> observable, f.c.b_2<T> onNext) {
        subscriptions.a(observable.a(observableTransformer())
                .c(onNext));
    }

    public <T> void subscribeOnUi(f.d_2<T> observable, f.k<T> subscriber) {
        subscriptions.a(observable.a(observableTransformer())
                .b(subscriber));
    }

    public <T> void subscribeSingleWithError(h_2<T> single, f.c.b_2<T> onSuccess, f.c.b_2<Throwable> onError) {
        subscriptions.a(single
                .a(singleTransformer())
                .a(onSuccess, onError));
    }

    public <T> void subscribeSingle(h_2<T> single, j_2<T> subscriber) {
        subscriptions.a(single
                .a(singleTransformer())
                .a(subscriber));
    }

    public <T> void subscribeCompletable(f.a_2 completable, f.c.a_2 onComplete, f.c.b_2<Throwable> onError) {
        subscriptions.a(completable
                .a(completableTransformer())
                .a(onComplete, onError));
    }

    private <T> f.d_2.c_2<T, T> observableTransformer() {
        return ObservableSchedulers.create(this);
    }

    private <T> h_2.b_2<T, T> singleTransformer() {
        return SingleSchedulers.create(this);
    }

    private f.a_2.c_2 completableTransformer() {
        return CompletableSchedulers.create(this);
    }

    /**
     * Clears the subscriptions whatever state they are in.
     */
    protected void clearSubscriptions() {
        subscriptions.a();
    }
}
