/*
 * Hosts the goods checkout screen: a toolbar with a back arrow and a cart badge, a tab strip and
 * pager of goods categories, a loading overlay and a pay button. Moxy injects a GoodsPresenter
 * seeded with the checkout state's goods, and the presenter drives the screen through the
 * AllGoodsView callbacks implemented here. The cart badge and the pay button label are read
 * directly from the host activity's CheckoutState, both when the view is created and on every
 * onStart. Tapping pay starts an order request; on success the returned Trip is stored in the
 * checkout state and the next screen is shown.
 */
package ru.rambler.buyticket.presentation.screens.goods.allgoods;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;

import java.util.List;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.data.vo.Trip;
import ru.rambler.buyticket.data.vo.goods.GoodsCatalog;
import ru.rambler.buyticket.presentation.checkout.CheckoutState;
import ru.rambler.buyticket.presentation.checkout.NavigationView2;
import ru.rambler.buyticket.presentation.screens.agerestriction.ScreenHost;
import ru.rambler.kassa.util.NumberFormatter;

public class GoodsFragment extends MvpAppCompatFragment implements ScreenHost, AllGoodsView {
    @BindView(R.id.goods_toolbar)
    Toolbar goodsToolbar;
    @BindView(R.id.shopping_cart_frame_layout)
    FrameLayout shoppingCartFrameLayout;
    @BindView(R.id.shopping_cart_image_view)
    ImageView shoppingCartImageView;
    @BindView(R.id.shopping_cart_count_text_view)
    TextView shoppingCartCountTextView;
    @BindView(R.id.goods_tab_layout)
    TabLayout goodsTabLayout;
    @BindView(R.id.goods_view_pager)
    ViewPager goodsViewPager;
    @BindView(R.id.pay_button)
    Button payButton;
    /**
     * Overlay that showLoading switches on and off while an order request runs.
     */
    @BindView(R.id.loading_frame_layout)
    FrameLayout loadingFrameLayout;

    /**
     * Moxy fills this field through GoodsFragment_PresenterBinder. The click listeners read it at
     * click time.
     */
    @InjectPresenter
    GoodsPresenter presenter;

    /**
     * Created in setupPager during onViewCreated. showContent uses it, so content must not arrive
     * before the view is set up.
     */
    private GoodsPagerAdapter pagerAdapter;

    @ProvidePresenter
    GoodsPresenter providePresenter() {
        // Seeds the presenter with the goods held in the host activity's checkout state, so the
        // host must be a NavigationView2.
        return new GoodsPresenter(getCheckoutState().getGoods());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_goods, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before the setup calls, because all of them use the bound views.
        ButterKnife.bind(this, view);
        setupToolbar();
        // setupPager must run before setupTabs, because setupWithViewPager reads the pager's
        // adapter to build the tabs.
        setupPager();
        setupTabs();
        setupPayButton();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refreshes the badge and the pay label each time the screen starts again, so checkout
        // changes made while it was hidden are shown.
        updateCart();
    }

    @Override
    public CheckoutState getCheckoutState() {
        // The checkout state is the host activity's router object, so this fragment and its click
        // listeners read the same state the activity holds.
        return getHostActivity().getRouter();
    }

    @Override
    public NavigationView2 getHostActivity() {
        // Throws ClassCastException if the hosting activity does not implement NavigationView2.
        return (NavigationView2) getActivity();
    }

    @Override
    public void navigateToPreviousScreen() {
        getActivity().onBackPressed();
    }

