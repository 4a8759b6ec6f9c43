/*
 * Shows one card per ticket in an order, with the discount type chosen for each, and rewrites a
 * ticket when the user picks a type. The host fills the list through setItems. The view holder
 * draws each DiscountTicketData from its display item and selected type. Tapping a card narrows
 * the available types by adult/child description and refundability, then hands them to
 * applyOrderTicket. selectTicketType finds a ticket by id and applies the chosen type to its
 * updated order. It then compares refundability across the adult and child selections, may ask the
 * DiscountSelectionListener to switch tickets to counterpart types, and refreshes every row.
 * getOrderTickets returns the updated orders in list order.
 */
package ru.rambler.buyticket.presentation.screens.discount.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.data.vo.Order;
import ru.rambler.buyticket.data.vo.TicketType;
import ru.rambler.buyticket.presentation.screens.checkout.list.item.ContactItem;
import ru.rambler.buyticket.presentation.screens.discount.DiscountSelectionListener;
import ru.rambler.buyticket.presentation.screens.discount.model.DiscountTicketData;
import ru.rambler.buyticket.presentation.widget.text.KassaTextView;
import ru.rambler.kassa.util.NumberFormatter;

public class DiscountAdapter extends RecyclerView.Adapter {

    public static final Companion Companion = new Companion(null);

    private final Context context;

    private final DiscountSelectionListener delegate;

    /**
     * getItemViewType returns this single constant for every position, and createItemHolder
     * ignores the view type, so each row is a TicketViewHolder.
     */
    private final int viewType = 2;

    /**
     * Replaced as a whole by setItems and indexed by position in bindItem, so getItemCount and
     * binding always read the same list.
     */
    private List<DiscountTicketData> items;

    private final LayoutInflater inflater;

    public DiscountAdapter(
            Context context,
            DiscountSelectionListener delegate) {

        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(delegate, "delegate");
        this.context = context;
        this.delegate = delegate;
        // Starting from an empty list makes getItemCount return 0 until setItems supplies data.
        this.items = CollectionsKt.emptyList();
        // Stable ids are declared, but getItemId returns the position itself, so an id follows a
        // position rather than a particular ticket.
        this.setHasStableIds(true);
        LayoutInflater layoutInflater = LayoutInflater.from(this.context);
        Intrinsics.checkExpressionValueIsNotNull(layoutInflater, "LayoutInflater.from(context)");
        this.inflater = layoutInflater;
    }


    public final Context getContext() {
        return this.context;
    }

    public void applyOrderTicket(Order orderTicket, List<? extends TicketType> ticketTypes, boolean refundable) {
        Intrinsics.checkParameterIsNotNull(orderTicket, "orderTicket");
    }

    @Override
    public int getItemViewType(int position) {
        return this.viewType;
    }

    /**
     * Inflates the ticket card from the parent's context and passes false so RecyclerView itself
     * attaches the view.
     */
    public DiscountAdapter.ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        LayoutInflater parentInflater = LayoutInflater.from(parent.getContext());
        View v = parentInflater.inflate(R.layout.item_movie_ticket_discount, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(v, "v");
        return (DiscountAdapter.ItemHolder)(new DiscountAdapter.TicketViewHolder(v));
    }

