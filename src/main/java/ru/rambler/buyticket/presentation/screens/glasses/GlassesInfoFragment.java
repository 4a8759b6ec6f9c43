/*
 * Shows a checkout step with extra information and one button. It inflates
 * R.layout.layout_extra_info and binds the button through ButterKnife. A click on the button makes
 * next() cast getPresenter() to GlassesPresenter and ask it to open the next screen. The presenter
 * comes from the main component through providePresenter.
 */
package ru.rambler.buyticket.presentation.screens.glasses;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.di2.MainComponentHolder;
import ru.rambler.buyticket.presentation.screens.agerestriction.BaseCheckoutFragment;
import ru.rambler.kassa.base.BasePresenter;

public class GlassesInfoFragment extends BaseCheckoutFragment
        implements GlassesView {

    @Override
    public BasePresenter createPresenter() {
        // Delegates to providePresenter, so the presenter is taken from the main component and not
        // constructed in this class.
        return providePresenter();
    }

    @OnClick
    public void next() {
        ((GlassesPresenter) getPresenter()).openNextScreen();
    }

    public GlassesPresenter providePresenter() {
        return MainComponentHolder.getMainComponent().getGlassesViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return layoutInflater.inflate(R.layout.layout_extra_info, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding needs the view inflated in onCreateView, so it happens here. The Unbinder is
        // kept in the inherited unbinder field.
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public String getTitle() {
        return getString(R.string.sp_title_info);
    }
}
