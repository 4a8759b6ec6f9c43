/*
 * Maps event and venue enums to Russian display labels, and sends analytics events for the
 * featured-card experiment based on how many items a range holds. All members are static and no
 * state is kept; INSTANCE exists only as a singleton handle.
 */
package ru.rambler.popcorn.sdk.helpers;

import ru.rambler.kassa.analytics.Analytics;
import ru.rambler.popcorn.sdk.data.model.Event2.EventType;
import ru.rambler.popcorn.sdk.data.model.Venue.VenueType;

public final class LabelUtils {
    public static final LabelUtils INSTANCE = new LabelUtils();

    private LabelUtils() {
    }

    public static final String eventTypeName(EventType eventType) {
        String label;
        // A null eventType throws a NullPointerException here, because switching on a null enum
        // does so.
        switch (eventType) {
            case PERFORMANCE:
                label = "Спектакль";
                break;
            case MOVIE:
                label = "Фильм";
                break;
            case CONCERT:
                label = "Концерт";
                break;
            case EVENT:
                label = "Событие";
                break;
            // Any constant not listed above gets the generic fallback label instead of an error.
            default:
                label = "Неизвестно";
                break;
        }
        return label;
    }

    /**
     * Cinema, theatre and concert hall get their own labels; any other venue type gets the generic
     * place label.
     */
    public static final String placeTypeName(VenueType placeType) {
        String label;
        switch (placeType) {
            case CINEMA:
                label = "Кинотеатр";
                break;
            case THEATRE:
                label = "Театр";
                break;
            case CONCERT_HALL:
                label = "Концертный зал";
                break;
            default:
                label = "Место";
                break;
        }
        return label;
    }

    /**
     * The range size is end minus start; only sizes 1, 2 and 3 send an event. Sizes of 0, negative
     * sizes and sizes above 3 send nothing. Example: start 4, end 6 gives size 2, which sends
     * featured_card_experiment_2 when event is true and old_featured_card_experiment_2 when it is
     * false.
     */
    public static final void applyFeaturedCardExperiment(boolean event, int start, int end) {
        int size = end - start;
        if (size <= 3) {
            switch (size) {
                case 1:
                    if (event) {
                        Analytics.trackEvent("featured_card_experiment_1");
                    } else {
                        Analytics.trackEvent("old_featured_card_experiment_1");
                    }
                    break;
                case 2:
                    if (event) {
                        Analytics.trackEvent("featured_card_experiment_2");
                    } else {
                        Analytics.trackEvent("old_featured_card_experiment_2");
                    }
                    break;
                case 3:
                    if (event) {
                        Analytics.trackEvent("featured_card_experiment_3");
                    } else {
                        Analytics.trackEvent("old_featured_card_experiment_3");
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
