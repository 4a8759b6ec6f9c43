/*
 * Shows a banner over a screen at most once per month. The time it was last shown is stored in
 * PreferencesStore. showBanner reuses or inflates the banner only when isBannerDue allows it.
 * markShown records the current time, which the caller must invoke itself, because showBanner
 * never does. A stored value of zero means no recorded showing, so the banner is due.
 */
package ru.rambler.kassa.sdk.ui3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Calendar;
import java.util.Date;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.domain.vo.Contact;
import ru.rambler.kassa.sdk.storage.PreferencesStore;
import ru.rambler.kassa.sdk.widget.BannerView;

public class BannerController {

    private final PreferencesStore storage;

    public BannerController(PreferencesStore storage) {
        this.storage = storage;
    }

    /**
     * Returns null, and touches no views, when the root is not a FrameLayout or the month has not
     * passed. Otherwise it reuses a banner already in the root, found by its id, so repeated calls
     * don't stack copies, and it adds a new one only when none exists.
     */
    public BannerView showBanner(View rootView, Contact contact) {
        BannerView view = null;
        if (rootView instanceof FrameLayout && isBannerDue()) {
            LayoutInflater inflater = (LayoutInflater) rootView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View existingView = rootView.findViewById(R.id.bannerViewItem);
            if(existingView != null) {
                view = (BannerView) existingView;
                view.setBanner(contact);
            } else {
                view = (BannerView) inflater.inflate(R.layout.layout_banner_kassa, null);
                view.setBanner(contact);
                ((FrameLayout) rootView).addView(view);
            }
            view.setParentView(rootView);
        }
        return view;
    }

    /**
     * Stores the current epoch millis in the preference that isBannerDue reads back.
     */
    public void markShown() {
        storage.setHiddenBannerId(System.currentTimeMillis());
    }

    /**
     * Example: a banner shown on 15 March is due again only after 15 April at the same time. Once
     * due, the stored time is reset to zero, so later checks return true until markShown is called
     * again.
     */
    private boolean isBannerDue() {
        long lastTime = storage.getHiddenBannerId();
        boolean hasValue = lastTime != 0;
        if (hasValue) {
            // Due again one month after the stored time

            Calendar calendar = Calendar.getInstance();
            Date now = calendar.getTime();
            calendar.setTime(new Date(lastTime));
            calendar.add(Calendar.MONTH, 1);
            Date validDate = calendar.getTime();
            boolean after = now.after(validDate);
            if(after) {
                storage.setHiddenBannerId(0);
            }
            return after;
        } else  {
            return true;
        }
    }

}
