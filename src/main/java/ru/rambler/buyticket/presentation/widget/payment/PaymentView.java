/*
 * Shows payment options as inflated rows, one per PaymentType, and tracks which one is chosen.
 * bind stores the amount, promo flags, saved promo-action states and promo code, wraps the types
 * in PaymentItem objects and rebuilds every row. Row clicks and checkbox toggles go through
 * selectItem to the ItemSelectedListener. The chosen row also gets promo-action views built from
 * its refund items. For isSberbankSpasibo payments it instead gets a discount text or
 * DiscreteSeekBar that reports a seat name through DiscountChangeListener. getDiscount returns the
 * chosen row's surcharge delta from the last rebuild.
 */
package ru.rambler.buyticket.presentation.widget.payment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.data.vo.CartItem;
import ru.rambler.buyticket.data.vo.Location2;
import ru.rambler.buyticket.data.vo.PaymentType;
import ru.rambler.buyticket.data.vo.PromoActionMoreDetails;
import ru.rambler.buyticket.data.vo.Rating;
import ru.rambler.buyticket.presentation.screens.checkout.GooglePayAvailability;
import ru.rambler.buyticket.presentation.utils.IndexSampler;
import ru.rambler.buyticket.presentation.widget.DiscreteSeekBar;
import ru.rambler.buyticket.presentation.widget.PromoActionView;
import ru.rambler.buyticket.utils.DisplayUtils;
import ru.rambler.buyticket.utils.SafeLinkMovementMethod;
import ru.rambler.buyticket.utils.validation.CardTypeChecker;
import ru.rambler.buyticket.utils.menu.UiHelper;
import ru.rambler.kassa.util.NumberFormatter;

public class PaymentView extends LinearLayout {

    /**
     * paymentType is the newly chosen payment, and selected is its PaymentItem flag, which starts
     * true and then follows the PayPal save checkbox.
     */
    public interface ItemSelectedListener {
        void onItemSelected(PaymentType paymentType, boolean selected);
    }

    private LayoutInflater inflater;
    private Resources resources;
    /**
     * Wrappers built by bind; the field is null until bind runs, so rebuildItemViews and
     * clearPromoCode need bind to have run first.
     */
    private List<PaymentItem> items;
    private PaymentType selectedPayment;
    private ItemSelectedListener itemSelectedListener;
    /**
     * Used to match rows whose payment has no code. Only selectItem changes it, so bind keeps the
     * previous value, which is 0 at first.
     */
    private int selectedIndex;
    private double amount;
    /**
     * Written during each rebuild from the selected row's delta. If no row equals selectedPayment,
     * the old value stays.
     */
    private double discount;
    private boolean promoAvailable;
    private PaymentPromoListener promoActionListener;
    /**
     * Saved promo-action states: for each payment, a checked flag keyed by the refund item's
     * quantity.
     */
    private Map<PaymentType, Map<Integer, Boolean>> discountSelections;
    private String promoCode;
    /**
     * Package-private so DiscountSeekListener can read it when the slider moves.
     */
    DiscountChangeListener discountChangeListener;

    public PaymentView(Context context) {
        super(context);
        initInflaterAndResources();
    }

