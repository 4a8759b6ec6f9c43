/*
 * Sizes a spacer row. `bind` maps the item's size to a dimension resource and writes that pixel
 * height into the inner view's existing layout params.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.presentation.screens.checkout.list.item.SizeItem;

public class SeparatorCheckoutViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.view)
    View view;

    public SeparatorCheckoutViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(SizeItem item) {
        updateHeight(item);
    }

    private void updateHeight(SizeItem item) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Changes the params the view already has, so the view must carry layout params, as an
        // inflated child does.
        params.height = resolveHeight(item);

        // Setting the params again is what makes the view lay out at the new height. Changing the
        // field alone would not.
        view.setLayoutParams(params);
    }

    private int resolveHeight(SizeItem item) {
        int height;

        // For example, `BIG` gives the big dimension. `SMALL` and any other value give the small
        // one.
        switch (item.getSize()) {
            case SMALL:
                height = getPixelSize(R.dimen.checkout_separator_item_height_small);
                break;
            case BIG:
                height = getPixelSize(R.dimen.checkout_separator_item_height_big);
                break;
            default:
                height = getPixelSize(R.dimen.checkout_separator_item_height_small);
        }

        return height;
    }

    private int getPixelSize(int resource) {
        // The dimension is converted to whole pixels for the current screen density.
        return view.getResources().getDimensionPixelSize(resource);
    }
}
