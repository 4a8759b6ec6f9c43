/*
 * Turns a list of checkout items into rows of a RecyclerView, with one view type per kind of row.
 * Each item reports its own view type. onCreateViewHolder maps that number to a layout and a
 * holder class and hands the holder the formatter or listener it needs. onBindViewHolder maps the
 * same number to a cast of the item and a bind call. The item list is shared between the binding
 * path and the mutators setItems, checkItem and removeSecondItem, which send the matching
 * RecyclerView notification so rows are redrawn.
 */
package ru.rambler.buyticket.presentation.screens.checkout;

import android.support.v7.widget.RecyclerView.Adapter;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.presentation.screens.checkout.list.CheckoutCallbacks;
import ru.rambler.buyticket.presentation.screens.checkout.list.OnActionListener;
import ru.rambler.buyticket.presentation.screens.checkout.list.OnAmountChangedListener;
import ru.rambler.buyticket.presentation.screens.checkout.list.OnIndexChangedListener;
import ru.rambler.buyticket.presentation.screens.checkout.list.OnLabelCountListener;
import ru.rambler.buyticket.presentation.screens.checkout.list.OnSizeChangedListener;
import ru.rambler.buyticket.presentation.screens.checkout.list.OnToggleListener;
import ru.rambler.buyticket.presentation.screens.checkout.list.item.AmountItem;
import ru.rambler.buyticket.presentation.screens.checkout.list.item.CaptionItem;
import ru.rambler.buyticket.presentation.screens.checkout.list.item.CharSequenceItem;
import ru.rambler.buyticket.presentation.screens.checkout.list.item.CheckoutItem;
import ru.rambler.buyticket.presentation.screens.checkout.list.item.ContactItem;
import ru.rambler.buyticket.presentation.screens.checkout.list.item.DetailItem;
import ru.rambler.buyticket.presentation.screens.checkout.list.item.FilterItem;
import ru.rambler.buyticket.presentation.screens.checkout.list.item.FlagItem;
import ru.rambler.buyticket.presentation.screens.checkout.list.item.IndexedTextItem;
import ru.rambler.buyticket.presentation.screens.checkout.list.item.NoteItem;
import ru.rambler.buyticket.presentation.screens.checkout.list.item.OptionItem;
import ru.rambler.buyticket.presentation.screens.checkout.list.item.OrderItem;
import ru.rambler.buyticket.presentation.screens.checkout.list.item.RangeItem;
import ru.rambler.buyticket.presentation.screens.checkout.list.item.SizeItem;
import ru.rambler.buyticket.presentation.screens.checkout.list.item.SummaryItem;
import ru.rambler.buyticket.presentation.screens.checkout.list.item.TextItem;
import ru.rambler.buyticket.presentation.screens.checkout.list.item.TitledItem;
import ru.rambler.buyticket.presentation.screens.checkout.list.viewholders.BonusCardCheckoutViewHolder;
import ru.rambler.buyticket.presentation.screens.checkout.list.viewholders.ButtonCheckoutViewHolder;
import ru.rambler.buyticket.presentation.screens.checkout.list.viewholders.ConditionsCheckoutViewHolder;
import ru.rambler.buyticket.presentation.screens.checkout.list.viewholders.FinalPriceCheckoutViewHolder;
import ru.rambler.buyticket.presentation.screens.checkout.list.viewholders.GoodsInfoCheckoutViewHolder;
import ru.rambler.buyticket.presentation.screens.checkout.list.viewholders.GoodsInfoWithDescriptionCheckoutViewHolder;
import ru.rambler.buyticket.presentation.screens.checkout.list.viewholders.GooglePayAdvCheckoutViewHolder;
import ru.rambler.buyticket.presentation.screens.checkout.list.viewholders.NotEmptyCheckoutViewHolder;
import ru.rambler.buyticket.presentation.screens.checkout.list.viewholders.OldGoodsInfoCheckoutViewHolder;
import ru.rambler.buyticket.presentation.screens.checkout.list.viewholders.PaymentTypeCheckoutViewHolder;
import ru.rambler.buyticket.presentation.screens.checkout.list.viewholders.PhoneCheckoutViewHolder;
import ru.rambler.buyticket.presentation.screens.checkout.list.viewholders.PriceCheckoutViewHolder;
import ru.rambler.buyticket.presentation.screens.checkout.list.viewholders.PromocodeCheckoutViewHolder;
import ru.rambler.buyticket.presentation.screens.checkout.list.viewholders.SberbankSpasiboCheckoutViewHolder;
import ru.rambler.buyticket.presentation.screens.checkout.list.viewholders.SeparatorCheckoutViewHolder;
import ru.rambler.buyticket.presentation.screens.checkout.list.viewholders.TicketInfoCheckoutViewHolder;
import ru.rambler.buyticket.presentation.screens.checkout.list.viewholders.TitleCheckoutViewHolder;
import ru.rambler.buyticket.presentation.screens.checkout.list.viewholders.UserAgreementCheckoutViewHolder;
import ru.rambler.buyticket.presentation.screens.checkout.list.viewholders.ValidatedCheckoutViewHolder;
import ru.rambler.buyticket.presentation.utils.PriceFormatter;

