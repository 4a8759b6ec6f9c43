/*
 * Shows the onboarding pages in a bullet-indicator pager and drives navigation. The adapter is
 * built once in onCreate and attached in onViewCreated after the views are bound, and a page
 * listener relabels the next button on the last page. Next moves one page ahead and, past the last
 * page, falls through to the close path, which records completion through the presenter, opens
 * MainActivity and finishes the host activity.
 */
package ru.rambler.popcorn.sdk.presentation.screens.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.robohorse.pagerbullet.PagerBullet;

import ru.rambler.kassa.base.BasePresenter;
import ru.rambler.kassa.base.MvpFragment;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.di.ComponentHolder;
import ru.rambler.popcorn.sdk.presentation.screens.main.MainActivity;

public class OnBoardingFragment extends MvpFragment {

    @BindView(R.id.button_next)
    Button buttonNext;
    @BindView(R.id.pager)
    PagerBullet pagerBullet;

    private OnBoardingPagerAdapter pagerAdapter;

    @Override
    public BasePresenter createPresenter() {
        return getController();
    }

    public OnBoardingController getController() {
        return ComponentHolder.getComponent().getOnboardingScreenPresenter();
    }

    public static OnBoardingFragment newInstance() {
        return new OnBoardingFragment();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Built here, once per fragment instance, so a recreated view reattaches the same adapter;
        // the child fragment manager makes the page fragments belong to this fragment.
        pagerAdapter = new OnBoardingPagerAdapter(getChildFragmentManager());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_onboarding, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        pagerBullet.setAdapter(pagerAdapter);
        pagerBullet.setIndicatorTintColorScheme(0, ContextCompat.getColor(getContext(), R.color.bullets_indicator_tint));
        pagerBullet.addOnPageChangeListener(new PageChangeListener());
    }

    @OnClick
    void onCloseClick() {
        clearState();
        ((OnBoardingController) getPresenter()).completeOnboarding();
        startActivity(new Intent(getActivity(), MainActivity.class));
        getActivity().finish();
    }

    @OnClick
    void onNextClick() {
        // With three pages: from page 1, position 2 is below the count of 3 and the pager scrolls
        // there; from page 2, position 3 is not, so onboarding ends.
        final int position = pagerBullet.getViewPager().getCurrentItem() + 1;
        if (position < pagerAdapter.getCount()) {
            pagerBullet.getViewPager().setCurrentItem(position, true);
        } else {
            buttonNext.setClickable(false);
            disableNavigation();
            onCloseClick();
        }
    }

    private void clearState() {

    }

    private void disableNavigation() {
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageSelected(int i) {
            // Only the last index, 2 of three, gets the start label; other pages revert to next,
            // so swiping back restores it.
            if (i == pagerAdapter.getCount() - 1) {
                buttonNext.setText(R.string.onboarding_start);
            } else {
                buttonNext.setText(R.string.onboarding_next);
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }
    }
}
