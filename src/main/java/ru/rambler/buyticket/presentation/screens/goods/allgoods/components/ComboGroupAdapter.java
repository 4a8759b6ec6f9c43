package ru.rambler.buyticket.presentation.screens.goods.allgoods.components;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.data.vo.goods.GoodsComboOptionGroup;
import ru.rambler.buyticket.di2.MainComponentHolder;
import ru.rambler.buyticket.utils.PicassoHelper;

/**
 * Lists combo groups. The selected flag drives the selected background, and the completed flag
 * drives the completed check mark.
 */
public final class ComboGroupAdapter extends BaseItemListAdapter<GoodsComboOptionGroup> {
  private final ComboGroupListener listener;

  @Inject public PicassoHelper imageLoader;

  public ComboGroupAdapter(List<GoodsComboOptionGroup> items,
      @NotNull ComboGroupListener comboOptionsGroupListener) {
    super(items);
    listener = comboOptionsGroupListener;
    MainComponentHolder.getMainComponent().injectComboGroupAdapter(ComboGroupAdapter.this);
  }

  @Override public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_snackbar_combo_group, parent, false);
    return new ItemViewHolder(v);
  }

  @Override public void onBindViewHolder(ItemViewHolder holder, int position) {
    // Both drawables are set on every bind, so a recycled row never keeps the previous group's
    // state.
    GoodsComboOptionGroup group = getItems().get(position);
    ((FrameLayout) holder.findCachedViewById(
        R.id.snackbarComboOptionsImgContainer)).setBackgroundResource(
        group.isSelected() ? R.drawable.background_combo_group_option_selected
            : R.drawable.background_combo_group_option);
    ((ImageView) holder.findCachedViewById(
        R.id.snackbarComboOptionsGroupCompletedImg)).setImageResource(
        group.isCompleted() ? R.drawable.ic_check_combo_group_option_completed
            : R.drawable.ic_check_combo_group_option);
    imageLoader.loadImage(group.getHint(), ((ImageView) holder.itemView.findViewById(
        R.id.snackbarComboOptionsGroupImageView)),
        R.drawable.category_placeholder);

    ((FrameLayout) holder.findCachedViewById(R.id.snackbarComboOptionsGroupContainer))
        .setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            // Passes the bound position, which can be stale if items are inserted or moved without
            // a rebind.
            listener.onGroupClicked(position);
          }
        });
  }

  // Marks only the group at the given position as selected
  public void selectItem(int position) {
    // The index advances on every element, so exactly one group, the one at position, becomes
    // selected. An out-of-range position clears them all.
    int index = 0;
    for (GoodsComboOptionGroup x : getItems()) {
      if (index++ == position) {
        x.setSelected(true);
        continue;
      }
      x.setSelected(false);
    }
    // Refreshes every row, because any row's flag may have changed.
    notifyDataSetChanged();
  }

  // Refreshes the row of the group with the given id, if present
  public void selectGroupById(@NotNull String groupId) {
    int index = 0;
    int position = -1;

    for (GoodsComboOptionGroup group : getItems()) {
      if (groupId.equals(group.getCode())) {
        position = index;
        break;
      }
      index++;
    }

    // An unknown id leaves the list untouched.
    if (position >= 0) {
      notifyItemChanged(position);
    }
  }

  public interface ComboGroupListener {
    void onGroupClicked(int position);
  }
}
