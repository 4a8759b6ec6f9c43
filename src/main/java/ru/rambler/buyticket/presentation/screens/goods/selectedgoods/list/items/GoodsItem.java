/*
 * Base type for list rows; getType gives each subclass's row kind.
 */
package ru.rambler.buyticket.presentation.screens.goods.selectedgoods.list.items;

public abstract class GoodsItem {
    public abstract int getType();
}
