/*
 * Runs the checkout order screen: a shared root layout gets a header layout chosen by the
 * subclass, then contact fields, the payment type picker, bonus switch and card link, promo code
 * button and Android Pay prompt are bound and wired. Presenter callbacks from OrderView redraw
 * parts of the screen from the checkout state returned by getCheckoutState, which every handler
 * reads and writes. Several handlers are static methods that receive the fragment explicitly and
 * reach its views and state through it. Contact fields are revalidated on each edit; submitOrder
 * checks them, stores them and opens payment for a result. onActivityResult then feeds results
 * from the promo code, bonus card and payment screens back into the router or state and usually
 * asks the presenter to reload the order.
 */
package ru.rambler.buyticket.presentation.screens.order;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.Router;
import ru.rambler.buyticket.UserContacts;
import ru.rambler.buyticket.di2.MainComponentHolder;
import ru.rambler.buyticket.data.vo.Event3;
import ru.rambler.buyticket.data.vo.EventInfo;
import ru.rambler.buyticket.data.vo.PaymentType;
import ru.rambler.buyticket.data.vo.PromoActionMoreDetails;
import ru.rambler.buyticket.data.vo.Rating;
import ru.rambler.buyticket.data.vo.Trip;
import ru.rambler.buyticket.data.vo.concessions.ConcessionCategory;
import ru.rambler.buyticket.presentation.checkout.CheckoutState;
import ru.rambler.buyticket.presentation.checkout.CheckoutStep;
import ru.rambler.buyticket.presentation.checkout.KeyValue;
import ru.rambler.buyticket.presentation.checkout.PaymentMode;
import ru.rambler.buyticket.presentation.screens.agerestriction.BaseCheckoutFragment;
import ru.rambler.buyticket.presentation.screens.bonus.BonusCardActivity;
import ru.rambler.buyticket.presentation.screens.payment.PaymentActivity;
import ru.rambler.buyticket.presentation.screens.payment.PromoMirActionDialogFragment;
import ru.rambler.buyticket.presentation.screens.payment.PromoMoreDetailsDialogFragment;
import ru.rambler.buyticket.presentation.screens.promocode.PromocodeActivity;
import ru.rambler.buyticket.presentation.screens.promocode.PromocodeIntention;
import ru.rambler.buyticket.presentation.utils.CheckoutGoodsViews;
import ru.rambler.buyticket.presentation.widget.payment.PaymentView;
import ru.rambler.buyticket.presentation.widget.text.KassaEditText;
import ru.rambler.buyticket.presentation.widget.text.KassaTextView;
import ru.rambler.buyticket.utils.DisplayUtils;
import ru.rambler.buyticket.utils.PhoneInputFilter;
import ru.rambler.buyticket.utils.menu.UiHelper;
import ru.rambler.buyticket.utils.validation.FormValidator;
import ru.rambler.buyticket.utils.noop.Logger;
import ru.rambler.kassa.analytics.Analytics;
import ru.rambler.kassa.analytics.ScreenTimingTracker;
import ru.rambler.kassa.analytics2.Experiment;
import ru.rambler.kassa.analytics2.PaymentEvent;
import ru.rambler.kassa.base.BasePresenter;
import ru.rambler.kassa.util.NumberFormatter;

import static ru.rambler.buyticket.utils.menu.UiHelper.setTextById;

/**
 * Abstract fragment for order screen
 */
public abstract class OrderBaseFragment extends BaseCheckoutFragment<OrderPresenter> implements TextWatcher, OrderView {
    /**
     * Holds the subclass header layout inflated in onViewCreated, plus any concession rows that
     * addConcessions appends below it.
     */
    protected LinearLayout headerContainer;
    protected KassaTextView receivingTicketsTitle;
    protected KassaTextView paymentTypesTitle;
    protected KassaTextView subscriptionTitle;
    /**
     * Package-visible because the static handlers reach it through their fragment argument.
     */
    PaymentView paymentView;
    /**
     * Shown or hidden by showGooglePay, and hidden by the hide button.
     */
    View androidPayContent;

