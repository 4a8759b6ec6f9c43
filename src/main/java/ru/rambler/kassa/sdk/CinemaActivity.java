package ru.rambler.kassa.sdk;

import android.os.Bundle;

import ru.rambler.kassa.sdk.featured.DateFilterFragment;

/** A venue: the events on at it, by date. The venue comes in the "data" extra. */
public class CinemaActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment. All intent extras become its arguments.
        if (savedInstanceState == null) {
            DateFilterFragment fragment = new DateFilterFragment();
            fragment.setArguments(getIntent().getExtras());
            showFragment(fragment);
        }
    }
}
