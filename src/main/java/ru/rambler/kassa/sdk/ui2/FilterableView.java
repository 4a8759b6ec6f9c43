package ru.rambler.kassa.sdk.ui2;

import java.util.List;

import ru.rambler.kassa.sdk.domain.vo.Contact;
import ru.rambler.kassa.sdk.domain.vo.OrderSummary;

/** The featured screen: shows the featured schedules and the banner the presenter loads. */
public interface FilterableView extends DataView<List<OrderSummary>> {
    /**
     * Sets the contact the featured list is narrowed by.
     */
    void setFilter(Contact contact);
}
