/*
 * Hosts the debug screen: it inflates the layout, binds the toolbar and installs it as the action
 * bar with a title and home button, then puts a DebugFragment in place on a fresh start.
 */
package ru.rambler.kassa.debug;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.base.BaseActivity;

public class BuyTicketDebugActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug);
        // Must come after setContentView, because binding looks the toolbar up in the inflated
        // layout.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        setTitle(getString(R.string.title_debug));
        enableHomeButton();
        // Runs only on a fresh start, because after recreation the fragment manager restores the
        // earlier fragment, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            replaceFragment(new DebugFragment());
        }
    }
}
