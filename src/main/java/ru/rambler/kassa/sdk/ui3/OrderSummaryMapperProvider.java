/*
 * Hands out one OrderSummaryMapper for the whole process: the eagerly built INSTANCE holds a
 * single mapper that every get returns.
 */
package ru.rambler.kassa.sdk.ui3;

import javax.inject.Provider;

/**
 * Gives one shared OrderSummaryMapper; it holds no state.
 */
public final class OrderSummaryMapperProvider implements Provider<OrderSummaryMapper> {
    private static final OrderSummaryMapperProvider INSTANCE = new OrderSummaryMapperProvider();
    /**
     * Built once with the singleton, so get never allocates.
     */
    private final OrderSummaryMapper mapper = new OrderSummaryMapper();

    public static OrderSummaryMapperProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public OrderSummaryMapper get() {
        return mapper;
    }
}
