/*
 * Looks up the text_more view for a MorePinViewHolder and stores it in textViewMore, failing if
 * the view is missing or is not a TextView. unbind clears that field once and throws if called
 * again.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.pins;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.rambler.popcorn.sdk.R;

public class MorePinViewHolder_ViewBinding implements Unbinder {
    private MorePinViewHolder target;

    public MorePinViewHolder_ViewBinding(MorePinViewHolder target, View source) {
        this.target = target;

        target.textViewMore = Utils.findRequiredViewAsType(source, R.id.text_more, "field 'textViewMore'", TextView.class);
    }

    @Override
    public void unbind() {
        MorePinViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first means any later unbind fails the check above.
        this.target = null;

        target.textViewMore = null;
    }
}
