/*
 * Drives the screen where the user sets up one goods item's combo options and quantity before
 * adding it to an order. On first attach it turns the goods' option groups into a flat list of
 * header and option items, sums the starting options price and sends name, list and totals to the
 * view state. Selection, removal and quantity calls change that same list and the running options
 * price in place, then resend the list and totals. onFirstViewAttach must run before any other
 * public method, because it creates items and optionValues. submitOrder gathers options with a
 * positive count, grouped by group name, into one GoodsOffer priced per unit.
 */
package ru.rambler.buyticket.presentation.screens.goods.selectedgoods;

import android.text.TextUtils;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.rambler.buyticket.data.vo.goods.Goods;
import ru.rambler.buyticket.data.vo.goods.GoodsComboOption;
import ru.rambler.buyticket.data.vo.goods.GoodsComboOptionGroup;
import ru.rambler.buyticket.data.vo.goods.GoodsList;
import ru.rambler.buyticket.data.vo.goods.GoodsOffer;
import ru.rambler.buyticket.presentation.screens.goods.selectedgoods.list.items.ChooserOption;
import ru.rambler.buyticket.presentation.screens.goods.selectedgoods.list.items.GoodsItem;
import ru.rambler.buyticket.presentation.screens.goods.selectedgoods.list.items.GroupItem;

/**
 * The annotation makes getViewState() return a SelectedGoodsViewState, which forwards each call to
 * attached views and keeps it for replay according to its strategy.
 */
@InjectViewState
public class SelectedGoodsPresenter extends MvpPresenter<SelectedGoodsView> {

    private Goods goods;
    /**
     * Subtracted from the goods' max count to give the remaining limit sent with every totals
     * update, e.g. max 5 and reserved 2 give 3.
     */
    private int reserved;

    /**
     * Each group header is followed by that group's options, in group order. The selection methods
     * change these items in place, and showGoods is passed this same list.
     */
    private List<GoodsItem> items;
    /**
     * Maps group name to group description. Its keys decide which groups submitOrder looks at; if
     * two groups share a name, the later description wins.
     */
    private Map<String, String> optionValues;

    private double goodsPrice;
    /**
     * The price of one unit's options. It is never reset, only added to or reduced, so
     * addOptionsPrice must run only once.
     */
    private double optionsPrice;
    /**
     * Always (goodsPrice + optionsPrice) * quantity once recalculateTotal has run.
     */
    private double totalPrice;
    private int quantity;

    public SelectedGoodsPresenter(final Goods goods, final int reserved) {
        this.goods = goods;
        this.reserved = reserved;
        // Starts at 1 so the first total equals one unit's price. submitOrder divides by it.
        this.quantity = 1;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // goods info
        String name = this.goods.getName();
        String description = this.goods.getDescription();
        // items
        this.items = buildItems(this.goods.getComboOptionGroups());
        this.goodsPrice = this.goods.getPrice();
        addOptionsPrice();
        // Runs after addOptionsPrice because the total depends on optionsPrice.
        recalculateTotal();
        // options values
        collectOptionValues();

        getViewState().showGoodsInfo(name, description);
        // items
        getViewState().showGoods(this.items);
        // total count and price
        getViewState().updateCountAndPrice(this.quantity, this.totalPrice, this.goods.getMaxCount() - this.reserved);
    }

    /**
     * Сборка таблицы {Имя группы (key) : Описание группы (value)} для получения списка опций.
     */
    private void collectOptionValues() {
        this.optionValues = new HashMap<>();
        List<GoodsComboOptionGroup> groups = this.goods.getComboOptionGroups();
        if (groups == null || groups.isEmpty()) {
            return;
        }
        for (GoodsComboOptionGroup group : groups) {
            this.optionValues.put(group.getName(), group.getDescription());
        }
    }

    /**
     * Считает стоимость всех отмеченных чекбоксов и радиокнопок, платных.
     */
    private void addOptionsPrice() {
        // Adds count times price for each option, e.g. count 2 at 50 adds 100, on top of whatever
        // optionsPrice already holds.
        for (GoodsItem item : this.items) {
            // only option items (types 2 and 3) carry a price
            if (item.getType() != 3 && item.getType() != 2) {
                continue;
            }
            // The cast holds because buildItems creates only GroupItem headers and ChooserOption
            // options.
            ChooserOption opt = (ChooserOption) item;
            this.optionsPrice += opt.getCount() * opt.getPrice();
        }
    }

