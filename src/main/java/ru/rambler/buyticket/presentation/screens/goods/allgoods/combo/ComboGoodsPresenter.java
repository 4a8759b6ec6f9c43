/*
 * Turns one combo product into a single order line. showGoods collects the selected options of
 * each combo option group into display items and a GoodsOffer, sums their prices into totalPrice,
 * and pushes the product info, options, price and count to the view. The offer kept in
 * selectedOrder is shared by the other methods, so incrementCount, decrementCount and
 * applySchedulers change no order until showGoods has run once. applySchedulers commits price
 * times count to the checkout state, then tells the view the combo was submitted.
 */
package ru.rambler.buyticket.presentation.screens.goods.allgoods.combo;

import com.arellomobile.mvp.InjectViewState;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.buyticket.data.vo.goods.Goods;
import ru.rambler.buyticket.data.vo.goods.GoodsComboOption;
import ru.rambler.buyticket.data.vo.goods.GoodsComboOptionGroup;
import ru.rambler.buyticket.data.vo.goods.GoodsItem;
import ru.rambler.buyticket.data.vo.goods.GoodsList;
import ru.rambler.buyticket.data.vo.goods.GoodsOffer;
import ru.rambler.buyticket.presentation.checkout.CheckoutState;
import ru.rambler.buyticket.presentation.screens.goods.allgoods.components.AllGoodsBasePresenter;

@InjectViewState
public final class ComboGoodsPresenter extends AllGoodsBasePresenter<ComboGoodsView> {

    /**
     * Checkout state that receives the amount and the offer on submit.
     */
    private final CheckoutState orderIntention;

    private GoodsOffer selectedOrder;

    /**
     * Price of one combo, recomputed on every showGoods call.
     */
    private double totalPrice;

    public ComboGoodsPresenter(CheckoutState orderIntention) {
        this.orderIntention = orderIntention;
    }

    /**
     * buildComboOptions must run before the price and count are shown, because it sets totalPrice
     * and selectedOrder.
     */
    public void showGoods(Goods goods, boolean displayOptionsOnly) {
        getViewState().showGoodsInfo(goods.getImageUrl(), goods.getName(), goods.getDescription());

        List<GoodsItem> comboOptions = buildComboOptions(goods, displayOptionsOnly);

        getViewState().showComboOptions(comboOptions);
        getViewState().showTotalPrice(totalPrice);
        getViewState().showCount(selectedOrder == null ? 0 : selectedOrder.getSelectedCount());
    }

    public void applySchedulers() {
        if (selectedOrder != null) {
            // Adds the whole line cost: a combo priced 250 with count 3 adds 750.
            orderIntention.addAmount(selectedOrder == null ? 0 : selectedOrder.getPrice() * (selectedOrder == null ? 0 : selectedOrder.getSelectedCount()));
            orderIntention.updateGoods(selectedOrder);
        }
        getViewState().showSubmitted();
    }

    private List<GoodsItem> buildComboOptions(Goods goods, boolean displayOptionsOnly) {
        totalPrice = 0;
        List<GoodsList> selectedGroups = new ArrayList<>();
        List<GoodsItem> selectedComboOptions = new ArrayList<>();

        for (GoodsComboOptionGroup comboGroup : goods.getComboOptionGroups()) {
            List<GoodsItem> selectedGroupOptions = new ArrayList<>();
            for (GoodsComboOption comboOption : comboGroup.getOptions()) {
                if (comboOption.getSelected()) {
                    // Option name goes to sku, group name to note and option title to description.
                    // ComboSummaryAdapter shows note as the heading and loads description as the
                    // image.
                    GoodsItem selectedComboOption = GoodsItem.builder()
                        .sku(comboOption.getName())
                        .title(comboOption.getDescription())
                        .count(displayOptionsOnly ? 1 : comboOption.getSelectedCount())
                        .note(comboGroup.getName())
                        .description(comboOption.getTitle())
                        .build();

                    selectedGroupOptions.add(selectedComboOption);
                    selectedComboOptions.add(selectedComboOption);
                    // totalPrice is reset at the start of each build and added to here.
                    totalPrice += comboOption.getPrice() * selectedComboOption.getCount();
                }
            }
            // Every group becomes a GoodsList, even when none of its options is selected.
            selectedGroups.add(GoodsList.builder()
                .code(comboGroup.getName())
                .title(comboGroup.getDescription())
                .items(selectedGroupOptions)
                .build());
        }

        // The starting count is 1 when only options are displayed or the goods has a sequence of
        // 0, and the sequence otherwise. AllGoodsPresenter.refreshGoodsPrices fills the sequence
        // from the current selection. The price is for one combo.
        selectedOrder = GoodsOffer.builder()
            .withId(goods.getId())
            .withName(goods.getName())
            .withPrice(totalPrice)
            .withSelectedCount(displayOptionsOnly || goods.sequence == 0 ? 1 : goods.sequence)
            .withMaxCount(goods.getMaxCount())
            .withOptions(selectedGroups)
            .withDescription(goods.getImageUrl())
            .build();
        return selectedComboOptions;
    }

    public void decrementCount() {
        // Keeps the count at 1 or more, so a press at 1 does nothing.
        if (selectedOrder != null && selectedOrder.getSelectedCount() > 1) {
            int count = selectedOrder.getSelectedCount() - 1;
            selectedOrder.setSelectedCount(count);
            getViewState().showCount(count);
        }
    }

    public void incrementCount() {
        // Caps the count at the offer's max count.
        if (selectedOrder != null && selectedOrder.getSelectedCount() < selectedOrder.getMaxCount()) {
            int count = selectedOrder.getSelectedCount() + 1;
            selectedOrder.setSelectedCount(count);
            getViewState().showCount(count);
        }
    }
}
