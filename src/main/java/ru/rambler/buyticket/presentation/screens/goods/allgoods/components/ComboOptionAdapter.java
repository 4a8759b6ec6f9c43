/*
 * Shows each option of one combo group with its image, name and selected count, and wires
 * debounced plus and minus clicks that change the option's count and the group's count together.
 * The group passed in supplies the item list through getOptions() and also the group-level bound
 * checked on every increment, so the adapter items are the group's own option objects. After each
 * accepted change the listener receives the group and the option, and only that row's count text
 * is redrawn. imageLoader is set by the injection call in the constructor and is read on every
 * bind.
 */
package ru.rambler.buyticket.presentation.screens.goods.allgoods.components;

import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.jakewharton.rxbinding.view.RxView;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.data.vo.goods.GoodsComboOption;
import ru.rambler.buyticket.data.vo.goods.GoodsComboOptionGroup;
import ru.rambler.buyticket.di2.MainComponentHolder;
import ru.rambler.buyticket.presentation.utils.DebounceOperator;
import ru.rambler.buyticket.presentation.widget.text.KassaTextView;
import ru.rambler.buyticket.utils.PicassoHelper;
import rx.functions.Action1;

/**
 * Lists the options of one combo group, with plus and minus buttons that change each option's
 * selected count and the group's selected count together.
 */
public final class ComboOptionAdapter extends BaseItemListAdapter<GoodsComboOption> {
  /**
   * The group whose options back this adapter; the click handlers change its selected count
   * directly.
   */
  private final GoodsComboOptionGroup group;
  /**
   * Called after every accepted increment or decrement, and never when an increment is refused.
   */
  private final ComboOptionListener listener;

  @Inject public PicassoHelper imageLoader;

  /**
   * The injection call at the end of the constructor sets imageLoader, which every bind reads
   * first.
   */
  public ComboOptionAdapter(GoodsComboOptionGroup item,
      @NotNull ComboOptionListener onComboOptionsCountChangeListener) {
    super(item.getOptions());
    group = item;
    listener = onComboOptionsCountChangeListener;
    MainComponentHolder.getMainComponent().injectComboOptionAdapter(ComboOptionAdapter.this);
  }

  @Override public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_snackbar_combo_options, parent, false);
    return new ComboOptionHolder(v);
  }

  @Override public void onBindViewHolder(ItemViewHolder holder, int position) {
    // Passes only the position on; the holder looks the option up by that index each time it needs
    // it.
    holder.bind(position);
  }

  private final class ComboOptionHolder extends ItemViewHolder {

    private final View itemView;

    public ComboOptionHolder(View view) {
      super(view);
      itemView = view;
    }

    /**
     * Every lookup, including those inside the click handlers, reads getItems().get(position) with
     * the position captured here, so a click acts on whatever option sits at that index when it
     * fires. The description view is hidden on every bind.
     */
    @Override public void bind(int position) {
      imageLoader.loadImage(getItems().get(position).getTitle(),
          (ImageView) itemView.findViewById(R.id.snackbarComboOptionsImageView),
          R.drawable.category_placeholder);

      KassaTextView tvName =
          (KassaTextView) itemView.findViewById(R.id.snackbarComboOptionsTvName);
      tvName.setText(getItems().get(position).getDescription());

      KassaTextView description =
          (KassaTextView) itemView.findViewById(R.id.snackbarComboOptionsTvDescription);
      description.setVisibility(View.GONE);
      description.setBackground(ContextCompat.getDrawable(itemView.getContext(),
          R.drawable.ic_combo_group_item_desc_background));

      KassaTextView tvCount =
          (KassaTextView) itemView.findViewById(R.id.snackbarComboOptionsTvCount);
      tvCount.setText(String.valueOf(getItems().get(position).getSelectedCount()));

      // Each bind adds two new click subscriptions to the adapter's subscription collection, and
      // each click stream passes through DebounceOperator before its handler runs.
      getSubscriptions().add(
          RxView.clicks((ImageButton) itemView.findViewById(R.id.snackbarComboOptionsImgInc))
              .compose(new DebounceOperator<>())
              .subscribe(new Action1<Void>() {
                @Override public void call(Void ignored) {
                  // Increase only while both the option's and the group's bounds allow it
                  if (getItems().get(position).getSelectedCount() + 1 <= getItems().get(position)
                      .getMaxCount() && group.getSelectedCount() + 1 <= group.getMaxCount()) {
                    getItems().get(position).setSelectedCount(
                        getItems().get(position).getSelectedCount() + 1);
                    // The option count and the group count move together, so the group count stays
                    // the sum of all increments in this group.
                    group.setSelectedCount(group.getSelectedCount() + 1);
                    listener.onComboOptionSelected(group, getItems().get(position));
                    KassaTextView tvCount = (KassaTextView) itemView.findViewById(
                        R.id.snackbarComboOptionsTvCount);
                    tvCount.setText(String.valueOf(getItems().get(position).getSelectedCount()));
                  } else {
                    // Example: an option at 1 of max 2 in a group at 3 of max 3 fails the group
                    // check, so this toast is shown even though the option itself has room.
                    showCountBoundToast(itemView, getItems().get(position));
                  }
                }
              }));

      getSubscriptions().add(
          RxView.clicks((ImageButton) itemView.findViewById(R.id.snackbarComboOptionsImgDec))
              .compose(new DebounceOperator<>())
              .subscribe(new Action1<Void>() {
                @Override public void call(Void ignored) {
                  // A minus click at zero changes nothing and shows no toast.
                  if (getItems().get(position).getSelectedCount() > 0) {
                    getItems().get(position).setSelectedCount(
                        getItems().get(position).getSelectedCount() - 1);
                    // Group count is decremented without its own lower-bound check; it stays
                    // consistent only if every change to counts goes through these buttons.
                    group.setSelectedCount(group.getSelectedCount() - 1);
                    listener.onComboOptionSelected(group, getItems().get(position));
                    KassaTextView tvCount = (KassaTextView) itemView.findViewById(
                        R.id.snackbarComboOptionsTvCount);
                    tvCount.setText(String.valueOf(getItems().get(position).getSelectedCount()));
                  }
                }
              }));
    }

    /**
     * If min equals max, the single-bound message is formatted with max alone; otherwise the
     * multi-bound message gets max, then min. Example: min 1 and max 3 give the multi message with
     * 3 and 1.
     */
    private void showCountBoundToast(View view, GoodsComboOption option) {
      String text;
      if (option.getMinCount() == option.getMaxCount()) {
        text = view.getResources()
            .getString(R.string.count_max_count_bound_single,
                option.getMaxCount());
      } else {
        text = view.getResources()
            .getString(R.string.count_max_count_bound_multi,
                option.getMaxCount(), option.getMinCount());
      }

      Toast toast = Toast.makeText(view.getContext(), text, Toast.LENGTH_SHORT);
      // The toast is placed at top centre and pushed down by the toolbar_height dimension.
      toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0,
          (int) view.getContext().getResources().getDimension(R.dimen.toolbar_height));
      toast.show();
    }
  }
}
