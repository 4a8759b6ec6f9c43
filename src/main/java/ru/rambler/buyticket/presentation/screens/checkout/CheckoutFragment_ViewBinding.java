/*
 * Connects a CheckoutFragment's view fields to the views of an inflated layout and later clears
 * them. The constructor looks up thirteen views by id in source and stores each in the matching
 * field of target. unbind nulls the same thirteen fields, and a second call throws
 * IllegalStateException. After unbind, all of the fragment's view fields are null until a new
 * binding is made.
 */
package ru.rambler.buyticket.presentation.screens.checkout;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;

import ru.dimorinny.floatingtextbutton.FloatingTextButton;

import ru.rambler.buyticket.R;
public class CheckoutFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can find the fragment; it becomes null after unbind, which is how a
   * repeated call is detected.
   */
  private CheckoutFragment target;

  public CheckoutFragment_ViewBinding(CheckoutFragment target, View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType throws if the id is absent from source or
    // the view is not of the given class. The quoted string names the field in that error, so a
    // layout lacking one of these views fails here at once instead of leaving a null field.
    target.rootCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.root_coordinator_layout, "field 'rootCoordinatorLayout'", CoordinatorLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.topPanelImageView = Utils.findRequiredViewAsType(source, R.id.top_panel_image_view, "field 'topPanelImageView'", ImageView.class);
    target.tagsFlexboxLayout = Utils.findRequiredViewAsType(source, R.id.tags_flexbox_layout, "field 'tagsFlexboxLayout'", FlexboxLayout.class);
    target.addressTextView = Utils.findRequiredViewAsType(source, R.id.address_text_view, "field 'addressTextView'", TextView.class);
    target.checkoutRecyclerView = Utils.findRequiredViewAsType(source, R.id.checkout_recycler_view, "field 'checkoutRecyclerView'", RecyclerView.class);
    target.payFloatingTextButton = Utils.findRequiredViewAsType(source, R.id.pay_floating_text_button, "field 'payFloatingTextButton'", FloatingTextButton.class);
    target.errorConstraintLayout = Utils.findRequiredViewAsType(source, R.id.error_constraint_layout, "field 'errorConstraintLayout'", ConstraintLayout.class);
    target.errorDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.error_description_text_view, "field 'errorDescriptionTextView'", TextView.class);
    target.retryButton = Utils.findRequiredViewAsType(source, R.id.retry_button, "field 'retryButton'", Button.class);
    target.loadingOnContentProgressBar = Utils.findRequiredViewAsType(source, R.id.loading_on_content_progress_bar, "field 'loadingOnContentProgressBar'", ProgressBar.class);
    target.loadingOverContentFrameLayout = Utils.findRequiredViewAsType(source, R.id.loading_over_content_frame_layout, "field 'loadingOverContentFrameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CheckoutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later call takes the exception path above.
    this.target = null;

    // Nulling every field drops the fragment's references to the old view tree, so those views are
    // no longer reachable through the fragment after unbind.
    target.rootCoordinatorLayout = null;
    target.appBarLayout = null;
    target.toolbar = null;
    target.topPanelImageView = null;
    target.tagsFlexboxLayout = null;
    target.addressTextView = null;
    target.checkoutRecyclerView = null;
    target.payFloatingTextButton = null;
    target.errorConstraintLayout = null;
    target.errorDescriptionTextView = null;
    target.retryButton = null;
    target.loadingOnContentProgressBar = null;
    target.loadingOverContentFrameLayout = null;
  }
}
