/*
 * Base activity that tracks whether it is resumed and turns on the Up arrow in whichever action
 * bar exists. It maps the home item to finishing and swaps fragments into the container view.
 */
package ru.rambler.kassa.base;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import ru.rambler.kassa.sdk.R;

public class BaseActivity extends AppCompatActivity {

    private boolean isResumed;

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
    }

    @Override
    protected void onPause() {
        isResumed = false;
        super.onPause();
    }

    public void enableHomeButton() {
        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item is consumed here and routed through navigateUp, which subclasses can
        // override; other items fall through to the default handling.
        if (item.getItemId() == android.R.id.home) {
            navigateUp();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void navigateUp() {
        finish();
    }

    public void replaceFragment(Fragment fragment) {
        // The fragment's class name doubles as its tag, so it can later be looked up by type.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment, fragment.getClass().getName())
                .commit();
    }
}
