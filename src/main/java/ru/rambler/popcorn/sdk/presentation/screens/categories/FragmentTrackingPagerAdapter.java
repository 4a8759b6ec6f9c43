/*
 * FragmentPagerAdapter that records each fragment it instantiates so that all of them can be
 * removed from the fragment manager at once. destroyItem removes a page fragment outright, and
 * clearFragments removes every recorded one, so getItem builds fresh pages after the data changes.
 */
package ru.rambler.popcorn.sdk.presentation.screens.categories;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

public abstract class FragmentTrackingPagerAdapter extends FragmentPagerAdapter {

    private final Set<Fragment> fragments = new HashSet<>();
    private final FragmentManager fragmentManager;

    public FragmentTrackingPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass returns an existing fragment or a new one from getItem; the set ignores a
        // fragment that is already recorded.
        Object fragment = super.instantiateItem(container, position);
        fragments.add((Fragment) fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object fragment) {
        super.destroyItem(container, position, fragment);
        // The removal makes the page be rebuilt through getItem next time; commitAllowingStateLoss
        // lets it run even after state has been saved.
        fragmentManager.beginTransaction().remove((Fragment) fragment).commitAllowingStateLoss();
        fragments.remove(fragment);
    }

    // Drops every fragment this adapter has created so far
    protected void clearFragments() {
        for (Fragment fragment : fragments ) {
            // One transaction is committed per fragment.
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
        fragments.clear();
    }

}
