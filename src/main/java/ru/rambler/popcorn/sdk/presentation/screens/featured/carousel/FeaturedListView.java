/*
 * View contract for a screen that is handed schedules to show and also supplies strings through
 * StringProvider.
 */
package ru.rambler.popcorn.sdk.presentation.screens.featured.carousel;

import java.util.List;

import ru.rambler.kassa.base.StringProvider;
import ru.rambler.popcorn.sdk.data.model.Schedule;

public interface FeaturedListView extends StringProvider {
    void showItems(List<Schedule> schedules);
}
