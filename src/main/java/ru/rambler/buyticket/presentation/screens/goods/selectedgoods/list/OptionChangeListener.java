package ru.rambler.buyticket.presentation.screens.goods.selectedgoods.list;

/**
 * Hears one option more or one option less, with the option's name, its group and its row type.
 */
public interface OptionChangeListener {

    /**
     * OptionsAdapter passes the option's title, unit and view type here.
     */
    void onOptionAdded(String optionId, String optionValueId, int min);

    void onOptionRemoved(String optionId, String optionValueId, int min);
}
