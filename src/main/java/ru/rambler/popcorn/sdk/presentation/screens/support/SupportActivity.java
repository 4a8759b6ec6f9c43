/*
 * Hosts the support screen. onCreate injects dependencies, shows the default layout with a toolbar
 * and, on first creation only, places the fragment that the FragmentFactory builds for the support
 * screen tag. It then registers with the ResultHolder, whose onResult colors the toolbar
 * background and title. start launches the activity from a Context.
 */
package ru.rambler.popcorn.sdk.presentation.screens.support;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.rambler.buyticket.utils.IconTint;
import ru.rambler.kassa.base.BaseActivity;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.ResultHolder;
import ru.rambler.popcorn.sdk.data.config.ThemeColors;
import ru.rambler.popcorn.sdk.data.config.ThemeStyle;
import ru.rambler.popcorn.sdk.di.ComponentHolder;
import ru.rambler.popcorn.sdk.presentation.screens.FragmentFactory;
import ru.rambler.popcorn.sdk.presentation.screens.Screen;

public class SupportActivity extends BaseActivity implements ResultHolder.ResultCallback {

    /**
     * The tag that the FragmentFactory uses to build this screen's fragment.
     */
    private static final Screen screenTag = new Screen("support");

    FragmentFactory navigator;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    ResultHolder presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs first so that navigator and presenter are set before they are used below.
        ComponentHolder.getComponent().inject(this);
        setContentView(R.layout.activity_default);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        enableHomeButton();
        // Skipped when the activity is recreated, so the fragment the system restores is not
        // replaced by a new one.
        if (savedInstanceState == null) {
            replaceFragment(navigator.createFragment(screenTag));
        }
        IconTint.setNavigationIconTint(toolbar, getResources().getColor(R.color.toolbar_navigation_icon_color));
        // Runs last, after binding, so the toolbar exists when the theme colors are applied.
        presenter.dispatch(this);
    }

    /**
     * Starts the screen without any extras.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, SupportActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onResult(ThemeColors colors, ThemeStyle style) {
        toolbar.setBackgroundColor(colors.getToolbarColor());
        toolbar.setTitleTextColor(colors.getToolbarTitleColor());
    }
}
