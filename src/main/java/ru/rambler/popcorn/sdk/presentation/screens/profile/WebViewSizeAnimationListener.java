/*
 * Drives the fragment's horizontal guideline from a running animation. On each frame it writes the
 * animator's current value into the guideline's percent position and applies the layout params
 * again. The params object passed to create is changed in place on every frame.
 */
package ru.rambler.popcorn.sdk.presentation.screens.profile;

import android.animation.ValueAnimator;
import android.support.constraint.ConstraintLayout;

/** Forwarder for callback method invocations. */
final class WebViewSizeAnimationListener implements ValueAnimator.AnimatorUpdateListener {
  private final ConstraintLayout.LayoutParams params;

  private final ProfileFragment fragment;

  private WebViewSizeAnimationListener(ProfileFragment fragment,
      ConstraintLayout.LayoutParams params) {
    this.fragment = fragment;
    this.params = params;
  }

  public static ValueAnimator.AnimatorUpdateListener create(ProfileFragment fragment,
      ConstraintLayout.LayoutParams params) {
    return new WebViewSizeAnimationListener(fragment, params);
  }

  /**
   * The animated value must be a Float, as from ValueAnimator.ofFloat, or the cast throws; a value
   * of 0.5 puts the guideline halfway across its parent. Setting the params again requests a
   * relayout, so the change becomes visible.
   */
  @Override
  public void onAnimationUpdate(ValueAnimator animator) {
    params.guidePercent = (Float) animator.getAnimatedValue();
    fragment.horizontalGuideline.setLayoutParams(params);
  }
}
