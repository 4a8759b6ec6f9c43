/*
 * Supplies the onboarding pages to the pager: a fixed list of three items, each pairing an image
 * with title and body strings, and getItem wraps the item at a position in a new
 * OnBoardingItemFragment. getCount reports the list size, which the fragment also uses to spot the
 * last page.
 */
package ru.rambler.popcorn.sdk.presentation.screens.onboarding;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.presentation.screens.onboarding.item.OnBoardingItemFragment;

public class OnBoardingPagerAdapter extends FragmentPagerAdapter {
    /**
     * Order here is page order; adding or removing an entry changes the count, and with it which
     * page shows the start label.
     */
    private final List<OnBoardingItem> items = Arrays.asList(new OnBoardingItem(R.drawable.tutor_1, R.string.tutorial_ticket_title, R.string.tutorial_ticket_body),
            new OnBoardingItem(R.drawable.tutor_2, R.string.tutorial_location_title, R.string.tutorial_location_body),
            new OnBoardingItem(R.drawable.tutor_3, R.string.tutorial_payment_title, R.string.tutorial_payment_body));

    public OnBoardingPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return OnBoardingItemFragment.newInstance(items.get(position));
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Serializable so the item can travel inside a fragment arguments Bundle; it holds only int
     * resource ids.
     */
    public static class OnBoardingItem implements Serializable {
        private final int layoutRes = R.layout.fragment_onboarding_item;

        private final int imageRes;
        private final int titleRes;
        private final int messageRes;

        public OnBoardingItem(int imageRes, int titleRes, int messageRes) {
            this.imageRes = imageRes;
            this.titleRes = titleRes;
            this.messageRes = messageRes;
        }

        public int getLayoutRes() {
            return layoutRes;
        }

        public int getImageRes() {
            return imageRes;
        }

        public int getTitleRes() {
            return titleRes;
        }

        public int getMessageRes() {
            return messageRes;
        }
    }
}