    /**
     * type is compared with TicketType titles and ticketId with the origin order's id. If no
     * ticket has that id, only the refresh at the end runs. If no title matches, the ticket's
     * selection is cleared to null and the counterpart logic is skipped.
     */
    public final void selectTicketType(String type, int ticketId) {
        DiscountTicketData discountTicket = null;
        for (DiscountTicketData item : this.items) {
            if (item.getOriginOrderTicket().getId() == ticketId) {
                discountTicket = item;
                break;
            }
        }

        if (discountTicket != null) {
            List<TicketType> ticketTypes = discountTicket.getTicketTypes();
            TicketType matchedType = null;
            if (ticketTypes != null) {
                for (TicketType ticketType : ticketTypes) {
                    if (Intrinsics.areEqual(ticketType.getTitle(), type)) {
                        matchedType = ticketType;
                        break;
                    }
                }
            }

            // Stored even when null, so a title that is not in the ticket's list removes the
            // previous selection.
            discountTicket.setSelectedDiscount(matchedType);
            if (discountTicket.getSelectedDiscount() != null) {
                TicketType selectedDiscount = discountTicket.getSelectedDiscount();

                discountTicket.getUpdatedOrderTicket().setTicketType(selectedDiscount);
                // The order's group takes the type's description, the same text the adult/child
                // checks below compare against.
                discountTicket.getUpdatedOrderTicket().setGroup(selectedDiscount != null ? selectedDiscount.getDescription() : null);
                Order updatedOrderTicket = discountTicket.getUpdatedOrderTicket();
                Double price;
                if (selectedDiscount != null) {
                    price = selectedDiscount.getPrice();
                } else {
                    price = null;
                }

                // A selected type without a price throws here. This is outside the try below, so
                // the exception reaches the caller after the ticket type and group are already
                // set, and the refresh is skipped.
                if (price == null) {
                    Intrinsics.throwNpe();
                }

                updatedOrderTicket.setPrice(price.doubleValue());
                discountTicket.getUpdatedOrderTicket().setFee(selectedDiscount.getFee());
                // The display item carries the origin's name, code and time, and its rating is
                // price plus fee. For example, price 300 and fee 30 give 330, which bind shows as
                // the card amount.
                ContactItem contactItem = ContactItem.builder().setFirstName(discountTicket.getOriginOrderTicket().getName()).setLastName(discountTicket.getOriginOrderTicket().getCode()).setEmail(discountTicket.getOriginOrderTicket().getTime()).setRating(selectedDiscount.getPrice() + selectedDiscount.getFee()).build();
                Intrinsics.checkExpressionValueIsNotNull(contactItem, "ticketCheckoutItem");
                discountTicket.setTicketForView(contactItem);
                // The origin order's sold-out flag is set to the selected type's refundability.
                discountTicket.getOriginOrderTicket().setSoldOut(selectedDiscount.isRefundable());

                // Any exception in the counterpart logic is printed and swallowed, so the refresh
                // at the end still runs. This includes a throwNpe further down.
                try {
                    boolean currentIsRefundable = selectedDiscount.isRefundable();

                    // Adult tickets with a refundable discount selected
                    Collection<DiscountTicketData> refundableAdults = new ArrayList<>();
                    for (DiscountTicketData item : this.items) {
                        TicketType itemDiscount = item.getSelectedDiscount();
                        boolean matches;
                        // Items with no selection have a null description, which never equals the
                        // adult text, so they are not counted.
                        if (Intrinsics.areEqual(itemDiscount != null ? itemDiscount.getDescription() : null, "Взрослый")) {
                            TicketType adultDiscount = item.getSelectedDiscount();
                            Boolean refundable;
                            if (adultDiscount != null) {
                                refundable = adultDiscount.isRefundable();
                            } else {
                                refundable = null;
                            }

                            if (refundable == null) {
                                Intrinsics.throwNpe();
                            }

                            matches = refundable;
                        } else {
                            matches = false;
                        }

                        if (matches) {
                            refundableAdults.add(item);
                        }
                    }

                    // These counts are taken after the current ticket's new selection was stored
                    // above, so they include this ticket.
                    int refundableAdultCount = ((List) refundableAdults).size();

                    // Adult tickets with a non-refundable discount selected
                    Collection<DiscountTicketData> nonRefundableAdults = new ArrayList<>();
                    for (DiscountTicketData item : this.items) {
                        TicketType itemDiscount = item.getSelectedDiscount();
                        boolean matches;
                        if (Intrinsics.areEqual(itemDiscount != null ? itemDiscount.getDescription() : null, "Взрослый")) {
                            TicketType adultDiscount = item.getSelectedDiscount();
                            Boolean refundable;
                            if (adultDiscount != null) {
                                refundable = adultDiscount.isRefundable();
                            } else {
                                refundable = null;
                            }

                            if (refundable == null) {
                                Intrinsics.throwNpe();
                            }

                            matches = !refundable;
                        } else {
                            matches = false;
                        }

                        if (matches) {
                            nonRefundableAdults.add(item);
                        }
                    }

                    int nonRefundableAdultCount = ((List) nonRefundableAdults).size();

                    // Ends true if at least one type available to this ticket is refundable. The
                    // loop never resets it to false.
                    boolean hasRefundableType = false;
                    List<TicketType> availableTypes = discountTicket.getTicketTypes();
                    if (availableTypes != null) {
                        for (TicketType availableType : availableTypes) {
                            hasRefundableType = availableType.isRefundable() ? true : hasRefundableType;
                        }
                    }

                    // Child branch: a non-refundable child type was chosen, at least one adult is
                    // non-refundable, and a refundable type exists. Because false is passed as the
                    // refundability, findMatchingTicket returns a refundable child type, and the
                    // listener is asked to move this ticket to it.
                    if (Intrinsics.areEqual(selectedDiscount.getDescription(), "Детский") && !currentIsRefundable
                            && nonRefundableAdultCount != 0 && hasRefundableType) {
                        TicketType counterpart = this.findMatchingTicket(selectedDiscount, discountTicket.getTicketTypes(), selectedDiscount.isRefundable());
                        // The title may be null when no counterpart exists. The listener receives
                        // it regardless.
                        this.delegate.updateTicketCount(counterpart != null ? counterpart.getTitle() : null, discountTicket.getOriginOrderTicket().getId());

                        // The first non-refundable adult is then switched to its refundable
                        // counterpart, so the child and that adult both move to refundable types.
                        // The counterpart is looked up in the current ticket's type list, not the
                        // adult's own list.
                        DiscountTicketData adultTicket = null;
                        for (DiscountTicketData item : this.items) {
                            TicketType itemDiscount = item.getSelectedDiscount();
                            boolean matches = false;
                            if (Intrinsics.areEqual(itemDiscount != null ? itemDiscount.getDescription() : null, "Взрослый")) {
                                TicketType adultDiscount = item.getSelectedDiscount();
                                Boolean refundable;
                                if (adultDiscount != null) {
                                    refundable = adultDiscount.isRefundable();
                                } else {
                                    refundable = null;
                                }

                                if (refundable == null) {
                                    Intrinsics.throwNpe();
                                }

                                matches = !refundable;
                            }

                            if (matches) {
                                adultTicket = item;
                                break;
                            }
                        }

                        if (adultTicket != null) {
                            TicketType adultDiscount = adultTicket.getSelectedDiscount();
                            if (adultDiscount == null) {
                                Intrinsics.throwNpe();
                            }

                            List<TicketType> currentTypes = discountTicket.getTicketTypes();
                            TicketType adultSelection = adultTicket.getSelectedDiscount();
                            if (adultSelection == null) {
                                Intrinsics.throwNpe();
                            }

                            TicketType adultCounterpart = this.findMatchingTicket(adultDiscount, currentTypes, adultSelection.isRefundable());
                            this.delegate.updateTicketCount(adultCounterpart != null ? adultCounterpart.getTitle() : null, adultTicket.getOriginOrderTicket().getId());
                        }
                    } else if (Intrinsics.areEqual(selectedDiscount.getDescription(), "Взрослый") && !currentIsRefundable) {
                        // Here the flag passed is the current refundability, so the lookup looks
                        // for a type with the same description and the opposite refundability.
                        TicketType counterpart = this.findMatchingTicket(selectedDiscount, discountTicket.getTicketTypes(), selectedDiscount.isRefundable());
                        // The rest runs only when this ticket's types hold no refundable adult
                        // counterpart, or the counterpart has no title.
                        if ((counterpart != null ? counterpart.getTitle() : null) == null) {
                            // Each item with a selection is visited once. The listener may
                            // therefore be called several times in one pass, once for every
                            // refundable adult or child found.
                            for (DiscountTicketData item : this.items) {
                                TicketType itemDiscount = item.getSelectedDiscount();
                                boolean refundableAdult = false;
                                if (Intrinsics.areEqual(itemDiscount != null ? itemDiscount.getDescription() : null, "Взрослый")) {
                                    TicketType adultDiscount = item.getSelectedDiscount();
                                    Boolean refundable;
                                    if (adultDiscount != null) {
                                        refundable = adultDiscount.isRefundable();
                                    } else {
                                        refundable = null;
                                    }

                                    if (refundable == null) {
                                        Intrinsics.throwNpe();
                                    }

                                    refundableAdult = refundable;
                                }

                                // Reaching the search below requires a refundable adult selection
                                // or a refundable child selection. Every other item is skipped by
                                // the continue statements.
                                if (!refundableAdult) {
                                    TicketType childDiscount = item.getSelectedDiscount();
                                    if (!Intrinsics.areEqual(childDiscount != null ? childDiscount.getDescription() : null, "Детский")) {
                                        continue;
                                    }

                                    TicketType childSelection = item.getSelectedDiscount();
                                    Boolean refundable;
                                    if (childSelection != null) {
                                        refundable = childSelection.isRefundable();
                                    } else {
                                        refundable = null;
                                    }

                                    if (refundable == null) {
                                        Intrinsics.throwNpe();
                                    }

                                    if (!refundable) {
                                        continue;
                                    }
                                }

                                // Picks the first refundable adult. The count check never blocks
                                // it, because that adult was itself counted in
                                // refundableAdultCount.
                                DiscountTicketData adultTicket = null;
                                for (DiscountTicketData candidate : this.items) {
                                    TicketType candidateDiscount = candidate.getSelectedDiscount();
                                    boolean matches = false;
                                    if (Intrinsics.areEqual(candidateDiscount != null ? candidateDiscount.getDescription() : null, "Взрослый")) {
                                        TicketType adultDiscount = candidate.getSelectedDiscount();
                                        Boolean refundable;
                                        if (adultDiscount != null) {
                                            refundable = adultDiscount.isRefundable();
                                        } else {
                                            refundable = null;
                                        }

                                        if (refundable == null) {
                                            Intrinsics.throwNpe();
                                        }

                                        matches = refundable && refundableAdultCount > 0;
                                    }

                                    if (matches) {
                                        adultTicket = candidate;
                                        break;
                                    }
                                }

                                if (adultTicket != null) {
                                    TicketType adultDiscount = adultTicket.getSelectedDiscount();
                                    if (adultDiscount == null) {
                                        Intrinsics.throwNpe();
                                    }

                                    List<TicketType> currentTypes = discountTicket.getTicketTypes();
                                    TicketType adultSelection = adultTicket.getSelectedDiscount();
                                    if (adultSelection == null) {
                                        Intrinsics.throwNpe();
                                    }

                                    // Asks the listener to move that adult to the non-refundable
                                    // adult type found in the current ticket's list, matching the
                                    // non-refundable adult just chosen.
                                    TicketType adultCounterpart = this.findMatchingTicket(adultDiscount, currentTypes, adultSelection.isRefundable());
                                    this.delegate.updateTicketCount(adultCounterpart != null ? adultCounterpart.getTitle() : null, adultTicket.getOriginOrderTicket().getId());
                                } else {
                                    // With no refundable adult present, this looks for a
                                    // refundable child type among the current ticket's types. The
                                    // search only succeeds when some adult is non-refundable.
                                    List<TicketType> currentTypes = discountTicket.getTicketTypes();
                                    TicketType refundableChild = null;
                                    if (currentTypes != null) {
                                        for (TicketType currentType : currentTypes) {
                                            if (Intrinsics.areEqual(currentType.getDescription(), "Детский")
                                                    && currentType.isRefundable() && nonRefundableAdultCount != 0) {
                                                refundableChild = currentType;
                                                break;
                                            }
                                        }
                                    }

                                    if (refundableChild != null) {
                                        // On this path the counterpart is null or has no title. A
                                        // null one throws here, and the catch below absorbs it.
                                        if (counterpart == null) {
                                            Intrinsics.throwNpe();
                                        }

                                        TicketType match = this.findMatchingTicket(counterpart, discountTicket.getTicketTypes(), selectedDiscount.isRefundable());
                                        this.delegate.updateTicketCount(match != null ? match.getTitle() : null, discountTicket.getOriginOrderTicket().getId());
                                    }
                                }
                            }
                        }
                    }
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }

        // All rows are redrawn because the changed ticket and any listener-driven switches can
        // affect any card. This also runs when no ticket matched the id.
        this.notifyDataSetChanged();
    }

    // Finds a ticket type with the same description but the opposite refundability
    private final TicketType findMatchingTicket(TicketType bestPossibleResult, List<? extends TicketType> ticketTypes, boolean refundable) {
        if (ticketTypes != null) {
            for (TicketType candidate : ticketTypes) {
                if (Intrinsics.areEqual(candidate.getDescription(), bestPossibleResult.getDescription()) && candidate.isRefundable() != refundable) {
                    return candidate;
                }
            }
        }

        return null;
    }

    /**
     * A null argument is ignored and the previous list stays in place. The given list is stored by
     * reference, not copied.
     */
    public final void setItems(List<DiscountTicketData> items) {
        if (items != null) {
            this.items = items;
            this.notifyDataSetChanged();
        }

    }

    /**
     * Returns the updated orders, not the originals, in the same order as the items.
     * collectionSizeOrDefault uses the real size here because items is a List.
     */
    public final List<Order> getOrderTickets() {
        Iterable<DiscountTicketData> data = (Iterable<DiscountTicketData>) this.items;
        Collection<Order> orderTickets = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(data, 10));
        for (DiscountTicketData item : data) {
            orderTickets.add(item.getUpdatedOrderTicket());
        }

        return (List<Order>) orderTickets;
    }

    /**
     * Passes the raw element, and the holder casts it to DiscountTicketData itself.
     */
    public void bindItem(DiscountAdapter.ItemHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Object item = this.items.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int position) {
        return (long)position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only produces TicketViewHolder instances.
        DiscountAdapter.ItemHolder itemHolder = (DiscountAdapter.ItemHolder)holder;
        this.bindItem(itemHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return (RecyclerView.ViewHolder)this.createItemHolder(parent, viewType);
    }

    /**
     * An inner class, so its subclasses can reach the enclosing adapter's context and methods.
     */
    public abstract class ItemHolder extends RecyclerView.ViewHolder {

        public abstract void bind(Object item);

        public ItemHolder(View itemView) {
            super(itemView);
        }
    }

    private final class TicketViewHolder extends DiscountAdapter.ItemHolder {

        private KassaTextView placeInfoView;

        private KassaTextView secondaryTextView;

        private KassaTextView ticketAmountView;

        private KassaTextView selectedDiscountView;

        private AppCompatTextView discountPercentageView;

        private CardView discountCardView;

        /**
         * Set only by bind. getData throws an uninitialized-property exception if a click arrives
         * before the first bind.
         */
        public DiscountTicketData data;

        public Bundle extras;

        public final DiscountTicketData getData() {
            DiscountTicketData current = this.data;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("data");
            }

            return current;
        }

        @Override
        public void bind(Object item) {
            Intrinsics.checkParameterIsNotNull(item, "item");
            this.data = (DiscountTicketData) item;
            DiscountTicketData current = this.data;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("data");
            }

            ContactItem contactItem = current.getTicketForView();
            this.extras = new Bundle();
            // The card title is formatted from the display item's first and last name, which
            // selectTicketType fills from the origin ticket's name and code.
            this.placeInfoView.setText(this.placeInfoView.getResources().getString(R.string.checkout_ticket_title_format, contactItem.getFirstName(), contactItem.getLastName()));

            // The amount shown is the display item's rating, formatted by NumberFormatter, which
            // is the price plus fee set in selectTicketType.
            this.ticketAmountView.setText(DiscountAdapter.this.getContext().getString(R.string.layout_tickets_info_and_pay_price, NumberFormatter.format(contactItem.getRating())));

            current = this.data;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("data");
            }

            TicketType selectedDiscount = current.getSelectedDiscount();
            this.selectedDiscountView.setText(selectedDiscount != null ? selectedDiscount.getDescription() : null);

            current = this.data;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("data");
            }