    /**
     * Set in onViewCreated from the activity's system service; getInflater returns null before
     * that.
     */
    private LayoutInflater layoutInflater;
    private KassaEditText phoneEdit;
    private KassaEditText emailEdit;
    private KassaEditText nameEdit;
    private ScrollView scrollView;
    private ViewGroup addBonusLayout;
    private TextView addBonusText;

    private ViewGroup bonusDiscountLayout;
    private TextView bonusValueText;
    private View bonusCardLayout;
    private TextView bonusCardText;

    private View paymentTypeLayout;

    private Button payButton;
    private Button promocodeButton;
    private SwitchCompat addBonusSwitch;

    private RelativeLayout discountInfoLayout;
    private TextView discountValue;
    /**
     * Recomputed by updateFieldVisibility. It keeps the Java default false until then, so the
     * first validateForm in initContactFields sees false unless it was set earlier.
     */
    protected boolean phoneRequired;

    private RelativeLayout promoInfoLayout;
    private TextView promoCodeValue;

    @Override
    public OrderPresenter createPresenter() {
        // The presenter is fetched from the main component rather than built here.
        return getOrderPresenter();
    }

    public OrderPresenter getOrderPresenter() {
        return MainComponentHolder.getMainComponent().getOrderViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view itself.
        return inflater.inflate(R.layout.fragment_order_root, container, false);
    }

    @Override
    public void showOrderPreview(final Trip event) {
        // The bonus row appears only when the trip allows a positive passenger count; that count
        // also fills the text, e.g. 3 yields the order_add_bonus string formatted with 3.
        addBonusLayout.setVisibility(event.getMaxPassengers() > 0 ? View.VISIBLE : View.GONE);
        addBonusText.setText(getString(R.string.order_add_bonus, event.getMaxPassengers()));
    }

    @Override
    public void showTicketsList(Trip trip) {
        // The callback may arrive after the fragment is detached; the guard keeps it from touching
        // views or resources then.
        if (isAdded()) {
            Logger.consume("PROMO SUCCESS");
            // The promo row follows isReturnTrip, and showPromoCode then fills in its amount.
            if (trip.isReturnTrip()) {
                promoInfoLayout.setVisibility(View.VISIBLE);
            } else {
                promoInfoLayout.setVisibility(View.GONE);
            }
            showPromoCode();
        }
    }

    @Override
    public void showError(Throwable throwable, boolean checked) {
        // After the dialog, the switch is reset to the state the presenter passes in.
        throwable.printStackTrace();
        new AlertDialog.Builder(getContext(), R.style.BrendDialogTheme)
                .setTitle(R.string.order_error_add_bonus_title)
                .setMessage(R.string.order_error_add_bonus_message)
                .setPositiveButton(android.R.string.ok, null)
                .create().show();
        // setChecked fires BonusSwitchListener if the state actually changes, which sends it to
        // the presenter again while the fragment is visible.
        addBonusSwitch.setChecked(checked);
    }

    @Override
    public String getPromoCode() {
        // Returns the phone field's text as the promo code.
        return phoneEdit.getText().toString();
    }

