/*
 * Lists the commands ComboPresenter sends to its screen through Moxy view state. Under the default
 * SkipStrategy, each command runs only on an attached view and is not kept. showTutorial instead
 * uses OneExecutionStateStrategy and is delivered once.
 */
package ru.rambler.buyticket.presentation.screens.goods.allgoods.components;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import org.jetbrains.annotations.NotNull;

import ru.rambler.buyticket.data.vo.goods.Goods;

@StateStrategyType(SkipStrategy.class)
public interface ComboView extends MvpView {

  @StateStrategyType(OneExecutionStateStrategy.class)
  void showTutorial();

  void showComboDialog();

  void selectGroup(String id);

  void setComboCompleted(boolean isEnabled);

  void showTotal(double price);

  void showGoods(@NotNull Goods goods);
}
