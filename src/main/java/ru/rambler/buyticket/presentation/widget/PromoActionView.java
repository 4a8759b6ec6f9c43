/*
 * A compound view built from an inflated layout: a checkbox, a title and an underlined "more
 * details" link. Ticking the box, or tapping the title, which toggles the box, sends the new state
 * to the ActionListener. Tapping the link sends the stored PromoActionMoreDetails. That details
 * object is also written to the saved instance state, so it survives view recreation.
 */
package ru.rambler.buyticket.presentation.widget;

import android.content.Context;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.data.vo.PromoActionMoreDetails;

public class PromoActionView extends ConstraintLayout {

    CheckBox checkBox;
    private TextView titleTextView;
    private TextView moreDetailsTextView;
    PromoActionMoreDetails moreDetails;
    ActionListener listener;

    public PromoActionView(Context context) {
        super(context);
        initViews();
    }

    public PromoActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PromoActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflating with this as the root attaches the layout's children to this ConstraintLayout.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.promo_action_view, this);
        checkBox = (CheckBox) root.findViewById(R.id.promo_action_check_box);
        // The checkbox reports every change, including changes made through setChecked or by
        // tapping the title, and only while a listener is set.
        checkBox.setOnCheckedChangeListener((button, checked) -> {
            if (listener != null) {
                listener.onCheckedChanged(checked);
            }
        });
        titleTextView = (TextView) root.findViewById(R.id.title_text_view);
        titleTextView.setOnClickListener(view -> checkBox.setChecked(!checkBox.isChecked()));
        moreDetailsTextView = (TextView) root.findViewById(R.id.more_details_text_view);
        moreDetailsTextView.setTextColor(getResources().getColor(R.color.kassa_brend_color));
        moreDetailsTextView.setPaintFlags(moreDetailsTextView.getPaintFlags()
                | Paint.UNDERLINE_TEXT_FLAG);
        moreDetailsTextView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onMoreDetailsClick(moreDetails);
            }
        });
    }

    public void setChecked(boolean checked) {
        // Setting a different state here also reaches the listener through the checkbox callback.
        checkBox.setChecked(checked);
    }

    public void setTitle(String title) {
        titleTextView.setText(title);
    }

    public void setMoreDetailsText(String title) {
        // Null or empty text hides the link with GONE. A later non-empty text sets the text but
        // leaves the visibility as it was.
        if (!TextUtils.isEmpty(title)) {
            moreDetailsTextView.setText(title);
        } else {
            moreDetailsTextView.setVisibility(GONE);
        }
    }

    public void setMoreDetails(PromoActionMoreDetails moreDetails) {
        // Kept only so it can be passed back in onMoreDetailsClick and saved with the view's
        // state.
        this.moreDetails = moreDetails;
    }

    public void setOnPromoActionClickListener(ActionListener listener) {
        this.listener = listener;
    }

    public interface ActionListener {
        void onCheckedChanged(boolean checked);

        void onMoreDetailsClick(PromoActionMoreDetails moreDetails);
    }

    // Instance state

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
        // The cast assumes the state was made by onSaveInstanceState below.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        this.moreDetails = savedState.savedMoreDetails;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // The parent's state is wrapped, so the view framework still restores it.
        Parcelable parcelable = super.onSaveInstanceState();
        SavedState savedState = new SavedState(parcelable);
        savedState.savedMoreDetails = moreDetails;
        return savedState;
    }

    /**
     * A wrapper around the parent's saved state. It adds an int and the details object. The Parcel
     * constructor reads the fields in the same order that writeToParcel writes them, and that
     * order must stay matched.
     */
    private static class SavedState extends BaseSavedState {

        private int savedFlags;
        private PromoActionMoreDetails savedMoreDetails;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            this.savedFlags = in.readInt();
            // The class loader is passed so that the details class can be found when it is read
            // back.
            this.savedMoreDetails = in.readParcelable(getClass().getClassLoader());
        }

        /**
         * Writes our state to a parcel
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(this.savedFlags);
            dest.writeParcelable(this.savedMoreDetails, 0);
        }

        // required field that makes Parcelables from a Parcel
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {

            // Parcel code uses this creator to rebuild the saved state.
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
