/*
 * Checkout screen where the user gives the tickets of an order discount ticket types and sees the
 * resulting price. The fragment is the Moxy view for DiscountPresenter, which is built from the
 * host activity's CheckoutState, and the DiscountView methods receive discount items, prices, the
 * banner flag and the loaded trip. Tapping a ticket in the adapter opens TicketCategoryFragment,
 * whose choice returns through updateTicketCount to both the adapter and the presenter. The pay
 * button asks the presenter to load the order, and showOrder hands the trip to the host so it can
 * move on.
 */
package ru.rambler.buyticket.presentation.screens.discount;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.ButterKnife;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.data.vo.Detail;
import ru.rambler.buyticket.data.vo.Order;
import ru.rambler.buyticket.data.vo.Session;
import ru.rambler.buyticket.data.vo.TicketType;
import ru.rambler.buyticket.data.vo.Trip;
import ru.rambler.buyticket.presentation.checkout.CheckoutState;
import ru.rambler.buyticket.presentation.checkout.NavigationView2;
import ru.rambler.buyticket.presentation.screens.agerestriction.ScreenHost;
import ru.rambler.buyticket.presentation.screens.discount.adapter.DiscountAdapter;
import ru.rambler.buyticket.presentation.screens.discount.model.DiscountTicketData;
import ru.rambler.buyticket.presentation.screens.discount.presenter.DiscountPresenter;
import ru.rambler.buyticket.presentation.screens.discount.presenter.DiscountView;
import ru.rambler.buyticket.presentation.widget.text.KassaTextView;
import ru.rambler.kassa.util.NumberFormatter;

