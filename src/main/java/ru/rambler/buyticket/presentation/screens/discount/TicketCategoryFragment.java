/*
 * Shows the ticket categories offered for one seat and reports which one the user picks. Callers
 * build the fragment through Companion.newInstance, which packs the row, seat, ticket id, list of
 * ticket types, selected type id and promo flag into the arguments Bundle, using keys set in the
 * static block. onCreateView reads those arguments back, puts the row and seat into text views,
 * wires a RecyclerView to a TicketCategoryAdapter subclass and hands it the type list and selected
 * id. When the adapter reports a selection, the fragment passes the type id and ticket id to the
 * listener, if one was set through setListener, and then calls dismiss().
 */
package ru.rambler.buyticket.presentation.screens.discount;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.data.vo.TicketType;
import ru.rambler.buyticket.presentation.screens.discount.adapter.TicketCategoryAdapter;
import ru.rambler.buyticket.presentation.screens.goods.mvp.MvpDelegateFragment;

public final class TicketCategoryFragment extends MvpDelegateFragment {
    /**
     * These keys stay null until the static block runs; the Companion getters expose them so
     * newInstance and onCreateView use the same Bundle keys.
     */
    private static String TAG;
    private static String ARG_TICKET_TYPES;
    private static String ARG_SELECTED_TICKET_TYPE_ID;
    private static String ARG_TICKET_ID;
    private static String ARG_ROW;
    private static String ARG_SEAT;
    private static String ARG_SHOW_PROMO;

    public TicketCategoryFragment() {}

    public static final class Companion {

        private Companion() {}

        public final String getTagName() {
            return TicketCategoryFragment.TAG;
        }

        public final String getTicketTypesArg() {
            return TicketCategoryFragment.ARG_TICKET_TYPES;
        }

        public final String getSelectedTicketTypeIdArg() {
            return TicketCategoryFragment.ARG_SELECTED_TICKET_TYPE_ID;
        }

        public final String getTicketIdArg() {
            return TicketCategoryFragment.ARG_TICKET_ID;
        }

        public final String getRowArg() {
            return TicketCategoryFragment.ARG_ROW;
        }

        public final String getSeatArg() {
            return TicketCategoryFragment.ARG_SEAT;
        }

        public final String getShowPromoArg() {
            return TicketCategoryFragment.ARG_SHOW_PROMO;
        }

        /**
         * A null row, seat or type list throws before any Bundle is built, while
         * selectedTicketTypeId may be null and is stored as is.
         */
        public final TicketCategoryFragment newInstance(String currentRow, String currentSeat, int ticketId, ArrayList<TicketType> ticketTypes, String selectedTicketTypeId, boolean showPromo) {
            Intrinsics.checkParameterIsNotNull(currentRow, "currentRow");
            Intrinsics.checkParameterIsNotNull(currentSeat, "currentSeat");
            Intrinsics.checkParameterIsNotNull(ticketTypes, "ticketTypes");

            Bundle args = new Bundle();
            args.putParcelableArrayList(getTicketTypesArg(), ticketTypes);
            args.putString(getSelectedTicketTypeIdArg(), selectedTicketTypeId);
            args.putInt(getTicketIdArg(), ticketId);
            args.putString(getRowArg(), currentRow);
            args.putString(getSeatArg(), currentSeat);
            args.putBoolean(getShowPromoArg(), showPromo);

            TicketCategoryFragment ticketCategoryFragment = new TicketCategoryFragment();
            ticketCategoryFragment.setArguments(args);

            return ticketCategoryFragment;
        }
    }

    /**
     * Single shared Companion instance through which callers reach newInstance and the key
     * getters.
     */
    public static final TicketCategoryFragment.Companion Companion = new TicketCategoryFragment.Companion();

    /**
     * Set from outside before a selection can happen; while it is null, picking a category only
     * closes the fragment.
     */
    private DiscountSelectionListener listener;

    public final DiscountSelectionListener getListener() {
        return this.listener;
    }

    public final void setListener(DiscountSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Cleared by clearViewCache when the view is destroyed; when it is null, clearing does
     * nothing.
     */
    private HashMap viewCache;
    public RecyclerView categoriesRecyclerView;
    public TicketCategoryAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_bottom_sheet_ticket_category, container, true);

        TextView seatView = (TextView) view.findViewById(R.id.seatTextView);

