/*
 * Runs the checkout as a stack of fragments in one container. The CheckoutState, called intention,
 * comes from the launching intent or the saved state, is saved again on each onSaveInstanceState,
 * and is shared with the screens through getRouter. An incomplete state first shows
 * SessionInfoFragment; when that data is loaded, goBack builds the ScreenResolver from the state
 * and shows the first screen. After that, each showScreen asks the resolver for the fragment that
 * follows the current one, and adds it to the back stack or shows it as a bottom sheet. Back
 * presses pop one screen at a time and finish the activity on the last.
 */
package ru.rambler.buyticket.presentation.screens.main;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.config.AppConfig;
import ru.rambler.buyticket.data.vo.theme.ColorScheme;
import ru.rambler.buyticket.di2.ComponentHolder;
import ru.rambler.buyticket.di2.MainComponentHolder;
import ru.rambler.buyticket.presentation.checkout.CheckoutPresenterFactory;
import ru.rambler.buyticket.presentation.checkout.CheckoutState;
import ru.rambler.buyticket.presentation.checkout.NavigationView2;
import ru.rambler.buyticket.presentation.checkout.ScreenResolver;
import ru.rambler.buyticket.presentation.screens.agerestriction.PlacesSelectionFragment;
import ru.rambler.buyticket.presentation.screens.agerestriction.ScreenHost;
import ru.rambler.buyticket.presentation.screens.goods.selection.ShoppingCartFragment;
import ru.rambler.buyticket.presentation.screens.order.ExpressCheckout.BottomSheetOrderFragment;
import ru.rambler.buyticket.utils.Availability;
import ru.rambler.buyticket.utils.ConditionalDispatcher;
import ru.rambler.buyticket.utils.DisplayUtils;
import ru.rambler.buyticket.utils.IconTint;
import ru.rambler.kassa.base.BaseActivity;

/**
 * Hosts the checkout navigation flow.
 */