    @Override
    public void showContent(List<GoodsCatalog> goods) {
        // The tab strip is made visible only for two or more categories. With zero or one it keeps
        // the visibility set in the layout, and nothing here hides it again.
        if (goods.size() > 1) {
            goodsTabLayout.setVisibility(View.VISIBLE);
        }

        pagerAdapter.setGoods(goods);
        goodsViewPager.setVisibility(View.VISIBLE);
        payButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading(boolean shouldShow) {
        loadingFrameLayout.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void navigateToNextScreen(final Trip trip) {
        // Order matters: the trip is already in the checkout state when showScreen runs.
        getCheckoutState().setEvent(trip);
        getHostActivity().showScreen(this);
    }

    @Override
    public void showErrorMessage(final String errorMessage) {
        Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showShoppingCart() {
        // Reached from the cart icon through the presenter's onPayClicked.
        getHostActivity().finish2();
    }

    @Override
    public void showTab(final int tabIndex) {
        goodsViewPager.setCurrentItem(tabIndex);
    }

    private void setupToolbar() {
        // Hides the host activity's progress indicator as soon as this screen is set up.
        getHostActivity().hideProgress();
        goodsToolbar.setTitle(R.string.goods_title);
        // Tints the toolbar's back arrow. getNavigationIcon must not be null, so the layout's
        // toolbar needs a navigation icon.
        goodsToolbar.getNavigationIcon().setColorFilter(getResources().getColor((R.color.goods_fragment_toolbar_back_button_color)), PorterDuff.Mode.SRC_ATOP);
        goodsToolbar.setNavigationOnClickListener(NavigationClickListener.create(this));
        shoppingCartFrameLayout.setOnClickListener(CartClickListener.create(this));
    }

    private void setupPager() {
        // Uses the child fragment manager because the category pages are fragments nested inside
        // this one.
        pagerAdapter = new GoodsPagerAdapter(getChildFragmentManager());
        goodsViewPager.setAdapter(pagerAdapter);
    }

    private void setupTabs() {
        // A transparent indicator color hides the selection underline.
        goodsTabLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT);
        // Builds the tabs from the adapter's page titles and rebuilds them when the adapter's data
        // changes.
        goodsTabLayout.setupWithViewPager(goodsViewPager);
        goodsTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                // Feeds the presenter's tab memory; the presenter's showTab later restores the
                // remembered index.
                presenter.setCurrentTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(final TabLayout.Tab tab) {
               /* Do nothing */
            }

            @Override
            public void onTabReselected(final TabLayout.Tab tab) {
                /* Do nothing */
            }
        });
    }

    private void setupPayButton() {
        payButton.setOnClickListener(PayClickListener.create(this));
        updateCart();
    }

    /**
     * The label has two forms. With goods in the cart it shows only the formatted amount.
     * Otherwise it shows a pluralized ticket count plus the amount, e.g. itemsCount 2 and amount
     * 1500 fill goods_buy with the plural text for 2 and the formatted 1500.
     */
    private void updatePayButton(boolean hasGoods, double amount, int itemsCount) {
        if (hasGoods) {
            payButton.setText(getString(R.string.goods_buy_with_goods, NumberFormatter.format(amount)));
        } else {
            // itemsCount is passed twice: once to choose the plural form and once as the format
            // argument inside that form.
            String ticketsTextFormat = getResources().getQuantityString(R.plurals.ticket_counter_zerro, itemsCount, itemsCount);
            payButton.setText(String.format(getString(R.string.goods_buy), ticketsTextFormat, NumberFormatter.format(amount)));
        }
    }

    public void updateCart() {
        CheckoutState presenter = getCheckoutState();
        // The shown total is the checkout's total price plus its amount, e.g. 1200 + 300 = 1500.
        // hasGoodsCounts chooses the label form, and countGoods drives the badge.
        updatePayButton(presenter.hasGoodsCounts(), presenter.getTotalPrice() + presenter.getAmount(), presenter.countItems());
        updateCartCount(presenter.countGoods());
    }

    private void updateCartCount(int count) {
        // A count of zero gives the inactive color and any other count the active one. The icon
        // tint and the number text both use this color.
        int color = count == 0 ? ContextCompat.getColor(getActivity(), R.color.goods_shopping_cart_inactive_color)
                : ContextCompat.getColor(getActivity(), R.color.goods_shopping_cart_active_color);

        // The icon is tinted through a color filter and set on the image view again on every
        // update.
        Drawable shoppingCartDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.ic_shopping_cart);
        shoppingCartDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        shoppingCartImageView.setImageDrawable(shoppingCartDrawable);

        shoppingCartCountTextView.setTextColor(color);
        // Counts up to 9 are shown as they are. A count of 10 or more shows
        // goods_shopping_cart_max_visible_count formatted with 9, so 12 and 40 look the same.
        if (count <= 9) {
            shoppingCartCountTextView.setText(String.valueOf(count));
        } else {
            shoppingCartCountTextView.setText(String.format(getString(R.string.goods_shopping_cart_max_visible_count), 9));
        }
    }
}
