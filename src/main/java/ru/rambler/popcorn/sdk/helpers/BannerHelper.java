/*
 * Decides whether a contact banner may be shown and supplies the BannerView that displays it.
 * obtainBannerView first asks shouldShowBanner, which reads a dismissal timestamp from
 * PreferencesStore. It then reuses a banner already inside the container, or inflates one and
 * attaches a BannerCloseListener. When the user hides the banner, that listener writes the current
 * time back to the same store, and that time is what suppresses the banner on later calls.
 */
package ru.rambler.popcorn.sdk.helpers;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.Calendar;
import java.util.Date;

import ru.rambler.kassa.sdk.storage.PreferencesStore;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.data.profile.ContactInfo;
import ru.rambler.popcorn.sdk.presentation.widgets.BannerView;

public class BannerHelper {
    /**
     * Holds the dismissal time in epoch milliseconds; 0 means the banner was never closed or the
     * hidden period has already ended.
     */
    private final PreferencesStore dismissStorage;

    private class BannerCloseListener implements BannerView.BannerVisibilityListener {
        private BannerCloseListener() {
        }

        @Override
        public void onBannerShown() {
        }

        @Override
        public void onBannerHidden() {
            // Stores the moment of closing, which shouldShowBanner later compares against the
            // current time.
            BannerHelper.this.dismissStorage.setHiddenBannerId(System.currentTimeMillis());
        }
    }

    public BannerHelper(PreferencesStore dismissStorage) {
        this.dismissStorage = dismissStorage;
    }

    public BannerView obtainBannerView(ViewGroup container, ContactInfo contactInfo) {
        if (!shouldShowBanner()) {
            // Callers get null while the banner is suppressed and must handle it.
            return null;
        }
        BannerView bannerView = (BannerView) container.findViewById(R.id.bannerViewItem);
        if (bannerView == null) {
            bannerView = (BannerView) LayoutInflater.from(container.getContext()).inflate(R.layout.layout_banner, container, true).findViewById(R.id.bannerViewItem);
            // The listener is added only to a freshly inflated view, so a reused view does not
            // collect a second listener on each call.
            bannerView.addVisibilityListener(new BannerCloseListener());
        }
        bannerView.setBanner(contactInfo);
        return bannerView;
    }

    // a closed banner stays hidden for one month
    private boolean shouldShowBanner() {
        long hiddenBannerId = this.dismissStorage.getHiddenBannerId();
        // Nothing is stored, so the banner shows without any date math.
        if (hiddenBannerId == 0) {
            return true;
        }
        Calendar calendar = Calendar.getInstance();
        Date now = calendar.getTime();
        calendar.setTime(new Date(hiddenBannerId));
        // Adds one step of calendar field 2 to the dismissal time, which gives the end of the
        // hidden period.
        calendar.add(2, 1);
        Date monthLater = calendar.getTime();
        boolean shouldShow = now.after(monthLater);
        if (!shouldShow) {
            return shouldShow;
        }
        // Clears the stored time once the period has passed, so later calls take the fast path
        // above until the banner is closed again.
        this.dismissStorage.setHiddenBannerId(0);
        return shouldShow;
    }
}
