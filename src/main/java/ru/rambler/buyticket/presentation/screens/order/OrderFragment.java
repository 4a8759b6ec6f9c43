/*
 * Shows the order screen with place, event, date and ticket count from the checkout state, an
 * optional additional-goods block, and the pay button. onCreate records the screen for analytics,
 * injects dependencies through the main component and hides the host's progress. onViewCreated
 * binds the views, fills them and wires clicks to the OrderPresenter. It then registers with
 * connectivityObserver and calls the presenter's singleTransformer. The presenter calls showPromo
 * back to render the goods block, and onResult receives a ColorScheme to recolour titles and show
 * conditions.
 */
package ru.rambler.buyticket.presentation.screens.order;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.di2.MainComponentHolder;
import ru.rambler.buyticket.data.vo.Trip;
import ru.rambler.buyticket.data.vo.theme.ColorScheme;
import ru.rambler.buyticket.utils.ConditionalDispatcher;
import ru.rambler.buyticket.utils.DateFormatUtils;
import ru.rambler.kassa.analytics.Analytics;
import ru.rambler.kassa.util.NumberFormatter;

public class OrderFragment extends OrderBaseFragment implements ConditionalDispatcher.Listener {

  @BindView(R.id.viewGlasses)
  View goodsRoot;

  @BindView(R.id.title_text_view)
  TextView tvGoodsDescription;
  @BindView(R.id.count_text_view)
  TextView tvGoodsCount;
  @BindView(R.id.price_text_view)
  TextView tvGoodsTotalPrice;
  @BindView(R.id.dec_glasses_count_image_view)
  ImageView decGlassesCountImageView;
  @BindView(R.id.inc_glasses_count_image_view)
  ImageView incGlassesCountImageView;

  @BindView(R.id.place)
  TextView tvPlace;

  @BindView(R.id.event)
  TextView tvEvent;

  @BindView(R.id.date)
  TextView tvDate;

  @BindView(R.id.text_tickets_count)
  TextView tvTicketsCount;


  @BindView(R.id.button_pay)
  Button payButton;

  /**
   * Must be non-null by the time onViewCreated runs, because dispatch is called on it there.
   */
  ConditionalDispatcher connectivityObserver;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_order;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Analytics.trackScreen(getResources().getString(R.string.ga_order));
    MainComponentHolder.getMainComponent().injectOrderFragment(this);
    getHostActivity().hideProgress();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Binding has to come before bindData and the listener setup, since both read the bound view
    // fields.
    ButterKnife.bind(this,view);
    bindData();
    // Each lambda casts getPresenter() to OrderPresenter on every click, so the fragment depends
    // on being paired with that presenter type.
    decGlassesCountImageView.setOnClickListener(v -> ((OrderPresenter) getPresenter()).goToPreviousTicket());
    incGlassesCountImageView.setOnClickListener(v -> ((OrderPresenter) getPresenter()).goToNextTicket());
    payButton.setOnClickListener(v -> submitOrder());
    // Registers this fragment as the listener whose onResult gets the ColorScheme.
    connectivityObserver.dispatch(this);
    ((OrderPresenter) getPresenter()).singleTransformer();
  }

  private void bindData() {
    String ticketDate = DateFormatUtils.formatTicketDate(getCheckoutState().getBasket());
    tvPlace.setText(getCheckoutState().getHall().getAddress());
    tvEvent.setText(getCheckoutState().getEventInfo().getTitle());
    tvDate.setText(ticketDate);
    // The ticket count is passed twice: first to choose the plural form, then as the format
    // argument. With 3 tickets, 3 selects the form and 3 is printed.
    tvTicketsCount.setText(getResources().getQuantityString(R.plurals.ticket_counter,
            ((OrderPresenter) getPresenter()).getTicketsCount(),
            ((OrderPresenter) getPresenter()).getTicketsCount()));
    // The event from the checkout state goes to the base class to set up concessions.
    addConcessions(getCheckoutState().getEvent());
  }

  @Override
  protected void onViewReady(View view) {
  }

  @Override
  public void showPromo(Trip trip) {
    // The goods block is shown only when the trip's goods maximum is above zero; at zero or below
    // it is removed from layout with GONE rather than hidden.
    if (trip.getMaxAdditionalGoodsCount() > 0) {
      goodsRoot.setVisibility(View.VISIBLE);
      hasConcessions(trip);
    } else {
      goodsRoot.setVisibility(View.GONE);
    }
  }

  /**
   * Example: count 2, min 1, max 4 enables both buttons. At count 1 only increase is enabled, and
   * at count 4 only decrease is.
   */
  private void hasConcessions(Trip trip) {
    int count = trip.getAdditionalGoodsCount();
    int maxCount = trip.getMaxAdditionalGoodsCount();
    int minCount = trip.getMinAdditionalGoodsCount();
    String description = trip.getDescription();

    // The count is inserted into the count_placeholder resource pattern.
    tvGoodsCount.setText(String.format(getString(R.string.count_placeholder), count));
    tvGoodsDescription.setText(description);

    // Count can be lowered only above the minimum and raised only below the maximum
    setCountButtonState(decGlassesCountImageView, (count - minCount > 0));
    // The increase button is enabled only while the count is below the maximum.
    setCountButtonState(incGlassesCountImageView, (count < maxCount));
    // The trip price goes through NumberFormatter and is then wrapped in the currency format
    // resource.
    tvGoodsTotalPrice.setText(getString(R.string.format_currency_price,
        NumberFormatter.format(trip.getPrice())));
  }

  /**
   * Both the enabled flag and the tint follow isEnabled. The colour comes from a string resource,
   * so Color.parseColor throws IllegalArgumentException if that string is not a colour it accepts.
   */
  private void setCountButtonState(ImageView imageView, boolean isEnabled) {
    imageView.setEnabled(isEnabled);
    final String colorStr = imageView.getContext()
        .getString(isEnabled ? R.string.goods_change_count_enabled_color :
            R.string.goods_change_count_disabled_color);
    // SRC_ATOP paints the colour only over the icon's existing pixels, keeping its shape.
    imageView.setColorFilter(Color.parseColor(colorStr), PorterDuff.Mode.SRC_ATOP);
  }

  @Override
  public void onResult(ColorScheme colors) {
    tvEvent.setTextColor(colors.getTitleColor());
    receivingTicketsTitle.setTextColor(colors.getTitleColor());
    paymentTypesTitle.setTextColor(colors.getTitleColor());
    subscriptionTitle.setTextColor(colors.getTitleColor());

    showConditions(colors.getConditions());
  }
}
