/*
 * Gives phone screens a countdown. startTimer sets timerRunning to true, then an Rx interval
 * publishes the seconds left into secondsLeft once per second. When the countdown ends or fails,
 * timerRunning goes back to false. The subscription is registered through addDisposable from
 * BaseViewModel.
 */
package ru.rambler.kinoteatr_auth.presentation.viewmodels;

import android.arch.lifecycle.MutableLiveData;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import ru.rambler.kinoteatr_auth.base.BaseViewModel;
import ru.rambler.kinoteatr_auth.util.RxSchedulerUtils;

public abstract class BasePhoneViewModel extends BaseViewModel {

    private static final class Companion {
        private Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Deprecated
    public static final Companion Companion = new Companion(null);


    private final MutableLiveData<Boolean> timerRunning = new MutableLiveData<>();

    private final MutableLiveData<Long> secondsLeft = new MutableLiveData<>();

    public final MutableLiveData<Boolean> getTimerRunning() {
        return timerRunning;
    }

    public final MutableLiveData<Long> getSecondsLeft() {
        return secondsLeft;
    }

    /**
     * Each call starts its own countdown, so a call while one is running adds a second timer that
     * writes to the same LiveData.
     */
    protected final void startTimer() {
        timerRunning.setValue(true);

        // Counts down 8 seconds, one tick per second
        Observable<Long> timer = Observable.interval(1L, TimeUnit.SECONDS).take(8L);
        Observable<Long> disposable = RxSchedulerUtils.applyIoMainSchedulers(timer);

        Observer subscriber = disposable.subscribeWith(new DisposableObserver<Long>() {
            @Override
            public void onNext(Long aLong) {
                onTick(aLong);
            }

            @Override
            public void onComplete() {
                timerRunning.setValue(false);
            }

            public void onTick(long secondsLeftFromPlan) {
                // The interval emits 0 through 7, so secondsLeft goes 8, 7 and so on down to 1.
                // The first value comes after a one-second wait, 0 is never posted, and the end is
                // signalled by timerRunning turning false.
                secondsLeft.setValue(8L - secondsLeftFromPlan);
            }

            @Override
            public void onError(Throwable e) {
                // A failed timer also ends the countdown, the same as completion.
                timerRunning.setValue(false);
            }
        });
        addDisposable((Disposable) subscriber);
    }
}
