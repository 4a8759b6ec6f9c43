/*
 * Hosts the event search by supplying a new SearchFragment when the base activity asks for one.
 */
package ru.rambler.popcorn.sdk.presentation.screens.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import ru.rambler.popcorn.sdk.presentation.screens.base.SingleFragmentActivity;

public class SearchActivity extends SingleFragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Cleared after super.onCreate so no title is shown.
        setTitle(null);
    }

    @Override
    public Fragment createFragment() {
        return new SearchFragment();
    }
}
