/*
 * A TextView that shows either its full text or a copy cut at trimLength followed by "...", and
 * toggleExpanded switches between the two. Each setText stores the full text and recomputes the
 * trimmed copy, and setTrimLength recomputes it too. The shown text always goes through applyText
 * with the last buffer type given. The limit comes from the trimLength XML attribute and defaults
 * to 200.
 */
package ru.rambler.buyticket.presentation.widget.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.widget.TextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ru.rambler.buyticket.R;
public final class ExpandableTextView extends TextView {

    private CharSequence originalText;
    private CharSequence trimmedText;
    private BufferType bufferType;
    private boolean trim = true;
    private int trimLength;

    public static final Companion Companion = new Companion(null);

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        setTrimLength(ta.getInt(R.styleable.ExpandableTextView_trimLength, 200)); //default to 200
        ta.recycle();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final CharSequence getOriginalText() {
        return this.originalText;
    }

    /**
     * Only stores the value. The trimmed copy and the shown text stay as they were until setText
     * or setTrimLength runs.
     */
    public final void setOriginalText(CharSequence value) {
        this.originalText = (CharSequence) value;
    }

    public final boolean getTrim() {
        return this.trim;
    }

    /**
     * Does not redraw. The new mode shows up only on the next applyText, for example from setText
     * or setTrimLength.
     */
    public final void setTrim(boolean value) {
        this.trim = value;
    }

    public final int getTrimLength() {
        return this.trimLength;
    }

    public final void setTrimLength(int value) {
        this.trimLength = value;
        trimmedText = getTrimmedText();
        applyText();
    }

    private final CharSequence getDisplayableText() {
        return trim ? trimmedText : originalText;
    }

    public final void toggleExpanded() {
        trim = !trim;
        applyText();
        requestFocusFromTouch();
    }

    private final void applyText() {
        super.setText(getDisplayableText(), bufferType);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Both arguments are checked by Intrinsics, which throws when either is null, so
        // setText(null, type) fails here before any field changes.
        Intrinsics.checkParameterIsNotNull(text, "text");
        Intrinsics.checkParameterIsNotNull(type, "type");
        originalText = text;
        trimmedText = getTrimmedText();
        bufferType = type;
        applyText();
    }

    /**
     * Empty text, or text no longer than trimLength, is returned unchanged. Longer text keeps
     * characters 0 through trimLength, which is trimLength + 1 characters, and then gets "..."
     * appended. For example, trimLength 5 and "abcdefgh" give "abcdef...".
     */
    private final CharSequence getTrimmedText() {
        CharSequence charSequence = originalText;
        return (charSequence == null || charSequence.length() == 0) || originalText.length() <= trimLength
                ? originalText
                : (CharSequence) new SpannableStringBuilder(originalText, 0, trimLength + 1).append(
                (CharSequence) "...");
    }
}
