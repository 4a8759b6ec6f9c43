/*
 * Horizontal counter made of a text label and plus and minus buttons that holds no count of its
 * own. Clicks are passed, together with this view, to the CounterListener, and the shown value
 * changes only when setCounterValue is called. The plus button can be disabled on its own.
 */
package ru.rambler.buyticket.presentation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.rambler.buyticket.R;

public class CounterView extends LinearLayout {

    private TextView countText;
    private Button incButton;
    private Button decButton;

    private CounterListener listener;

    /**
     * Does nothing when no listener is set; passing this view lets one listener serve several
     * counters.
     */
    private View.OnClickListener incClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onIncrement(CounterView.this);
            }
        }
    };

    private View.OnClickListener decClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onDecrement(CounterView.this);
            }
        }
    };

    public CounterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(LinearLayout.HORIZONTAL);

        initViews(context);
    }

    /**
     * Both shorter constructors chain to the three-argument one with null attributes or a
     * defStyleAttr of 0, so orientation and child views are always set up.
     */
    public CounterView(Context context) {
        this(context, null);
    }

    public CounterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaches the layout's children directly to this view.
        View root = inflater.inflate(R.layout.counter_view, this);

        countText = (TextView) root.findViewById(R.id.text_count);
        decButton = (Button) root.findViewById(R.id.btn_dec);
        incButton = (Button) root.findViewById(R.id.btn_inc);

        decButton.setOnClickListener(decClickListener);
        incButton.setOnClickListener(incClickListener);
    }

    public void setEnableButtonPlus(boolean enabled) {
        incButton.setEnabled(enabled);
    }

    public void setOnCounterListener(CounterListener listener) {
        this.listener = listener;
    }

    public interface CounterListener {

        void onIncrement(CounterView counterView);

        void onDecrement(CounterView counterView);
    }

    public void setCounterValue(int count) {
        // count is both the plural quantity and the format argument: for 3, the plural form for 3
        // is chosen and then filled in with 3.
        String countInText = getResources().getQuantityString(R.plurals.ticket_counter, count, count);
        countText.setText(countInText);
    }
}
