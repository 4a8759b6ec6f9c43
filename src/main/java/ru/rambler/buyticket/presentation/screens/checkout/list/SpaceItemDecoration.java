/*
 * Adds the same vertical space above and below every RecyclerView item, using a pixel size read
 * once from a dimension resource.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list;

import android.content.res.Resources;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import ru.rambler.buyticket.R;
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public SpaceItemDecoration(Resources resources) {
        // The dimension is read only here, so a later change to the resource or configuration
        // needs a new decoration instance.
        spacing = loadDimension(resources, R.dimen.checkout_list_divider_height);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Top and bottom both get the spacing, so two neighbouring items end up 2 × spacing apart;
        // with 8px that is 16px, while left and right keep what the superclass call set.
        outRect.top = spacing;
        outRect.bottom = spacing;
    }

    private int loadDimension(Resources rsc, int resId) {
        return rsc.getDimensionPixelSize(resId);
    }
}
