/*
 * Horizontal LinearLayout shown as the legend beside a floor-plan image. It can only be created
 * with attributes, since both constructors take an AttributeSet.
 */
package ru.rambler.buyticket.presentation.widget.level_map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Вью-легенда к изображению плана этажа
 */
public class LevelLegendView extends LinearLayout {

    public LevelLegendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LevelLegendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // This runs after the super constructor has read the XML attributes, so it overrides any
        // orientation set in layout XML.
        setOrientation(LinearLayout.HORIZONTAL);
    }
}
