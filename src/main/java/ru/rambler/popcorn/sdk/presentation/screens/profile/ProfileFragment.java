/*
 * Shows the user profile screen: account identity, bonus summary, stored cards, city and
 * geolocation settings, and an embedded account web page. A presenter from the dependency
 * component drives the screen through the ProfileView callbacks. User actions such as removing a
 * card, toggling geolocation, resizing the web area, picking a city and logging out go back to
 * that presenter, cast to ProfilePresenter. Views are bound in onViewCreated, so the view
 * callbacks can only touch them after that point. The height of the web area follows a constraint
 * guideline whose percent is either set at once or animated.
 */
package ru.rambler.popcorn.sdk.presentation.screens.profile;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import javax.inject.Inject;

import ru.rambler.buyticket.presentation.screens.webview.BonusViewActivity;
import ru.rambler.kassa.base.BasePresenter;
import ru.rambler.kassa.base.MvpFragment;
import ru.rambler.kassa.sdk.domain.vo.City;
import ru.rambler.kassa.sdk.domain.vo.RamblerUser;
import ru.rambler.kassa.sdk.domain.vo.StoredCard;
import ru.rambler.kassa.sdk.domain.vo.UserWallet;
import ru.rambler.kinoteatr_auth.presentation.AuthActivity;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.ResultHolder;
import ru.rambler.popcorn.sdk.SdkConfig;
import ru.rambler.popcorn.sdk.data.config.ThemeColors;
import ru.rambler.popcorn.sdk.data.config.ThemeStyle;
import ru.rambler.popcorn.sdk.data.location.city.SnackbarHelper;
import ru.rambler.popcorn.sdk.di.ComponentHolder;
import ru.rambler.popcorn.sdk.helpers.ImageLoader;
import ru.rambler.popcorn.sdk.helpers.PhoneFormatter;
import ru.rambler.popcorn.sdk.helpers.TintUtils;
import ru.rambler.popcorn.sdk.presentation.screens.auth.WebAuthActivity;
import ru.rambler.popcorn.sdk.presentation.screens.citypicker.CityPickerActivity;
import ru.rambler.popcorn.sdk.presentation.screens.invite.InviteActivity;
import ru.rambler.popcorn.sdk.presentation.screens.main.AppBarToolbarHost;
import ru.rambler.popcorn.sdk.presentation.screens.support.SupportActivity;
import ru.rambler.popcorn.sdk.presentation.web.ErrorAwareWebViewClient;
import ru.rambler.popcorn.sdk.presentation.web.WebViewUtils;
import ru.rambler.popcorn.sdk.presentation.widgets.KassaProgressBar;

/**
 * MVP view for the profile screen. As a ResultCallback it can receive theme colors and a style
 * through onResult, which restyles texts and icons.
 */
public class ProfileFragment extends MvpFragment implements ResultHolder.ResultCallback, ProfileView {

    /**
     * Test mode decides in onViewCreated whether the header container or the logo is shown.
     */
    @Inject
    SdkConfig deviceConfig;
    @Inject
    ImageLoader imageLoader;
    /**
     * Receives this fragment through dispatch once the views are bound, and again whenever the
     * signed-out header is shown.
     */
    @Inject
    ResultHolder lifecycleRegistry;

