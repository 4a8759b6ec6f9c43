/*
 * Shows an express-checkout bottom sheet that sums up an order (tickets, glasses, concessions,
 * default payment method, contacts) and lets the user pay or jump back to a full checkout step.
 * The fragment creates its presenter once in onCreate and forwards lifecycle calls to it; the
 * presenter loads or reuses the trip and calls back into this view's show and hide methods. All
 * order data is read from and written to the host activity's CheckoutState, so the host must
 * implement NavigationView2. Paying stores the contacts and the default payment method in that
 * state and starts PaymentActivity with request code 424; onActivityResult then either opens the
 * ticket or clears the event and reloads. Each change button sets a CheckoutStep, passes this
 * fragment to the host's showScreen and dismisses the sheet.
 */
package ru.rambler.buyticket.presentation.screens.order.ExpressCheckout;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.Router;
import ru.rambler.buyticket.UserContacts;
import ru.rambler.buyticket.di2.MainComponentHolder;
import ru.rambler.buyticket.data.vo.EventInfo;
import ru.rambler.buyticket.data.vo.PaymentType;
import ru.rambler.buyticket.data.vo.Trip;
import ru.rambler.buyticket.data.vo.concessions.ConcessionCategory;
import ru.rambler.buyticket.presentation.checkout.CheckoutState;
import ru.rambler.buyticket.presentation.checkout.CheckoutStep;
import ru.rambler.buyticket.presentation.checkout.NavigationView2;
import ru.rambler.buyticket.presentation.checkout.PaymentMode;
import ru.rambler.buyticket.presentation.screens.payment.PaymentActivity;
import ru.rambler.buyticket.utils.DisplayUtils;
import ru.rambler.buyticket.utils.PhoneInputFilter;
import ru.rambler.buyticket.utils.format.CardNumberFormatter;
import ru.rambler.buyticket.utils.validation.CardTypeChecker;
import ru.rambler.buyticket.utils.validation.FormValidator;
import ru.rambler.kassa.analytics.Analytics;
import ru.rambler.kassa.analytics2.CheckoutEvent;
import ru.rambler.kassa.analytics2.Experiment;
import ru.rambler.kassa.analytics2.PaymentEvent;
import ru.rambler.kassa.util.NumberFormatter;

/**
 * Acts as the ExpressCheckoutView for ExpressCheckoutPresenter; getHostActivity casts the activity
 * to NavigationView2, so any other host fails with a ClassCastException.
 */
public class BottomSheetOrderFragment extends BottomSheetDialogFragment implements ExpressCheckoutView {

    @BindView(R.id.text_view_tickets_count)
    TextView ticketsCountTextView;

    @BindView(R.id.text_view_tickets_coast)
    TextView ticketsCoastTextView;

    @BindView(R.id.text_view_service_value)
    TextView serviceValueTextView;

    @BindView(R.id.text_view_glasses_count)
    TextView glassesCountTextView;

    @BindView(R.id.text_view_glasses_total_price)
    TextView glassesTotalPriceTextView;

    @BindView(R.id.text_view_email)
    TextView emailTextView;

    @BindView(R.id.text_view_phone)
    TextView phoneTextView;

    @BindView(R.id.text_view_full_name)
    TextView userFullNameTextView;

    @BindView(R.id.text_view_card_type)
    TextView cardTypeTextView;

    @BindView(R.id.text_view_card_number)
    TextView cardNumberTextView;

    @BindView(R.id.text_view_bubble_discount)
    TextView bubbleDiscountTextView;

    @BindView(R.id.text_view_subscription)
    TextView subscriptionTextView;

    @BindView(R.id.button_pay)
    Button payButton;

    @BindView(R.id.text_view_concessions_count)
    TextView concessionsCountTextView;

    @BindView(R.id.text_view_concessions_total_price)
    TextView concessionsTotalPriceTextView;


