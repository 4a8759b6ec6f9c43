/*
 * Hosts CityPickerFragment as its single fragment with no title, and routes later search intents
 * into it. newIntent marks the launch with a result code of 1, which the fragment reads from this
 * activity's intent.
 */
package ru.rambler.popcorn.sdk.presentation.screens.citypicker;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import ru.rambler.popcorn.sdk.presentation.screens.base.SingleFragmentActivity;

public class CityPickerActivity extends SingleFragmentActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, CityPickerActivity.class)
                .putExtra("extra_location_result_code", 1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(null);
    }

    @Override
    public Fragment createFragment() {
        return new CityPickerFragment();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent makes this the intent getIntent returns, so later reads see the latest search
        // rather than the launch intent.
        setIntent(intent);
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            String query = intent.getStringExtra(SearchManager.QUERY);

            // If no CityPickerFragment is registered under its class-name tag, the query is
            // dropped.
            Fragment currentFragment = getSupportFragmentManager()
                    .findFragmentByTag(CityPickerFragment.class.getName());

            if (currentFragment instanceof CityPickerFragment) {
                ((CityPickerFragment) currentFragment).setQuery(query);
            }
        }
    }
}
