package ru.rambler.popcorn.sdk.presentation.screens.more;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import ru.rambler.kassa.base.BaseActivity;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.di.ComponentHolder;
import ru.rambler.popcorn.sdk.presentation.screens.FragmentFactory;
import ru.rambler.popcorn.sdk.presentation.screens.ScreenWithArgs;

/**
 * Hosts the screen picked on the "more" list, titled with its name.
 */
public class MoreActivity extends BaseActivity {
    private static final String EXTRA_SCREEN = "screen";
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
        final ScreenWithArgs screen = (ScreenWithArgs) getIntent().getSerializableExtra(EXTRA_SCREEN);
        setTitle(screen.getPageIndex());
        if (savedInstanceState == null) {
            replaceFragment(navigator.createFragment(screen));
        }
    }
}
