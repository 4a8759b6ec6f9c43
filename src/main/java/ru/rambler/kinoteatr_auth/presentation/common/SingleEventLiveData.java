package ru.rambler.kinoteatr_auth.presentation.common;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.MutableLiveData;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * This class implements 'gate' for live data with single value semantics.
 * It allows to receive only single event after each propagation.
 */
public final class SingleEventLiveData<T> extends MutableLiveData<T> {

    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, final Observer<T> observer) {
        // Runs the base class's d() before every registration, ahead of wrapping the observer.
        hasActiveObservers();
        super.observe(owner, t -> {
            // Only the first observer to see a pending value receives it; with several observers
            // the others miss that event.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t);
            }
        });
    }

    @Override
    public void setValue(T t) {
        // Set before publishing so the wrapped observers triggered by super.b find the flag
        // raised.
        pending.set(true);
        super.setValue(t);
    }
}
