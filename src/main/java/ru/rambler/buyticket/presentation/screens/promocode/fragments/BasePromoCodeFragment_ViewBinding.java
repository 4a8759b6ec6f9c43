/*
 * Connects the base fragment's view fields and listeners to the inflated layout, and undoes this
 * on unbind. The constructor finds each required view by id, and a missing view or one of the
 * wrong type raises a descriptive exception. It assigns the fragment's fields and routes button
 * clicks and editor actions to the fragment's methods. unbind clears the fields and listeners, and
 * the bindings for the concrete fragments extend this class to add their text watchers.
 */
package ru.rambler.buyticket.presentation.screens.promocode.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.rambler.buyticket.R;
public class BasePromoCodeFragment_ViewBinding implements Unbinder {
  private BasePromoCodeFragment target;

  /**
   * The views are kept here so that unbind can detach their listeners after the fragment's own
   * fields are nulled.
   */
  private View nextButtonView;

  private View inputView;

  @UiThread
  public BasePromoCodeFragment_ViewBinding(final BasePromoCodeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.promo_code_next_button, "field 'nextButton' and method 'onNextButtonClicked'");
    target.nextButton = Utils.castView(view, R.id.promo_code_next_button, "field 'nextButton'", Button.class);
    nextButtonView = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.promo_code_input, "field 'inputEditText' and method 'onPromocodeInputEdited'");
    target.inputEditText = Utils.castView(view, R.id.promo_code_input, "field 'inputEditText'", EditText.class);
    inputView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Only the action id is forwarded; the fragment's return value tells the editor whether
        // the action was consumed.
        return target.onPromocodeInputEdited(p1);
      }
    });
    target.optionalInfoTextView = Utils.findRequiredViewAsType(source, R.id.text_error, "field 'optionalInfoTextView'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasePromoCodeFragment target = this.target;
    // Calling unbind a second time fails fast instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nextButton = null;
    target.inputEditText = null;
    target.optionalInfoTextView = null;
    target.loading = null;
    target.toolbar = null;

    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    ((TextView) inputView).setOnEditorActionListener(null);
    inputView = null;
  }
}