    /**
     * Вычисляет итоговую стоимость, основываясь на стоимости самого подарка и его опций.
     */
    private void recalculateTotal() {
        // Example: goods 300, options 100, quantity 2 gives 800.
        this.totalPrice = (this.goodsPrice + this.optionsPrice) * this.quantity;
    }

    /**
     * A group with three options yields four entries: its header, then its options in their given
     * order.
     */
    private List<GoodsItem> buildItems(final List<GoodsComboOptionGroup> groups) {
        List<GoodsItem> items = new ArrayList<>();
        for (GoodsComboOptionGroup group : groups) {
            items.add(buildGroupItem(group));
            for (GoodsComboOption option : group.getOptions()) {
                items.add(buildOptionItem(option, group));
            }
        }
        return items;
    }

    private GroupItem buildGroupItem(final GoodsComboOptionGroup group) {
        // The header shows the group's limit as its total and its maxCount as its selected value.
        return GroupItem.builder()
            .withTitle(group.getName())
            .withSubtitle(group.getDescription())
            .withTotal(group.getLimit())
            .withSelected(group.getMaxCount())
            .build();
    }

    private ChooserOption buildOptionItem(final GoodsComboOption option, final GoodsComboOptionGroup group) {
        // A group with limit 1 and maxCount 1 behaves as a single choice; its default option
        // starts selected with count 1 and all others with 0.
        boolean isSingleChoose = (group.getLimit() == 1) && (group.getMaxCount() == 1);
        // Outside single choice, each option starts at its own maxCount.
        int selectedCount = isSingleChoose ? (TextUtils.equals(option.getName(), group.getDescription()) ? 1 : 0) : option.getMaxCount();
        return ChooserOption.builder()
            .withTitle(option.getName())
            .withDescription(option.getDescription())
            .withPrice(option.getPrice())
            .withCount(selectedCount)
            .withMaxCount(option.getMaxCount())
            .withMinCount(option.getMinCount())
            .withUnit(group.getName())
            .withSelectedCount(isSingleChoose ? 1 : countOptions(group))
            .withShowCount(group.getLimit())
            .withShowPrice(group.getMaxCount())
            .build();
    }

    private int countOptions(GoodsComboOptionGroup group) {
        int sum = 0;
        for (GoodsComboOption option : group.getOptions()) {
            sum += option.getMaxCount();
        }
        return sum;
    }

    public void close() {
        getViewState().close();
    }

    /**
     * Matches items whose type equals itemType and whose unit, the group name set in
     * buildOptionItem, equals optionValue. groupName is compared against each matched option's
     * title. Type 2 goes through selectItem and type 3 through toggleItem. Any other type changes
     * nothing, but the list and totals are still resent.
     */
    public void updateSelection(String groupName, String optionValue, int itemType) {
        for (GoodsItem item : items) {
            if (!isSameType(item.getType(), itemType)) {
                continue;
            }
            ChooserOption option = (ChooserOption) item;
            if (!isSameValue(option.getUnit(), optionValue)) {
                continue;
            }
            switch (itemType) {
                case 2:
                    selectItem(groupName, option);
                    break;
                case 3:
                    toggleItem(groupName, option);
                    break;
            }
        }
        // Recalculates once after the loop so the total reflects every option changed.
        recalculateTotal();
        getViewState().showGoods(items);
        getViewState().updateCountAndPrice(quantity, totalPrice, goods.getMaxCount() - reserved);
    }

    /**
     * Uses the same matching as updateSelection: type against itemType, unit against optionName,
     * and title against groupName.
     */
    public void removeSelection(String groupName, String optionName, int itemType) {
        for (GoodsItem item : items) {
            if (!isSameType(item.getType(), itemType)) {
                continue;
            }
            ChooserOption option = (ChooserOption) item;
            if (!isSameValue(option.getUnit(), optionName)) {
                continue;
            }
            // The selected count falls whether or not its name matches; only a matching name also
            // lowers the count and the options price.
            option.decrementSelectedCount();
            if (isSameGroup(option.getTitle(), groupName)) {
                option.decrementCount();
                // Subtracts one unit's price because the count fell by exactly one.
                optionsPrice -= option.getPrice();
            }
        }
        recalculateTotal();
        getViewState().showGoods(items);
        getViewState().updateCountAndPrice(quantity, totalPrice, goods.getMaxCount() - reserved);
    }

