package ru.rambler.kassa.sdk;

import android.os.Bundle;

import ru.rambler.kassa.sdk.featured.DateFilterFragment3;
import ru.rambler.kassa.sdk.featured.MovieInfoFragment;

/** An event's schedule by date and place; its header, or the "info" extra, opens the event's page. */
public class ScheduleInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            showFragment(new DateFilterFragment3());
            // The info page goes on the back stack above the schedule, so Back returns to the
            // schedule. This happens only on first creation.
            if (getIntent().getBooleanExtra("info", false)) {
                showInfo();
            }
        }
    }

    public void showInfo() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new MovieInfoFragment())
                .addToBackStack(null)
                .commit();
    }
}
