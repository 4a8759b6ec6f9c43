/*
 * Binds and clears the fragment's concessionsFlexboxLayout through ButterKnife: the constructor
 * finds R.id.concessions_flexbox_layout in the source view and assigns it, and unbind sets it back
 * to null.
 */
package ru.rambler.buyticket.presentation.screens.concessions.more_items;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;

import ru.rambler.buyticket.R;
public class MoreConcessionsBottomSheetFragment_ViewBinding implements Unbinder {
  private MoreConcessionsBottomSheetFragment target;

  public MoreConcessionsBottomSheetFragment_ViewBinding(MoreConcessionsBottomSheetFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type, naming the
    // field in its message.
    target.concessionsFlexboxLayout = Utils.findRequiredViewAsType(source, R.id.concessions_flexbox_layout, "field 'concessionsFlexboxLayout'", FlexboxLayout.class);
  }

  @Override
  public void unbind() {
    MoreConcessionsBottomSheetFragment target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.concessionsFlexboxLayout = null;
  }
}
