/*
 * Shows a single extra screen in its own activity. start() puts the chosen ScreenWithArgs into the
 * intent, and onCreate reads it back, sets the title from it and asks the injected FragmentFactory
 * for the fragment. A screen with its own app bar calls setupToolbar to swap in its toolbar.
 */
package ru.rambler.popcorn.sdk.presentation.screens.more;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import ru.rambler.kassa.base.BaseActivity;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.di.ComponentHolder;
import ru.rambler.popcorn.sdk.presentation.screens.FragmentFactory;
import ru.rambler.popcorn.sdk.presentation.screens.ScreenWithArgs;
import ru.rambler.popcorn.sdk.presentation.screens.main.AppBarToolbarHost;

/**
 * Hosts the screen picked on the "more" list, titled with its name.
 */
public class MoreActivity extends BaseActivity implements AppBarToolbarHost {
    private static final String EXTRA_SCREEN = "screen";
    /**
     * Set by the component's inject in onCreate, and null before that call.
     */
    FragmentFactory navigator;

    public static void start(Context context, ScreenWithArgs screen) {
        context.startActivity(new Intent(context, MoreActivity.class).putExtra(EXTRA_SCREEN, screen));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentHolder.getComponent().inject(this);
        setContentView(R.layout.activity_default);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        enableHomeButton();
        // This is the extra that start() puts. An intent without it yields null, and the next line
        // throws.
        final ScreenWithArgs screen = (ScreenWithArgs) getIntent().getSerializableExtra(EXTRA_SCREEN);
        setTitle(screen.getPageIndex());
        // On recreation the restored fragment is kept, so the fragment is added only on first
        // creation.
        if (savedInstanceState == null) {
            replaceFragment(navigator.createFragment(screen));
        }
    }

    /** A screen with its own app bar takes its toolbar in place of this host's. */
    @Override
    public void setupToolbar(AppBarLayout appBarLayout) {
        // The host's toolbar is hidden so only one bar shows. The screen's bar then becomes the
        // action bar and gets the home button again.
        findViewById(R.id.toolbar).setVisibility(View.GONE);
        setSupportActionBar((Toolbar) appBarLayout.findViewById(R.id.toolbar));
        enableHomeButton();
    }
}
