/*
 * Shows a single onboarding page. newInstance stores the page item in the arguments Bundle under
 * key_item; onCreate reads it back, onCreateView inflates the layout the item names, and
 * onViewCreated binds the views and fills the image, title and message from the item's resource
 * ids. The presenter comes from the shared component.
 */
package ru.rambler.popcorn.sdk.presentation.screens.onboarding.item;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.rambler.kassa.base.BasePresenter;
import ru.rambler.kassa.base.MvpFragment;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.di.ComponentHolder;
import ru.rambler.popcorn.sdk.presentation.screens.onboarding.OnBoardingPagerAdapter;

public class OnBoardingItemFragment extends MvpFragment {

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_message)
    TextView textMessage;

    /**
     * Set in onCreate; onCreateView and onViewCreated depend on it, which works because the
     * framework calls onCreate before both.
     */
    private OnBoardingPagerAdapter.OnBoardingItem item;


    @Override
    public BasePresenter createPresenter() {
        return getItemPresenter();
    }

    public OnBoardingItemPresenter getItemPresenter() {
        return ComponentHolder.getComponent().getOnboardingItemPresenter();
    }

    public static OnBoardingItemFragment newInstance(OnBoardingPagerAdapter.OnBoardingItem item) {
        OnBoardingItemFragment fragment = new OnBoardingItemFragment();
        Bundle args = new Bundle();
        // Passing the item through arguments rather than a field lets it survive the framework
        // recreating the fragment, since arguments are restored with it.
        args.putSerializable("key_item", item);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        item = (OnBoardingPagerAdapter.OnBoardingItem) getArguments().getSerializable("key_item");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(item.getLayoutRes(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        image.setImageResource(item.getImageRes());
        textTitle.setText(item.getTitleRes());
        textMessage.setText(item.getMessageRes());
    }
}
