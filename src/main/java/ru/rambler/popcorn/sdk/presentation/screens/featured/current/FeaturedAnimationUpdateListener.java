/*
 * Animator update listener that forwards every animation frame to
 * CurrentFeaturedFragment.updateBarColor, together with the fragment it was created for. It keeps
 * a strong reference to that fragment for as long as the animator holds the listener.
 */
package ru.rambler.popcorn.sdk.presentation.screens.featured.current;

import android.animation.ValueAnimator;

final class FeaturedAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	
	private final CurrentFeaturedFragment fragment;
	
	private FeaturedAnimationUpdateListener(final CurrentFeaturedFragment fragment) {
		this.fragment = fragment;
	}
	
	public static ValueAnimator.AnimatorUpdateListener create(final CurrentFeaturedFragment fragment) {
		return new FeaturedAnimationUpdateListener(fragment);
	}
	
	@Override
	public void onAnimationUpdate(final ValueAnimator animator) {
		CurrentFeaturedFragment.updateBarColor(fragment, animator);
	}
}
