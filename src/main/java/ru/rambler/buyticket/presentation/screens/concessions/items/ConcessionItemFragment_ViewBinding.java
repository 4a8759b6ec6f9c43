/*
 * Connects the fragment's title, description, background image, flexbox and container fields to
 * views in the inflated layout and clears them on unbind. The fields are written directly, which
 * the fragment allows by leaving them package-private.
 */
package ru.rambler.buyticket.presentation.screens.concessions.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.flexbox.FlexboxLayout;

import ru.rambler.buyticket.R;

public class ConcessionItemFragment_ViewBinding implements Unbinder {
  private ConcessionItemFragment target;

  public ConcessionItemFragment_ViewBinding(ConcessionItemFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so a layout that drops
    // one of these ids fails here instead of on first use.
    target.titleTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.concessionsFlexboxLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.concessions_flexbox_layout, "field 'concessionsFlexboxLayout'", FlexboxLayout.class);
    target.descriptionTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.description_text_view, "field 'descriptionTextView'", TextView.class);
    target.backgroundImageView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.image_view, "field 'backgroundImageView'", ImageView.class);
    target.concessionsLinearLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.concessions_linear_layout, "field 'concessionsLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ConcessionItemFragment target = this.target;
    // Only one unbind is allowed: target is cleared before the fields, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.concessionsFlexboxLayout = null;
    target.descriptionTextView = null;
    target.backgroundImageView = null;
    target.concessionsLinearLayout = null;
  }
}
