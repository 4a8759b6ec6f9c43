/*
 * Runs a checkout screen whose logic lives in a CheckoutPresenter. The list adapter, toolbar, app
 * bar and buttons forward user actions to the presenter. The presenter answers through the
 * CheckoutView methods, filling the list, price button, loading, error and top panel views. Both
 * sides read and write one shared CheckoutState, which the host activity returns; the presenter
 * gets it at creation and again on most refresh calls. Dependencies are injected from
 * MainComponentHolder before the presenter is built, and views are bound only in onViewCreated.
 * Results from child screens are merged into the state in onActivityResult, and the presenter then
 * refreshes.
 */
package ru.rambler.buyticket.presentation.screens.checkout;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

import ru.dimorinny.floatingtextbutton.FloatingTextButton;
import ru.rambler.buyticket.R;
import ru.rambler.buyticket.Router;
import ru.rambler.buyticket.UserContacts;
import ru.rambler.buyticket.domain.ErrorMapper;
import ru.rambler.buyticket.style.TextFields;
import ru.rambler.buyticket.checkout.model.CheckoutBonusCardItems;
import ru.rambler.buyticket.checkout.model.CheckoutModel;
import ru.rambler.buyticket.checkout.model.ConditionsTextBuilder;
import ru.rambler.buyticket.checkout.model.NewsSubscriptionModel;
import ru.rambler.buyticket.checkout.model.OrderSummaryMapper;
import ru.rambler.buyticket.checkout.model.UserInfoModel;
import ru.rambler.buyticket.data.vo.EventInfo;
import ru.rambler.buyticket.data.vo.PaymentType;
import ru.rambler.buyticket.data.vo.SearchFilter;
import ru.rambler.buyticket.data.vo.Trip;
import ru.rambler.buyticket.di2.MainComponentHolder;
import ru.rambler.buyticket.presentation.checkout.CheckoutState;
import ru.rambler.buyticket.presentation.checkout.KeyValue;
import ru.rambler.buyticket.presentation.checkout.NavigationView2;
import ru.rambler.buyticket.presentation.checkout.PaymentMode;
import ru.rambler.buyticket.presentation.screens.agerestriction.ScreenHost;
import ru.rambler.buyticket.presentation.screens.bonus.BonusCardActivity;
import ru.rambler.buyticket.presentation.screens.checkout.list.SpaceItemDecoration;
import ru.rambler.buyticket.presentation.screens.checkout.list.CheckoutCallbacks;
import ru.rambler.buyticket.presentation.screens.checkout.list.item.CheckoutItem;
import ru.rambler.buyticket.presentation.screens.payment.PaymentActivity;
import ru.rambler.buyticket.presentation.screens.promocode.PromocodeActivity;
import ru.rambler.buyticket.presentation.screens.promocode.PromocodeIntention;
import ru.rambler.buyticket.presentation.utils.AppBarOffsetListener;
import ru.rambler.buyticket.presentation.utils.PriceFormatter;
import ru.rambler.buyticket.presentation.utils.TagFactory;
import ru.rambler.buyticket.utils.DisplayUtils;
import ru.rambler.kassa.analytics.Analytics;
import ru.rambler.kassa.analytics.ScreenTimingTracker;
import ru.rambler.kassa.analytics2.Experiment;
import ru.rambler.kassa.analytics2.PaymentEvent;

/**
 * Checkout screen. It keeps its state in the host activity's router (getCheckoutState) and starts
 * payment, promocode and bonus card screens for a result.
 */
public class CheckoutFragment extends MvpAppCompatFragment implements CheckoutView, ScreenHost {

    /**
     * Takes no arguments: the screen reads its data from the host activity's router, not from
     * fragment arguments.
     */
    public static CheckoutFragment newInstance() {
        return new CheckoutFragment();
    }

