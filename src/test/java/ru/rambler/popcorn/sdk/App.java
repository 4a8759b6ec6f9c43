/*
 * Two helpers. get reads an object out of the app's DI component through its provider field, and
 * await drives a stream to its end on the main looper.
 */
package ru.rambler.popcorn.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import ru.rambler.popcorn.sdk.di.ComponentHolder;
import rx.Observable;
import rx.observers.TestSubscriber;

/** The app's own objects from the component CustomApp built, and what an app stream delivers on the main looper. */
final class App {
    @SuppressWarnings("unchecked")
    static <T> T get(String name) throws Exception {
        // This needs the component to have a field named name plus "Provider"; for example,
        // "cacheStore" is read through cacheStoreProvider.
        Field f = ComponentHolder.getComponent().getClass().getDeclaredField(name + "Provider");
        f.setAccessible(true);
        return ((Provider<T>) f.get(ComponentHolder.getComponent())).get();
    }

    static <T> TestSubscriber<T> await(Observable<T> o) {
        TestSubscriber<T> ts = new TestSubscriber<>();
        o.subscribe(ts);
        // Runs at most 500 rounds, each idling the looper and then waiting 10 ms. It returns
        // whatever arrived, even if the stream never terminated.
        for (int i = 0; i < 500 && ts.getOnCompletedEvents().isEmpty() && ts.getOnErrorEvents().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            ts.awaitTerminalEvent(10, TimeUnit.MILLISECONDS);
        }
        return ts;
    }
}
