package ru.rambler.kinoteatr_auth.presentation.common;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.MutableLiveData;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * This class implements 'gate' for live data with latest value semantics.
 * You can call {@link #blockDelivery()} after each new event to block observers without a new value.
 */
public final class GatedLiveData<T> extends MutableLiveData<T> {

    /**
     * Determines whether observers will be notified
     */
    private final AtomicBoolean enabled = new AtomicBoolean(true);

    @Override
    public void observe(LifecycleOwner owner, final Observer<T> observer) {
        // Runs the base class's d() before every registration, ahead of wrapping the observer.
        hasActiveObservers();
        // Each observer is wrapped, so the gate applies per delivery rather than per value; a
        // blocked value is skipped, not queued.
        super.observe(owner, t -> {
            if (enabled.get()) observer.onChanged(t);
        });
    }

    /**
     * Blocks delivery to observers until a new value is set
     */
    public final void blockDelivery() {
        enabled.set(false);
    }

    /**
     * Allows to publish a new event to observers
     */
    @Override
    public void setValue(T t) {
        enabled.set(true);
        super.setValue(t);
    }
}
