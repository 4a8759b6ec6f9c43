package ru.rambler.kassa.sdk.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.TextView;

/**
 * Текствью с поддержкой {@link android.widget.Checkable}: в отмеченном состоянии добавляет
 * {@code android.R.attr.state_checked} к состояниям drawable, чтобы селекторы его учитывали.
 */
public class CheckableTextView extends TextView implements Checkable {

  public CheckableTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CheckableTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }
  
  /** Состояние CHECKED */
  private boolean checked;

  /** набор состояний CHECKED */
  private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

  @Override public void setChecked(boolean checked) {
    // The drawable state is refreshed only when the value actually changes, which avoids needless
    // redraws.
    if (this.checked != checked) {
      this.checked = checked;
      refreshDrawableState();
    }
  }

  @Override public boolean isChecked() {
    return checked;
  }

  @Override public void toggle() {
    setChecked(!checked);
  }

  // При создании спрайтов, надо проверить какие состояния нам нужны, и добавить их к тем
  // которые нам уже известны из базового класса.
  @Override protected int[] onCreateDrawableState(int extraSpace) {
    // One extra slot is reserved so the checked state can be merged without overflowing the array.
    int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
    if (isChecked()) {
      // mergeDrawableStates writes into that reserved slot; without the +1 above, it would run
      // past the end.
      mergeDrawableStates(drawableState, CHECKED_STATE_SET);
    }
    return drawableState;
  }

}