    /**
     * Visible at start only in test mode. showWebView hides it and showNoCard brings it back.
     */
    @BindView(R.id.header_container)
    LinearLayout headerContainer;
    /**
     * Its guidePercent sets how far the web area reaches: 0 after showNoCard, 0.6 for the normal
     * size and 1 for the extended size.
     */
    @BindView(R.id.horizontal_guideline)
    Guideline horizontalGuideline;
    @BindView(R.id.rv_stored_cards)
    RecyclerView cardRecyclerView;
    @BindView(R.id.tv_user_account_bonuses)
    TextView bonusValueTextView;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tv_profile_bonus_summary)
    TextView bonusesNumberTextView;
    @BindView(R.id.tv_profile_header)
    TextView profileHeaderTextView;
    @BindView(R.id.tv_profile_description)
    TextView profileAuthDescriptionTextView;
    @BindView(R.id.iv_user_account_avatar)
    ImageView useraAvatarImageView;
    @BindView(R.id.tv_invite_friend)
    TextView inviteTextView;
    @BindView(R.id.tv_support)
    TextView supportTextView;
    @BindView(R.id.tv_email)
    TextView emailTextView;
    @BindView(R.id.tv_phone)
    TextView phoneTextView;
    @BindView(R.id.iv_logo)
    ImageView logoImageView;
    @BindView(R.id.tv_logout)
    TextView logoutTextView;
    @BindView(R.id.view_add_friend)
    View viewAddFriend;
    @BindView(R.id.layout_current_city)
    LinearLayout currentCityLayout;
    @BindView(R.id.ll_geolocation)
    RelativeLayout geoLayout;
    @BindView(R.id.sw_geolocation)
    SwitchCompat geoSwitch;
    @BindView(R.id.tv_city)
    TextView cityText;
    @BindView(R.id.tv_geolocation)
    TextView geoTextView;
    @BindView(R.id.iv_geolocation)
    ImageView geoImageView;
    @BindView(R.id.iv_current_city)
    ImageView currentCityImageView;
    @BindView(R.id.tv_current_city)
    TextView currentCityValueText;
    @BindView(R.id.web_view_account)
    WebView webViewAccountWebView;
    @BindView(R.id.progress_bar_web_view)
    KassaProgressBar webViewAccountProgressBar;
    @BindView(R.id.layout_web_view_controls)
    FrameLayout webViewAccountSizeControlsFrameLayout;
    @BindView(R.id.iv_change_web_view_size)
    ImageView webViewAccountChangeSizeArrowImageView;
    @BindView(R.id.tv_profile_target_network_error)
    TextView webViewAccountNetworkErrorTextView;
    @BindView(R.id.cl_start_container)
    ConstraintLayout webViewAccountConstraintLayout;
    @BindView(R.id.bt_refresh)
    Button webViewAccountRefreshButton;

    /**
     * Created in onCreate rather than with the view, so the same adapter and its cards are reused
     * when the view is rebuilt.
     */
    private StoredCardsAdapter cardAdapter;
    /**
     * Kept as a field so it can be removed and put back around changes the code makes to the
     * switch itself.
     */
    private CompoundButton.OnCheckedChangeListener geoSwitchListener;

    @Override
    public BasePresenter createPresenter() {
        // Each call asks the dependency component for the presenter. The screen's handlers reach
        // it later through getPresenter, cast to ProfilePresenter.
        return providePresenter();
    }

    public ProfilePresenter providePresenter() {
        return ComponentHolder.getComponent().getProfilePresenter();
    }

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cardAdapter = new StoredCardsAdapter();
        geoSwitchListener = new GeoSwitchListener();
        setHasOptionsMenu(true);
        // Injection fills the @Inject fields, and it has to run before onViewCreated reads
        // deviceConfig and lifecycleRegistry.
        ComponentHolder.getComponent().inject(this);
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, because every @BindView field is null until ButterKnife.bind
        // runs.
        ButterKnife.bind(this, view);
        cardRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A tap on a card's remove action hands that card to the presenter. The list only changes
        // when the presenter later calls showStoredCards.
        cardAdapter.setListener(card -> ((ProfilePresenter) getPresenter()).removeCard(card));
        cardRecyclerView.setAdapter(cardAdapter);
        geoSwitch.setOnCheckedChangeListener(geoSwitchListener);
        ((AppBarToolbarHost) getActivity()).setupToolbar(appBarLayout);
        supportTextView.setCompoundDrawablesWithIntrinsicBounds(TintUtils.getTintedDrawable(getContext(), R.drawable.support), null, null, null);
        phoneTextView.setCompoundDrawablesWithIntrinsicBounds(TintUtils.getTintedDrawable(getContext(), R.drawable.phone), null, null, null);
        emailTextView.setCompoundDrawablesWithIntrinsicBounds(TintUtils.getTintedDrawable(getContext(), R.drawable.mail), null, null, null);
        inviteTextView.setCompoundDrawablesWithIntrinsicBounds(TintUtils.getTintedDrawable(getContext(), R.drawable.invite_friend_icon), null, null, null);
        currentCityImageView.setImageDrawable(TintUtils.getTintedDrawable(getContext(), R.drawable.location));
        geoImageView.setImageDrawable(TintUtils.getTintedDrawable(getContext(), R.drawable.location));
        // Exactly one of the test-mode header and the logo is visible: the header in test mode,
        // the logo otherwise.
        headerContainer.setVisibility(deviceConfig.isTestMode() ? View.VISIBLE : View.GONE);
        logoImageView.setVisibility(!deviceConfig.isTestMode() ? View.VISIBLE : View.GONE);
        webViewAccountSizeControlsFrameLayout.setOnClickListener(v -> ((ProfilePresenter) getPresenter()).toggleWebViewSize());
        // Refresh hides the error text and the button, shows the spinner and reloads. The web
        // client callbacks then decide whether the page or the error comes back.
        webViewAccountRefreshButton.setOnClickListener(v -> {
            webViewAccountNetworkErrorTextView.setVisibility(View.GONE);
            webViewAccountRefreshButton.setVisibility(View.GONE);
            webViewAccountProgressBar.setVisibility(View.VISIBLE);
            webViewAccountWebView.reload();
        });
        logoutTextView.setOnClickListener(v -> showLogoutDialog());
        setupWebView();
        // Called last, after every view is bound and styled, so that theme colors delivered
        // through onResult find bound views.
        lifecycleRegistry.dispatch(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // An empty title keeps the toolbar free of the activity's own title on this screen.
        getActivity().setTitle("");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code reaches the presenter, which gets the result code and true. Any
        // other code is handled by the superclass alone.
        if (2354 == requestCode) {
            ((ProfilePresenter) getPresenter()).showCity(resultCode, true);
        }
    }

    @OnClick(R.id.ll_bonuses)
    public void onBonusesClicked() {
        BonusViewActivity.start(getActivity());
    }

    @OnClick(R.id.tv_invite_friend)
    public void onInviteFriendClicked() {
        InviteActivity.start(getActivity());
    }

    @OnClick(R.id.tv_support)
    public void onSupportViewClicked() {
        SupportActivity.start(getActivity());
    }

    @OnClick(R.id.layout_current_city)
    public void onCurrentCityClicked() {
        // Tapping the city row does the same as a presenter request for the default city: it
        // starts the picker with plain startActivity.
        showDefaultCity();
    }

    @Override
    public void showDefaultCity() {
        startActivity(CityPickerActivity.newIntent(getActivity()));
    }

    @Override
    public void showRegionalChoice() {
        // Regional mode turns the switch on without calling handleCityClick, because setGeoChecked
        // detaches the listener first.
        setGeoChecked(true);
    }

    @Override
    public void showCityChoice(City city, boolean hasIcon) {
        // Switches geolocation off quietly. With hasIcon false, nothing else changes. With true,
        // the detected name is shown and a short snackbar offers a button that opens the city
        // picker.
        setGeoChecked(false);
        if (hasIcon) {
            showCityName(city.getName());
            SnackbarHelper
                    .showSnackbar(getView(), getString(R.string.city_detected, city.getName()), Snackbar.LENGTH_SHORT)
                    .setAction(R.string.snackbar_change, v -> startActivity(CityPickerActivity.newIntent(getActivity())))
                    .show();
        }
    }

    /**
     * Detaching the listener around setChecked stops a programmatic change from being reported as
     * a user toggle, which would otherwise call handleCityClick again.
     */
    private void setGeoChecked(boolean isChecked) {
        geoSwitch.setOnCheckedChangeListener(null);
        geoSwitch.setChecked(isChecked);
        geoSwitch.setOnCheckedChangeListener(geoSwitchListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ProfilePresenter) getPresenter()).updateCity();
    }

    /**
     * For email and phone, a non-empty explicit value wins over the one on the user. A row is
     * hidden when the explicit value is null or empty and the user is null.
     */
    @Override
    public void showUserInfo(UserWallet userWallet, String userEmail, String userPhone) {
        // The user may be null. The checks below reach user.getEmail or user.getPhone only when
        // the user is non-null.
        RamblerUser user = userWallet.getUser();

        // bindUser runs even for a null user, and then shows the sign-in header and placeholder
        // avatar.
        bindUser(user);

        if (TextUtils.isEmpty(userEmail) && user == null) {
            emailTextView.setVisibility(View.GONE);
        } else {
            // Example: userEmail "" with a user whose email is "a@b" shows "a@b". userEmail "x@y"
            // shows "x@y" whatever the user holds. An empty final value still hides the row
            // through setEmail.
            setEmail(TextUtils.isEmpty(userEmail) ? user.getEmail() : userEmail);
        }

        if (TextUtils.isEmpty(userPhone) && user == null) {
            phoneTextView.setVisibility(View.GONE);
        } else {
            // The formatter is applied to whichever phone wins, the explicit one or the user's.
            setPhone(PhoneFormatter.formatPhoneNumber(TextUtils.isEmpty(userPhone) ? user.getPhone() : userPhone));
        }

        // A null card list leaves the adapter's current cards as they are.
        if (userWallet.getCards() != null) {
            showStoredCards(userWallet.getCards());
        }

    }

    @Override
    public void showCityName(String name) {
        // With geolocation on, the manual city row is grayed and its value hidden. The text is
        // still updated, so the next call with the switch off shows the current name.
        if (geoSwitch.isChecked()) {
            currentCityImageView.setColorFilter(ContextCompat.getColor(getActivity(), R.color.default_gray));
            cityText.setTextColor(ContextCompat.getColor(getActivity(), R.color.default_gray));
            currentCityValueText.setVisibility(View.GONE);
        } else {
            currentCityImageView.setColorFilter(ContextCompat.getColor(getActivity(), R.color.kassa_brend_color));
            cityText.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            currentCityValueText.setVisibility(View.VISIBLE);
        }
        currentCityValueText.setText(name);
    }

    @Override
    public void showLoading() {
        // Resets the screen to an empty state: email and phone rows hidden, placeholder avatar,
        // sign-in header and zero bonuses.
        setEmail((String) null);
        setPhone(null);
        bindUser(null);
        showBonus(0);
        // bindUser(null) above makes logout visible, so this line has to come after it to hide
        // logout again.
        logoutTextView.setVisibility(View.GONE);
    }

    @Override
    public void showBonus(int bonus) {
        // The plural form is chosen by the bonus count and the same number fills the format. For
        // example, showLoading passes 0, which selects the resource's form for zero.
        bonusesNumberTextView.setText(
                getResources().getQuantityString(R.plurals.profile_plurals_bonuses, bonus, bonus));
    }

    /**
     * A null profile gives the placeholder avatar and the sign-in header. The logout row is made
     * visible in both cases.
     */
    private void bindUser(RamblerUser profile) {
        if (profile != null) {
            loadAvatar(profile.getAvatar());
        } else {
            loadAvatar((String) null);
        }
        bindProfileHeader(profile);
        logoutTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showStoredCards(List<StoredCard> cards) {
        cardAdapter.setCards(cards);
    }

    private void bindProfileHeader(RamblerUser profile) {
        if (profile != null) {
            profileHeaderTextView.setTextColor(ContextCompat.getColor(getActivity(),R.color.global_text_dark));
            // The name is trimmed only for the emptiness check: "  " shows the placeholder text,
            // while " Ann " is shown untrimmed.
            String str = profile.getDisplayName().trim().isEmpty() ? getString(R.string.profile_name_placeholder) : profile.getDisplayName();
            profileHeaderTextView.setText(str);
            // With a signed-in user the header is plain text, so any sign-in click listener left
            // from a signed-out state is removed.
            profileHeaderTextView.setOnClickListener(null);
            profileAuthDescriptionTextView.setVisibility(View.GONE);
        } else {
            profileHeaderTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.kassa_brend_color));
            profileHeaderTextView.setText(getResources().getString(R.string.profile_auth));
            // Signed out, the header turns into a link that starts authentication.
            profileHeaderTextView.setOnClickListener(v -> openAuth());
            profileAuthDescriptionTextView.setVisibility(View.VISIBLE);
            lifecycleRegistry.dispatch(this);
        }
    }

    final void openAuth() {
        // A boolean resource chooses between the native auth activity and the web-based one.
        if (getContext().getResources().getBoolean(R.bool.is_native_auth)) {
            AuthActivity.start(getActivity());
        } else {
            WebAuthActivity.start(getActivity());
        }
    }

    private void loadAvatar(String url) {
        // A null or empty URL sets the placeholder drawable directly. Otherwise the loader gets
        // the URL, the target view and the same placeholder id.
        if (!TextUtils.isEmpty(url)) {
            imageLoader.loadWithTransformation(url, useraAvatarImageView, R.drawable.avatar_placeholder_dark);
        } else {
            useraAvatarImageView.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.avatar_placeholder_dark));
        }
    }

    final void showLogoutDialog() {
        new AlertDialog.Builder(getContext(), R.style.BrendDialogTheme)
                .setMessage(getString(R.string.profile_logout))
                .setPositiveButton(getString(R.string.title_yes), (dialog, which) -> {
                    ((ProfilePresenter) getPresenter()).logout();
                    showLoading();
                    hideLoading();
                })
                // the negative button only dismisses the dialog
                .setNegativeButton(getString(R.string.title_cancel), (dialog, which) -> {
                })
                .create()
                .show();
    }

    private void setEmail(String email) {
        // A null or empty email hides the row, so callers can pass null to clear it.
        if (!TextUtils.isEmpty(email)) {
            emailTextView.setText(email);
            emailTextView.setVisibility(View.VISIBLE);
        } else {
            emailTextView.setVisibility(View.GONE);
        }
    }

    private void setPhone(String phone) {
        // Works like setEmail: a null or empty phone hides the row.
        if (!TextUtils.isEmpty(phone)) {
            phoneTextView.setVisibility(View.VISIBLE);
            phoneTextView.setText(phone);
        } else {
            phoneTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showUserId(long userId) {
        // The user id is formatted into the bonus value string resource.
        bonusValueTextView.setText(getString(R.string.profile_target_bonus_value, userId));
    }

    @Override
    public void setFriendPurchaseVisible(boolean visible) {
        // The bonus summary and the add-friend view are always shown or hidden together.
        int visibility = visible ? View.VISIBLE : View.GONE;
        bonusesNumberTextView.setVisibility(visibility);
        viewAddFriend.setVisibility(visibility);
    }

    @Override
    public void showMessage(int messageId) {
        SnackbarHelper.showSnackbar(getView(), getString(messageId), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onResult(ThemeColors themeColors, ThemeStyle themeStyle) {
        // Applies the theme colors to texts. The geo icon and geo text are handled last: enabled
        // ones get brand or theme colors, disabled ones gray, so their colors here are the final
        // ones for this call.
        supportTextView.setTextColor(themeColors.getTextColor());
        cityText.setTextColor(themeColors.getTextColor());
        currentCityValueText.setTextColor(themeColors.getValueTextColor());
        profileHeaderTextView.setTextColor(themeColors.getHeaderColor());
        TintUtils.setTextViewsColor(themeColors.getHeaderColor(), emailTextView, phoneTextView, supportTextView, geoTextView);
        // After showCityMismatch has disabled the geo views, a later theme delivery paints them
        // gray.
        if (geoImageView.isEnabled()) {
            geoImageView.setColorFilter(ContextCompat.getColor(getActivity(), R.color.kassa_brend_color));
        } else {
            geoImageView.setColorFilter(ContextCompat.getColor(getActivity(), R.color.default_gray));
        }
        if (geoTextView.isEnabled()) {
            geoTextView.setTextColor(themeColors.getTextColor());
        } else {
            geoTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.default_gray));
        }
    }

    @Override
    public void hideLoading() {
        // The card list stays visible while logged in or while the adapter holds at least one
        // card. For example, logged out with two cards it stays visible; logged out with no cards
        // it is hidden.
        if (((ProfilePresenter) getPresenter()).isLoggedIn()
                || cardAdapter.getItemCount() > 0) {
            cardRecyclerView.setVisibility(View.VISIBLE);
        } else {
            cardRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showWebView(UserAccountParams params) {
        // Hides the header and app bar and jumps the guideline to 0.6 or 1 for the requested size,
        // with no animation.
        headerContainer.setVisibility(View.GONE);
        appBarLayout.setVisibility(View.GONE);
        setGuidelinePosition(getHeaderAlpha(params.getWebViewSize()));
        webViewAccountChangeSizeArrowImageView.setImageResource(getArrowResource(params.getWebViewSize()));
        String currentPageUrl = webViewAccountWebView.getUrl();
        // A fresh load happens when the web view has no page yet, holds about:blank, or the params
        // ask for the city picker. Cookies are synced first, the page stays hidden behind the
        // spinner, and onPageFinished2 reveals it later.
        if (TextUtils.isEmpty(currentPageUrl) || TextUtils.equals(currentPageUrl, "about:blank") || params.getWithCityPicker()) {
            WebViewUtils.syncCookies(webViewAccountWebView, params);
            webViewAccountWebView.setVisibility(View.GONE);
            webViewAccountProgressBar.setVisibility(View.VISIBLE);
            webViewAccountConstraintLayout.setVisibility(View.VISIBLE);
            webViewAccountWebView.loadUrl(params.getUrl());
        } else {
            // Otherwise the loaded page is kept. With the network available, cookies are synced
            // again and the page is shown at once. Without it, nothing on screen changes.
            if (params.getNetworkAvailable()) {
                WebViewUtils.syncCookies(webViewAccountWebView, params);
                webViewAccountProgressBar.setVisibility(View.GONE);
                webViewAccountWebView.setVisibility(View.VISIBLE);
                webViewAccountConstraintLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setWebViewSize(final WebViewSize size) {
        // Animates guidePercent over 250 ms from its current value to the target. For example,
        // NORMAL to EXTENDED goes from 0.6 to 1. The same layout params object is changed and
        // reapplied on each frame, and the arrow icon changes only when the animation ends.
        float result = getHeaderAlpha(size);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) horizontalGuideline.getLayoutParams();
        final ValueAnimator animator = ValueAnimator.ofFloat(params.guidePercent, result);
        animator.addUpdateListener(animation -> {
            params.guidePercent = (Float) animation.getAnimatedValue();
            horizontalGuideline.setLayoutParams(params);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                webViewAccountChangeSizeArrowImageView.setImageResource(getArrowResource(size));
            }
        });
        animator.setDuration(250);
        animator.start();
    }

    @Override
    public void showNoCard() {
        // Hides the web area and collapses the guideline to 0. The header and app bar come back,
        // and the spinner is already visible for the next load.
        webViewAccountConstraintLayout.setVisibility(View.GONE);
        webViewAccountWebView.loadUrl("");
        webViewAccountWebView.setVisibility(View.GONE);
        webViewAccountProgressBar.setVisibility(View.VISIBLE);
        setGuidelinePosition(0);
        headerContainer.setVisibility(View.VISIBLE);
        appBarLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCityMismatch() {
        // Forces the switch on, then disables the switch, its row, icon and label. The listener is
        // left detached, so handleCityClick is not called for switch changes until setGeoChecked
        // reattaches it.
        geoLayout.setEnabled(false);
        geoSwitch.setOnCheckedChangeListener(null);
        geoSwitch.setChecked(true);
        geoSwitch.setEnabled(false);
        geoImageView.setEnabled(false);
        geoTextView.setEnabled(false);
    }

    @Override
    public void showCityUnavailable() {
        // Only disables the city row. Colors and texts stay as they are.
        currentCityLayout.setEnabled(false);
    }

    private float getHeaderAlpha(WebViewSize size) {
        // The returned value is used as a guideline percent: 1 for EXTENDED and 0.6 for any other
        // size.
        float alpha = 0.6f;
        switch (size) {
            case EXTENDED:
                alpha = 1f;
                break;
        }
        return alpha;
    }

    private int getArrowResource(WebViewSize size) {
        // Down arrow for NORMAL and as the default, up arrow for EXTENDED.
        int dimensionPixelSize = R.drawable.ic_user_account_down_arrow;
        switch (size) {
            case NORMAL:
                dimensionPixelSize = R.drawable.ic_user_account_down_arrow;
                break;
            case EXTENDED:
                dimensionPixelSize = R.drawable.ic_user_account_up_arrow;
                break;
        }
        return dimensionPixelSize;
    }

    private void setGuidelinePosition(float widthPercent) {
        // Sets the guideline immediately. setWebViewSize is the animated alternative.
        ConstraintLayout.LayoutParams dd = (ConstraintLayout.LayoutParams) horizontalGuideline.getLayoutParams();
        dd.guidePercent = widthPercent;
        horizontalGuideline.setLayoutParams(dd);
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        // JavaScript is on, the page is fitted to the screen width through the wide viewport and
        // overview mode, and pinch zoom works with the zoom buttons hidden.
        WebSettings webViewSettings = webViewAccountWebView.getSettings();
        webViewSettings.setJavaScriptEnabled(true);
        webViewSettings.setLoadWithOverviewMode(true);
        webViewSettings.setUseWideViewPort(true);
        webViewSettings.setDisplayZoomControls(false);
        webViewSettings.setBuiltInZoomControls(true);
        webViewSettings.setSupportZoom(true);
        webViewAccountWebView.setWebViewClient(new ErrorAwareWebViewClient(new ErrorAwareWebViewClient.PageLoadListener() {

            @Override
            public void onPageFinished2() {
                webViewAccountProgressBar.setVisibility(View.GONE);
                webViewAccountWebView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSslError() {
                // SSL failures show the could-not-load message and the refresh button. onLoadError
                // does the same with the network message.
                webViewAccountProgressBar.setVisibility(View.GONE);
                webViewAccountWebView.setVisibility(View.GONE);
                webViewAccountNetworkErrorTextView.setText(R.string.could_not_load_data);
                webViewAccountNetworkErrorTextView.setVisibility(View.VISIBLE);
                webViewAccountRefreshButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadError() {
                webViewAccountProgressBar.setVisibility(View.GONE);
                webViewAccountWebView.setVisibility(View.GONE);
                webViewAccountNetworkErrorTextView.setText(R.string.network_unavailable);
                webViewAccountNetworkErrorTextView.setVisibility(View.VISIBLE);
                webViewAccountRefreshButton.setVisibility(View.VISIBLE);
            }
        }));
    }

    /**
     * Forwards each switch change to handleCityClick while it is attached. setGeoChecked and
     * showCityMismatch remove it so their own changes are not forwarded.
     */
    private class GeoSwitchListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            ((ProfilePresenter) getPresenter()).handleCityClick(isChecked);
        }
    }
}
