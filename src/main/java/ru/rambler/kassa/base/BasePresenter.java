/*
 * Base presenter that owns one view and a composite of Rx subscriptions. Subclasses hand
 * observables, singles and completables to the subscribe helpers. These run the work on the I/O
 * scheduler, deliver results on the Android main thread through the scheduler transformers, and
 * record each subscription. onStop unsubscribes everything recorded so far, so work started before
 * a stop is not delivered afterwards, and the composite stays usable for later subscriptions.
 */
package ru.rambler.kassa.base;

import rx.Scheduler;
import rx.Single;
import rx.SingleSubscriber;

public class BasePresenter<View extends StringProvider> {

    public static final BasePresenter DEFAULT = new BasePresenter();
    private final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    /**
     * Package-visible so the scheduler transformers can read them; changing them moves where every
     * composed stream runs and where it is observed.
     */
    Scheduler ioScheduler = rx.schedulers.Schedulers.io();
    Scheduler uiScheduler = rx.android.schedulers.AndroidSchedulers.mainThread();
    private View view;

    public final void attachView(View view) {
        // A presenter accepts one view for its lifetime. A second attachView throws, so owners
        // must create a fresh presenter rather than reattach.
        if (this.view != null) {
            throw new RuntimeException();
        }
        this.view = view;
    }

    public View getView2() {
        return view;
    }

    public void consume(rx.Observable<?> observable) {
        // Subscribes without keeping the subscription, so onStop does not cancel it.
        observable.subscribe();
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
        if (subscriptions.hasSubscriptions()) {
            subscriptions.clear();
        }
    }

    public void onDestroy() {
    }

    public <T> void subscribe2(rx.Observable<T> observable, rx.Subscriber<T> subscriber) {
        // Subscribes as given, with no scheduler change, but still records the subscription so
        // onStop cancels it.
        subscriptions.add(observable.subscribe(subscriber));
    }

    public <T> void subscribeWithOnNext(rx.Observable<T> observable, rx.functions.Action1<T> onNext) {
        subscriptions.add(observable.compose(observableTransformer())
                .subscribe(onNext));
    }

    public <T> void subscribeOnUi(rx.Observable<T> observable, rx.Subscriber<T> subscriber) {
        subscriptions.add(observable.compose(observableTransformer())
                .subscribe(subscriber));
    }

    public <T> void subscribeSingleWithError(Single<T> single, rx.functions.Action1<T> onSuccess, rx.functions.Action1<Throwable> onError) {
        subscriptions.add(single
                .compose(singleTransformer())
                .subscribe(onSuccess, onError));
    }

    public <T> void subscribeSingle(Single<T> single, SingleSubscriber<T> subscriber) {
        subscriptions.add(single
                .compose(singleTransformer())
                .subscribe(subscriber));
    }

    public <T> void subscribeCompletable(rx.Completable completable, rx.functions.Action0 onComplete, rx.functions.Action1<Throwable> onError) {
        subscriptions.add(completable
                .compose(completableTransformer())
                .subscribe(onComplete, onError));
    }

    private <T> rx.Observable.Transformer<T, T> observableTransformer() {
        return ObservableSchedulers.create(this);
    }

    private <T> Single.Transformer<T, T> singleTransformer() {
        return SingleSchedulers.create(this);
    }

    private rx.Completable.Transformer completableTransformer() {
        return CompletableSchedulers.create(this);
    }

    protected void clearSubscriptions() {
        subscriptions.clear();
    }
}
