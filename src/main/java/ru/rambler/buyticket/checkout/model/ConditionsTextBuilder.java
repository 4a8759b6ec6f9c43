/*
 * Assembles the payment-conditions notice as one styled CharSequence from three string resources
 * and wraps it in a checkout list item. The first and third parts are tinted with the conditions
 * text color. The middle part gets the brand color, an underline and a URL span pointing at the
 * pay-conditions link resource.
 */
package ru.rambler.buyticket.checkout.model;

import ru.rambler.buyticket.R;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.domain.ResourceProvider;
import ru.rambler.buyticket.presentation.screens.checkout.list.item.CharSequenceItem;
import ru.rambler.buyticket.presentation.screens.checkout.list.item.CheckoutItem;

public class ConditionsTextBuilder {

    private ResourceProvider resources;

    public ConditionsTextBuilder(ResourceProvider resources) {
        this.resources = resources;
    }

    public CheckoutItem buildConditionsItem() {
        SpannableStringBuilder textBuilder = new SpannableStringBuilder();

        // Each part is styled as its own SpannableString over its full length before it is
        // appended, so its spans keep their ranges inside the combined builder and do not extend
        // onto neighbouring parts.
        SpannableString conditionsText1 = new SpannableString(
                resources.getString(R.string.checkout_condition_first_part));
        // Color values are read through getInteger with color resource ids and passed as ARGB ints
        // to ForegroundColorSpan.
        conditionsText1.setSpan(
                new ForegroundColorSpan(resources.getInteger(R.color.checkout_conditions_text_color)),
                0,
                conditionsText1.length(),
                0);
        textBuilder.append(conditionsText1);

        SpannableString conditionsText2 = new SpannableString(
                resources.getString(R.string.checkout_condition_second_part));
        conditionsText2.setSpan(
                new ForegroundColorSpan(resources.getInteger(R.color.kassa_brend_color)),
                0,
                conditionsText2.length(),
                0);
        conditionsText2.setSpan(
                new UnderlineSpan(),
                0,
                conditionsText2.length(),
                0);
        conditionsText2.setSpan(
                new URLSpan(resources.getString(R.string.sp_url_pay_conditions)),
                0,
                conditionsText2.length(),
                0);
        textBuilder.append(conditionsText2);

        SpannableString conditionsText3 = new SpannableString(
                resources.getString(R.string.checkout_condition_third_part));
        conditionsText3.setSpan(
                new ForegroundColorSpan(resources.getInteger(R.color.checkout_conditions_text_color)),
                0,
                conditionsText3.length(),
                0);
        textBuilder.append(conditionsText3);

        return CharSequenceItem.builder().setText(textBuilder).build();
    }

}
