/*
 * Shows a promo action dialog built from a PromoActionMoreDetails that Companion.newInstance
 * stores in the arguments and onCreate reads back. onCreateDialog inflates a layout with a
 * checkbox, a title and two descriptions, and renders each text as HTML, with empty text for
 * missing values. The checkbox reports its state to a PaymentProgressListener given through
 * setClickListener. That listener has to be set before the dialog is built to see the initial
 * check, and onDismiss drops it. The positive button only dismisses.
 */
package ru.rambler.buyticket.presentation.screens.payment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.HashMap;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.data.vo.PromoActionMoreDetails;
import ru.rambler.buyticket.presentation.widget.text.KassaTextView;
import ru.rambler.buyticket.utils.DisplayUtils;

public final class PromoMirActionDialogFragment extends DialogFragment {
  /**
   * Single holder for the factory method and the tag, reached as
   * PromoMirActionDialogFragment.Companion.
   */
  public static final Companion Companion = new Companion();
  private static final String KEY_PROMO_ACTION_MORE_DETAILS = "KEY_PROMO_ACTION_MORE_DETAILS";
  /**
   * Holds the class simple name. show() uses it for its duplicate check and Companion.getTag
   * exposes it.
   */
  private static final String TAG;

  static {
    String simpleName = PromoMirActionDialogFragment.class.getSimpleName();
    TAG = simpleName;
  }

  private HashMap findViewCache;
  /**
   * Stays null when the fragment has no arguments. Every text and the button label then fall back
   * to an empty string.
   */
  private PromoActionMoreDetails promoActionDetails;
  /**
   * This is a plain field that is not saved in the arguments, so a recreated fragment starts
   * without a listener.
   */
  private PaymentProgressListener clickListener;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle arguments = getArguments();
    if (arguments != null) {
      promoActionDetails =
          (PromoActionMoreDetails) arguments.getParcelable(KEY_PROMO_ACTION_MORE_DETAILS);
    }
  }

  /**
   * Must be called again for each showing, because onDismiss sets the field back to null.
   */
  public final void setClickListener(PaymentProgressListener onPromoMirActionClickListener) {
    clickListener = onPromoMirActionClickListener;
  }

  // Does not show a second dialog while one with the same tag is already added.
  @Override public void show(FragmentManager manager, String tag) {
    if ((manager != null ? manager.findFragmentByTag(TAG) : null) == null) {
      super.show(manager, tag);
    }
  }

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = LayoutInflater.from(getContext());
    @SuppressLint("InflateParams") View promoActionDialogView =
        layoutInflater.inflate(R.layout.dialog_promo_action, null);
    // The checkbox is made visible here, so its visibility in the layout does not matter.
    CheckBox checkBox = (CheckBox) promoActionDialogView.findViewById(R.id.primary_description_cb);
    checkBox.setVisibility(View.VISIBLE);
    ((CheckBox) promoActionDialogView.findViewById(
        R.id.primary_description_cb)).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          // A null listener makes this a no-op, for example before setClickListener or after
          // dismissal.
          @Override public final void onCheckedChanged(
              CompoundButton buttonView, boolean isChecked) {
            PaymentProgressListener listener =
                PromoMirActionDialogFragment.this.clickListener;
            if (listener != null) {
              listener.setProgressVisible(isChecked);
            }
          }
        });
    ((CheckBox) promoActionDialogView.findViewById(R.id.primary_description_cb))
        .setChecked(true);

    TextView tvTitle = (KassaTextView) promoActionDialogView.findViewById(
        R.id.primary_description_title);
    tvTitle.setVisibility(View.VISIBLE);

    tvTitle = (KassaTextView) promoActionDialogView.findViewById(
        R.id.primary_description_title);
    // A missing details object or a null title both give "" to fromHtml, so the view shows empty
    // text instead of failing.
    String tmp = promoActionDetails != null ? promoActionDetails.getTitle() : null;
    tvTitle.setText(DisplayUtils.fromHtml(tmp != null ? tmp : ""));

    TextView tvDescription =
        (TextView) promoActionDialogView.findViewById(R.id.primary_description_text_view);
    tmp = promoActionDetails != null ? promoActionDetails.getDescription() : null;
    tvDescription.setText(DisplayUtils.fromHtml(tmp != null ? tmp : ""));

    // The same local is reused for the secondary view, which shows the full description.
    tvDescription = (TextView) promoActionDialogView.findViewById(
        R.id.secondary_description_text_view);
    tmp = promoActionDetails != null ? promoActionDetails.getFullDescription() : null;
    tvDescription.setText(DisplayUtils.fromHtml(tmp != null ? tmp : ""));

    // Link movement makes links inside the HTML full description clickable.
    tvTitle = (TextView) promoActionDialogView.findViewById(
        R.id.secondary_description_text_view);
    tvTitle.setMovementMethod(LinkMovementMethod.getInstance());

    Context context = getContext();

    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    // An empty label is used when there are no details or no button text.
    String tmp2 = promoActionDetails != null ? promoActionDetails.getButtonText() : null;
    AlertDialog.Builder dialogBuilder = builder.setPositiveButton(tmp2 != null ? tmp2 : "", new DialogInterface.OnClickListener() {
      @Override public final void onClick(DialogInterface dialog, int which) {
        PromoMirActionDialogFragment.this.dismiss();
      }
    }).setView(promoActionDialogView);
    AlertDialog dialog = dialogBuilder.create();
    return dialog;
  }

  /**
   * The listener is cleared before the base dismissal, so later checkbox events no longer reach
   * it.
   */
  @Override public void onDismiss(DialogInterface dialog) {
    clickListener = null;
    super.onDismiss(dialog);
  }

  public void clearFindViewCache() {
    if (findViewCache != null) {
      findViewCache.clear();
    }
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    clearFindViewCache();
  }

  public static final class Companion {
    private Companion() {
    }

    public final String getTag() {
      return TAG;
    }

    /**
     * The literal key is the same string as KEY_PROMO_ACTION_MORE_DETAILS, which onCreate reads.
     */
    public final PromoMirActionDialogFragment newInstance(PromoActionMoreDetails promoActionMoreDetails) {
      PromoMirActionDialogFragment fragment = new PromoMirActionDialogFragment();
      Bundle args = new Bundle();
      args.putParcelable("KEY_PROMO_ACTION_MORE_DETAILS", promoActionMoreDetails);
      fragment.setArguments(args);
      return fragment;
    }
  }
}