public final class DiscountFragment extends MvpAppCompatFragment implements ScreenHost, DiscountSelectionListener, DiscountView {
    /**
     * Static holder so callers write DiscountFragment.companion.newInstance().
     */
    public static final Companion companion = new Companion(null);
    /**
     * Written directly by DiscountPresenterBinder, so it must stay public; getPresenter and the
     * view methods throw if it is read before injection.
     */
    @InjectPresenter
    public DiscountPresenter presenter;
    /**
     * Created in setupRecyclerView; updateTicketCount and showDiscounts throw if they run before
     * it exists.
     */
    public DiscountAdapter adapter;
    /**
     * The view fields below are filled by bindViews and setupRecyclerView and are read by the
     * DiscountView methods.
     */
    private ConstraintLayout bannerView;
    private CardView agreementView;
    private KassaTextView finalPriceTextView;
    private KassaTextView oldPriceTextView;
    private RecyclerView categoryRecyclerView;
    private HashMap viewCache;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Takes no arguments; the fragment reads all its state from the host activity's
         * CheckoutState.
         */
        public final DiscountFragment newInstance() {
            return new DiscountFragment();
        }
    }

    public final DiscountPresenter getPresenter() {
        DiscountPresenter discountPresenter = this.presenter;
        if (discountPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        return discountPresenter;
    }

    @ProvidePresenter
    public final DiscountPresenter providePresenter() {
        return new DiscountPresenter(getCheckoutState());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return layoutInflater.inflate(R.layout.fragment_discount_ticket, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        // ButterKnife binding comes first so that annotated views exist before the setup calls
        // below.
        ButterKnife.bind(this, view);
        // setupToolbar and setupRecyclerView find views through getView(), which already returns
        // the inflated view inside onViewCreated.
        setupToolbar();
        setupRecyclerView();
        bindViews(view);
        // The pay button is optional in the layout; if it is absent no listener is set.
        Button button = (Button) view.findViewById(R.id.pay_button);
        if (button != null) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clicked) {
                    // The presenter loads the order; its result comes back through showOrder.
                    DiscountFragment.this.getPresenter().loadOrder();
                }
            });
        }
    }

    /**
     * Caches the price, agreement and banner views, wires their clicks and shows the first price,
     * in that order, because showTotalPrice reads the cached text views.
     */
    private final void bindViews(View view) {
        View findViewById = view.findViewById(R.id.final_price_text_view);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.final_price_text_view)");
        this.finalPriceTextView = (KassaTextView) findViewById;
        findViewById = view.findViewById(R.id.old_price_text_view);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.old_price_text_view)");
        this.oldPriceTextView = (KassaTextView) findViewById;
        findViewById = view.findViewById(R.id.agreement_view);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.agreement_view)");
        this.agreementView = (CardView) findViewById;
        findViewById = view.findViewById(R.id.banner_view);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.banner_view)");
        this.bannerView = (ConstraintLayout) findViewById;
        CardView agreementView = this.agreementView;
        if (agreementView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("agreementView");
        }
        agreementView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                FragmentActivity activity = DiscountFragment.this.getActivity();
                if (activity == null) {
                    // getActivity() is null once the fragment is detached, and this check then
                    // throws NullPointerException.
                    Intrinsics.throwNpe();
                }
                Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
                Context applicationContext = activity.getApplicationContext();
                Intrinsics.checkExpressionValueIsNotNull(applicationContext, "activity!!.applicationContext");
                CheckoutState checkoutState = DiscountFragment.this.getCheckoutState();
                Session session;
                Detail detail;
                String description;
                // The agreement text is the venue detail's value from the session group; if the
                // state, session or venue is missing, null is passed as the description.
                if (checkoutState != null && (session = checkoutState.getSessionGroup()) != null && (detail = session.getVenue()) != null) {
                    description = detail.getValue();
                } else {
                    description = null;
                }
                // An application context is used to build the intent, while the launch goes
                // through the fragment.
                DiscountFragment.this.startActivity(DiscountAgreementActivity.companion.createIntent(applicationContext, description));
            }
        });
        ConstraintLayout bannerView = this.bannerView;
        if (bannerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bannerView");
        }
        bannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                // The banner opens the family ticket details screen.
                DiscountFragment.this.startActivity(new Intent(DiscountFragment.this.getActivity(), FamilyTicketDetailsActivity.class));
            }
        });
        CheckoutState checkoutState = getCheckoutState();
        // The first price comes from the checkout state, or 0.0 with no state, and showTotalPrice
        // compares it with the presenter's total, so the presenter must already be injected.
        showTotalPrice(checkoutState != null ? checkoutState.getTotalPrice() : 0.0d);
    }

    /**
     * Sets up a vertical LinearLayoutManager list whose adapter is an anonymous subclass that
     * opens the category dialog for a tapped ticket.
     */
    private final void setupRecyclerView() {
        Context context = getActivity();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        View view = getView();
        if (view == null) {
            Intrinsics.throwNpe();
        }
        View findViewById = view.findViewById(R.id.categoryRecyclerView);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "view!!.findViewById(R.id.categoryRecyclerView)");
        this.categoryRecyclerView = (RecyclerView) findViewById;
        RecyclerView recyclerView = this.categoryRecyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("categoryRecyclerView");
        }
        recyclerView.setLayoutManager(linearLayoutManager);
        FragmentActivity activity = getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
        Context applicationContext = activity.getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(applicationContext, "activity!!.applicationContext");
        // The adapter gets this fragment as its DiscountSelectionListener, and applyOrderTicket
        // turns a tap on an order ticket into a TicketCategoryFragment dialog.
        this.adapter = new DiscountAdapter(applicationContext, (DiscountSelectionListener) this) {
            @Override
            public void applyOrderTicket(Order orderTicket, List<? extends TicketType> list, boolean z) {
                Intrinsics.checkParameterIsNotNull(orderTicket, "orderTicket");
                try {
                    List<? extends TicketType> list2;
                    // A list passed in wins. Otherwise the presenter's map is read for this order
                    // and only non-refundable types are kept; for example, types [A refundable, B
                    // not] give [B]. With no map or no entry, list2 stays null.
                    if (list != null) {
                        list2 = list;
                    } else {
                        Map<Order, List<TicketType>> orderTickets = DiscountFragment.this.getPresenter().getOrderTickets();
                        if (orderTickets != null) {
                            List<TicketType> list3 = orderTickets.get(orderTicket);
                            if (list3 != null) {
                                List<TicketType> arrayList = new ArrayList<>();
                                for (TicketType next : list3) {
                                    if (!next.isRefundable()) {
                                        arrayList.add(next);
                                    }
                                }
                                list2 = arrayList;
                            } else {
                                list2 = null;
                            }
                        } else {
                            list2 = null;
                        }
                    }
                    // The current type's title is passed so the dialog can show it as chosen; it
                    // is null when the ticket has no type.
                    TicketType ticketType = orderTicket.getTicketType();
                    String title = ticketType != null ? ticketType.getTitle() : null;
                    String row = orderTicket.getName();
                    // The Order's name and code are passed as row and seat, and each must be
                    // non-null or the check throws.
                    Intrinsics.checkExpressionValueIsNotNull(row, "orderTicket.row");
                    String seat = orderTicket.getCode();
                    Intrinsics.checkExpressionValueIsNotNull(seat, "orderTicket.seat");
                    // The copy throws NullPointerException when list2 is null; the catch below
                    // only prints the trace, so no dialog appears in that case.
                    TicketCategoryFragment newInstance = TicketCategoryFragment.Companion.newInstance(row, seat, orderTicket.getId(), new ArrayList<TicketType>(list2), title, z);
                    // The dialog reports its choice to this fragment's updateTicketCount.
                    newInstance.setListener((DiscountSelectionListener) DiscountFragment.this);
                    // Shown on the fragment's own manager under the dialog's fixed tag.
                    newInstance.show(DiscountFragment.this.getFragmentManager(), TicketCategoryFragment.Companion.getTagName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        RecyclerView recyclerView2 = this.categoryRecyclerView;
        if (recyclerView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("categoryRecyclerView");
        }
        DiscountAdapter discountAdapter = this.adapter;
        if (discountAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        recyclerView2.setAdapter(discountAdapter);
    }

    /**
     * Hides the host's progress indicator, then titles and tints this screen's own toolbar, which
     * is not made the action bar.
     */
    private final void setupToolbar() {
        NavigationView2 hostActivity = getHostActivity();
        if (hostActivity != null) {
            hostActivity.hideProgress();
        }
        View view = getView();
        if (view == null) {
            Intrinsics.throwNpe();
        }
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.ticket_discount_toolbar);
        toolbar.setTitle(R.string.discount_tickets_title);
        Intrinsics.checkExpressionValueIsNotNull(toolbar, "toolbar");
        Drawable navigationIcon = toolbar.getNavigationIcon();
        if (navigationIcon == null) {
            // The layout must give the toolbar a navigation icon, or this throws before the tint
            // is applied.
            Intrinsics.throwNpe();
        }
        navigationIcon.setColorFilter(getResources().getColor(R.color.discount_ticket_toolbar_back_button_color), PorterDuff.Mode.SRC_ATOP);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                // Back goes through the presenter rather than straight to the activity.
                DiscountFragment.this.getPresenter().navigateToPreviousScreen();
            }
        });
    }

    @Override
    public void showTotalPrice(double d) {
        KassaTextView kassaTextView = this.finalPriceTextView;
        if (kassaTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("finalPriceTextView");
        }
        kassaTextView.setText(getResources().getString(R.string.layout_tickets_info_and_pay_price, new Object[]{NumberFormatter.format(d)}));
        DiscountPresenter currentPresenter = this.presenter;
        if (currentPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        if (currentPresenter.getTotalPrice() > d) {
            KassaTextView kassaTextView2 = this.oldPriceTextView;
            if (kassaTextView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("oldPriceTextView");
            }
            // 0 is View.VISIBLE.
            kassaTextView2.setVisibility(0);
            kassaTextView2 = this.oldPriceTextView;
            if (kassaTextView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("oldPriceTextView");
            }
            Resources resources = getResources();
            int i = R.string.layout_tickets_info_and_pay_price;
            Object[] objArr = new Object[1];
            DiscountPresenter discountPresenter = this.presenter;
            if (discountPresenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
            }
            objArr[0] = NumberFormatter.format(discountPresenter.getTotalPrice());
            kassaTextView2.setText(resources.getString(i, objArr));
            return;
        }
        KassaTextView kassaTextView3 = this.oldPriceTextView;
        if (kassaTextView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("oldPriceTextView");
        }
        // 8 is View.GONE, so the hidden old price takes no space.
        kassaTextView3.setVisibility(8);
    }

    @Override
    public void navigateToPreviousScreen() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    @Override
    public void updateTicketCount(String str, int i) {
        DiscountAdapter discountAdapter = this.adapter;
        if (discountAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        discountAdapter.selectTicketType(str, i);
        DiscountPresenter discountPresenter = this.presenter;
        if (discountPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        DiscountAdapter discountAdapter2 = this.adapter;
        if (discountAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        discountPresenter.selectOrderTicket(discountAdapter2.getOrderTickets(), i);
    }

    @Override
    public void showDiscounts(Map<DiscountTicketData, ? extends List<? extends TicketType>> map) {
        List<DiscountTicketData> arrayList = new ArrayList<>();
        Set<DiscountTicketData> keys;
        List<DiscountTicketData> keyList;
        Collection<DiscountTicketData> collection;
        if (map != null && (keys = map.keySet()) != null && (keyList = kotlin.collections.CollectionsKt.toList(keys)) != null) {
            collection = keyList;
        } else {
            collection = kotlin.collections.CollectionsKt.emptyList();
        }
        arrayList.addAll(collection);
        DiscountAdapter discountAdapter = this.adapter;
        if (discountAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        discountAdapter.setItems(arrayList);
        for (DiscountTicketData discountTicketData : arrayList) {
            TicketType selectedDiscount = discountTicketData.getSelectedDiscount();
            String title = selectedDiscount != null ? selectedDiscount.getTitle() : null;
            if (title != null) {
                selectedDiscount = discountTicketData.getSelectedDiscount();
                String title2 = selectedDiscount != null ? selectedDiscount.getTitle() : null;
                updateTicketCount(title2, discountTicketData.getUpdatedOrderTicket().getId());
            }
        }
    }

    @Override
    public void showDiscountAvailable(boolean z) {
        ConstraintLayout constraintLayout = this.bannerView;
        if (constraintLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bannerView");
        }
        constraintLayout.setVisibility(z ? 0 : 8);
    }

    @Override
    public void showOrder(Trip trip) {
        Intrinsics.checkParameterIsNotNull(trip, "order");
        NavigationView2 hostActivity = getHostActivity();
        if (hostActivity != null) {
            CheckoutState router = hostActivity.getRouter();
            if (router != null) {
                router.setEvent(trip);
            }
        }
        hostActivity = getHostActivity();
        if (hostActivity != null) {
            hostActivity.showScreen((ScreenHost) this);
        }
    }

    @Override
    public CheckoutState getCheckoutState() {
        NavigationView2 hostActivity = getHostActivity();
        return hostActivity != null ? hostActivity.getRouter() : null;
    }

    @Override
    public NavigationView2 getHostActivity() {
        return (NavigationView2) getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        CheckoutState checkoutState = getCheckoutState();
        if (checkoutState != null) {
            checkoutState.resetSeatSelections();
        }
        clearViewCache();
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }
}
