/*
 * Drives the combo selection screen. It reads and records the tutorial step, and it resets or
 * restores option selections. After a group changes, it recomputes that group's completed flag,
 * whether every group is complete, and the total price, and pushes each result to ComboView. All
 * selection state lives in the Goods, group and option objects passed in and is changed in place,
 * so anything holding the same objects sees the change. The only state the presenter keeps is
 * comboTutorialRepository, which the constructor injects.
 */
package ru.rambler.buyticket.presentation.screens.goods.allgoods.components;

import com.arellomobile.mvp.InjectViewState;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import ru.rambler.buyticket.data.vo.goods.Goods;
import ru.rambler.buyticket.data.vo.goods.GoodsComboOption;
import ru.rambler.buyticket.data.vo.goods.GoodsComboOptionGroup;
import ru.rambler.buyticket.di2.MainComponentHolder;
import ru.rambler.buyticket.presentation.screens.goods.allgoods.combo.TutorialStorage;

@InjectViewState
public final class ComboPresenter extends AllGoodsBasePresenter<ComboView> {
  @Inject public TutorialStorage comboTutorialRepository;

  public ComboPresenter() {
    MainComponentHolder.getMainComponent().injectComboPresenter(ComboPresenter.this);
  }

  /**
   * Shows the tutorial only when the stored step is 0; any other step does nothing.
   */
  public void applySchedulers() {
    switch (comboTutorialRepository.getTutorialStep()) {
      case 0:
        getViewState().showTutorial();
        break;
      default:
        break;
    }
  }

  public void setTutorialStep(int value) {
    comboTutorialRepository.markTutorialShown(value);
  }

  public void showComboOptions() {
    getViewState().showComboDialog();
  }

  /**
   * Each group's completed flag is set to the opposite of the argument. When clear is true, a
   * single-option group is auto-selected with a count of 1 and then re-evaluated.
   */
  public void setComboSelected(Goods good, boolean clear) {
    for (GoodsComboOptionGroup item : good.getComboOptionGroups()) {
      item.setCompleted(!clear);
      // updateGroupState then recomputes the completed flag just set above from the option counts.
      // For example, a group with limit 1 and count 1 becomes completed. The view also receives
      // select, completion and total updates for each such group.
      if (item.getOptions().size() == 1 && clear) {
        item.getOptions().get(0).setSelected(true);
        item.getOptions().get(0).setSelectedCount(1);
        updateGroupState(good, item);
        continue;
      }
      for (GoodsComboOption option : item.getOptions()) {
        if (clear) {
          option.setSelected(false);
          option.setSelectedCount(0);
          continue;
        }
        // When clear is false, each selected option gets a count of 1 and sets the group
        // count to 1; other options keep their counts.
        if (option.getSelected()) {
          option.setSelectedCount(1);
          item.setSelectedCount(1);
        }
      }
    }
  }

  /**
   * A group is completed when its options' selected counts add up to at least its limit. Example:
   * counts 1 and 2 give 3, so the group is completed with limit 3 but not with limit 4.
   */
  public void updateGroupState(
      @NotNull Goods item, @NotNull GoodsComboOptionGroup comboOptionGroup) {

    int sum = 0;
    for (GoodsComboOption it : comboOptionGroup.getOptions()) {
      sum += it.getSelectedCount();
    }
    comboOptionGroup.setCompleted(sum >= comboOptionGroup.getLimit());

    getViewState().selectGroup(comboOptionGroup.getCode());
    getViewState().setComboCompleted(isComboComplete(item));
    getViewState().showTotal(getTotalPrice(item));
  }

  public boolean isComboComplete(@NotNull Goods item) {
    int total = item.getComboOptionGroups().size();
    int result = 0;

    for (GoodsComboOptionGroup optionGroup : item.getComboOptionGroups()) {
      if (optionGroup.isCompleted()) {
        result++;
      }
    }

    // Complete only if every group is marked completed. With zero groups, 0 == 0 yields true.
    return total == result;
  }

  /**
   * Only options flagged as selected are counted, each as price times selected count; for example,
   * 150.0 with count 2 adds 300.0. A nonzero count on an unselected option adds nothing.
   */
  public double getTotalPrice(@NotNull Goods item) {
    double total = 0.0;

    for (GoodsComboOptionGroup group : item.getComboOptionGroups()) {
      for (GoodsComboOption option : group.getOptions()) {
        if (option.getSelected()) {
          total += (option.getPrice() * option.getSelectedCount());
        }
      }
    }

    return total;
  }

  public void showGoods(@NotNull Goods item) {
    getViewState().showGoods(item);
  }
}