    /**
     * ButterKnife fills these view fields in onViewCreated, so every method that touches them
     * needs the view to exist first.
     */
    @BindView(R.id.topPanelImageView)
    ImageView topPanelImageView;
    @BindView(R.id.CheckoutRecyclerView)
    RecyclerView checkoutRecyclerView;
    @BindView(R.id.addressTextView)
    TextView addressTextView;
    @BindView(R.id.tags)
    FlexboxLayout tagsFlexboxLayout;
    @BindView(R.id.CheckoutAppBar)
    AppBarLayout appBarLayout;
    @BindView(R.id.payFloatingTextButton)
    FloatingTextButton payFloatingTextButton;
    @BindView(R.id.rootCoordinatorLayout)
    CoordinatorLayout rootCoordinatorLayout;
    @BindView(R.id.CheckoutToolbar)
    Toolbar toolbar;
    @BindView(R.id.loadingOnContentProgressBar)
    ProgressBar loadingOnContentProgressBar;
    @BindView(R.id.loadingOverContentFrameLayout)
    FrameLayout loadingOverContentFrameLayout;
    @BindView(R.id.errorConstraintLayout)
    ConstraintLayout errorConstraintLayout;
    @BindView(R.id.retryButton)
    Button retryButton;
    @BindView(R.id.errorDescriptionTextView)
    TextView errorDescriptionTextView;

    @InjectPresenter
    CheckoutPresenter presenter;
    /**
     * injectCheckoutFragment fills these fields, and providePresenter hands them to the
     * CheckoutPresenter constructor. The argument order there, not the field names, decides which
     * constructor parameter each one fills.
     */
    ErrorMapper repository;
    ConditionsTextBuilder paymentInteractor;
    NewsSubscriptionModel ticketInteractor;
    CheckoutBonusCardItems promocodeInteractor;
    UserInfoModel orderInteractor;
    CheckoutModel bonusInteractor;
    OrderSummaryMapper cartInteractor;

    /**
     * Injected in onCreate and used by setupCheckoutList and showPrice, both of which run after it
     * is set.
     */
    PriceFormatter priceFormatter;

    /**
     * Injects on its own because presenter creation can happen inside super.onCreate, before
     * onCreate's own injection call. Without this, the interactors passed below could still be
     * null. getCheckoutState also needs the activity to be attached at this point.
     */
    @ProvidePresenter
    CheckoutPresenter providePresenter() {
        MainComponentHolder.getMainComponent().injectCheckoutFragment(this);
        return new CheckoutPresenter(getCheckoutState(), cartInteractor, orderInteractor, bonusInteractor, promocodeInteractor, ticketInteractor, paymentInteractor, repository);
    }