    public PaymentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInflaterAndResources();
    }

    public PaymentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initInflaterAndResources();
    }

    public void bind(List<PaymentType> paymentTypes, PaymentType selected, double amount, boolean isPromoAvailable,
                     Map<PaymentType, Map<Integer, Boolean>> discountSelection, String promoCode) {
        selectedPayment = selected;
        this.amount = amount;
        this.promoAvailable = isPromoAvailable;
        this.discountSelections = discountSelection;
        this.promoCode = promoCode;
        setPaymentWrapperList(paymentTypes);
        rebuildItemViews();
    }

    public void setOnItemSelectedListener(ItemSelectedListener itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }

    public void selectItem(PaymentItem item) {
        // Selecting the payment that is already current does nothing: no notification and no
        // redraw.
        if (!item.getPayment().equals(selectedPayment)) {
            selectedPayment = item.getPayment();
            selectedIndex = items.indexOf(item);

            // With a listener set, the rows stay as they are and only the listener hears of the
            // change. The rows are redrawn here only when no listener is set.
            if (itemSelectedListener != null) {
                itemSelectedListener.onItemSelected(selectedPayment, item.isSelected());
            } else {
                rebuildItemViews();
            }
        }
    }

    private void initInflaterAndResources() {
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        resources = getResources();
    }

    private void rebuildItemViews() {
        // Each call discards all rows, including their nested promo and discount views, and builds
        // them again from items.
        removeAllViews();
        int size = items.size();
        for (int i = 0; i < size; i++) {
            PaymentItem item = items.get(i);
            // The row is inflated without a parent, so the layout root's layout_ attributes are
            // dropped and addView applies default params. The tag lets the shared click and
            // checkbox listeners find the PaymentItem.
            View itemView = inflater.inflate(R.layout.item_payment_spinner, null);
            itemView.setTag(item);
            itemView.setOnClickListener(new ItemClickListener());
            bindItemView(itemView, item, i);
            addView(itemView);
        }
    }

    /**
     * Takes the delta from the score of the first Rating in extras and returns it, or 0 when
     * extras are null or empty. A nonzero score appends a colored, resized note to the header.
     * Example: score 150 formats 150 into coast_free_promo, and score -40 formats 40 into
     * coast_additional. A zero score with a non-empty comment shows that comment as HTML in a
     * badge instead.
     */
    private double bindAmountText(PaymentType paymentType, TextView tvHeader, TextView tvHeaderLabel) {
        final List<Rating> surcharge = paymentType.getExtras();
        double amountDelta = 0.0;
        if (surcharge != null && surcharge.size() > 0) {
            final Rating rating = surcharge.get(0);
            amountDelta = rating.getScore();
            if (amountDelta != 0) {
                Spannable spannable;
                if (amountDelta > 0) {
                    spannable = new SpannableString(String.format(resources.getString(R.string.coast_free_promo), NumberFormatter.format(amountDelta)));
                } else {
                    spannable = new SpannableString(String.format(resources.getString(R.string.coast_additional), NumberFormatter.format(-1 * amountDelta)));
                }

                spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.kassa_brend_secondary_color)), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.delta_sum_text_size)), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvHeader.append(" ");
                tvHeader.append(spannable);
                tvHeaderLabel.setVisibility(GONE);
            } else if (!TextUtils.isEmpty(rating.getComment())) {
                tvHeaderLabel.setVisibility(VISIBLE);
                tvHeaderLabel.setText(DisplayUtils.fromHtml(rating.getComment()));

                Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.mir_label_background);
                tvHeaderLabel.setBackground(drawable);

            }
        }
        return amountDelta;
    }

    private void bindItemView(View itemView, PaymentItem item, int position) {
        PaymentType payment = item.getPayment();
        TextView tvHeader = itemView.findViewById(R.id.tvHeader);
        TextView tvHeaderLabel = itemView.findViewById(R.id.tvHeaderLabel);
        View separator = itemView.findViewById(R.id.separator);
        ImageView icon = itemView.findViewById(R.id.ivCard);
        TextView description = itemView.findViewById(R.id.text_description);
        TextView promocodeUnavailable = itemView.findViewById(R.id.text_promocode_unavailable);
        ImageView ivCheckIcon = itemView.findViewById(R.id.ivCheckIcon);
        CheckBox checkBox = itemView.findViewById(R.id.check_save);
        LinearLayout promoActionsLinearLayout = itemView.findViewById(R.id.promo_action_linear_layout);
        LinearLayout availableDiscountsLinearLayout = itemView.findViewById(R.id.available_discounts_linear_layout);
        ivCheckIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.kassa_brend_secondary_color));

        final String icon_url = payment.getIconUrl();
        // The icon URL decides the header. Stored cards show the masked name, or the description
        // when the name is empty. PayPal gets a fixed header with its label below it. All other
        // payments go through setPaymentLabel.
        final boolean bankCard = CardTypeChecker.isStoredCard(icon_url) ;
        final boolean paypal = CardTypeChecker.isPayPal(icon_url);
        if (bankCard) {
            final String mask = payment.getName();
            tvHeader.setText(TextUtils.isEmpty(mask) ? payment.getDescription() : UiHelper.maskCardNumber(mask));
        } else if (paypal) {
            tvHeader.setText("PayPal");
            description.setVisibility(VISIBLE);
            description.setText(payment.getLabel());
        } else {
            setPaymentLabel(tvHeader, payment.getDescription());
        }
        // A positive resource id is used first; otherwise Google Pay gets its own icon, and any
        // other payment hides the icon.
        int image = CardTypeChecker.getPaymentIconRes(payment);
        if (image > 0) {
            icon.setImageResource(image);
            icon.setVisibility(VISIBLE);
        } else if (GooglePayAvailability.isGooglePay(payment)) {
            icon.setImageResource(R.drawable.ic_google_pay_icon);
            icon.setVisibility(VISIBLE);
        } else {
            icon.setVisibility(GONE);
        }

        checkBox.setTag(item);
        checkBox.setChecked(item.isSelected());
        // The checkbox is visible only on the selected row, and only when its icon URL equals
        // PayPal ignoring case.
        checkBox.setVisibility(isPayPal(icon_url) && payment.equals(selectedPayment) ? VISIBLE : GONE);
        // The listener is attached after setChecked, so setting the initial state does not fire
        // CheckedChangeListener.
        checkBox.setOnCheckedChangeListener(new CheckedChangeListener());

        // This must come after the header text is set above, because bindAmountText appends to it.
        double amountDelta = bindAmountText(payment, tvHeader, tvHeaderLabel);

        if (position == 0) {
            separator.setVisibility(GONE);
        }

        // Rows whose payment has a code are matched to the selection by equality. Rows without a
        // code are matched by their position against selectedIndex.
        if (!TextUtils.isEmpty(payment.getCode())) {
            showIfSelectedItem(payment, ivCheckIcon);
            showPromoIfAvailable(payment, promocodeUnavailable);
        } else {
            showIfSelectedIndex(position, ivCheckIcon);
            showDiscountIfSelected(payment, position, promocodeUnavailable);
        }

        // Only the selected row updates discount. It gets promo-action views unless it is an
        // isSberbankSpasibo payment, which gets discount controls below instead.
        if (payment.equals(selectedPayment)) {
            discount = amountDelta;
            if (!CardTypeChecker.isSberbankSpasibo(payment.getIconUrl())) {
                addPromoActionViews(payment, promoActionsLinearLayout);
            }
        }

        if (CardTypeChecker.isSberbankSpasibo(icon_url) && payment.equals(selectedPayment) && payment.hasSeats()) {
            // With one seat there is nothing to choose, so its name is reported right away on
            // every rebuild. With several seats, the slider reports a name only when its position
            // changes.
            if (payment.getSeats().size() == 1) {
                Location2 location = payment.getSeats().get(0);
                availableDiscountsLinearLayout.addView(createDiscountView(location));
                availableDiscountsLinearLayout.addView(createSberbankDescription());
                if (discountChangeListener != null) {
                    discountChangeListener.onDiscountChanged(location.getName());
                }
            } else {
                DiscreteSeekBar seekBar = createDiscountSeekBar(payment);
                seekBar.setOnPositionChangeListener(DiscountSeekListener.of(this, payment)); 
                availableDiscountsLinearLayout.addView(seekBar);
                availableDiscountsLinearLayout.addView(createSberbankDescription());
            }
        }
    }

    /**
     * Each seat's longitude becomes a slider value and the first bubble number, its latitude the
     * second bubble number, and its address a below-track label. The seat whose name equals
     * promoCode sets the starting value. If several match, the last one wins; if none match, the
     * slider keeps its default.
     */
    private DiscreteSeekBar createDiscountSeekBar(PaymentType payment) {
        DiscreteSeekBar seekBar = new DiscreteSeekBar(getContext());
        List<Float> values = new ArrayList<>();
        List<String> aboveTrackTexts = new ArrayList<>();
        List<String> belowTrackTexts = new ArrayList<>();
        Float currentValue = null;
        for (Location2 location : payment.getSeats()) {
            values.add((float) location.getLongitude());
            aboveTrackTexts.add(formatBubbleText((float) location.getLongitude(), location.getLatitude()));
            belowTrackTexts.add(location.getAddress());
            if (TextUtils.equals(promoCode, location.getName())) {
                currentValue = (float) location.getLongitude();
            }
        }
        seekBar.setValues(values);
        seekBar.setAboveTrackTexts(aboveTrackTexts);
        seekBar.setBelowTrackTexts(IndexSampler.sample(belowTrackTexts));

        if (currentValue != null) {
            seekBar.setCurrentValue(currentValue);
        }

        Drawable buttonDrawable = seekBar.getThumb();
        // Thumb and track get the same tint. SRC_ATOP paints the color only where the drawable
        // already has pixels, so shapes and transparency are kept.
        buttonDrawable.setColorFilter(getResources().getColor(R.color.color_sberbank_spasibo), PorterDuff.Mode.SRC_ATOP);
        seekBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.color_sberbank_spasibo), PorterDuff.Mode.SRC_ATOP);

        seekBar.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return seekBar;
    }

    /**
     * Used instead of the slider when the payment has a single seat; it shows the same bubble
     * text.
     */
    private TextView createDiscountView(Location2 location) {
        TextView tvDiscount = new TextView(getContext());
        tvDiscount.setText(formatBubbleText((float) location.getLongitude(), location.getLatitude()));

        int verticalPadding = getResources().getDimensionPixelOffset(R.dimen.sberbank_spasibo_one_discount_text_view_vertical_padding);
        tvDiscount.setPadding(0, verticalPadding, 0, verticalPadding);

        tvDiscount.setGravity(Gravity.CENTER);
        tvDiscount.setTextColor(ContextCompat.getColor(getContext(), R.color.color_sberbank_spasibo));
        tvDiscount.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sberbank_spasibo_one_discount_text_view_text_size));

        tvDiscount.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return tvDiscount;
    }

    private TextView createSberbankDescription() {
        TextView tvSberbankDescription = new TextView(getContext());
        // The string is HTML, and SafeLinkMovementMethod makes its links respond to taps.
        tvSberbankDescription.setText(Html.fromHtml(getResources().getString(R.string.sberbank_spasibo_description)));
        tvSberbankDescription.setMovementMethod(SafeLinkMovementMethod.getInstance());
        // The dimension is read in pixels, which is why the PX unit is given.
        tvSberbankDescription.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sberbank_spasibo_description_text_size));
        tvSberbankDescription.setTextColor(ContextCompat.getColor(getContext(), R.color.sberbank_spasibo_description_text_color));
        tvSberbankDescription.setGravity(Gravity.CENTER_HORIZONTAL);
        tvSberbankDescription.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return tvSberbankDescription;
    }

    private String formatBubbleText(float owlsValue, double rubValue) {
        // The first value goes through formatAmount and the second through NumberFormatter. For
        // example, 200f gives "200" in the first slot.
        return getResources().getString(R.string.sberbank_spasibo_bubble_text, formatAmount(owlsValue), NumberFormatter.format(rubValue));
    }

    /**
     * Creates one PromoActionView per refund item, in list order. Each is bound, wired to
     * promoActionListener and given its saved checked state before it is added.
     */
    private void addPromoActionViews(final PaymentType paymentType, LinearLayout promoActionsLinearLayout) {
        for (CartItem promoCartItem : paymentType.getRefund().getItems()) {
            PromoActionView promoActionView = createPromoActionView();
            bindPromoAction(promoActionView, promoCartItem);
            attachPromoListener(promoActionView, paymentType, promoCartItem);
            restorePromoChecked(promoActionView, paymentType, promoCartItem);
            promoActionsLinearLayout.addView(promoActionView);
        }
    }

    /**
     * Reports only the first refund item's details and quantity; a null or empty list does
     * nothing. promoActionListener is called without a null check, so
     * setOnPromoActionClickListener must be called first.
     */
    public void notifyPromoAction(PaymentType paymentType) {
        final List<CartItem> promoCartItems = paymentType.getRefund().getItems();
        if (promoCartItems != null && !promoCartItems.isEmpty()) {
            promoActionListener.onPromoDetailsSelected(promoCartItems.get(0).getDetails(), paymentType, promoCartItems.get(0).getQuantity());
        }
    }

    private PromoActionView createPromoActionView() {
        PromoActionView promoActionView = new PromoActionView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A 16 dp top margin, rounded to whole pixels, separates consecutive promo actions.
        layoutParams.setMargins(0, DisplayUtils.dpToPxRounded(16f, getContext()), 0, 0);
        promoActionView.setLayoutParams(layoutParams);
        return promoActionView;
    }

    private void bindPromoAction(PromoActionView promoActionView, 
                                 CartItem promoCartItem) {
        promoActionView.setTitle(promoCartItem.getName());
        promoActionView.setMoreDetailsText(promoCartItem.getDescription());
        promoActionView.setMoreDetails(promoCartItem.getDetails());
    }

    private void attachPromoListener(PromoActionView promoActionView, final PaymentType paymentType, final CartItem promoCartItem) {
        promoActionView.setOnPromoActionClickListener(
                new PromoActionView.ActionListener() {
                    @Override
                    public void onCheckedChanged(boolean checked) {
                        if (promoActionListener != null) {
                            promoActionListener.onPromoActionToggled(checked, paymentType, promoCartItem.getQuantity());
                        }
                    }

                    @Override
                    public void onMoreDetailsClick(PromoActionMoreDetails moreDetails) {
                        if (promoActionListener != null) {
                            promoActionListener.onMoreDetailsClicked(moreDetails);
                        }
                    }
                });
    }

    /**
     * Looks up the payment first, then the refund item's quantity; a missing key leaves the view's
     * default state. It needs the non-null map supplied by bind.
     */
    private void restorePromoChecked(PromoActionView promoActionView, PaymentType paymentType, CartItem promoCartItem) {
        if (discountSelections.containsKey(paymentType)) {
            Map<Integer, Boolean> promoItems = discountSelections.get(paymentType);
            int quantity = promoCartItem.getQuantity();
            if (promoItems.containsKey(quantity)) {
                boolean checked = promoItems.get(quantity);
                promoActionView.setChecked(checked);
            }
        }
    }

    public void setOnPromoActionClickListener(PaymentPromoListener promoListener) {
        promoActionListener = promoListener;
    }


    /**
     * One class serves every row: the row's tag identifies the item, and any other tag is ignored.
     */
    class ItemClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            Object tag = v.getTag();
            if (tag instanceof PaymentItem) {
                selectItem((PaymentItem) tag);
            }
        }
    }

    /**
     * First stores the checkbox state in the item. If a listener is set and this is the selected
     * payment, the new state is reported. Otherwise it falls back to selectItem, which does
     * nothing when the payment is already selected.
     */
    class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            Object tag = buttonView.getTag();
            if (tag instanceof PaymentItem) {
                ((PaymentItem) tag).setSelected(isChecked);
                if (itemSelectedListener != null && ((PaymentItem) tag).getPayment().equals(selectedPayment)) {
                    itemSelectedListener.onItemSelected(selectedPayment, isChecked);
                } else {
                    selectItem((PaymentItem) tag);
                }
            }
        }
    }

    public static boolean isPayPal(String icon_url) {
        // Case-insensitive comparison; a null URL gives false.
        return "PayPal".equalsIgnoreCase(icon_url);
    }

    public static boolean isGooglePay(String icon_url) {
        // Case-insensitive comparison; a null URL gives false.
        return "GooglePay".equalsIgnoreCase(icon_url);
    }

    private void setPaymentLabel(TextView tv_header, String text) {
        // One exact description is shown as a shorter label with the premium image in front. The
        // saved PayPal account description, matched ignoring case, becomes "PayPal". Any other
        // text is shown as is.
        if("Премиальная карта Visa".equals(text)) {
            SpannableString spannableString = new SpannableString("  Премиальная карта");
            Drawable image = ContextCompat.getDrawable(getContext(), R.drawable.premium);
            image.setBounds(0, 0, image.getIntrinsicWidth(), image.getIntrinsicHeight());
            ImageSpan span = new ImageSpan(image, ImageSpan.ALIGN_BASELINE);
            // The image replaces only the first of the two leading spaces, so the second space
            // separates the image from the words.
            spannableString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_header.setText(spannableString);
        } else if("Сохраненный аккаунт PayPal".equalsIgnoreCase(text)) {
            tv_header.setText("PayPal");
        } else {
            tv_header.setText(text);
        }
    }

    private void showIfSelectedIndex(int position, View ivCheckIcon) {
        if (position == selectedIndex) {
            ivCheckIcon.setVisibility(VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the check mark's space, so selected and unselected
            // rows line up.
            ivCheckIcon.setVisibility(INVISIBLE);
        }
    }

    private void showIfSelectedItem(PaymentType paymentType, View ivCheckIcon) {
        if (paymentType.equals(selectedPayment)) {
            ivCheckIcon.setVisibility(VISIBLE);
        } else {
            ivCheckIcon.setVisibility(INVISIBLE);
        }
    }

    private void showPromoIfAvailable(PaymentType paymentType, View promocodeUnavailable) {
        // The note appears only on the selected row, and only when its payment isRequired and bind
        // passed a promo as available.
        if (paymentType.equals(selectedPayment) && paymentType.isRequired() && promoAvailable) {
            promocodeUnavailable.setVisibility(VISIBLE);
        } else {
            promocodeUnavailable.setVisibility(GONE);
        }
    }

    private void showDiscountIfSelected(PaymentType paymentType, int position, View promocodeUnavailable) {
        // The same rule as showPromoIfAvailable, but the selected row is found by index for
        // payments without a code.
        if (position == selectedIndex && paymentType.isRequired() && promoAvailable) {
            promocodeUnavailable.setVisibility(VISIBLE);
        } else {
            promocodeUnavailable.setVisibility(GONE);
        }
    }

    private void setPaymentWrapperList(List<PaymentType> payments) {
        items = new ArrayList<>();
        // A null list gives an empty items list, so the view shows no rows.
        if (payments != null) {
            for (PaymentType payment : payments) {
                items.add(new PaymentItem(payment));
            }
        }
    }

    // Целые значения выводим без дробной части
    private String formatAmount(float value) {
        if (value == (int) value) {
            return String.format("%d", (int) value);
        } else {
            return String.format("%s", value);
        }
    }

    /**
     * Pairs a payment with its PayPal save flag. The flag starts true, so checkboxes start checked
     * and a first selection reports true.
     */
    private static class PaymentItem {

        private PaymentType payment;
        private boolean selected;

        public PaymentItem(PaymentType payment) {
            this.payment = payment;
            this.selected = true;
        }

        public PaymentType getPayment() {
            return payment;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * Returns the value set during the last rebuild; nothing is recomputed here.
     */
    public double getDiscount() {
        return discount;
    }

    /**
     * Without a promo code the slider no longer preselects a seat. The rebuild needs bind to have
     * run first.
     */
    public void clearPromoCode() {
        promoCode = null;
        rebuildItemViews();
    }

    public void setOnDiscountChangeListener(DiscountChangeListener discountChangeListener) {
        this.discountChangeListener = discountChangeListener;
    }

    /**
     * onPromoActionToggled and onMoreDetailsClicked come from promo-action views;
     * onPromoDetailsSelected comes only from notifyPromoAction.
     */
    public interface PaymentPromoListener {
        void onPromoActionToggled(boolean checked, PaymentType paymentType, int promoQuantity);

        void onMoreDetailsClicked(PromoActionMoreDetails moreDetails);

        void onPromoDetailsSelected(PromoActionMoreDetails details, PaymentType paymentType, int quantity);
    }

    public interface DiscountChangeListener {
        /**
         * Receives the name of the chosen seat, either from the single-seat case or from the
         * slider.
         */
        void onDiscountChanged(String discountCode);
    }
}