        TextView rowView = (TextView) view.findViewById(R.id.rowTextView);
        Intrinsics.checkExpressionValueIsNotNull(rowView, "rowView");
        Bundle arguments = this.getArguments();
        // With no arguments the row text is set to null, so the view shows no row; the seat view
        // below follows the same rule.
        rowView.setText(arguments != null ? arguments.getString(ARG_ROW) : null);

        Intrinsics.checkExpressionValueIsNotNull(seatView, "seatView");
        Bundle arguments1 = this.getArguments();
        seatView.setText(arguments1 != null ? arguments1.getString(ARG_SEAT) : null);

        View discountView = view.findViewById(R.id.discountView);

        Intrinsics.checkExpressionValueIsNotNull(discountView, "view.findViewById(R.id.discountView)");
        this.categoriesRecyclerView = (RecyclerView) discountView;
        // The layout manager gets the activity as its context, while the adapter below takes the
        // inflated view's context.
        Context context = ((Context) this.getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        RecyclerView recyclerView = this.categoriesRecyclerView;
        // Guards the field just assigned from the cast view; if it is null, an
        // uninitialized-property exception is thrown instead of a plain null dereference.
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("categoriesRecyclerView");
        }

        recyclerView.setLayoutManager(linearLayoutManager);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        Context context1 = view.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context1, "view.context");


        // Passes the chosen ticket type to the listener and closes the sheet.
        adapter = new TicketCategoryAdapter(context1) {
            @Override
            public void setSelection(String ticketTypeId) {
                DiscountSelectionListener listener;
                {
                    TicketCategoryFragment container;
                    container = TicketCategoryFragment.this;
                    listener  = container.getListener();
                    if(listener != null) {
                        Bundle arguments = container.getArguments();
                        // The ticket id falls back to 0 when arguments are missing; for example,
                        // choosing type "A" on a fragment built with ticketId 5 calls
                        // updateTicketCount("A", 5).
                        listener.updateTicketCount(ticketTypeId,arguments != null ? arguments.getInt(Companion.getTicketIdArg()) : 0);
                    }
                }
                // Runs whether or not a listener was set, so every selection closes the fragment.
                TicketCategoryFragment.this.dismiss();
            }
        };

        RecyclerView recyclerView1 = this.categoriesRecyclerView;
        if (recyclerView1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("categoriesRecyclerView");
        }

        TicketCategoryAdapter discountCategoryAdapter = this.adapter;
        if (discountCategoryAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        recyclerView1.setAdapter((RecyclerView.Adapter) discountCategoryAdapter);
        Bundle arguments2 = this.getArguments();
        // The fragment must have been created with arguments, as newInstance does; without them
        // this throws a NullPointerException.
        if (arguments2 == null) {
            Intrinsics.throwNpe();
        }
        ArrayList parcelableArrayList = arguments2.getParcelableArrayList(ARG_TICKET_TYPES);

        // Throws if the type list key is absent, so a Bundle built without putParcelableArrayList
        // fails here rather than inside the adapter.
        Intrinsics.checkExpressionValueIsNotNull(parcelableArrayList, "arguments!!.getParcelabl\u2026rayList(KEY_TICKET_TYPES)");
        List categories = (List) parcelableArrayList;

        TicketCategoryAdapter adapter1 = this.adapter;
        if (adapter1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        Bundle arguments4 = this.getArguments();
        if (arguments4 == null) {
            Intrinsics.throwNpe();
        }
        String arguments3 = arguments4.getString(TicketCategoryFragment.ARG_SELECTED_TICKET_TYPE_ID);
        // The selected id may be null, for example when newInstance got null, and is passed to the
        // adapter unchanged together with the full type list.
        adapter1.updateCategories(arguments3, categories);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Empties the cache in place rather than replacing it, and skips the call when no cache was
     * created.
     */
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass teardown, so cached entries are dropped once the view is gone.
        this.clearViewCache();
    }

    static {
        // These strings are the only definition of the Bundle keys, so renaming one changes both
        // how arguments are written and how they are read.
        TAG = "Ticket_Category_Bottom_Sheet_Fragment";
        ARG_TICKET_TYPES = "KEY_TICKET_TYPES";
        ARG_SELECTED_TICKET_TYPE_ID = "KEY_SELECTED_TICKET_TYPE_ID";
        ARG_TICKET_ID = "KEY_TICKET_ID";
        ARG_ROW = "KEY_ROW";
        ARG_SEAT = "KEY_SEAT";
        ARG_SHOW_PROMO = "SHOW_PROMO";
    }
}