    /**
     * Works like a radio group across the matched options. The option whose title matches gains
     * one and adds its price. Each other option with a positive count loses one and subtracts its
     * price. Example: A has count 1 at 50 and B has count 0 at 80. Selecting B gives A 0 and B 1,
     * a net change of +30.
     */
    private void selectItem(final String groupName, final ChooserOption option) {
        if (isSameGroup(option.getTitle(), groupName)) {
            option.incrementCount();
            optionsPrice += option.getPrice();
        } else {
            if (option.getCount() > 0) {
                option.decrementCount();
                optionsPrice -= option.getPrice();
            }
        }
    }

    private void toggleItem(final String groupName, final ChooserOption option) {
        String name = option.getTitle();
        // Every matched option's selected count rises, the matching one's count too. The count is
        // never subtracted from optionsPrice here.
        option.incrementSelectedCount();
        if (isSameGroup(name, groupName)) {
            option.incrementCount();
            optionsPrice += option.getPrice();
        }
    }

    private boolean isSameType(int type1, int type2) {
        return type1 == type2;
    }

    private boolean isSameValue(String val1, String val2) {
        return TextUtils.equals(val1, val2);
    }

    /**
     * TextUtils.equals counts two nulls as equal, so a null title matches a null groupName.
     */
    private boolean isSameGroup(String val1, String val2) {
        return TextUtils.equals(val1, val2);
    }

    public void increaseQuantity() {
        // Only the quantity changes; optionsPrice and the remaining limit sent to the view stay
        // the same.
        this.quantity++;
        recalculateTotal();
        getViewState().updateCountAndPrice(this.quantity, this.totalPrice, this.goods.getMaxCount() - this.reserved);
    }

    public void decreaseQuantity() {
        // Recalculates and resends totals the same way increaseQuantity does.
        this.quantity--;
        recalculateTotal();
        getViewState().updateCountAndPrice(this.quantity, this.totalPrice, this.goods.getMaxCount() - this.reserved);
    }

    public void submitOrder() {
        List<GoodsList> options = new ArrayList<>();
        // Fully qualified because GoodsItem is already imported as the screen's list item type.
        List<ru.rambler.buyticket.data.vo.goods.GoodsItem> list;
        // Walks the group names from optionValues. It is a HashMap, so the options' order in the
        // offer need not follow group order.
        for (String key : this.optionValues.keySet()) {
            list = buildOptionGroups(key);
            // Groups with no option counted above zero are left out of the offer.
            if (!list.isEmpty()) {
                options.add(GoodsList.builder()
                        .code(key)
                        .title(this.optionValues.get(key))
                        .items(list)
                        .build());
            }
        }
        GoodsOffer goods = GoodsOffer.builder()
                .withId(this.goods.getId())
                .withName(this.goods.getName())
                .withPrice(this.totalPrice / this.quantity)
                .withSelectedCount(this.quantity)
                .withMaxCount(this.goods.getMaxCount())
                .withOptions(options)
                .build();
        // Also passes the full total for all units alongside the offer.
        getViewState().addGoodsAndClose(goods, this.totalPrice);
    }

    private List<ru.rambler.buyticket.data.vo.goods.GoodsItem> buildOptionGroups(final String key) {
        List<ru.rambler.buyticket.data.vo.goods.GoodsItem> list = new ArrayList<>();
        ChooserOption option;
        for (GoodsItem item : items) {
            // type 1 is a group header, every other item is an option
            if (item.getType() == 1) {
                continue;
            }
            option = (ChooserOption) item;
            // Keeps only options in this group with a positive count. Each becomes an entry with
            // sku from the option title, title from its description, and its count.
            if (TextUtils.equals(key, option.getUnit()) && (option.getCount() > 0)) {
                list.add(ru.rambler.buyticket.data.vo.goods.GoodsItem.builder()
                        .sku(option.getTitle())
                        .title(option.getDescription())
                        .count(option.getCount())
                        .build());
            }
        }
        return list;
    }
}
