/*
 * Dialog that shows the details of a promo action passed in through newInstance. onCreateDialog
 * reads the details from the arguments, fills a shared promo layout with an HTML description and a
 * plain-text full description, and puts the title and button label on the AlertDialog itself. The
 * button dismisses through DismissClickListener.
 */
package ru.rambler.buyticket.presentation.screens.payment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.data.vo.PromoActionMoreDetails;

public class PromoMoreDetailsDialogFragment extends DialogFragment {
  private static final String KEY_PROMO_ACTION_MORE_DETAILS = "KEY_PROMO_ACTION_MORE_DETAILS";

  public static DialogFragment newInstance(PromoActionMoreDetails promoActionMoreDetails) {
    Bundle args = new Bundle();
    args.putParcelable(KEY_PROMO_ACTION_MORE_DETAILS, promoActionMoreDetails);
    PromoMoreDetailsDialogFragment promoMoreDetailsDialogFragment = new PromoMoreDetailsDialogFragment();
    promoMoreDetailsDialogFragment.setArguments(args);
    return promoMoreDetailsDialogFragment;
  }

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    Bundle arguments = getArguments();
    // Requires the arguments from newInstance. Without them, or with null details, building the
    // dialog throws a NullPointerException.
    PromoActionMoreDetails promoActionMoreDetails =
        arguments.getParcelable(KEY_PROMO_ACTION_MORE_DETAILS);

    Context context = getContext();
    LayoutInflater inflater = LayoutInflater.from(context);
    View view = inflater.inflate(R.layout.dialog_promo_action, null);
    TextView descriptionTextView = (TextView) view.findViewById(R.id.primary_description_text_view);
    // Only the primary description is parsed as HTML and has clickable links.
    descriptionTextView.setText(Html.fromHtml(promoActionMoreDetails.getDescription()));
    descriptionTextView.setMovementMethod(LinkMovementMethod.getInstance());
    TextView secondaryDescriptionTextView =
        (TextView) view.findViewById(R.id.secondary_description_text_view);
    // The full description is set as plain text, so any markup in it is shown as written.
    secondaryDescriptionTextView.setText(promoActionMoreDetails.getFullDescription());

    // The builder uses the activity as its context, while the view was inflated with getContext().
    return new AlertDialog.Builder(getActivity()).setTitle(promoActionMoreDetails.getTitle())
        .setPositiveButton(promoActionMoreDetails.getButtonText(), DismissClickListener.create(this))
        .setView(view)
        .create();
  }
}
