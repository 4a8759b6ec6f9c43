/*
 * View references for one event row, filled by EventItemBinder.createViewHolder and kept as the
 * row's tag.
 */
package ru.rambler.kassa.sdk.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class EventViewHolder {

    View divider;
    TextView dateText;

    TextView teamLeftCity;
    TextView teamLeftName;

    TextView teamRightCity;
    TextView teamRightName;

    ImageView teamLeftLogo;
    ImageView teamRightLogo;

    ImageView singleLogo;

    TextView ageText;
    TextView priceText;
    TextView descriptionText;

    View commandLayout;
    View singleLayout;

    TextView singleTitle;
}
