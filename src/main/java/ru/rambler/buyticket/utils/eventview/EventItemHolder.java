/*
 * Caches the child views of one event row, filled by EventItemBinder.createHolder and kept in the
 * row's tag for reuse.
 */
package ru.rambler.buyticket.utils.eventview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class EventItemHolder {
    View divider;
    TextView eventDate;
    TextView teamLeftCity;
    TextView teamLeftName;
    TextView teamRightCity;
    TextView teamRightName;
    ImageView teamLeftLogo;
    ImageView teamRightLogo;
    TextView singleTitle;
    ImageView singleLogo;
    TextView age;
    TextView description;
    TextView cost;
    View commandLayout;
    View singleLayout;
}