    /**
     * Set once per fragment instance; the null check in onCreate keeps attachView and the
     * presenter's onCreate from running a second time on the same instance.
     */
    private ExpressCheckoutPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen is tracked on every onCreate, including creates that reuse an existing
        // presenter.
        Analytics.trackScreen(getResources().getString(R.string.ga_express_checkout));
        if (presenter == null) {
            presenter = createPresenter();
            presenter.attachView(this);
            presenter.onCreate();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The listener is attached before inflation because the design_bottom_sheet frame and its
        // measured height are only available once the dialog is actually shown.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Peek the sheet at its full height once it is shown
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout)bottomSheet.getParent();
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setPeekHeight(bottomSheet.getHeight());
                // The new peek height only takes effect after a layout pass, so the coordinator's
                // parent is asked to lay out again.
                ViewParent parentCoordinatorLayout = coordinatorLayout.getParent();
                parentCoordinatorLayout.requestLayout();
            }
        });
        View rootView = inflater.inflate(R.layout.fragment_bottom_sheet_order, container, false);
        return rootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before the bind calls below write to them; the sheet is filled from
        // CheckoutState here and filled again when the presenter's onStart2 runs in onStart.
        ButterKnife.bind(this, view);
        bindUserProfile();
        bindOrderData();
        showError();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs the presenter's load on every start, so the sheet is filled again when it becomes
        // visible once more.
        presenter.onStart2();
    }

    @Override
    public void onResume() {
        presenter.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        presenter.onPause();
        // The loading flag in the shared CheckoutState is reset whenever the sheet pauses,
        // whatever the presenter did.
        getCheckoutState().setLoading(false);
        super.onPause();
    }

    @Override
    public void onStop() {
        presenter.onStop();
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 424 is the request code that openPaymentScreen passes to PaymentActivity; results for
        // any other code are ignored.
        if (requestCode == 424) {
            if (resultCode == Activity.RESULT_OK) {
                EventInfo info = null;
                // When the extra is missing, info stays null and Router.openTicket receives null.
                if (data != null && data.hasExtra("ticket_key")) {
                    info = (EventInfo) data.getSerializableExtra("ticket_key");
                }
                Router.openTicket(getActivity(), getCheckoutState(), info);
                dismiss();
            } else {
                // Any result other than RESULT_OK clears the state's event and then reruns the
                // presenter's load, which requests a new order when the state's event name is
                // empty.
                getCheckoutState().clearEvent();
                presenter.onStart2();
            }
        }
    }

    @Override
    public CheckoutState getCheckoutState() {
        // Needs the fragment to be attached, because getHostActivity reads getActivity; every read
        // and write of order data in this sheet goes through here.
        return getHostActivity().getRouter();
    }


    @Override
    public NavigationView2 getHostActivity() {
        return (NavigationView2) getActivity();
    }

    @Override
    public void showContent() {
    }

    @Override
    public void showMessage(int resId) {

    }

    @Override
    public void showError(Throwable e) {

    }

    @Override
    public void showErrorDialog(Throwable e) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void hideContent() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showFatalError(Throwable e) {
        return;
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void showLoading() {
        // Fills the payment-method row from the state's default payment type: a card shows its
        // title and its formatted name, falling back to the description when the name is empty;
        // PayPal shows its label; any other type leaves the row as it was.
        PaymentType paymentType = getCheckoutState().resolveDefaultPaymentMethod();
        String type = paymentType.getIconUrl();
        if (CardTypeChecker.isCard(type)) {
            cardTypeTextView.setText(paymentType.getTitle());
            String number = paymentType.getName();
            if (!TextUtils.isEmpty(number)) {
                number = CardNumberFormatter.format(number);
            } else {
                number = paymentType.getDescription();
            }
            cardNumberTextView.setText(number);
        } else if (CardTypeChecker.isPayPal(type)) {
            cardTypeTextView.setText("PayPal");
            cardNumberTextView.setText(paymentType.getLabel());
        }
        double fee = paymentType.getFee();
        double fee2 = getCheckoutState().getEvent().getMinPrice();
        // The order's sum less this method's sum: what paying by it saves (or adds).
        double diff = fee2 - fee;
        // Example: fee2 500 and fee 450 give diff 50, shown with coast_free_promo; fee 550 gives
        // -50, shown as 50 with coast_additional; equal values hide the bubble. The test is exact
        // on doubles, so even a tiny difference shows the bubble.
        if (diff != 0) {
            bubbleDiscountTextView.setVisibility(View.VISIBLE);
            if (diff > 0) {
                bubbleDiscountTextView.setText(
                        String.format(
                                getString(R.string.coast_free_promo),
                                NumberFormatter.format(diff)));
            } else {
                bubbleDiscountTextView.setText(
                        String.format(
                                getString(R.string.coast_additional),
                                NumberFormatter.format(diff * -1)));
            }
        } else {
            bubbleDiscountTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showOrder(Trip trip) {
        // Glasses rows are shown only when the maximum count is positive, yet the count that is
        // bound is the chosen one.
        boolean hasGlasses = trip.getMaxAdditionalGoodsCount() > 0;
        if (hasGlasses) {
            glassesCountTextView.setVisibility(View.VISIBLE);
            glassesTotalPriceTextView.setVisibility(View.VISIBLE);
            bindGlasses(trip);
        } else {
            glassesCountTextView.setVisibility(View.GONE);
            glassesTotalPriceTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showConcessions(List<ConcessionCategory> concessions) {
        // An empty list hides both rows and leaves their old text in place; a null list would
        // throw a NullPointerException on size().
        boolean hasConcessions = concessions.size() > 0;
        if (hasConcessions) {
            concessionsCountTextView.setVisibility(View.VISIBLE);
            concessionsTotalPriceTextView.setVisibility(View.VISIBLE);
            bindConcessions(concessions);
        } else {
            concessionsCountTextView.setVisibility(View.GONE);
            concessionsTotalPriceTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideLoading() {
        // Writes the ticket count, the ticket cost (the payment type's surcharge), the service
        // value (its discount rate) and the pay-button label (its fee).
        PaymentType paymentType = getCheckoutState().resolveDefaultPaymentMethod();
        // The ticket count both chooses the plural form and fills the number, so a count of 2
        // gives the plural form for 2 with 2 written in.
        ticketsCountTextView.setText(
                getResources().getQuantityString(R.plurals.ticket_counter, presenter.getTicketCount(), presenter.getTicketCount()));
        ticketsCoastTextView.setText(
                getString(
                        R.string.coast,
                        NumberFormatter.format(paymentType.getSurcharge())));
        serviceValueTextView.setText(
                getString(
                        R.string.coast_service,
                        NumberFormatter.format(paymentType.getDiscountRate())));
        payButton.setText(
                getString(
                        R.string.format_button_pay_tickets_count,
                        getResources().getQuantityString(R.plurals.ticket_counter_zerro, presenter.getTicketCount(), presenter.getTicketCount()),
                        NumberFormatter.format(paymentType.getFee())));
    }

    @Override
    public void showError() {
        subscriptionTextView.setText(DisplayUtils.buildPaymentAgreementText(getActivity()));
        // LinkMovementMethod is what makes the links in the agreement text respond to taps.
        subscriptionTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick(R.id.button_pay)
    void onClickItem(View v) {
        saveContacts();
    }

    @OnClick(R.id.text_view_change_button)
    void onChangeOrderButtonClick(View v) {
        // Logs the change-order event with the event category, the ticket count and the experiment
        // flag taken from the state's subscription status.
        Analytics.trackEvent("\u0418\u0437\u043c\u0435\u043d\u0438\u0442\u044c \u0437\u0430\u043a\u0430\u0437",
                new CheckoutEvent.Builder()
                        .setType(DisplayUtils.getEventCategoryName(getCheckoutState().getEventInfo().getType()))
                        .setTicketsCount(presenter.getTicketCount())
                        .setExperiment(new Experiment("kassa_express_checkout", getCheckoutState().isSubscribed()))
                        .build());
        // Clears the host message, sets the step the host should open, passes this fragment to
        // showScreen and then dismisses; the two handlers below follow the same order with
        // USER_CONTACTS and PAYMENT_CARD.
        clearCheckoutState();
        getCheckoutState().setStep(CheckoutStep.TOP);
        registerWithHost();
        dismiss();
    }

    @OnClick(R.id.user_contacts_constraint_layout)
    void onChangeUserContactsButtonClick(View v) {
        Analytics.trackEvent("\u0418\u0437\u043c\u0435\u043d\u0438\u0442\u044c \u043a\u043e\u043d\u0442\u0430\u043a\u0442\u044b",
                new PaymentEvent.Builder()
                        .setType(DisplayUtils.getEventCategoryName(getCheckoutState().getEventInfo().getType()))
                        .setPaymentType(getCheckoutState().getSelectedPaymentMethod().getDescription())
                        .setExperiment(new Experiment("kassa_express_checkout", getCheckoutState().isSubscribed()))
                        .build());
        clearCheckoutState();
        getCheckoutState().setStep(CheckoutStep.USER_CONTACTS);
        registerWithHost();
        dismiss();
    }

    @OnClick(R.id.payment_type_constraint_layout)
    void onChangePaymentCardButtonClick(View v) {
        Analytics.trackEvent("\u0421\u043c\u0435\u043d\u0430 \u0434\u0435\u0444\u043e\u043b\u0442\u043d\u043e\u0433\u043e \u0441\u043f\u043e\u0441\u043e\u0431\u0430 \u043e\u043f\u043b\u0430\u0442\u044b",
                new PaymentEvent.Builder()
                        .setType(DisplayUtils.getEventCategoryName(getCheckoutState().getEventInfo().getType()))
                        .setPaymentType(getCheckoutState().getSelectedPaymentMethod().getDescription())
                        .setExperiment(new Experiment("kassa_express_checkout", getCheckoutState().isSubscribed()))
                        .build());
        clearCheckoutState();
        getCheckoutState().setStep(CheckoutStep.PAYMENT_CARD);
        registerWithHost();
        dismiss();
    }

    protected void clearCheckoutState() {
        // The cast picks the String overload of showMessage.
        getHostActivity().showMessage((String)null);
    }

    protected void saveContacts() {
        // Contacts are read back from the text views, so what bindUserProfile put there is what
        // gets saved, including the phone prefix it may have added.
        String email = emailTextView.getText().toString();
        String phone = phoneTextView.getText().toString();
        // Phones that FormValidator treats as empty are stored as "", so a bare prefix is not
        // saved as a number.
        phone = FormValidator.isEmptyPhone(phone) ? "" : phone;
        getCheckoutState().setEmailAndPhone(email, phone);
        // The sheet pays with the default card it shows.
        getCheckoutState().setSelectedPaymentMethod(getCheckoutState().resolveDefaultPaymentMethod());
        // The presentation session held by the main component is cleared before the payment screen
        // starts.
        MainComponentHolder.getMainComponent().getPresentationSessionManager().clear();
        openPaymentScreen();
    }

    private ExpressCheckoutPresenter createPresenter() {
        return MainComponentHolder.getMainComponent().getExpressCheckout();
    }


    private void openPaymentScreen() {
        // Any exception thrown while building or sending the analytics is printed and swallowed,
        // so PaymentActivity is still started.
        try {
            Analytics.trackScreen(getResources().getString(R.string.ga_payment));
            Trip trip = getCheckoutState().getEvent();
            // True only when the state has a trip and that trip reports isReturnTrip.
            boolean hasPromoCode = trip != null && trip.isReturnTrip();
            Analytics.trackEvent("\u041f\u0435\u0440\u0435\u0445\u043e\u0434 \u043a \u043e\u043f\u043b\u0430\u0442\u0435",
                    new PaymentEvent.Builder()
                            .setType(DisplayUtils.getEventCategoryName(getCheckoutState().getEventInfo().getType()))
                            .setPaymentType(getCheckoutState().getSelectedPaymentMethod().getDescription())
                            .setCheckoutType(PaymentMode.QUICK_PAY)
                            .setPromocodeAttached(hasPromoCode)
                            .setSubscriptionEnabled(getCheckoutState().isPaid())
                            .setExperiment(new Experiment("kassa_express_checkout", getCheckoutState().isSubscribed()))
                            .build());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request code must stay 424 to match onActivityResult.
        PaymentActivity.startForResult(this, getCheckoutState(), 424);
    }

    private void registerWithHost() {
        getHostActivity().showScreen(this);
    }

    private void bindUserProfile() {
        UserContacts user = getCheckoutState().getPaymentSession();
        String phone = user.getPhone();
        String email = getEmail();
        String fullName = user.getName();
        // The phone is checked with the first argument set to true; an invalid phone hides the row
        // entirely.
        boolean isPhoneValid = FormValidator.isValidPhone(true, phone);

        if (DisplayUtils.isValidEmail(email)) {
            emailTextView.setVisibility(View.VISIBLE);
            emailTextView.setText(email);
        } else {
            emailTextView.setVisibility(View.GONE);
        }

        if (isPhoneValid) {
            phoneTextView.setVisibility(View.VISIBLE);
            // The phone filter is set before the text, so the filter also applies to the value
            // written here.
            phoneTextView.setFilters(new InputFilter[]{new PhoneInputFilter()});
            // When the stored phone is empty but still passes validation, the row starts with
            // "+7"; saveContacts later checks that value with isEmptyPhone.
            phoneTextView.setText(TextUtils.isEmpty(phone) ? "+7" : phone);
        } else {
            phoneTextView.setVisibility(View.GONE);
        }

        // Only null hides the name; an empty name keeps the row visible with no text.
        if (null != fullName) {
            userFullNameTextView.setVisibility(TextView.VISIBLE);
            userFullNameTextView.setText(fullName);
        } else {
            userFullNameTextView.setVisibility(TextView.GONE);
        }

    }

    private String getEmail() {
        String email = getCheckoutState().getPaymentSession().getEmail();
        // Returns the session email when DisplayUtils accepts it, otherwise the departure value of
        // the state's event, which may itself fail the check in bindUserProfile.
        return !DisplayUtils.isValidEmail(email) ? getCheckoutState().getEvent().getDeparture() : email;
    }

    private void bindOrderData() {
        // Follows the presenter's render order without showContent, and uses bindConcessions
        // rather than showConcessions, so the concession rows keep the visibility set in the
        // layout.
        hideLoading();
        showLoading();
        showOrder(getCheckoutState().getEvent());
        bindConcessions(getCheckoutState().getEvent().getConcessions());
    }

    private void bindGlasses(Trip trip) {
        // The count shown is the chosen count of goods, and the total comes from the trip's price.
        int count = trip.getAdditionalGoodsCount();
        glassesCountTextView.setText(getString(R.string.format_glasses_quantity, count));
        glassesTotalPriceTextView.setText(getString(R.string.format_currency_price, NumberFormatter.format(trip.getPrice())));
    }

    private void bindConcessions(List<ConcessionCategory> concessions) {
        // Sums count and price across categories, adding each price once without multiplying by
        // its count: (2, 300) and (1, 150) give 3 and 450, and an empty list gives 0 and 0.
        int count = 0;
        double price = 0;
        for (ConcessionCategory concession : concessions) {
            count += concession.getCount();
            price += concession.getPrice();
        }
        concessionsCountTextView.setText(getResources().getString(R.string.concessions_count,
                getString(R.string.concessions_text), count));
        concessionsTotalPriceTextView.setText(getString(R.string.format_currency_price, NumberFormatter.format(price)));
    }

}
