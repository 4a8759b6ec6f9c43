package ru.rambler.kassa.sdk.ui2;

import java.util.List;

import ru.rambler.kassa.sdk.domain.vo.OrderSummary;

public interface EventDatesView extends DataView<List<OrderSummary>> {
}
