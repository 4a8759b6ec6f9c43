/*
 * Binds OnBoardingItemFragment's image, title and message views from the inflated page and clears
 * them on unbind; these views get no click handlers.
 */
package ru.rambler.popcorn.sdk.presentation.screens.onboarding.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.rambler.popcorn.sdk.R;

public class OnBoardingItemFragment_ViewBinding implements Unbinder {
  private OnBoardingItemFragment target;

  public OnBoardingItemFragment_ViewBinding(OnBoardingItemFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has the wrong type, so the page layout
    // must contain all three.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textMessage = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'textMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    OnBoardingItemFragment target = this.target;
    if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target makes a second unbind throw.
    this.target = null;

    target.image = null;
    target.textTitle = null;
    target.textMessage = null;
  }
}
