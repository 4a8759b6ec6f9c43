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

import ru.rambler.buyticket.AppResources;
import ru.rambler.buyticket.di2.MainComponentHolder;
import ru.rambler.buyticket.data.vo.Trip;
import ru.rambler.buyticket.data.vo.theme.ColorScheme;
import ru.rambler.buyticket.utils.ConditionalDispatcher;
import ru.rambler.buyticket.utils.DateFormatUtils;
import ru.rambler.kassa.analytics.Analytics;
import ru.rambler.kassa.util.NumberFormatter;

public class OrderFragment extends OrderBaseFragment implements ConditionalDispatcher.Listener {

  @BindView(AppResources.Id.viewGlasses)
  View goodsRoot;

  @BindView(AppResources.Id.title_text_view)
  TextView tvGoodsDescription;
  @BindView(AppResources.Id.count_text_view)
  TextView tvGoodsCount;
  @BindView(AppResources.Id.price_text_view)
  TextView tvGoodsTotalPrice;
  @BindView(AppResources.Id.dec_glasses_count_image_view)
  ImageView decGlassesCountImageView;
  @BindView(AppResources.Id.inc_glasses_count_image_view)
  ImageView incGlassesCountImageView;

  @BindView(AppResources.Id.place)
  TextView tvPlace;

  @BindView(AppResources.Id.event)
  TextView tvEvent;

  @BindView(AppResources.Id.date)
  TextView tvDate;

  @BindView(AppResources.Id.text_tickets_count)
  TextView tvTicketsCount;


  @BindView(AppResources.Id.button_pay)
  Button payButton;

  ConditionalDispatcher connectivityObserver;

  @Override
  public int getLayoutId() {
    return AppResources.Layout.fragment_order;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Analytics.trackScreen(getResources().getString(AppResources.StringResources.ga_order));
    MainComponentHolder.getMainComponent().inject(this);
    getHostActivity().onOrderScreenOpened();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Binding has to happen before bindData and the click listeners, since both touch the bound
    // views.
    ButterKnife.bind(this,view);
    bindData();
    decGlassesCountImageView.setOnClickListener(v -> ((OrderFragmentPresenter) presenter()).decreaseGoodsCount());
    incGlassesCountImageView.setOnClickListener(v -> ((OrderFragmentPresenter) presenter()).increaseGoodsCount());
    payButton.setOnClickListener(v -> onPayButtonClick());
    // Registers this fragment as the listener before the presenter call, so a color scheme
    // delivered through onResult finds the views already bound.
    connectivityObserver.dispatch(this);
    ((OrderFragmentPresenter) presenter()).singleTransformer();
  }

  private void bindData() {
    String ticketDate = DateFormatUtils.formatTicketDate(getOrder().getSessionDate());
    tvPlace.setText(getOrder().getPlace().getName());
    tvEvent.setText(getOrder().getEvent().getTitle());
    tvDate.setText(ticketDate);
    // The ticket count is passed twice: once to pick the plural form, once as the format argument.
    tvTicketsCount.setText(getResources().getQuantityString(AppResources.Plurals.ticket_counter,
            ((OrderFragmentPresenter) presenter()).getTicketsCount(),
            ((OrderFragmentPresenter) presenter()).getTicketsCount()));
    addConcessions(getOrder().getConcessions());
  }

  @Override
  protected void onViewReady(View view) {
  }

  @Override
  public void showPromo(Trip trip) {
    // The goods block is shown only when the trip has a child count above zero; at zero or below
    // it is removed from layout with GONE rather than hidden.
    if (trip.getChildCount() > 0) {
      goodsRoot.setVisibility(View.VISIBLE);
      hasConcessions(trip);
    } else {
      goodsRoot.setVisibility(View.GONE);
    }
  }

  private void hasConcessions(Trip trip) {
    int adultCount = trip.getAdultCount();
    int childCount = trip.getChildCount();
    int infantCount = trip.getInfantCount();
    String description = trip.getDescription();

    tvGoodsCount.setText(String.format(getString(AppResources.StringResources.count_placeholder), adultCount));
    tvGoodsDescription.setText(description);

    // Count can be lowered only above the minimum and raised only below the maximum
    setCountButtonState(decGlassesCountImageView, (adultCount - infantCount > 0));
    // The increase button is enabled only while the adult count is below the child count, which
    // serves as the maximum here.
    setCountButtonState(incGlassesCountImageView, (adultCount < childCount));
    tvGoodsTotalPrice.setText(getString(AppResources.StringResources.format_currency_price,
        NumberFormatter.format(trip.getPrice())));
  }

  private void setCountButtonState(ImageView imageView, boolean isEnabled) {
    imageView.setEnabled(isEnabled);
    // The color comes from string resources, picked by the enabled flag, so both states can be
    // restyled without code changes.
    final String colorStr = imageView.getContext()
        .getString(isEnabled ? AppResources.StringResources.goods_change_count_enabled_color :
            AppResources.StringResources.goods_change_count_disabled_color);
    // Color.parseColor throws IllegalArgumentException if the string resource is not a valid
    // color.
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
