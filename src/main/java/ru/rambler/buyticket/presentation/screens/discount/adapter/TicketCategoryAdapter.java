/*
 * Shows the ticket categories of an order as selectable rows in a RecyclerView. updateCategories
 * swaps in the whole list and the selected value, then rebinds every row. Each row's holder fills
 * price, title, category text, a discount badge and an info icon from its TicketType. The row
 * marks itself selected when its title equals selectedId. The badge compares each category's tax
 * with the first category in the list, so list order matters.
 */
package ru.rambler.buyticket.presentation.screens.discount.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import ru.rambler.buyticket.R;
import ru.rambler.buyticket.data.vo.TicketType;
import ru.rambler.kassa.util.NumberFormatter;

public class TicketCategoryAdapter extends RecyclerView.Adapter {

    /**
     * Base holder whose bind receives the element of categories at the bound position as a plain
     * Object, which subclasses cast to their own type.
     */
    public abstract class CategoryViewHolder extends RecyclerView.ViewHolder {
        public CategoryViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }

        public abstract void bind(Object data);
    }

    private final Context context;

    public final Context getContext() {
        return context;
    }

    /**
     * Starts as an empty list so getItemCount returns 0 before the first updateCategories call;
     * later calls replace the reference rather than merging.
     */
    private List<? extends TicketType> categories;

    public final List<TicketType> getCategories() {
        return (List<TicketType>) categories;
    }

    /**
     * Compared against each ticket's title in bind, not against any id field; stays null until
     * updateCategories runs.
     */
    private String selectedId;

    public final String getSelectedId() {
        return selectedId;
    }

    private final LayoutInflater inflater;

    public TicketCategoryAdapter(Context context) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");

        this.context = context;
        this.categories = CollectionsKt.emptyList();

        // Stable ids are declared while getItemId returns the position, so a row's id is simply
        // its index in categories.
        setHasStableIds(true);
        LayoutInflater from = LayoutInflater.from(this.context);
        Intrinsics.checkExpressionValueIsNotNull(from, "LayoutInflater.from(context)");

        this.inflater = from;
    }

    /**
     * List and selection are replaced together and the full data set is invalidated, because every
     * row's badge depends on element 0 and every row's check state depends on the selection.
     */
    public final void updateCategories(String ticketTypeId, List<? extends TicketType> categories) {
        Intrinsics.checkParameterIsNotNull(categories, "categories");
        this.categories = categories;
        this.selectedId = ticketTypeId;
        notifyDataSetChanged();
    }

    public void setSelection(String ticketId) {

    }

    public void bindHolder(CategoryViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        holder.bind(categories.get(position));
    }

    public CategoryViewHolder createHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false because the RecyclerView attaches the returned view itself; the
        // layout params still come from parent.
        View inflateView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ticket_category, parent, false);
        View v = inflateView;
        Intrinsics.checkExpressionValueIsNotNull(v, "v");

        return new TicketCategoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        bindHolder((CategoryViewHolder) viewHolder, index);
    }

    @Override
    public int getItemViewType(int i) {
        // Every row uses the same constant type, and createHolder ignores viewType, so one holder
        // class serves all positions.
        return 1;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Reused across positions, so bind must set every view's state, including visibility and
     * background, on each call.
     */
    private final class TicketCategoryViewHolder extends CategoryViewHolder {
        public final TicketType getTicket() {
            TicketType ticketType = this.ticket;
            if (ticketType == null) {
                Intrinsics.throwUninitializedPropertyAccessException("data");
            }
            return ticketType;
        }
        
        public TicketType ticket;
        public Bundle extras;
        private RelativeLayout rootView;
        private TextView priceTextView;
        private TextView titleView;
        private TextView shortDescriptionView;
        private AppCompatTextView discountView;
        private RadioButton radioButton;
        private AppCompatImageView infoView;

        public TicketCategoryViewHolder(View v) {
            super(v);

            Intrinsics.checkParameterIsNotNull(v, "v");
            View foundRoot = v.findViewById(R.id.rootView);
            Intrinsics.checkExpressionValueIsNotNull(foundRoot, "v.findViewById(R.id.rootView)");
            this.rootView = (RelativeLayout) foundRoot;

            View foundPrice = v.findViewById(R.id.priceTextView);
            Intrinsics.checkExpressionValueIsNotNull(foundPrice, "v.findViewById(R.id.priceTextView)");
            this.priceTextView = (TextView) foundPrice;

            View foundDescription = v.findViewById(R.id.shortDescription);
            Intrinsics.checkExpressionValueIsNotNull(foundDescription, "v.findViewById(R.id.shortDescription)");
            this.shortDescriptionView = (TextView) foundDescription;

            View foundRadioButton = v.findViewById(R.id.radioButton);
            Intrinsics.checkExpressionValueIsNotNull(foundRadioButton, "v.findViewById(R.id.radioButton)");
            this.radioButton = (RadioButton) foundRadioButton;
            View foundDiscount = v.findViewById(R.id.discountPercentage);
            Intrinsics.checkExpressionValueIsNotNull(foundDiscount, "v.findViewById(R.id.discountPercentage)");
            this.discountView = (AppCompatTextView) foundDiscount;

            View foundTitle = v.findViewById(R.id.titleTextView);
            Intrinsics.checkExpressionValueIsNotNull(foundTitle, "v.findViewById(R.id.titleTextView)");
            this.titleView = (TextView) foundTitle;

            View foundInfo = v.findViewById(R.id.info);
            Intrinsics.checkExpressionValueIsNotNull(foundInfo, "v.findViewById(R.id.info)");
            this.infoView = (AppCompatImageView) foundInfo;

            // The radio button takes no taps itself, so clicks reach the row listener and its
            // checked state comes only from bind.
            this.radioButton.setClickable(false);

            // Clicks forward the bound ticket's title; getTicket throws if the row is clicked
            // before bind has set ticket.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    TicketCategoryAdapter.this.setSelection(TicketCategoryViewHolder.this.getTicket().getTitle());
                }
            });
        }


        @Override
        public void bind(Object item) {
            Intrinsics.checkParameterIsNotNull(item, "item");

            this.ticket = (TicketType)item;
            this.extras = new Bundle();

            // The tax value is formatted by NumberFormatter and inserted into the price string
            // resource.
            String string = TicketCategoryAdapter.this.getContext().getString(R.string.layout_tickets_info_and_pay_price, NumberFormatter.format(ticket.getTax()));
            this.priceTextView.setText(string);

            this.titleView.setText(ticket.getDescription());

            CharSequence category = ticket.getCategory();
            // A null or zero-length category falls back to the short "unavailable" string
            // resource.
            this.shortDescriptionView.setText(category == null || category.length() == 0 ? TicketCategoryAdapter.this.getContext().getResources().getString(R.string.discount_category_unavailable_short) : ticket.getCategory());

            double tax = ticket.getTax();
            try {
                // A non-null code takes precedence and is shown verbatim; only without a code is a
                // percentage computed against the first category.
                if (ticket.getCode() != null) {
                    this.discountView.setVisibility(View.VISIBLE);
                    this.discountView.setText(ticket.getCode());

                } else if (TicketCategoryAdapter.this.getCategories().get(0).getTax() > tax) {
                    discountView.setVisibility(View.VISIBLE);
                    // Percentage saved relative to the first category's price
                    double diff = 100 - tax / TicketCategoryAdapter.this.getCategories().get(0).getTax() * 100;
                    // With a first-category tax of 500 and this ticket's 400, diff is 100 -
                    // 400/500*100 = 20, shown as "-", the formatted 20, a space and "%".
                    String formattedText = NumberFormatter.format(diff) + " " + "%";
                    this.discountView.setText("-" + formattedText);
                } else {
                    // The first category itself, and any category priced at or above it, gets no
                    // badge.
                    this.discountView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // On an exception the badge keeps whatever visibility and text the previous
                // binding of this reused holder left.
                e.printStackTrace();
            }

            // The info icon is shown only when the ticket has a currency value.
            if (ticket.getCurrency() == null) {
                this.infoView.setVisibility(View.GONE);
            } else {
                this.infoView.setVisibility(View.VISIBLE);
            }
            String title = ticket.getTitle();
            String selectedId = TicketCategoryAdapter.this.getSelectedId();
            // areEqual is null-safe: a null title with a null selectedId also counts as selected.
            boolean selected = Intrinsics.areEqual(title, selectedId);
            this.radioButton.setChecked(selected);
            // The background is reset to null for unselected rows so a recycled holder does not
            // keep a previous row's highlight.
            this.rootView.setBackground(selected ? TicketCategoryAdapter.this.getContext().getResources().getDrawable(R.drawable.selected_ticket_type_cardview) : null);
        }
    }
}
