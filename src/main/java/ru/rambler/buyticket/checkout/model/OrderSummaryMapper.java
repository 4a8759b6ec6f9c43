/*
 * Maps the checkout state into a search filter that describes the order, and supplies colors
 * between black and white for a progress fraction. updateOrderInfo must run before buildInfo,
 * because buildInfo and collectVisibleFields read orderInfo, which is null until then.
 */
package ru.rambler.buyticket.checkout.model;

import android.animation.ArgbEvaluator;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.domain.ResourceProvider;
import ru.rambler.buyticket.style.ColorInterpolator;
import ru.rambler.buyticket.data.vo.SearchFilter;
import ru.rambler.buyticket.data.vo.TicketDisplay;
import ru.rambler.buyticket.presentation.checkout.CheckoutState;
import ru.rambler.buyticket.presentation.screens.checkout.CheckoutImageUrlBuilder;

public class OrderSummaryMapper {

    private CheckoutImageUrlBuilder view;
    private ColorInterpolator colorInterpolator;
    private TicketDisplay orderInfo;

    /**
     * The start and end colors are read through getInteger from the resource provider and blended
     * with an ArgbEvaluator.
     */
    public OrderSummaryMapper(ResourceProvider resources, CheckoutImageUrlBuilder view) {
        colorInterpolator = ColorInterpolator.builder()
                .setEvaluator(new ArgbEvaluator())
                .setStartColor(resources.getInteger(R.color.black))
                .setEndColor(resources.getInteger(R.color.white))
                .build();
        this.view = view;
    }

    public void updateOrderInfo(CheckoutState state) {
        orderInfo = TicketDisplay.create(state);
    }

    public int getColorForProgress(float progress) {
        return colorInterpolator.interpolate(progress);
    }

    /**
     * Optional parts are set only when present: the title as the query, the subtitle turned into
     * an image URL as the sort, and the promo as the region. Categories are always set, possibly
     * as an empty list.
     */
    public SearchFilter buildInfo() {
        SearchFilter.Builder query = SearchFilter.builder();

        if (orderInfo.hasTitle()) {
            query.setQuery(orderInfo.getTitle());
        }

        if (orderInfo.hasSubtitle()) {
            query.setSort(view.buildUrl(orderInfo.getSubtitle()));
        }

        query.setCategories(collectVisibleFields());

        if (orderInfo.hasPromo()) {
            query.setRegion(orderInfo.getPromo());
        }

        return query.build();
    }

    /**
     * Collects the present fields in a fixed order: weekday, date, time, category, venue, seat,
     * price. Missing ones are skipped rather than left blank.
     */
    private List<String> collectVisibleFields() {
        List<String> fields = new ArrayList<>();

        if (orderInfo.hasWeekday()) {
            fields.add(orderInfo.getWeekday());
        }

        if (orderInfo.hasDate()) {
            fields.add(orderInfo.getDate());
        }

        if (orderInfo.hasTime()) {
            fields.add(orderInfo.getTime());
        }

        if (orderInfo.hasCategory()) {
            fields.add(orderInfo.getCategory());
        }

        if (orderInfo.hasVenue()) {
            fields.add(orderInfo.getVenue());
        }

        if (orderInfo.hasSeat()) {
            fields.add(orderInfo.getSeat());
        }

        if (orderInfo.hasPrice()) {
            fields.add(orderInfo.getPrice());
        }

        return fields;
    }

}