/**
 * The numbers used in both switches must agree with what the items' getViewType returns. A number
 * that creates a given holder class in onCreateViewHolder must cast to that same holder class in
 * onBindViewHolder.
 */
public class CheckoutAdapter extends Adapter<ViewHolder> {

  /**
   * Backs every position. It starts empty and is replaced wholesale by setItems, which keeps the
   * caller's list rather than a copy, so checkItem and removeSecondItem act on that same list
   * object.
   */
  private List<CheckoutItem> items;

  /**
   * Given to the holders created for types 5, 6 and 7.
   */
  private OnLabelCountListener itemCallback;

  /**
   * Given to the holders of types 9 and 16 at creation; type 16 also receives it again on every
   * bind.
   */
  private CheckoutCallbacks paymentListener;

  /**
   * Given to the holder created for type 8.
   */
  private OnAmountChangedListener userAgreementListener;

  /**
   * Given to the holder created for type 18.
   */
  private OnToggleListener googlePayListener;

  /**
   * Given to the holder created for type 12.
   */
  private OnSizeChangedListener buttonListener;

  /**
   * Given to the holder created for type 15.
   */
  private OnActionListener eventListener;

  /**
   * Formatter passed to the holders of types 0 to 4, 9, 15 and 17.
   */
  private PriceFormatter resources;

  /**
   * Given to the holder created for type 17.
   */
  private OnIndexChangedListener indexListener;

  /**
   * Only stores the listeners and the formatter; none of them is called here, so any of them may
   * be wired before the fragment's presenter is ready.
   */
  public CheckoutAdapter(PriceFormatter resources,
                         OnLabelCountListener itemCallback,
                         CheckoutCallbacks paymentListener,
                         OnAmountChangedListener userAgreementListener,
                         OnSizeChangedListener buttonListener,
                         OnActionListener eventListener,
                         OnIndexChangedListener indexListener,
                         OnToggleListener googlePayListener) {
    this.itemCallback = itemCallback;
    this.paymentListener = paymentListener;
    this.userAgreementListener = userAgreementListener;
    this.eventListener = eventListener;
    this.buttonListener = buttonListener;
    this.resources = resources;
    this.indexListener = indexListener;
    this.googlePayListener = googlePayListener;
    // Starting with an empty list makes getItemCount return 0, so the RecyclerView shows and binds
    // nothing until setItems is called.
    this.items = new ArrayList<>();
  }

  // View types are the values returned by CheckoutItem.getViewType()
  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Inflating from the parent's context keeps the parent's theme for each new row.
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View view;