            selectedDiscount = current.getSelectedDiscount();
            // The percentage badge is shown only when the selected type has a code. Otherwise the
            // badge is cleared and set to GONE, so a recycled view never keeps an earlier code.
            if ((selectedDiscount != null ? selectedDiscount.getCode() : null) != null) {
                this.discountPercentageView.setVisibility(View.VISIBLE);
                current = this.data;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("data");
                }

                TicketType discount = current.getSelectedDiscount();
                this.discountPercentageView.setText(discount != null ? discount.getCode() : null);
            } else {
                this.discountPercentageView.setText("");
                this.discountPercentageView.setVisibility(View.GONE);
            }

            current = this.data;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("data");
            }

            selectedDiscount = current.getSelectedDiscount();
            // INVISIBLE, unlike GONE, keeps the secondary text's space in the layout when there is
            // no selected title.
            if ((selectedDiscount != null ? selectedDiscount.getTitle() : null) != null) {
                this.secondaryTextView.setVisibility(View.VISIBLE);
            } else {
                this.secondaryTextView.setVisibility(View.INVISIBLE);
            }
        }

        public TicketViewHolder(View itemView){
            super(itemView);
            // Every lookup except the card's is checked as non-null. The discount card may be
            // missing, in which case no click listener is attached.
            View foundView = itemView.findViewById(R.id.placeInfo);
            Intrinsics.checkExpressionValueIsNotNull(foundView, "v.findViewById(R.id.placeInfo)");
            this.placeInfoView = (KassaTextView)foundView;
            foundView = itemView.findViewById(R.id.secondaryText);
            Intrinsics.checkExpressionValueIsNotNull(foundView, "v.findViewById(R.id.secondaryText)");
            this.secondaryTextView = (KassaTextView)foundView;
            foundView = itemView.findViewById(R.id.ticketAmount);
            Intrinsics.checkExpressionValueIsNotNull(foundView, "v.findViewById(R.id.ticketAmount)");
            this.ticketAmountView = (KassaTextView)foundView;
            foundView = itemView.findViewById(R.id.selectedDiscount);
            Intrinsics.checkExpressionValueIsNotNull(foundView,  "v.findViewById(R.id.selectedDiscount)");
            this.selectedDiscountView = (KassaTextView)foundView;
            foundView = itemView.findViewById(R.id.discountPercentage);
            Intrinsics.checkExpressionValueIsNotNull(foundView,  "v.findViewById(R.id.discountPercentage)");
            this.discountPercentageView = (AppCompatTextView)foundView;
            this.discountCardView = (CardView)itemView.findViewById(R.id.discountView);

            CardView cardView = this.discountCardView;
            if (cardView != null) {
                cardView.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view)
                    {
                        // Narrows the ticket's types before passing them on. A refundable adult
                        // selection keeps refundable adults and children. A refundable child
                        // selection keeps some child types plus non-refundable adults. Anything
                        // else keeps only non-refundable types. For example, with types {adult R,
                        // adult N, child R, child N}, selecting adult N leaves {adult N, child N}.
                        List filteredTickets = null;
                        boolean currentIsRefundable = false;
                        TicketType ticketType = TicketViewHolder.this.getData().getSelectedDiscount();
                        List<TicketType> ticketTypes = TicketViewHolder.this.getData().getTicketTypes();

                        List<TicketType> availableTypes = ticketTypes != null ? CollectionsKt.toMutableList((Collection<TicketType>) ticketTypes) : null;
                        // isRefundable is evaluated only after the description matched, so
                        // ticketType is non-null at that point.
                        if (Intrinsics.areEqual(ticketType != null ? ticketType.getDescription() : null, "Взрослый") && ticketType.isRefundable()) {
                            if (availableTypes != null) {
                                Collection<TicketType> destination = new ArrayList<>();
                                for (TicketType candidate : availableTypes) {
                                    if (Intrinsics.areEqual(candidate.getDescription(), "Детский") && candidate.isRefundable()
                                            || Intrinsics.areEqual(candidate.getDescription(), "Взрослый") && candidate.isRefundable()) {
                                        destination.add(candidate);
                                    }
                                }

                                filteredTickets = CollectionsKt.toMutableList(destination);
                            }
                        } else if (Intrinsics.areEqual(ticketType != null ? ticketType.getDescription() : null, "Детский") && ticketType.isRefundable()) {
                            // Becomes true if any available child type is refundable. It then
                            // decides whether refundable or non-refundable child types are kept.
                            boolean hasRefundableChild = false;
                            if (availableTypes != null) {
                                for (TicketType candidate : availableTypes) {
                                    hasRefundableChild = Intrinsics.areEqual(candidate.getDescription(), "Детский") && candidate.isRefundable() ? true : hasRefundableChild;
                                }
                            }

                            if (availableTypes != null) {
                                Collection<TicketType> destination = new ArrayList<>();
                                for (TicketType candidate : availableTypes) {
                                    if (Intrinsics.areEqual(candidate.getDescription(), "Детский")
                                            && (hasRefundableChild ? candidate.isRefundable() : !candidate.isRefundable())
                                            || Intrinsics.areEqual(candidate.getDescription(), "Взрослый") && !candidate.isRefundable()) {
                                        destination.add(candidate);
                                    }
                                }

                                filteredTickets = CollectionsKt.toMutableList(destination);
                            }
                        } else if (availableTypes != null) {
                            Collection<TicketType> destination = new ArrayList<>();
                            for (TicketType candidate : availableTypes) {
                                if (!candidate.isRefundable()) {
                                    destination.add(candidate);
                                }
                            }

                            filteredTickets = CollectionsKt.toMutableList(destination);
                        }

                        DiscountAdapter adapter = DiscountAdapter.this;
                        Order originOrderTicket = TicketViewHolder.this.getData().getOriginOrderTicket();

                        TicketType selectedDiscount = TicketViewHolder.this.getData().getSelectedDiscount();

                        // With nothing selected, the refundability flag falls back to false.
                        adapter.applyOrderTicket(originOrderTicket, filteredTickets, selectedDiscount != null ? selectedDiscount.isRefundable() : currentIsRefundable);
                    }
                }));
            }
        }
    }

    /**
     * Has no members. The constructor taking a DefaultConstructorMarker only delegates to the
     * private one, which the static field above uses.
     */
    public static final class Companion {
        private Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }


}
