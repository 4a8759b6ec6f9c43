/*
 * Tests the fetch layer. CacheStore serves stored copies by key and age. A PolicyFetcher subclass,
 * built over the component's RequestCache, reads its remote and cached streams from two fields, so
 * each test sets those fields and then executes a policy. Events are read through App.await.
 */
package ru.rambler.popcorn.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static ru.rambler.popcorn.sdk.App.await;

import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.rambler.popcorn.sdk.domain.cache.RequestCache;
import ru.rambler.popcorn.sdk.domain.data.CacheStore;
import ru.rambler.popcorn.sdk.domain.fetch.CachingFetcher.FetchPolicy;
import ru.rambler.popcorn.sdk.domain.fetch.CachingFetcher.FetchRequest;
import ru.rambler.popcorn.sdk.domain.fetch.PolicyFetcher;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

@RunWith(RobolectricTestRunner.class)
public class FetchPolicyTest {
    private Observable<String> remote;
    private Observable<String> cached;

    /**
     * Both schedulers are immediate, so the work runs on the calling thread. The key depends only
     * on the policy, so two requests with the same policy have equal keys.
     */
    private Observable<String> execute(RequestCache cache, FetchPolicy policy) {
        return new PolicyFetcher<String, FetchRequest<String>>(cache, Schedulers.immediate(), Schedulers.immediate()) {
            @Override protected String keyFor(FetchRequest<String> request) { return "k" + request.getPolicy(); }
            // Returns whatever the field holds at the moment it is called, so reassigning remote
            // or cached affects later executes.
            @Override protected Observable<String> fetchRemote(FetchRequest<String> request) { return remote; }
            @Override protected Observable<String> fetchCached(FetchRequest<String> request) { return cached; }
        }.request(policy).execute();
    }

    // The stored copy is served while fresh, and nothing once older than the expiry or never stored.
    @Test
    public void cacheStoreServesFreshCopiesOnly() throws Exception {
        CacheStore store = App.get("cacheStore");
        await(store.put("cities", new String[]{"Москва"}));
        assertArrayEquals(new String[]{"Москва"}, await(store.get("cities", String[].class)).getOnNextEvents().get(0));
        // An expiry of 0 makes even the copy just stored too old, so no value is emitted.
        assertTrue(await(store.getWithExpiry("cities", String[].class, 0)).getOnNextEvents().isEmpty());
        // A key that was never stored emits no value.
        assertTrue(await(store.get("other", String[].class)).getOnNextEvents().isEmpty());
    }

    // Each policy picks its sources; a failing remote falls back to the cache only where the policy says so.
    @Test
    public void policiesChooseAndFallBack() throws Exception {
        RequestCache cache = App.get("requestCache");
        remote = Observable.error(new IOException("offline"));
        cached = Observable.just("cached");
        // REMOTE_PRIORITY falls back to the cached value when the remote fails, whereas REMOTE
        // alone reports the remote's error.
        assertEquals(Arrays.asList("cached"), await(execute(cache, FetchPolicy.REMOTE_PRIORITY)).getOnNextEvents());
        assertEquals(1, await(execute(cache, FetchPolicy.REMOTE)).getOnErrorEvents().size());
        remote = Observable.just("remote");
        // DEFAULT emits the cached value first and then the remote one.
        assertEquals(Arrays.asList("cached", "remote"), await(execute(cache, FetchPolicy.DEFAULT)).getOnNextEvents());
        // CACHE_PRIORITY stops at the cache when the cache has a value. Once the cache is emptied,
        // it goes on to the remote.
        assertEquals(Arrays.asList("cached"), await(execute(cache, FetchPolicy.CACHE_PRIORITY)).getOnNextEvents());
        cached = Observable.empty();
        assertEquals(Arrays.asList("remote"), await(execute(cache, FetchPolicy.CACHE_PRIORITY)).getOnNextEvents());
        // CACHE never asks the remote, so an empty cache gives no value.
        assertTrue(await(execute(cache, FetchPolicy.CACHE)).getOnNextEvents().isEmpty());
    }

    // Equal requests share one stream while it runs; once it ends, the next request fetches anew.
    @Test
    public void equalRequestsShareOneStreamUntilItEnds() throws Exception {
        RequestCache cache = App.get("requestCache");
        // The remote answer stays open until the subject completes, which keeps the shared stream
        // running.
        PublishSubject<String> answer = PublishSubject.create();
        remote = answer;
        Observable<String> first = execute(cache, FetchPolicy.REMOTE);
        // While the first request has not ended, an equal request gets the very same Observable
        // back.
        assertSame(first, execute(cache, FetchPolicy.REMOTE));
        // The subscription is what lets the answer and the completion flow through. After
        // completion, the next equal request builds a new stream.
        first.subscribe();
        answer.onNext("remote");
        answer.onCompleted();
        assertNotSame(first, execute(cache, FetchPolicy.REMOTE));
    }
}