    @Override
    public void showOrderState(CheckoutState order) {
        // isReturnTrip picks which toast is shown: code saved or code deleted.
        if (order.getEvent().isReturnTrip()) {
            Toast.makeText(getContext(), getResources().getString(R.string.promocode_was_saved), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getContext(), getResources().getString(R.string.promocode_was_deleted), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        headerContainer = (LinearLayout) view.findViewById(R.id.layoutOrderHeader);
        // The header layout from getLayoutId is attached straight into headerContainer, since a
        // root is passed and attach defaults to true.
        layoutInflater.inflate(getLayoutId(), headerContainer);
        paymentTypeLayout = view.findViewById(R.id.layoutPaymentType);
        paymentView = (PaymentView) paymentTypeLayout.findViewById(R.id.paymentTypeView);
        paymentTypesTitle = (KassaTextView) view.findViewById(R.id.payment_types_title);
        subscriptionTitle = (KassaTextView) view.findViewById(R.id.subscription_title);
        payButton = (Button) view.findViewById(R.id.button_pay);
        scrollView = (ScrollView) view.findViewById(R.id.scroll_view_container);
        addBonusSwitch = (SwitchCompat) view.findViewById(R.id.switch_add_bonus);
        // The switch gets its listener before any later code changes its checked state.
        addBonusSwitch.setOnCheckedChangeListener(BonusSwitchListener.create(this));
        addBonusLayout = (ViewGroup) view.findViewById(R.id.layout_add_bonus);
        addBonusText = (TextView) view.findViewById(R.id.text_add_bonus);
        bonusDiscountLayout = (ViewGroup) view.findViewById(R.id.layout_bonus_discount);
        bonusValueText = (TextView) view.findViewById(R.id.text_bonus_value);
        view.findViewById(R.id.button_show_bonus_info).setOnClickListener(BonusInfoClickListener.create(this));
        initDiscountViews(view);
        initPromoViews(view);
        // getView already returns the root here, so showConditions and setupPromocodeButton can
        // look views up through it.
        showConditions(
                ContextCompat.getColor(getActivity(), R.color.kassa_brend_secondary_color)
        );
        // Contact fields must be bound before setupStepVisibility scrolls to emailEdit and before
        // any payment selection calls hideKeyboard.
        initContactFields(view);
        setupPaymentListener();

        // The subclass hook runs before setupAndroidPay, setupBonusCard and setupPromocodeButton,
        // so androidPayContent, bonusCardText and promocodeButton are still null inside
        // onViewReady.
        onViewReady(view);
        setupAndroidPay(view);
        setupBonusCard(view);
        setupPromocodeButton();
        setupStepVisibility();

        DisplayUtils.setStatusBarColor(getActivity(), R.color.default_gray);
    }

    private void setupStepVisibility() {
        // USER_CONTACTS scrolls to the email field and PAYMENT_CARD to the payment block; any
        // other step leaves the scroll position alone.
        CheckoutStep step = getCheckoutState().getStep();
        switch (step) {
            case USER_CONTACTS:
                FormValidator.scrollToView(scrollView, emailEdit);
                break;
            case PAYMENT_CARD:
                FormValidator.scrollToView(scrollView, paymentTypeLayout);
                break;
            default:
                break;
        }
    }

    private void setupAndroidPay(View view) {
        androidPayContent = view.findViewById(R.id.setup_android_pay_content);
        View btnHide = view.findViewById(R.id.button_hide);
        View btnInstall = view.findViewById(R.id.button_install);
        btnHide.setOnClickListener(PresenterClickBinderOne.create(this));
        btnInstall.setOnClickListener(PresenterClickBinderTwo.create(this));
    }

    static void onHideAndroidPayClick(OrderBaseFragment fragment, View view) {
        // Hides the prompt locally and tells the presenter, which can then track the dismissal.
        fragment.androidPayContent.setVisibility(View.GONE);
        fragment.getPresenter().onAndroidPaySetupHidden();
    }

    static void onInstallAndroidPayClick(OrderBaseFragment fragment, View view) {
        try {
            // The store link is tried first; if no activity can handle it, the catch opens the
            // second URL.
            fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(fragment.getString(R.string.android_play_market_url))));
        } catch (ActivityNotFoundException e) {
            // fall back to the second link when the first one cannot be opened
            fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(fragment.getString(R.string.android_play_url))));
        }
    }

    private void setupBonusCard(View rootView) {
        bonusCardLayout = rootView.findViewById(R.id.layout_bonus_card);
        bonusCardText = (TextView) rootView.findViewById(R.id.bonus_card_text);
        bonusCardText.setOnClickListener(PresenterClickBinderThree.create(this));
    }

    static void onBonusCardClick(OrderBaseFragment fragment, View view) {
        // Only non-guided express events open the bonus card screen, with request 423; for any
        // other event the tap does nothing.
        if (!fragment.getCheckoutState().getEvent().isGuided() && fragment.getCheckoutState().getEvent().isExpress()) {
            fragment.startActivityForResult(
                    BonusCardActivity.newIntent(fragment.getContext(), fragment.getCheckoutState().getEvent()), 423);
        }
    }

    private void setupPromocodeButton() {
        promocodeButton = (Button) getView().findViewById(R.id.button_promocode);
        promocodeButton.setOnClickListener(PresenterClickBinderFour.create(this));
    }

    static void onPromocodeClick(OrderBaseFragment fragment, View view) {
        // Sends an analytics event with the event category and the experiment flag from
        // isSubscribed, then opens the promo code screen with request 422.
        Analytics.trackEvent("Клик на промокод",
                new PaymentEvent.Builder()
                        .setType(DisplayUtils.getEventCategoryName(fragment.getCheckoutState().getEventInfo().getType()))
                        .setExperiment(new Experiment("kassa_express_checkout", fragment.getCheckoutState().isSubscribed()))
                        .build());
        fragment.startActivityForResult(PromocodeActivity.createIntent(fragment.getContext(), fragment.getCheckoutState()), 422);
    }

    @Override
    public String getTitle() {
        return getString(R.string.sp_title_your_order);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int after, int count) {
        FormValidator.validateForm(phoneRequired, phoneEdit, emailEdit, nameEdit, payButton);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int after, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The fragment watches the name, email and phone fields, so each edit re-runs
        // validateForm, which also receives the pay button.
        FormValidator.validateForm(phoneRequired, phoneEdit, emailEdit, nameEdit, payButton);
    }

    /**
     * Called from onViewCreated once the common views are bound; subclasses fill their header
     * here.
     */
    protected abstract void onViewReady(View view);

    /**
     * Layout resource inflated into headerContainer.
     */
    public abstract int getLayoutId();

    public LayoutInflater getInflater() {
        return layoutInflater;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 422: promocode screen, 423: bonus card screen, 424: payment screen
        if (requestCode == 422) {
            // Only RESULT_OK is handled; a cancelled promo code screen changes nothing. On OK the
            // router gets the intention's promocode, code and phone before the presenter is
            // called.
            if (resultCode == Activity.RESULT_OK) {
                PromocodeIntention intention = PromocodeActivity.readIntention(null, data);
                getHostActivity().getRouter().setEvent(intention.getPromocode());
                getHostActivity().getRouter().setPromoCode(intention.getCode());
                getHostActivity().getRouter().setPhone(intention.getPhone());
                ((OrderPresenter) getPresenter()).completableTransformer();
            }

        } else if (requestCode == 423) {
            // Updates only when the result is OK and both extras exist; any other result leaves
            // the router and the order as they were.
            if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("extra_order") && data.hasExtra("extra_bonus_card")) {
                Trip event = (Trip) data.getSerializableExtra("extra_order");
                KeyValue delivery = (KeyValue) data.getSerializableExtra("extra_bonus_card");
                getHostActivity().getRouter().setEvent(event);
                getHostActivity().getRouter().setDelivery(delivery);
                // Reloads the order so that it reflects the new event and delivery.
                getPresenter().requestOrder();
            }
        } else if (requestCode == 424) {
            if (resultCode == Activity.RESULT_OK) {
                // Stays null when the payment screen returns no ticket extra, and openTicket then
                // receives null.
                EventInfo ticket = null;
                if (data != null && data.hasExtra("ticket_key")) {
                    ticket = (EventInfo) data.getSerializableExtra("ticket_key");
                }
                Router.openTicket(getActivity(), getCheckoutState(), ticket);
            } else if (resultCode == 5001) {
                getCheckoutState().clearEvent();
                String error = data.getStringExtra("order_key_key");
                getCheckoutState().setPaymentError(error);
                getPresenter().requestOrder();
            } else {
                // Any other result, such as a cancel, clears the event and leaves the screen.
                getCheckoutState().clearEvent();
                getActivity().onBackPressed();

            }
        }
    }

    @Override
    public void showOrderDetails(CheckoutState order) {
        // The phone field changes only when an order with a non-empty contact phone is given;
        // otherwise it keeps its text.
        if (order != null && !TextUtils.isEmpty(order.getContactPhone()))
            phoneEdit.setText(getCheckoutState().getContactPhone());
    }

    @Override
    public void showGooglePay(boolean show) {
        androidPayContent.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoading() {
        // Totals come from the selected payment method: the fee goes into the total slot, the
        // discount rate into the service fee slot, and the surcharge into the tickets price text.
        PaymentType paymentMode = getCheckoutState().getSelectedPaymentMethod();
        showTotals(paymentMode.getFee(), paymentMode.getDiscountRate(), R.id.totalPrice);
        String price = getResources().getString(R.string.coast,
                NumberFormatter.format(paymentMode.getSurcharge()));
        setTextById(getView(), R.id.text_tickets_total_price, price);
        // The bonus line is recomputed on every redraw as well.
        updateBonusDiscount();
    }

    @Override
    public void showProgress(boolean show) {
        // Sets the switch to the given flag, which can fire BonusSwitchListener as in showError.
        addBonusSwitch.setChecked(show);
    }

    private void updateBonusDiscount() {
        // Adds up the scores of all passenger types, e.g. 50 and 30 give 80. The line is shown
        // only when the sum is positive and the event is cancellable.
        int bonus = 0;
        for (Rating rating : getCheckoutState().getEvent().getPassengerTypes()) {
            bonus += rating.getScore();
        }
        boolean supportsBonusCard =  getCheckoutState().getEvent().isCancellable();
        bonusDiscountLayout.setVisibility(bonus > 0 && supportsBonusCard ? View.VISIBLE : View.GONE);
        bonusValueText.setText(getString(R.string.order_bonus_value, bonus));
    }

    protected void initContactFields(View rootView) {
        // Prefills email, name and phone from the stored payment session.
        UserContacts contacts = getCheckoutState().getPaymentSession();
        String contactPhone = contacts.getPhone();
        String contactEmail = contacts.getEmail();
        String name = contacts.getName();
        receivingTicketsTitle = (KassaTextView) rootView.findViewById(R.id.receiving_tickets_title);
        emailEdit = (KassaEditText) rootView.findViewById(R.id.edit_text_email);
        emailEdit.setText(contactEmail);
        phoneEdit = (KassaEditText) rootView.findViewById(R.id.edit_text_phone);
        nameEdit = (KassaEditText) rootView.findViewById(R.id.edit_text_name);
        nameEdit.setText(name);
        nameEdit.addTextChangedListener(this);
        // Watchers run in the order added, so the phone formatter runs before this fragment's
        // validation.
        phoneEdit.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        emailEdit.addTextChangedListener(this);
        phoneEdit.addTextChangedListener(this);
        // The filter is installed before setText, and TextView applies filters to setText too, so
        // the prefilled phone also passes through PhoneInputFilter.
        phoneEdit.setFilters(new InputFilter[]{new PhoneInputFilter()});
        // An empty stored phone leaves the field holding the "+7" prefix.
        phoneEdit.setText(!TextUtils.isEmpty(contactPhone) ? contactPhone : "+7");
        // Validates once so the pay button matches the prefilled values before the user types
        // anything.
        FormValidator.validateForm(phoneRequired, phoneEdit, emailEdit, nameEdit, payButton);
    }

    protected void submitOrder() {
        String email = emailEdit.getText().toString();
        String phone = phoneEdit.getText().toString();
        String name = nameEdit.getText().toString();

        // A phone that FormValidator counts as empty is sent on as "", which isValidPhone judges
        // along with phoneRequired.
        if (FormValidator.isEmptyPhone(phone))
            phone = "";

        boolean validPhone = FormValidator.isValidPhone(phoneRequired, phone);
        boolean validEmail = DisplayUtils.isValidEmail(email);
        boolean validName = DisplayUtils.isNotEmpty(name);

        // Only the first failing field, checked as email, then phone, then name, is scrolled to,
        // and nothing is saved. The name is checked only when the payment method requires it.
        if (!validEmail) {
            FormValidator.scrollToView(scrollView, emailEdit);
        } else if (!validPhone) {
            FormValidator.scrollToView(scrollView, phoneEdit);
        } else if (isNameRequired() && !validName) {
            FormValidator.scrollToView(scrollView, nameEdit);
        } else {
            // On success the contacts go into the session and the checkout state (with the name
            // only when required). Then come the news choice, a cleared session manager and saved
            // customer fields, before payment opens.
            saveContacts(phone, email);
            if (isNameRequired()) {
                getCheckoutState().setEmailPhoneAndName(email, phone, name);
            } else {
                getCheckoutState().setEmailAndPhone(email, phone);
            }
            getPresenter().onNewsChoice(getCheckoutState());
            MainComponentHolder.getMainComponent().getPresentationSessionManager().clear();
            getPresenter().saveCustomerFields(email, phone, name);
            proceedToPayment();
        }
    }

    private void saveContacts(String phone, String email) {
        // The name is not part of UserContacts, and the session is replaced only when equals
        // reports a difference.
        UserContacts contacts = new UserContacts.Builder()
                .setEmail(email)
                .setPhone(phone)
                .build();
        if (!contacts.equals(getCheckoutState().getPaymentSession()))
            getCheckoutState().setPaymentSession(contacts);
    }

    protected void showConditions(int color) {
        // The agreement text is built from the order description and the given color, and set as
        // link text.
        String title = getCheckoutState().getOrderDescription();
        UiHelper.setLinkText(getView(), R.id.text_conditions,
                DisplayUtils.buildPaymentAgreement(getActivity(), title, color));
    }

    @Override
    public void showSummaryCard(Trip event) {
        // Guided events show the current card; other events show the add-card link, and only
        // express events make it visible.
        if (event.isGuided()) {
            showCurrentBonusCard();
        } else {
            updateBonusCardLink(event.isExpress());
        }
    }

    @Override
    public void hideKeyboard() {
        // Recomputes phoneRequired and the name field's visibility for the current payment method,
        // then revalidates with the new rule.
        updateFieldVisibility();
        FormValidator.validateForm(phoneRequired, phoneEdit, emailEdit, nameEdit, payButton);
    }

    private void showPromoCode() {
        // Uses the first passenger type whose author is "PromoCode"; if none matches, the promo
        // text keeps its old value.
        for (Rating rating : getCheckoutState().getEvent().getPassengerTypes()) {
            if (rating.getAuthor().equals("PromoCode")) {
                promoCodeValue.setText(getString(R.string.coast_free_promo, NumberFormatter.format(rating.getScore())));
                break;
            }
        }
    }

    private void initDiscountViews(View view) {
        discountInfoLayout = (RelativeLayout) view.findViewById(R.id.layout_discount_info);
        discountValue = (TextView) view.findViewById(R.id.text_discount_value);
    }

    private void initPromoViews(View view) {
        promoInfoLayout = (RelativeLayout) view.findViewById(R.id.layout_promo_info);
        promoCodeValue = (TextView) view.findViewById(R.id.text_promo_code_value);
    }

    private void setupPaymentListener() {
        paymentView.setOnItemSelectedListener(PaymentMethodListener.create(this));
    }

    /**
     * The widget drops the promo code and is rebuilt; a type with a code then reports its promo
     * action. The type's stored card becomes the selection; without one it is cleared.
     * Totals, field requirements and discount are then refreshed from the new selection.
     */
    static void onPaymentMethodSelected(OrderBaseFragment fragment, PaymentType paymentMode, boolean saveCard) {
        // showLoading redraws totals, then hideKeyboard applies the new method's phone and name
        // rules before the discount is read back from the rebuilt widget.
        fragment.paymentView.clearPromoCode();
        if (DisplayUtils.isNotEmpty(paymentMode.getCode())) {
            fragment.paymentView.notifyPromoAction(paymentMode);
        }
        if (DisplayUtils.isNotEmpty(paymentMode.getSubtitle())) {
            fragment.getCheckoutState().setSelectedCardId(paymentMode.getSubtitle());
        } else {
            fragment.getCheckoutState().clearSelectedCard();
        }
        fragment.getCheckoutState().setSelectedPaymentMethod(paymentMode);
        fragment.getCheckoutState().setSaveCard(saveCard);
        fragment.showLoading();
        fragment.hideKeyboard();
        fragment.showDiscount(fragment.paymentView.getDiscount(), fragment.getCheckoutState().getEvent().isReturnTrip());
    }

    @Override
    public void showTotal(Trip event) {
        // The listeners are installed before bind, so the widget has them from its first render.
        paymentView.setOnPromoActionClickListener(new PaymentView.PaymentPromoListener() {
            @Override
            public void onPromoActionToggled(boolean active, PaymentType mode, int position) {
                // Stores the toggle together with the position in the state; getPaymentOptions
                // hands it back to bind on the next showTotal.
                getCheckoutState().putPaymentOption(mode, position, active);
            }

            @Override
            public void onMoreDetailsClicked(PromoActionMoreDetails details) {
                PromoMoreDetailsDialogFragment
                        .newInstance(details)
                        .show(getFragmentManager(), "PROMO_ACTION_DIALOG_FRAGMENT");
            }

            @Override
            public void onPromoDetailsSelected(PromoActionMoreDetails promoActionMoreDetails, PaymentType type, int position) {
                PromoMirActionDialogFragment fragment = PromoMirActionDialogFragment.Companion.newInstance(promoActionMoreDetails);
                // The dialog's click is routed through PaymentResultBinder along with the type and
                // position it was opened for.
                fragment.setClickListener(PaymentResultBinder.create(OrderBaseFragment.this, type, position));
                fragment.show(getFragmentManager(), PromoMirActionDialogFragment.Companion.getTag());
            }
        });
        paymentView.setOnDiscountChangeListener(PaymentPromoListener.create(this));

        // The widget gets the methods, the current selection, the minimum price, the promo flag
        // from isReturnTrip, the stored options and the promo code.
        paymentView.bind(getCheckoutState().getPaymentMethods(), getCheckoutState().getSelectedPaymentMethod(),
                event.getMinPrice(), getCheckoutState().getEvent().isReturnTrip(), getCheckoutState().getPaymentOptions(), getCheckoutState().getPromoCode());
        showDiscount(paymentView.getDiscount(), event.isReturnTrip());
        // With a positive passenger count only the widget is hidden for a free order; otherwise
        // the whole payment block is. For example, min price 0 with max passengers 0 hides
        // paymentTypeLayout.
        boolean gaugePresent = event.getMaxPassengers() > 0;
        boolean freePayment = event.getMinPrice() == 0;
        if (gaugePresent) {
            paymentView.setVisibility(freePayment ? View.GONE : View.VISIBLE);
        } else {
            paymentTypeLayout.setVisibility(freePayment ? View.GONE : View.VISIBLE);
        }
    }

    static void onDiscountChanged(OrderBaseFragment fragment, String cardId) {
        // Records the card id the widget reports as the selected card.
        fragment.getCheckoutState().setSelectedCardId(cardId);
    }

    private void proceedToPayment() {
        // Records the analytics screen and event and the timing tracker first, then opens payment
        // with request 424, which onActivityResult handles.
        Analytics.trackScreen(getResources().getString(R.string.ga_payment));
        Analytics.trackEvent("Переход к оплате",
                new PaymentEvent.Builder()
                        .setType(DisplayUtils.getEventCategoryName(getCheckoutState().getEventInfo().getType()))
                        .setPaymentType(getCheckoutState().getSelectedPaymentMethod().getDescription())
                        .setCheckoutType(PaymentMode.CHECKOUT)
                        .setPromocodeAttached(getCheckoutState().getEvent().isReturnTrip())
                        .setSubscriptionEnabled(getCheckoutState().isPaid())
                        .setExperiment(new Experiment("kassa_express_checkout", getCheckoutState().isSubscribed()))
                        .build());
        ScreenTimingTracker.trackPaymentScreenOpened(false, getCheckoutState().getSelectedPaymentMethod().getDescription());

        PaymentActivity.startForResult(this, getCheckoutState(), 424);
    }

    private void updateFieldVisibility() {
        // The flag is reset each call. Non-movie events always need a phone, while movies need one
        // only when the method's tags contain "Phone".
        phoneRequired = false;
        PaymentType paymentMode = getCheckoutState().getSelectedPaymentMethod();
        boolean isMovie = getCheckoutState().getEventInfo().getType() == Event3.EventType.MOVIE;
        if (!isMovie) {
            phoneRequired = true;
        } else if (paymentMode.getTags().contains("Phone")) {
            phoneRequired = true;
        }
        // The name field appears only when the selected method's tags contain "Name".
        nameEdit.setVisibility(isNameRequired() ? View.VISIBLE : View.GONE);
    }

    private boolean isNameRequired() {
        // Reads the selected method on every call, so the answer follows the latest payment
        // choice.
        return getCheckoutState().getSelectedPaymentMethod().getTags().contains("Name");
    }

    private void showTotals(double totalAmount, double surchageAmount, int resId) {
        // Finds the totals block by the given id and fills its total and service fee texts, each
        // formatted by NumberFormatter.
        View orderPriceTotals = getView().findViewById(resId);
        setTextById(orderPriceTotals, R.id.text_total_value, getResources().getString(R.string.coast, NumberFormatter.format(totalAmount)));
        setTextById(orderPriceTotals, R.id.text_service_fee_value, getResources().getString(R.string.coast_service, NumberFormatter.format(surchageAmount)));
    }

    private void showDiscount(double discount, boolean promoCode) {
        // Shown only for a positive discount without a promo code: 100 with promoCode false is
        // shown formatted, while promoCode true hides it.
        boolean discountApplied = discount > 0 && !promoCode;
        if (discountApplied) {
            discountInfoLayout.setVisibility(View.VISIBLE);
            String text = String.format(getString(R.string.coast_free_promo),
                    NumberFormatter.format(discount));
            discountValue.setText(text);
        } else {
            discountInfoLayout.setVisibility(View.GONE);
        }
    }

    private void updateBonusCardLink(boolean isExpress) {
        // The drawable is wrapped so it can be tinted with the brand color before it is set as the
        // end icon.
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(getContext(), R.drawable.add_bonus));
        DrawableCompat.setTint(drawable, ContextCompat.getColor(getContext(), R.color.kassa_brend_color));
        bonusCardText.setText(getResources().getText(R.string.add_bonus_card));
        bonusCardText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        bonusCardLayout.setVisibility(isExpress ? View.VISIBLE : View.GONE);
    }

    private void showCurrentBonusCard() {
        // Puts the delivery key into the current card text, removes the icon, and always shows the
        // layout.
        bonusCardText.setText(String.format(getResources().getString(R.string.current_bonus_card), getCheckoutState().getDelivery().getKey()));
        bonusCardText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        bonusCardLayout.setVisibility(View.VISIBLE);
    }

    protected void addConcessions(Trip trip) {
        // Each category adds an item view and then a separator, so 2 categories add 4 views, with
        // a separator after the last item too.
        if(hasConcessions(trip)) {
            List<ConcessionCategory> concessionItems = trip.getConcessions();
            for(int i = 0; i < concessionItems.size(); i++) {
                headerContainer.addView(CheckoutGoodsViews.createItemView(getActivity(), concessionItems.get(i)));
                headerContainer.addView(CheckoutGoodsViews.createSeparator(getActivity()));
            }
        }
    }

    private boolean hasConcessions(Trip trip) {
        // A null trip or null list adds nothing, and an empty list adds nothing either.
        return trip != null && trip.getConcessions() != null;
    }
}
