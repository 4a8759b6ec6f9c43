/*
 * Performs the view lookup behind ButterKnife.bind for HeaderViewHolder and clears it again on
 * unbind.
 */
package ru.rambler.popcorn.sdk.presentation.screens.events.movies.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.rambler.popcorn.sdk.R;

public class HeaderViewHolder_ViewBinding implements Unbinder {
    private HeaderViewHolder target;

    public HeaderViewHolder_ViewBinding(HeaderViewHolder target, View source) {
        this.target = target;

        // Throws if the inflated layout has no R.id.header view, or if that view is not a
        // TextView.
        target.headerTextView = Utils.findRequiredViewAsType(source, R.id.header, "field 'headerTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        HeaderViewHolder target = this.target;
        // Unbinding twice fails here; target is cleared before the field, so any later call sees
        // the holder as already unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerTextView = null;
    }
}
