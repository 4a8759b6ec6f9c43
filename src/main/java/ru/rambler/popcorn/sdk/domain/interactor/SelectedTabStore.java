/*
 * Keeps the locally stored tab and its key in step with the key from keyStore. saveSelectedTab
 * reads the stored key and loads the current one from keyStore.getLogin. Through TabKeyFunc, it
 * loads and saves a new tab from keyStore.getProfile only when the two keys differ, and it reports
 * the outcome on a PublishSubject. getSelectedTab just reads the stored tab from tabStore without
 * any loading.
 */
package ru.rambler.popcorn.sdk.domain.interactor;

import android.text.TextUtils;

import ru.rambler.popcorn.sdk.data.config.ColorConfig;
import ru.rambler.popcorn.sdk.domain.repository.ProfileSource;
import ru.rambler.popcorn.sdk.domain.repository.ProfileStore;

public class SelectedTabStore {
    private ProfileSource keyStore;
    private ProfileStore tabStore;
    private rx.Scheduler observeScheduler;
    private rx.Scheduler subscribeScheduler;

    public SelectedTabStore(ProfileSource keyStore,
                            ProfileStore tabStore,
                            rx.Scheduler observeScheduler,
                            rx.Scheduler subscribeScheduler) {
        this.keyStore = keyStore;
        this.tabStore = tabStore;
        this.observeScheduler = observeScheduler;
        this.subscribeScheduler = subscribeScheduler;
    }

    public ColorConfig getSelectedTab() {
        return readSelectedTab();
    }

    public rx.subjects.PublishSubject<Boolean> saveSelectedTab() {
        final rx.subjects.PublishSubject<Boolean> result = rx.subjects.PublishSubject.create();
        // The key is captured before loading starts, so onError can write it back if TabKeyFunc
        // has already stored the new key.
        final String key = readKey();
        loadKey()
                .flatMap(TabKeyFunc.create(this, key))
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(new rx.Subscriber() {
                    // Nothing is emitted on completion, so when the keys match the subject emits
                    // nothing and never completes.
                    @Override public void onCompleted() {

                    }

                    @Override public void onError(Throwable e) {
                        writeKey(key);
                        result.onNext(false);
                    }

                    @Override public void onNext(Object tab) {
                        saveAndNotify((ColorConfig) tab);
                    }

                    public void saveAndNotify(ColorConfig tab) {
                        writeSelectedTab(tab);
                        result.onNext(true);
                    }
                });
        // The subject is returned at once while the work runs on subscribeScheduler. Results
        // emitted before a caller subscribes are lost, because a PublishSubject replays nothing.
        return result;
    }

    private String readKey() {
        return tabStore.getToken();
    }

    private ColorConfig readSelectedTab() {
        return tabStore.getProfile();
    }

    private rx.Observable<String> loadKey() {
        return keyStore.getLogin();
    }

    final rx.Observable<ColorConfig> loadCachedTab() {
        return keyStore.getProfile();
    }

    void writeKey(String key) {
        tabStore.setToken(key);
    }

    private void writeSelectedTab(ColorConfig tab) {
        tabStore.setProfile(tab);
    }

    final boolean isDifferent(String key, String cachedKey) {
        return !TextUtils.equals(key, cachedKey);
    }
}
