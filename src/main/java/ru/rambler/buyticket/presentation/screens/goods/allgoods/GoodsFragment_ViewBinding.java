/*
 * Assigns the eight views that GoodsFragment marks with @BindView from its inflated layout, and
 * unbind sets them to null again. Each lookup is required and typed, so a missing id or a view of
 * another class makes the constructor throw, with the field named in the message. unbind may run
 * once; a second call throws IllegalStateException because target is cleared on the first.
 */
package ru.rambler.buyticket.presentation.screens.goods.allgoods;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.rambler.buyticket.R;
public class GoodsFragment_ViewBinding implements Unbinder {

    /**
     * Not null from construction until the first unbind.
     */
    private GoodsFragment target;

    public GoodsFragment_ViewBinding(GoodsFragment target, View view) {
        this.target = target;

        // If goods_toolbar resolves to a view that is not a Toolbar, the lookup throws here
        // instead of causing a ClassCastException later.
        target.goodsToolbar = Utils.findRequiredViewAsType(view, R.id.goods_toolbar, "field 'goodsToolbar'", Toolbar.class);
        target.shoppingCartFrameLayout = Utils.findRequiredViewAsType(view, R.id.shopping_cart_frame_layout, "field 'shoppingCartFrameLayout'", FrameLayout.class);
        target.shoppingCartImageView = Utils.findRequiredViewAsType(view, R.id.shopping_cart_image_view, "field 'shoppingCartImageView'", ImageView.class);
        target.shoppingCartCountTextView = Utils.findRequiredViewAsType(view, R.id.shopping_cart_count_text_view, "field 'shoppingCartCountTextView'", TextView.class);
        target.goodsTabLayout = Utils.findRequiredViewAsType(view, R.id.goods_tab_layout, "field 'goodsTabLayout'", TabLayout.class);
        target.goodsViewPager = Utils.findRequiredViewAsType(view, R.id.goods_view_pager, "field 'goodsViewPager'", ViewPager.class);
        target.payButton = Utils.findRequiredViewAsType(view, R.id.pay_button, "field 'payButton'", Button.class);
        target.loadingFrameLayout = Utils.findRequiredViewAsType(view, R.id.loading_frame_layout, "field 'loadingFrameLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        // Copied to a local variable because the field is cleared before the fragment's views are
        // released.
        GoodsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Setting the fields to null drops the fragment's references to the destroyed view tree,
        // so any later use of them in the fragment throws NullPointerException.
        target.goodsToolbar = null;
        target.shoppingCartFrameLayout = null;
        target.shoppingCartImageView = null;
        target.shoppingCartCountTextView = null;
        target.goodsTabLayout = null;
        target.goodsViewPager = null;
        target.payButton = null;
        target.loadingFrameLayout = null;
    }
}
