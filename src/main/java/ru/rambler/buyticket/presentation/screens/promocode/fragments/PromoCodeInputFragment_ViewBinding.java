/*
 * Extends the base binding with a text watcher on the input that forwards every change to
 * onInputTextChanged. The input is looked up again because the base binding keeps its references
 * private. unbind removes the watcher and clears this class's references before super.unbind nulls
 * the shared fields; a second call throws.
 */
package ru.rambler.buyticket.presentation.screens.promocode.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import ru.rambler.buyticket.R;
public class PromoCodeInputFragment_ViewBinding extends BasePromoCodeFragment_ViewBinding {
  private PromoCodeInputFragment target;

  private View inputView;

  private TextWatcher inputTextWatcher;

  @UiThread
  public PromoCodeInputFragment_ViewBinding(final PromoCodeInputFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.promo_code_input, "method 'onInputTextChanged'");
    // The view is kept so that unbind can remove this exact watcher instance.
    inputView = view;
    inputTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only the new text is forwarded; the positions and counts are dropped.
        target.onInputTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
          int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(inputTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoCodeInputFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    ((TextView) inputView).removeTextChangedListener(inputTextWatcher);
    // Runs before super.unbind, which also clears the base listeners and the fragment's fields.
    inputTextWatcher = null;
    inputView = null;

    super.unbind();
  }
}