    ViewHolder viewHolder;
    switch (viewType) {
      case 0:
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving it detached. The RecyclerView attaches it itself, and a view already attached
        // here would be rejected when it tries.
        view = inflater.inflate(R.layout.list_item_checkout_ticket_info, parent, false);
        viewHolder = new TicketInfoCheckoutViewHolder(view, resources);
        break;
      case 1:
        view = inflater.inflate(R.layout.list_item_checkout_goods_info, parent, false);
        viewHolder = new GoodsInfoCheckoutViewHolder(view, resources);
        break;
      case 2:
        view = inflater.inflate(R.layout.list_item_checkout_price, parent, false);
        viewHolder = new PriceCheckoutViewHolder(view, resources);
        break;
      case 3:
        view = inflater.inflate(R.layout.list_item_checkout_final_price, parent, false);
        viewHolder = new FinalPriceCheckoutViewHolder(view, resources);
        break;
      case 4:
        view = inflater.inflate(R.layout.list_item_checkout_goods_with_description_info, parent, false);
        viewHolder = new GoodsInfoWithDescriptionCheckoutViewHolder(view, resources);
        break;
      case 5:
        // Types 5, 6 and 7 inflate the same layout and differ only in the holder class; all three
        // get itemCallback.
        view = inflater.inflate(R.layout.list_item_checkout_user_info, parent, false);
        viewHolder = new ValidatedCheckoutViewHolder(view, itemCallback);
        break;
      case 6:
        view = inflater.inflate(R.layout.list_item_checkout_user_info, parent, false);
        viewHolder = new PhoneCheckoutViewHolder(view, itemCallback);
        break;
      case 7:
        view = inflater.inflate(R.layout.list_item_checkout_user_info, parent, false);
        viewHolder = new NotEmptyCheckoutViewHolder(view, itemCallback);
        break;
      case 8:
        view = inflater.inflate(R.layout.list_item_checkout_user_agreement, parent, false);
        viewHolder = new UserAgreementCheckoutViewHolder(view, userAgreementListener);
        break;
      case 9:
        view = inflater.inflate(R.layout.list_item_checkout_payment, parent, false);
        viewHolder = new PaymentTypeCheckoutViewHolder(view, resources, paymentListener);
        break;
      case 10:
        view = inflater.inflate(R.layout.list_item_checkout_title, parent, false);
        viewHolder = new TitleCheckoutViewHolder(view);
        break;
      case 11:
        view = inflater.inflate(R.layout.list_item_checkout_separator, parent, false);
        viewHolder = new SeparatorCheckoutViewHolder(view);
        break;
      case 12:
        view = inflater.inflate(R.layout.list_item_checkout_button, parent, false);
        viewHolder = new ButtonCheckoutViewHolder(view, buttonListener);
        break;
      case 13:
        view = inflater.inflate(R.layout.list_item_checkout_conditions, parent, false);
        viewHolder = new ConditionsCheckoutViewHolder(view);
        break;
      case 14:
        view = inflater.inflate(R.layout.list_item_checkout_bonus_card, parent, false);
        viewHolder = new BonusCardCheckoutViewHolder(view);
        break;
      case 15:
        view = inflater.inflate(R.layout.list_item_checkout_promocode, parent, false);
        viewHolder = new PromocodeCheckoutViewHolder(view, resources, eventListener);
        break;
      case 16:
        view = inflater.inflate(R.layout.list_item_checkout_payment_sberbank_spasibo, parent, false);
        viewHolder = new SberbankSpasiboCheckoutViewHolder(view, paymentListener);
        break;
      case 17:
        view = inflater.inflate(R.layout.list_item_checkout_old_goods_info, parent, false);
        viewHolder = new OldGoodsInfoCheckoutViewHolder(view, resources, indexListener);
        break;
      case 18:
        view = inflater.inflate(R.layout.list_item_checkout_android_pay_adv, parent, false);
        viewHolder = new GooglePayAdvCheckoutViewHolder(view, googlePayListener);
        break;
      // Any number outside 0 to 18, such as 19 returned by an item, ends here with an
      // IllegalArgumentException that names it.
      default:
        throw new IllegalArgumentException("Unknown view type: " + viewType);
    }