public class OrderActivity extends BaseActivity implements NavigationView2, ConditionalDispatcher.Listener {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.container)
    View container;

    /**
     * Set before super.onCreate and dereferenced by restoreFragment and initSettings, so it must
     * be non-null once onCreate has read it.
     */
    private CheckoutState intention;
    /**
     * Stays null until createRouter runs, or when CheckoutPresenterFactory returns null;
     * showScreen then does nothing and showFirstScreen shows the unsupported dialog.
     */
    private ScreenResolver fragmentFactory;
    private AppConfig settings;

    /**
     * Null until injection in onCreate; dispatch receives this activity as its listener, and
     * onResult colours the toolbar.
     */
    ConditionalDispatcher eventTracker;

    public static void start(Activity activity, CheckoutState state) {
        Intent intent = new Intent(activity, OrderActivity.class);
        // The caller receives this screen's result under request code 777.
        intent.putExtra("bundle_key_intention", state);
        activity.startActivityForResult(intent, 777);
    }

    public static void start(Fragment fragment, CheckoutState state) {
        Intent intent = new Intent(fragment.getContext(), OrderActivity.class);
        intent.putExtra("bundle_key_intention", state);
        fragment.startActivityForResult(intent, 777);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read first, so the state is already set when super.onCreate restores fragments that may
        // read it through getRouter.
        intention = extractIntention(savedInstanceState, getIntent());
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.layout_order_activity);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        enableHomeButton();
        super.setTitle("");
        // Runs before injection, so the first screen is decided before eventTracker exists.
        restoreFragment(savedInstanceState);
        initSettings();
        // Must come before dispatch below, because eventTracker is null until this injection.
        MainComponentHolder.getMainComponent().injectOrderActivity(this);
        IconTint.setNavigationIconTint(toolbar, getResources().getColor(R.color.toolbar_navigation_icon_color));
        eventTracker.dispatch(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("bundle_key_intention", intention);
    }

    /*
        Initialize Intention.
     */
    @Override
    public void goBack() {
        // The null bundle makes showInitialScreen show the first screen. OrderPresenter calls this
        // once the missing session data is stored.
        initializeIntention((Bundle) null);
    }

    @Override
    public CheckoutState getRouter() {
        return intention;
    }

    @Override
    public void onBackPressed() {
        DisplayUtils.hideKeyboard(container, this);
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // Only the topmost non-null fragment is checked. If it implements Availability and reports
        // available, the back press is consumed; otherwise the loop stops.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment == null) continue;

            boolean available = fragment instanceof Availability
                    && ((Availability) fragment).isAvailable();

            if (available) {
                return;
            } else break;
        }

        FragmentManager fm = getSupportFragmentManager();
        int entryCount = fm.getBackStackEntryCount();
        // For example, with two entries the event is cleared and the top screen popped; with one
        // entry the activity finishes instead of popping its first screen.
        if (entryCount > 1) {
            getRouter().clearEvent();
            fm.popBackStack();
        } else {
            finish();
        }
    }

    @Override
    protected void navigateUp() {
        onBackPressed();
    }

    @Override
    public void showScreen(ScreenHost host) {
        if (!isFinishing() && fragmentFactory != null) {
            // The resolver chooses the next fragment from the current host and the shared state.
            Fragment nextPage = (Fragment) fragmentFactory.next(host, intention, this);
            if (nextPage instanceof BottomSheetOrderFragment) {
                // The loading flag is set on the shared state before the sheet is shown.
                intention.setLoading(true);
                ((BottomSheetOrderFragment) nextPage).show(getSupportFragmentManager(), nextPage.getTag());
            } else {
                showFragment(nextPage);
            }
            DisplayUtils.hideKeyboard(container, this);
        }
    }

    @Override
    public void showScreenAnimated(ScreenHost next, boolean animated) {
        // When animated, the current screen is popped first, so the next one takes its place
        // instead of stacking on top.
        if (animated)
            getSupportFragmentManager().popBackStack();
        showScreen(next);
    }

    @Override
    public void setTitle(CharSequence title) {
        toolbar.setTitle(title);
    }

    @Override
    public void showProgress() {
        if (toolbar != null)
            toolbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        toolbar.setVisibility(View.GONE);
    }

    @Override
    public void finish2() {
        showFragment((Fragment) ShoppingCartFragment.Factory.newInstance());
    }

    @Override
    public void showMessage(String message) {
        toolbar.setSubtitle(message);
    }

    private void restoreFragment(Bundle savedInstance) {
        // A complete state goes straight to the resolver. An incomplete one first adds
        // SessionInfoFragment outside the back stack, so it never becomes a back entry.
        if (!intention.isIncomplete()) {
            initializeIntention(savedInstance);
        } else {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new SessionInfoFragment())
                    .commit();
        }
    }

    private void initializeIntention(Bundle savedInstance){
        createRouter();
        showInitialScreen(savedInstance);
    }

    private void createRouter() {
        fragmentFactory = CheckoutPresenterFactory.createPresenter(intention);
    }

    private void showInitialScreen(Bundle savedInstance) {
        // After recreation the fragment manager restores the screens itself, so only a fresh start
        // shows the first screen.
        if (savedInstance == null) showFirstScreen();
    }

    private void showFirstScreen() {
        if (fragmentFactory != null) {
            // A new PlacesSelectionFragment is passed as the current host, and the resolver's
            // answer for it becomes the first screen.
            Fragment firstScreen = (Fragment) fragmentFactory.next(new PlacesSelectionFragment(), intention, this);
            showFragment(firstScreen);
        } else {
            showUnsupportedDialog();
        }
    }

    private void showUnsupportedDialog() {
        // The dialog is non-cancelable, so its OK button, which finishes the activity, is the only
        // way out.
        new AlertDialog.Builder(this, R.style.BrendDialogTheme)
                .setMessage("Данное мероприятие не поддерживается")
                .setCancelable(false)
                .setPositiveButton(R.string.title_ok, CloseDialogListener.create(this))
                .create()
                .show();
    }

    public void showFragment(Fragment fragment) {
        // Bottom sheets are shown as dialogs tagged with their class's simple name. Other
        // fragments replace the container and join the back stack under their own tag.
        if (fragment instanceof BottomSheetDialogFragment) {
            ((BottomSheetDialogFragment) fragment)
                    .show(getSupportFragmentManager(), fragment.getClass().getSimpleName());
        } else {
            FragmentManager fm = getSupportFragmentManager();
            fm.beginTransaction()
                    .replace(R.id.container, fragment)
                    .addToBackStack(fragment.getTag())
                    .commit();
        }

    }

    public void replaceFragment2(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        // Pops the current entry first, so the new fragment takes its place instead of deepening
        // the stack.
        fm.popBackStack();
        fm.beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(fragment.getTag())
                .commit();
    }

    private CheckoutState extractIntention(Bundle savedInstanceState, Intent intent) {

        // Saved state takes precedence over the launching intent, so changes made during the flow
        // survive recreation. If neither holds the key, null is returned.
        if (savedInstanceState != null && savedInstanceState.containsKey("bundle_key_intention")) {
            return (CheckoutState) savedInstanceState
                    .getSerializable("bundle_key_intention");
        } else if (intent != null && intent.hasExtra("bundle_key_intention")) {
            return (CheckoutState) intent
                    .getSerializableExtra("bundle_key_intention");
        }

        return null;
    }

    private void initSettings() {
        // Falls back to a default-built config when no data component exists; either way the
        // package name is copied into the state.
        if (ComponentHolder.getDataComponent() != null) {
            settings = ComponentHolder.getDataComponent().appConfig();
        } else {
            settings = new AppConfig.Builder().build();
        }
        intention.setPackageName(settings.getPackageName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResult(ColorScheme colorizer) {
        toolbar.setBackgroundColor(colorizer.getBackgroundColor());
        toolbar.setTitleTextColor(colorizer.getTextColor());
        toolbar.setSubtitleTextColor(colorizer.getTextColor());
    }

}
