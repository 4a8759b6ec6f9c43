/*
 * Shows the bonus-points payment row. It has a title, a radio button, and an expandable section
 * holding either a discrete seek bar or a single-choice text, plus an HTML description with links.
 * The constructor tints the seek bar and wires the row click and seek bar callbacks once. `bind`
 * then fills the views from a `FilterItem`, and in some cases calls `onPositionSelected` itself.
 * The row click reads the `item` field, so `bind` must run first.
 */
package ru.rambler.buyticket.presentation.screens.checkout.list.viewholders;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.cachapa.expandablelayout.ExpandableLayout;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.presentation.screens.checkout.list.CheckoutCallbacks;
import ru.rambler.buyticket.presentation.screens.checkout.list.item.FilterItem;
import ru.rambler.buyticket.presentation.utils.IndexSampler;
import ru.rambler.buyticket.presentation.widget.DiscreteSeekBar;
import ru.rambler.buyticket.utils.SafeLinkMovementMethod;

public class SberbankSpasiboCheckoutViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.payment_title_text_view)
    TextView paymentTitleTextView;

    @BindView(R.id.radio_button)
    RadioButton radioButton;

    @BindView(R.id.expandable_layout)
    ExpandableLayout expandableLayout;

    @BindView(R.id.discrete_seek_bar)
    DiscreteSeekBar discreteSeekBar;

    @BindView(R.id.one_discount_text_view)
    TextView oneDiscountTextView;

    @BindView(R.id.description_text_view)
    TextView descriptionTextView;

    /**
     * Set by `bind` and read by the row click listener.
     */
    FilterItem item;

    public SberbankSpasiboCheckoutViewHolder(View itemView,
                                             CheckoutCallbacks callbacks) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        tintSeekBar();

        // Reports the bound item's title first, then calls `onRefresh`, in that order on each
        // click.
        itemView.setOnClickListener(v -> {
            callbacks.onQueryChanged(item.getTitle());
            callbacks.onRefresh();
        });
        // Seek bar position changes go straight to `onPositionSelected`, with no check on the
        // bound item.
        discreteSeekBar.setOnPositionChangeListener(callbacks::onPositionSelected);
    }

    public void bind(FilterItem item, CheckoutCallbacks callbacks) {
        this.item = item;
        paymentTitleTextView.setText(item.getSubtitle());

        // A single value replaces the seek bar with text from `getOptions().get(0)`, so options
        // must have at least one entry. When the item is selected, `bind` itself reports position
        // 0, and it does so on every bind.
        if (item.getValues().size() == 1) {
            discreteSeekBar.setVisibility(View.GONE);
            oneDiscountTextView.setVisibility(View.VISIBLE);
            oneDiscountTextView.setText(item.getOptions().get(0));
            if (item.isSelected()) {
                callbacks.onPositionSelected(0);
            }
        } else if (!item.getValues().isEmpty()) {
            oneDiscountTextView.setVisibility(View.GONE);
            discreteSeekBar.setVisibility(View.VISIBLE);
            discreteSeekBar.setValues(item.getValues());
            discreteSeekBar.setAboveTrackTexts(item.getOptions());
            discreteSeekBar.setBelowTrackTexts(IndexSampler.sample(item.getSelectedOptions()));
            // Moves to the value at index `getMaxSelection`, passing `isSelected` as the second
            // argument. The index must fall within `getValues`.
            discreteSeekBar.setValueAndNotify(item.getValues().get(item.getMaxSelection()), item.isSelected());
        }

        // Both directions check the current state, so an already expanded or collapsed section is
        // not toggled again.
        if (item.isSelected() && !expandableLayout.isExpanded()) {
            expandableLayout.expand();
        } else if (!item.isSelected() && expandableLayout.isExpanded()) {
            expandableLayout.collapse();
        }

        radioButton.setChecked(item.isSelected());

        // The string resource is parsed as HTML on every bind. The movement method makes the links
        // in it clickable.
        descriptionTextView.setText(Html.fromHtml(getResources().getString(R.string.sberbank_spasibo_description)));
        descriptionTextView.setMovementMethod(SafeLinkMovementMethod.getInstance());
    }

    /**
     * Colours the thumb and track with `SRC_ATOP`, which keeps their shapes.
     */
    private void tintSeekBar() {
        tint(discreteSeekBar.getThumb(), R.color.color_sberbank_spasibo);
        tint(discreteSeekBar.getProgressDrawable(), R.color.color_sberbank_spasibo);
    }

    private void tint(Drawable drawable, int colorId) {
        // The thumb or progress drawable may be null, and a null one is skipped.
        if (drawable != null) {
            drawable.setColorFilter(
                    ContextCompat.getColor(getContext(), colorId),
                    PorterDuff.Mode.SRC_ATOP
            );
        }
    }

    private Resources getResources() {
        return getContext().getResources();
    }

    /**
     * The context comes from the title view, which is bound before `tintSeekBar` runs in the
     * constructor.
     */
    private Context getContext() {
        return paymentTitleTextView.getContext();
    }
}
