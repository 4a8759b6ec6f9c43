// Stand-in for FloatingTextButton (ru.dimorinny.floatingtextbutton), which no registry serves: a rounded button that shows its title.
package ru.dimorinny.floatingtextbutton;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class FloatingTextButton extends FrameLayout {
    private final TextView titleView;

    public FloatingTextButton(Context context) {
        this(context, null);
    }

    /**
     * The library's XML attributes, such as title and colours, are not read; the title comes only
     * from setTitle and the background colour is fixed.
     */
    public FloatingTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFF3F51B5);
        background.setCornerRadius(24 * density);
        setBackground(background);
        setClickable(true);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setGravity(Gravity.CENTER);
        int padding = (int) (16 * density);
        titleView.setPadding(padding, padding / 2, padding, padding / 2);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public String getTitle() {
        return titleView.getText().toString();
    }
}