    /**
     * Created in setupCheckoutList; showCheckoutListItems, showIncorrectDataMessage and
     * hideGooglePayAdv all use it, so it is null before the view exists.
     */
    CheckoutAdapter checkoutAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection repeats on every onCreate, so the fields are set even when the MVP library
        // reuses an existing presenter and skips providePresenter.
        MainComponentHolder.getMainComponent().injectCheckoutFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_checkout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before the setup calls, because each of them uses bound views.
        ButterKnife.bind(this, view);
        // Hides the host activity's progress indicator as soon as the checkout view exists.
        getHostActivity().hideProgress();
        setupToolbar();
        setupCheckoutList();
        setupListeners();
    }


    /**
     * Other request codes, and result codes not handled below, leave the state unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 424: payment screen, 422: promocode screen, 423: bonus card screen
        if (requestCode == 424) {

            // On success the payment screen may return a ticket; if the extra is missing,
            // openTicket still runs with a null ticket.
            if (resultCode == Activity.RESULT_OK) {
                EventInfo ticket = null;
                if (data != null && data.hasExtra("ticket_key")) {
                    ticket = (EventInfo) data.getSerializableExtra("ticket_key");
                }

                Router.openTicket(getActivity(), getCheckoutState(), ticket);
            } else if (resultCode == 5001 || resultCode == 5000) {
                // Result codes 5000 and 5001 clear the current event and record the returned order
                // key as the payment error. The presenter then reloads payment data from that
                // state.
                getCheckoutState().clearEvent();
                String orderKey = data.getStringExtra("order_key_key");
                getCheckoutState().setPaymentError(orderKey);
                presenter.loadPayment(getCheckoutState());
            }
        } else if (requestCode == 422) {
            if (resultCode == Activity.RESULT_OK) {
                // The returned intention's three values are written to the router one by one. Only
                // then does the presenter refresh and show that a promocode was added.
                PromocodeIntention intention = PromocodeActivity.readIntention(null, data);
                getHostActivity().getRouter().setEvent(intention.getPromocode());
                getHostActivity().getRouter().setContactPhone(intention.getCode());
                getHostActivity().getRouter().setLastName(intention.getPhone());
                presenter.updateAndShowPromocodeAdded(getCheckoutState());
            }
        } else if (requestCode == 423) {
            if (resultCode == Activity.RESULT_OK) {
                // Both extras are required; if either is missing the result is ignored.
                if (data != null && data.hasExtra("extra_order") && data.hasExtra("extra_bonus_card")) {
                    Trip order = (Trip) data.getSerializableExtra("extra_order");
                    KeyValue cardData = (KeyValue) data.getSerializableExtra("extra_bonus_card");

                    // The order and card are stored before updateFromState, so the presenter reads
                    // the new values.
                    getHostActivity().getRouter().setEvent(order);
                    getHostActivity().getRouter().setDelivery(cardData);
                    presenter.updateFromState(getCheckoutState());
                }
            }
        }
    }

    @Override
    public CheckoutState getCheckoutState() {
        // Reads through to the host activity on every call instead of caching, so it only works
        // while the fragment is attached.
        return getHostActivity().getRouter();
    }

    @Override
    public NavigationView2 getHostActivity() {
        // Casts without a check: the hosting activity must implement NavigationView2, otherwise
        // this throws ClassCastException.
        return (NavigationView2) getActivity();
    }

    @Override
    public void changeToolbarTitleTextColor(int color) {
        toolbar.setTitleTextColor(color);
        // Needs the toolbar to have a navigation icon, as setupToolbar does too.
        toolbar.getNavigationIcon().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public void showTopPanelInformation(SearchFilter filter) {
        // Each part of the filter is applied only when it is present, so a missing part keeps what
        // the view already shows.
        if (filter.hasQuery()) {
            toolbar.setTitle(filter.getQuery());
        }

        if (filter.hasSort()) {
            // The sort value is loaded with Picasso as the top panel image, cropped to fill the
            // view.
            com.squareup.picasso.Picasso.with(getContext())
                    .load(filter.getSort())
                    .centerCrop()
                    .fit()
                    .into(topPanelImageView);
        }

        if (filter.hasCategories()) {
            // Tags are appended to the existing ones, so calling this twice adds each category
            // twice.
            for (String category : filter.getCategories()) {
                tagsFlexboxLayout.addView(TagFactory.instance.createTag(getContext(), category));
            }
        }

        if (filter.hasRegion()) {
            // This is the only place the address view's visibility changes, and it only ever makes
            // it visible.
            addressTextView.setVisibility(View.VISIBLE);
            addressTextView.setText(filter.getRegion());
        }
    }

    @Override
    public void showCheckoutListItems(List<CheckoutItem> items) {
        checkoutAdapter.setItems(items);
    }

    @Override
    public void showPrice(double price, Float creditsPrice) {
        // A null credits price selects the plain title. Otherwise both values go into the
        // with-bonuses string; for example, credits 150 and price 900 are passed as
        // formatDecimal(150) and formatPrice(900).
        if (creditsPrice == null) {
            payFloatingTextButton.setTitle(getString(R.string.checkout_buy_final_price, priceFormatter.formatPrice(price)));

        } else {
            payFloatingTextButton.setTitle(getString(R.string.checkout_buy_final_price_with_bonuses,
                    priceFormatter.formatDecimal(creditsPrice), priceFormatter.formatPrice(price)));
        }
    }

    @Override
    public void showContent(boolean visible) {

        // GONE rather than INVISIBLE, so the hidden list and button take no layout space.
        final int visibility = visible ? View.VISIBLE : View.GONE;
        checkoutRecyclerView.setVisibility(visibility);
        payFloatingTextButton.setVisibility(visibility);

        // Hiding the content also collapses the app bar without animation; showing it again does
        // not expand the bar.
        if (!visible) {
            appBarLayout.setExpanded(false, false);
        }
    }

    @Override
    public void showMessage(String text) {
        Snackbar.make(rootCoordinatorLayout, text, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showIncorrectDataMessage(int position, String message) {
        // The scroll is requested first and the item is marked in a posted runnable. The adapter
        // therefore marks it on a later main-thread pass, after the scroll request is queued.
        checkoutRecyclerView.scrollToPosition(position);
        checkoutRecyclerView.post(() -> checkoutAdapter.checkItem(position));

        Snackbar.make(rootCoordinatorLayout, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showBonusCardView() {
        // The bonus card screen gets the current event from the state and answers with code 423.
        startActivityForResult(BonusCardActivity.newIntent(getContext(), getCheckoutState().getEvent()), 423);
    }

    @Override
    public void showPromocodeView(TextFields promocode) {

        // Analytics reads event info from the state, so it must be non-null before the promocode
        // screen can open.
        Analytics.trackEvent(
                "\u041a\u043b\u0438\u043a \u043d\u0430 \u043f\u0440\u043e\u043c\u043e\u043a\u043e\u0434",
                new PaymentEvent.Builder()
                        .setType(DisplayUtils.withHttpPrefix(getCheckoutState()
                                .getEventInfo()
                                .getDescription()))
                        .setExperiment(new Experiment("kassa_express_checkout",
                                getCheckoutState().isSubscribed()))
                        .build());

        // Contacts typed so far are saved into the state first, so the promocode screen, which
        // receives that state, sees them.
        updateBonuses(promocode);

        startActivityForResult(PromocodeActivity.createIntent(getContext(), getCheckoutState()), 422);
    }

    @Override
    public void showLoading(ContentPlacement placement) {
        getLoadingView(placement).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading(ContentPlacement placement) {
        getLoadingView(placement).setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        errorDescriptionTextView.setText(message);
        errorConstraintLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideError() {
        errorConstraintLayout.setVisibility(View.GONE);
    }

    @Override
    public void navigateToPreviousScreen() {
        // Goes through the activity's back handling, the same path as the system back button.
        getActivity().onBackPressed();
    }

    @Override
    public void changeOrder(Trip event) {
        // The state is updated before refreshState, so the presenter rebuilds from the new event.
        getCheckoutState().setEvent(event);
        presenter.refreshState(getCheckoutState());
    }

    @Override
    public void changeSelectedPaymentType(PaymentType method) {
        getCheckoutState().setSelectedPaymentMethod(method);
    }

    @Override
    public void changeSelectedDiscount(String promoCode) {
        getCheckoutState().setPromoCode(promoCode);
    }

    @Override
    public void startPayment(TextFields contacts, PaymentType type, boolean subscribed) {
        // The order matters here. The state is filled with the save-card flag, contacts and
        // subscription flag, and the session and selection are cleared. Only then does the payment
        // screen open and read this state.
        getCheckoutState().setSaveCard(type.isVisible());

        updateBonuses(contacts);

        // With the third field enabled, the name is stored together with email and phone;
        // otherwise only email and phone are stored.
        if (contacts.isTertiaryEnabled()) {
            getCheckoutState().setEmailPhoneAndName(contacts.getPrimaryText(), contacts.getSecondaryText(), contacts.getTertiaryText());
        } else {
            getCheckoutState().setEmailAndPhone(contacts.getPrimaryText(), contacts.getSecondaryText());
        }

        getCheckoutState().setPaid(subscribed);

        // Clears the presentation session held by the main component before leaving checkout.
        MainComponentHolder.getMainComponent().getPresentationSessionManager().clear();

        presenter.clearSelection();

        startPaymentActivity();
    }

    @Override
    public void hideGooglePayAdv() {
        checkoutAdapter.removeSecondItem();
    }

    @Override
    public void showGooglePayInstallInfo() {
        // The first market URL is tried first; if no activity can handle it, the second URL string
        // is opened instead.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.android_play_market_url))));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.android_play_url))));
        }
    }

    private void setupToolbar() {
        // The navigation icon is tinted white, and a tap on it calls presenter.showLoading instead
        // of going straight back.
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        toolbar.setNavigationOnClickListener(view -> presenter.showLoading());
    }

    private void setupCheckoutList() {
        // Each adapter callback forwards to a single presenter method. The two loadOrder lambdas
        // read the promo code from the state when they fire, not at setup time.
        checkoutAdapter =
                new CheckoutAdapter(priceFormatter,
                        (text, position) -> presenter.setUserField(text, position),
                        new CheckoutCallbacks() {
                            @Override
                            public void onQueryChanged(String charSequence) {
                                presenter.selectCity(charSequence);
                            }

                            @Override
                            public void onVisibilityChanged(boolean visible) {
                                presenter.setSelectedState(visible);
                            }

                            @Override
                            public void onPositionSelected(int position) {
                                presenter.updateProgress(position);
                            }

                            @Override
                            public void onRefresh() {
                                // A refresh from the list shows a warning dialog and does not
                                // reach the presenter.
                                showSberbankWarning();
                            }
                        },
                        (position, checked) -> presenter.setOption(position, checked),
                        position -> presenter.handleAction(position),
                        () -> presenter.loadOrder(getCheckoutState().getPromoCode()),
                        position -> presenter.loadOrderVariant(getCheckoutState().getPromoCode(), position),
                        checked -> presenter.showCheckoutResult(checked));

        checkoutRecyclerView.setAdapter(checkoutAdapter);
        checkoutRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        checkoutRecyclerView.addItemDecoration(new SpaceItemDecoration(getResources()));
        // Each app bar offset change passes the collapse progress to presenter.showPrice.
        appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener() {
            @Override
            public void onCollapseProgress(AppBarLayout appBarLayout, float v) {
                presenter.showPrice(v);
            }
        });
        // touching the list hides the keyboard; the event is not consumed
        checkoutRecyclerView.setOnTouchListener((view, event) -> {
            // Returns false, so the list still scrolls and its rows still receive the touch.
            DisplayUtils.hideKeyboard(checkoutRecyclerView, getContext());
            return false;
        });
    }

    private void setupListeners() {
        // The pay button asks the presenter to compose the order; retry reloads payment from the
        // current state.
        payFloatingTextButton.setOnClickListener(view -> presenter.composeTransformer());
        retryButton.setOnClickListener(view -> presenter.reloadPayment(getCheckoutState()));
    }

    /**
     * Maps a placement to its loading view. Any placement other than ON_CONTENT or OVER_CONTENT,
     * such as a newly added constant, throws IllegalArgumentException, and a null placement fails
     * in the switch itself.
     */
    private View getLoadingView(ContentPlacement placement) {
        View view;
        switch (placement) {
            case ON_CONTENT:
                view = loadingOnContentProgressBar;
                break;
            case OVER_CONTENT:
                view = loadingOverContentFrameLayout;
                break;
            default:
                throw new IllegalArgumentException("Unknown loading view type: " + placement);
        }

        return view;
    }

    /**
     * Builds contacts from the enabled fields only, so a disabled field stays unset. The state is
     * written only when the result differs by equals; entering the same email and phone twice
     * leaves the stored session untouched.
     */
    private void updateBonuses(TextFields fields) {
        UserContacts.Builder builder = new UserContacts.Builder();
        if (fields.isPrimaryEnabled()) {
            builder.setEmail(fields.getPrimaryText());
        }

        if (fields.isSecondaryEnabled()) {
            builder.setPhone(fields.getSecondaryText());
        }

        if (fields.isTertiaryEnabled()) {
            builder.setName(fields.getTertiaryText());
        }

        UserContacts info = builder.build();
        if (!info.equals(getCheckoutState().getPaymentSession())) {
            getCheckoutState().setPaymentSession(info);
        }
    }

    private void startPaymentActivity() {
        // The analytics event reads event info, the selected payment method and the event from the
        // state, so all three must be set before payment starts. Code 424 matches the payment
        // branch in onActivityResult.
        Analytics.trackScreen(getResources().getString(R.string.ga_payment));
        Analytics.trackEvent(
                "\u041f\u0435\u0440\u0435\u0445\u043e\u0434 \u043a \u043e\u043f\u043b\u0430\u0442\u0435",
                new PaymentEvent.Builder()
                        .setType(DisplayUtils.withHttpPrefix(getCheckoutState()
                                .getEventInfo()
                                .getDescription()))
                        .setPaymentType(getCheckoutState().getSelectedPaymentMethod()
                                .getDescription())
                        .setCheckoutType(PaymentMode.CHECKOUT)
                        .setPromocodeAttached(getCheckoutState().getEvent()
                                .isReturnTrip())
                        .setSubscriptionEnabled(getCheckoutState().isPaid())
                        .setExperiment(new Experiment("kassa_express_checkout",
                                getCheckoutState().isSubscribed()))
                        .build());

        ScreenTimingTracker.trackPaymentScreenOpened(true, getCheckoutState().getSelectedPaymentMethod()
                .getDescription());

        PaymentActivity.startForResult(this, getCheckoutState(), 424);
    }

    private void showSberbankWarning() {
        // Confirming only dismisses the dialog; it changes no state.
        new AlertDialog.Builder(getActivity(), R.style.BrendDialogTheme)
                .setTitle(R.string.warning_title_sberbank_spasibo)
                .setMessage(R.string.warning_message_sberbank_spasibo)
                .setPositiveButton(R.string.btn_confirm, (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }
}
