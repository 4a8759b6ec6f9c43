/*
 * Binds OnBoardingFragment's views and clicks: the constructor finds the next button, the pager
 * and the close button in the inflated view, stores the two widgets in the fragment's fields and
 * routes clicks on the buttons to onNextClick and onCloseClick. unbind undoes all of this and may
 * be called only once.
 */
package ru.rambler.popcorn.sdk.presentation.screens.onboarding;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.robohorse.pagerbullet.PagerBullet;

import ru.rambler.popcorn.sdk.R;

public class OnBoardingFragment_ViewBinding implements Unbinder {
  private OnBoardingFragment target;

  private View nextButton;
  private View closeButton;

  public OnBoardingFragment_ViewBinding(final OnBoardingFragment target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent from the layout; the quoted text names the
    // field and method in that error.
    View next_button = Utils.findRequiredView(source, R.id.button_next, "field 'buttonNext' and method 'onNextClick'");
    target.buttonNext = Utils.castView(next_button, R.id.button_next, "field 'buttonNext'", Button.class);
    this.nextButton = next_button;
    // DebouncingOnClickListener drops a click that arrives right after another, so a fast double
    // tap triggers one action.
    next_button.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(final View v) {
          target.onNextClick();
      }
    });
    target.pagerBullet = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pagerBullet'", PagerBullet.class);
    closeButton = Utils.findRequiredView(source, R.id.button_close, "method 'onCloseClick'");
    closeButton.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(final View v) {
          target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    OnBoardingFragment target = this.target;
    if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second unbind hit the exception above.
    this.target = null;

    target.buttonNext = null;
    target.pagerBullet = null;

    this.nextButton.setOnClickListener(null);
    this.nextButton = null;
    this.closeButton.setOnClickListener(null);
    this.closeButton = null;
  }
}
