/*
 * Points LegendViewHolder's titleTextView at R.id.title_text_view inside source, failing if that
 * view is missing or is not a TextView, and nulls it on unbind; a repeated unbind throws because
 * the target is already cleared.
 */
package ru.rambler.buyticket.presentation.screens.levelmap;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.rambler.buyticket.R;
public class LegendsAdapter$LegendViewHolder_ViewBinding implements Unbinder {
    private LegendsAdapter.LegendViewHolder target;

    public LegendsAdapter$LegendViewHolder_ViewBinding(LegendsAdapter.LegendViewHolder target, View source) {
        this.target = target;

        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        LegendsAdapter.LegendViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTextView = null;
    }
}
