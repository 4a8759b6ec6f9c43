/*
 * Runs the form for attaching a bonus card to an order. The presenter comes from the main
 * component. Butter Knife binds the two inputs, the done button, and its progress bar and label.
 * Each text change clears the error marks, enables done only when both fields are non-empty, and
 * dismisses a showing snackbar. Clicking done stores the typed number and PIN and asks the
 * presenter to attach them to the order key from the arguments. The presenter then calls back with
 * progress, success or an error, and on success the stored values return to the activity together
 * with the updated order.
 */
package ru.rambler.buyticket.presentation.screens.bonus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.data.vo.Trip;
import ru.rambler.buyticket.di2.MainComponentHolder;
import ru.rambler.buyticket.presentation.checkout.KeyValue;
import ru.rambler.buyticket.presentation.widget.TextInputEditText;
import ru.rambler.kassa.base.BasePresenter;
import ru.rambler.kassa.base.MvpFragment;

public class BonusCardFragment extends MvpFragment implements BonusCardView {

  @BindView(R.id.text_bonus_card_number) TextInputEditText numberEditText;
  @BindView(R.id.text_bonus_card_pin) TextInputEditText pinEditText;
  @BindView(R.id.layout_done) View doneView;
  @BindView(R.id.progress_bar) ProgressBar progress;
  @BindView(R.id.text_done) TextView doneText;

  private String cardNumber;
  private String pin;

  /**
   * The key goes into the arguments so that getOrderKey can still read it after the fragment is
   * recreated.
   */
  public static BonusCardFragment newInstance(String orderKey) {
    Bundle args = new Bundle();
    args.putString("argument_order_key", orderKey);
    BonusCardFragment fragment = new BonusCardFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public BasePresenter createPresenter() {
    return providePresenter();
  }

  public BonusCardPresenter providePresenter() {
    return MainComponentHolder.getMainComponent().getBonusViewModel();
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_bonus_card, container, false);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    unbinder = ButterKnife.bind(this, view);
    ViewCompat.setOnApplyWindowInsetsListener(view, BonusCardInsetsListener.getInstance());

    // Called once by hand so the done state and error marks match the fields' initial contents
    // before any text change fires; with both fields empty, done starts disabled.
    onBonusCardChanged();
  }

  /**
   * Holds the last snackbar shown so that the next edit can dismiss it.
   */
  private Snackbar snackbar;

  @OnTextChanged({ R.id.text_bonus_card_number, R.id.text_bonus_card_pin })
  void onBonusCardChanged() {
    pinEditText.setErrorEnabled(false);
    numberEditText.setErrorEnabled(false);
    doneView.setEnabled(!TextUtils.isEmpty(numberEditText.getText()) && !TextUtils.isEmpty(
        pinEditText.getText()));
    if (snackbar != null && snackbar.isShownOrQueued()) {
      snackbar.dismiss();
    }
  }

  @OnClick(R.id.layout_done) void onDoneClicked() {
    // Kept in fields because onSuccess returns these exact values rather than whatever the inputs
    // hold when the result arrives.
    cardNumber = String.valueOf(numberEditText.getText());
    pin = String.valueOf(pinEditText.getText());
    ((BonusCardPresenter) getPresenter()).attachCard(cardNumber, pin, getOrderKey());
  }

  @Override public void onSuccess(Trip order) {
    Intent data = new Intent();
    data.putExtra("extra_order", order);
    data.putExtra("extra_bonus_card", new KeyValue(cardNumber, pin));
    getActivity().setResult(Activity.RESULT_OK, data);
    getActivity().finish();
  }

  @Override public void showBonusCardError() {
    // An error ends the request, so the label replaces the spinner again.
    setLoading(false);
    pinEditText.setErrorEnabled(true);
    numberEditText.setErrorEnabled(true);

    snackbar = Snackbar.make(getView(),
        getResources().getText(R.string.error_bonus_card_attach), Snackbar.LENGTH_LONG);
    snackbar.show();
  }

  @Override public void showConnectionError() {
    setLoading(false);

    // The retry action calls onDoneClicked again, which reads the fields afresh, so any edits made
    // in the meantime are sent.
    snackbar = Snackbar.make(getView(),
        getResources().getText(R.string.error_no_connection), Snackbar.LENGTH_LONG)
        .setAction(getResources().getText(R.string.title_retry),
            DoneClickListener.create(BonusCardFragment.this))
        .setActionTextColor(ContextCompat.getColor(getContext(), R.color.kassa_brend_color));
    snackbar.show();
  }

  @Override public void showProgress() {
    setLoading(true);
  }

  private void setLoading(boolean loading) {
    // INVISIBLE, unlike GONE, keeps each view's space in the layout, so swapping the spinner and
    // the label does not resize the done layout.
    progress.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
    doneText.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
  }

  public String getOrderKey() {
    // A missing argument yields an empty string instead of null.
    return getArguments().getString("argument_order_key", "");
  }
}
