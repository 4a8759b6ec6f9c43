/*
 * Tile for one concession item that shows a title and, once tapped, a count with minus and plus
 * controls. A tile with maxCount 1 toggles between 0 and 1 instead of expanding; otherwise the
 * first tap shows the counter. Every change is reported to the CountChangeListener with itemId,
 * the new count and selectable. Each counter interaction restarts a one-second timer whose
 * resetTask hides the counter, shows the title again and reinstalls the tap listener. The
 * background is tinted by whether count is zero, and the four fields survive recreation through
 * SavedState.
 */
package ru.rambler.buyticket.presentation.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.rambler.buyticket.R;

public class ConcessionCounterView extends LinearLayout {
    /**
     * When the view is built from XML, this stays 0, maxCount stays 0 and selectable stays false
     * until state is restored.
     */
    private int itemId;
    int count;
    int maxCount;
    private boolean selectable;

    private FrameLayout rootLayout;
    private TextView titleView;
    LinearLayout counterLayout;
    TextView counterValueView;
    TextView decreaseView;
    TextView increaseView;

    /**
     * Collapse action posted through the view's handler; scheduleReset removes and reposts this
     * same instance, so only one is pending at a time.
     */
    Runnable resetTask;
    private CountChangeListener changeListener;
    MaxCountListener maxCountListener;
    View.OnClickListener rootClickListener;

    public ConcessionCounterView(Context context, int itemId, int maxCount, boolean selectable) {
        super(context);
        this.itemId = itemId;
        this.maxCount = maxCount;
        this.selectable = selectable;
        initialize();
    }

    public ConcessionCounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public ConcessionCounterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    /**
     * Order matters: rootClickListener must exist before initViews installs it as the click
     * listener, or the tile would get a null listener.
     */
    private void initialize() {
        bindRootClick();
        initViews();
        createResetTask();
    }

    private void bindRootClick() {
        rootClickListener = view -> {
            // a single-item counter just toggles, otherwise the counter controls are shown
            if (maxCount == 1) {
                toggleSelection();
            } else {
                // Removing the tile's own listener stops taps on the tile from rerunning this
                // while the counter is shown; resetTask puts it back.
                setOnClickListener(null);
                // The width is read before the switch, so the counter layout gets the tile's exact
                // pixel width with -1, which is MATCH_PARENT, as its height.
                int width = getWidth();
                // The first expansion from zero counts one item, so a single tap both opens the
                // counter and adds 1.
                if (count == 0) {
                    count++;
                    notifyIncreased();
                }
                counterValueView.setText(String.valueOf(count));
                setTitleVisible(false);
                setCounterVisible(true);
                counterLayout.setLayoutParams(new FrameLayout.LayoutParams(width, -1));
                scheduleReset();
                applyColor(R.color.concession_counter_view_selected_color);
            }
        };
    }

    /**
     * Only counts 0 and 1 are handled, and any other count is left unchanged; count is updated
     * before notifying, so the listener receives the new value.
     */
    final void toggleSelection() {
        switch (count) {
            case 0:
                count = 1;
                applyColor(R.color.concession_counter_view_selected_color);
                notifyIncreased();
                break;
            case 1:
                count = 0;
                applyColor(R.color.concession_counter_view_unselected_color);
                notifyDecreased();
                break;
            default:
                break;
        }
    }

    private void initViews() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // Inflating with this view as root attaches the layout and returns this view, so lookups
        // on rootView and on this find the same children.
        View rootView = layoutInflater.inflate(R.layout.concession_counter_view, this);
        rootLayout = (FrameLayout) rootView.findViewById(R.id.root_frame_layout);
        titleView = (TextView) rootView.findViewById(R.id.title_text_view);
        counterLayout = (LinearLayout) rootView.findViewById(R.id.counter_linear_layout);
        counterValueView = (TextView) findViewById(R.id.counter_value_text_view);
        decreaseView = (TextView) rootView.findViewById(R.id.decrease_text_view);
        increaseView = (TextView) rootView.findViewById(R.id.increase_text_view);
        // Minus never takes the count below zero, but it always restarts the timer, so tapping it
        // at zero still keeps the counter open.
        decreaseView.setOnClickListener(view -> {
            if (count > 0) {
                counterValueView.setText(String.valueOf(--count));
                notifyDecreased();
            }
            scheduleReset();
        });
        increaseView.setOnClickListener(view -> {
            // At the limit nothing changes and only maxCountListener is told; the timer is not
            // restarted, so the counter collapses on the earlier schedule. With maxCount 3 and
            // count 3, a tap leaves the count at 3.
            if (count == maxCount) {
                if (maxCountListener != null) {
                    maxCountListener.onMaxCountExceeded();
                }
            } else {
                counterValueView.setText(String.valueOf(++count));
                notifyIncreased();
                scheduleReset();
            }
        });

