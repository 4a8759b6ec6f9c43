/*
 * Connects BonusCardFragment to its inflated layout and undoes the connection on unbind. The
 * constructor looks up each required view and fails if one is missing or of the wrong type. It
 * writes each view into the fragment's fields, gives both inputs a text watcher that calls
 * onBonusCardChanged, and sets a debounced click listener on the done layout that calls
 * onDoneClicked. Views and watchers are kept here so unbind can detach exactly those objects, and
 * unbind may run only once.
 */
package ru.rambler.buyticket.presentation.screens.bonus;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.presentation.widget.TextInputEditText;

public class BonusCardFragment_ViewBinding implements Unbinder {
  private BonusCardFragment target;

  /**
   * Kept only so that unbind can remove the same watcher and listener objects that are added here.
   */
  private View numberView;
  private TextWatcher numberWatcher;
  private View pinView;
  private TextWatcher pinWatcher;
  private View doneClickView;

  public BonusCardFragment_ViewBinding(BonusCardFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.text_bonus_card_number,
        "field 'numberEditText' and method 'onBonusCardChanged'");
    target.numberEditText = Utils.castView(view, R.id.text_bonus_card_number,
        "field 'numberEditText'", TextInputEditText.class);
    numberView = view;
    numberWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onBonusCardChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(numberWatcher);
    view = Utils.findRequiredView(source, R.id.text_bonus_card_pin,
        "field 'pinEditText' and method 'onBonusCardChanged'");
    target.pinEditText = Utils.castView(view, R.id.text_bonus_card_pin,
        "field 'pinEditText'", TextInputEditText.class);
    pinView = view;
    pinWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onBonusCardChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(pinWatcher);
    view = Utils.findRequiredView(source, R.id.layout_done,
        "field 'doneView' and method 'onDoneClicked'");
    target.doneView = view;
    doneClickView = view;
    // Butter Knife's debouncing listener ignores a click that arrives right after the previous
    // one, so a quick double tap calls onDoneClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDoneClicked();
      }
    });
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress_bar,
        "field 'progress'", ProgressBar.class);
    target.doneText = Utils.findRequiredViewAsType(source, R.id.text_done,
        "field 'doneText'", TextView.class);
  }

  @Override
  public void unbind() {
    BonusCardFragment target = this.target;
    // The first unbind clears target, so a second call throws here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.numberEditText = null;
    target.pinEditText = null;
    target.doneView = null;
    target.progress = null;
    target.doneText = null;

    ((TextView) numberView).removeTextChangedListener(numberWatcher);
    // removeTextChangedListener needs the same watcher object that was added in the constructor,
    // which is why the watcher was kept until this point.
    numberWatcher = null;
    numberView = null;
    ((TextView) pinView).removeTextChangedListener(pinWatcher);
    pinWatcher = null;
    pinView = null;
    // Clearing the click listener stops taps on the done layout from reaching a fragment whose
    // fields are now null.
    doneClickView.setOnClickListener(null);
    doneClickView = null;
  }
}