    return viewHolder;
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    // The type is read from the item at this position, the same source onCreateViewHolder was
    // given, so the holder reaching each case is the class made for that number.
    int viewType = getItemViewType(position);
    // Each case casts both the holder and the item. For example, an item whose getViewType returns
    // 2 must be an AmountItem, or the cast throws ClassCastException.
    switch (viewType) {
      case 0:
        ((TicketInfoCheckoutViewHolder) holder).bind((ContactItem) items.get(position));
        break;
      case 1:
        ((GoodsInfoCheckoutViewHolder) holder).bind((DetailItem) items.get(position));
        break;
      case 2:
        ((PriceCheckoutViewHolder) holder).bind((AmountItem) items.get(position));
        break;
      case 3:
        ((FinalPriceCheckoutViewHolder) holder).bind((RangeItem) items.get(position));
        break;
      case 4:
        ((GoodsInfoWithDescriptionCheckoutViewHolder) holder).bind((OrderItem) items.get(position));
        break;
      case 5:
        ((ValidatedCheckoutViewHolder) holder).bind((TitledItem) items.get(position));
        break;
      case 6:
        ((PhoneCheckoutViewHolder) holder).bind((TitledItem) items.get(position));
        break;
      case 7:
        ((NotEmptyCheckoutViewHolder) holder).bind((TitledItem) items.get(position));
        break;
      case 8:
        ((UserAgreementCheckoutViewHolder) holder).bind((FlagItem) items.get(position));
        break;
      case 9:
        ((PaymentTypeCheckoutViewHolder) holder).bind((OptionItem) items.get(position));
        break;
      case 10:
        ((TitleCheckoutViewHolder) holder).bind((NoteItem) items.get(position));
        break;
      case 11:
        ((SeparatorCheckoutViewHolder) holder).bind((SizeItem) items.get(position));
        break;
      case 12:
        ((ButtonCheckoutViewHolder) holder).bind((IndexedTextItem) items.get(position));
        break;
      case 13:
        ((ConditionsCheckoutViewHolder) holder).bind((CharSequenceItem) items.get(position));
        break;
      case 14:
        ((BonusCardCheckoutViewHolder) holder).bind((TextItem) items.get(position));
        break;
      case 15:
        ((PromocodeCheckoutViewHolder) holder).bind((CaptionItem) items.get(position));
        break;
      case 16:
        ((SberbankSpasiboCheckoutViewHolder) holder).bind((FilterItem) items.get(position), paymentListener);
        break;
      case 17:
        ((OldGoodsInfoCheckoutViewHolder) holder).bind((SummaryItem) items.get(position));
        break;
    }
  }

  @Override
  public int getItemCount() {
    // Counts the current list, so it is 0 before setItems is called.
    return items.size();
  }

  @Override
  public int getItemViewType(int position) {
    // The type comes from the item itself, so a position outside the list throws
    // IndexOutOfBoundsException from List.get.
    return items.get(position).getViewType();
  }

  public void setItems(List<CheckoutItem> items) {
    this.items = items;
    // notifyDataSetChanged makes the RecyclerView rebind every visible row, since the old and new
    // lists are never compared.
    notifyDataSetChanged();
  }

  public void checkItem(int position) {
    // Only TitledItem rows change: the item is marked selected and that one row is rebound so its
    // holder shows it. Other item kinds are left alone and no notification is sent. A position
    // outside the list throws from get.
    CheckoutItem item = items.get(position);
    if (item instanceof TitledItem) {
      ((TitledItem) item).setSelected(true);
      notifyItemChanged(position);
    }
  }

  public void removeSecondItem() {
    // Always drops index 1, the second row, whatever it holds, so the list needs at least two
    // items. notifyItemRemoved(1) lets the RecyclerView animate only that row away and shift the
    // rows after it up by one.
    items.remove(1);
    notifyItemRemoved(1);
  }

}