        setOnClickListener(rootClickListener);

        // For a freshly built view count is 0 here, so this applies the unselected color.
        if (count == 0) {
            applyColor(R.color.concession_counter_view_unselected_color);
        } else {
            applyColor(R.color.concession_counter_view_selected_color);
        }
    }

    private void createResetTask() {
        // collapses the counter back to the title view
        resetTask = () -> {
            // Restores the tap listener that the expand path removed.
            setOnClickListener(rootClickListener);
            applyColor(count == 0 ? R.color.concession_counter_view_unselected_color
                    : R.color.concession_counter_view_selected_color);
            setCounterVisible(false);
            setTitleVisible(true);
        };
    }

    public int getItemId() {
        return itemId;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);

        // The cast assumes the state came from onSaveInstanceState; any other Parcelable throws
        // ClassCastException.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());

        itemId = savedState.itemId;
        count = savedState.count;
        maxCount = savedState.maxCount;
        selectable = savedState.selectable;

        // Refreshes the shown number and the tint from the restored count; no listener is
        // notified.
        counterValueView.setText(String.valueOf(count));
        if (count == 0) {
            applyColor(R.color.concession_counter_view_unselected_color);
        } else {
            applyColor(R.color.concession_counter_view_selected_color);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();

        // The fields are copied into SavedState so they outlive the view; writeToParcel and the
        // Parcel constructor must keep the same field order.
        SavedState ss = new SavedState(superState);
        ss.itemId = itemId;
        ss.count = count;
        ss.maxCount = maxCount;
        ss.selectable = selectable;
        return ss;
    }

    final void scheduleReset() {
        // getHandler() is non-null only while the view is attached, so this must run on an
        // attached view. Removing first cancels any pending reset, so the counter hides 1000 ms
        // after the last interaction.
        getHandler().removeCallbacks(resetTask);
        getHandler().postDelayed(resetTask, 1000);
    }

    /**
     * The root frame's background must be a GradientDrawable; its fill color is changed in place.
     */
    private void applyColor(int colorResId) {
        ((GradientDrawable) rootLayout.getBackground())
                .setColor(ContextCompat.getColor(getContext(), colorResId));
    }

    private void setTitleVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the title's space, so the tile does not change size
        // when the counter is shown.
        titleView.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    final void setCounterVisible(boolean visible) {

        counterLayout.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    /**
     * Does nothing without a listener; it sends the current count, so callers update count first.
     */
    final void notifyDecreased() {
        if (changeListener != null) {
            changeListener.onDecreased(itemId, count, selectable);
        }
    }

    final void notifyIncreased() {
        if (changeListener != null) {
            changeListener.onIncreased(itemId, count, selectable);
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Only recolors the tile; it neither updates the shown number nor notifies the listener.
     */
    public void setCount(int count) {
        this.count = count;
        if (count == 0) {
            applyColor(R.color.concession_counter_view_unselected_color);
        } else {
            applyColor(R.color.concession_counter_view_selected_color);
        }
    }

    public void decrement() {
        // Unlike the minus button there is no floor here, so a count of 0 becomes -1; no listener
        // is notified.
        setCount(--count);
        counterValueView.setText(String.valueOf(count));
        scheduleReset();
    }

    public void setOnConcessionCountChangeListener(CountChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setOnConcessionMaxCountExceedListener(MaxCountListener maxCountListener) {
        this.maxCountListener = maxCountListener;
    }

    public interface MaxCountListener {
        void onMaxCountExceeded();
    }

    /**
     * The first argument receives itemId and the last receives the selectable flag, whatever the
     * parameter names say.
     */
    public interface CountChangeListener {
        void onDecreased(int view, int qty, boolean selected);

        void onIncreased(int view, int qty, boolean selected);
    }

    private static class SavedState extends BaseSavedState {
        private int itemId;
        private int count;
        private int maxCount;
        private boolean selectable;

        /**
         * Parcelable requires this so the framework can rebuild SavedState from a Parcel.
         */
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        public SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            itemId = in.readInt();
            count = in.readInt();
            maxCount = in.readInt();
            // The boolean is stored as a byte, 1 for true and 0 for false, matching writeToParcel.
            selectable = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(itemId);
            dest.writeInt(count);
            dest.writeInt(maxCount);
            dest.writeByte((byte) (selectable ? 1 : 0));
        }
    }
}
