/*
 * Callback that receives a chosen combo option together with the option group it belongs to.
 */
package ru.rambler.buyticket.presentation.screens.goods.allgoods.components;

import ru.rambler.buyticket.data.vo.goods.GoodsComboOption;
import ru.rambler.buyticket.data.vo.goods.GoodsComboOptionGroup;

public interface ComboOptionListener {

    void onComboOptionSelected(GoodsComboOptionGroup optionMarket, GoodsComboOption option);
}
