/*
 * Button that dims itself while disabled.
 */
package ru.rambler.buyticket.presentation.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * кнопка добавления бонус-карты с необходимой отрисовной в зависимости от состояния
 */
public class AddBonusCardButton extends AppCompatButton {
    public AddBonusCardButton(Context context) {
        super(context);
    }

    public AddBonusCardButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddBonusCardButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Alpha follows every setEnabled call, on top of the normal disabled handling of super: it
        // is 0.3 when disabled and becomes fully opaque again once re-enabled.
        setAlpha(enabled ? 1.0f : 0.3f);
    }
}
