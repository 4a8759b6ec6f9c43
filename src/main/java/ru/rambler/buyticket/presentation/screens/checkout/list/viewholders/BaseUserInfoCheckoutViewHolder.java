package ru.rambler.buyticket.presentation.screens.checkout.list.viewholders;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import ru.rambler.buyticket.R;
import ru.rambler.buyticket.presentation.screens.checkout.list.item.TitledItem;

/**
 * ViewHolder для ввода данных пользователя
 */
public abstract class BaseUserInfoCheckoutViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.edit_text)
    EditText editText;

    private TitledItem item;

    public BaseUserInfoCheckoutViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Показывает данные
     * @param item данные
     */
    public void bind(TitledItem item) {
        // The item is kept so that updateValue can write the edited text back into the same object
        // later.
        this.item = item;
        String text = item.getTitle();
        // An empty or null title leaves the previous hint in place, so a recycled holder can still
        // show the old hint.
        if (!TextUtils.isEmpty(text)) {
            editText.setHint(text);
        }
        showValue(item.getSubtitle());
        // The selected flag is cleared right away so that focus is requested only on the first
        // bind, not on every rebind or scroll.
        if (item.isSelected()) {
            item.setSelected(false);
            editText.requestFocus();
            // Places the cursor after the existing text so that typing continues rather than
            // replacing it.
            editText.setSelection(editText.getText().length());
        }
        // This runs after showValue, so the indicator reflects the value that was just shown.
        setErrorIndicator(!validate(item.getSubtitle()));
    }

    /**
     * Устанавливает индикатор ошибки
     * @param isError true если предоставлено неверное значение
     */
    protected void setErrorIndicator(boolean isError) {
        // With null, any previously set error icon is removed, which a recycled holder needs.
        Drawable drawableRight = null;

        if (isError) {
            drawableRight = getValidationIcon(R.drawable.ic_text_not_valid_sign);
        }

        editText.setCompoundDrawablesWithIntrinsicBounds(null , null, drawableRight, null);
    }

    /**
     * Возвращает объект иконки для ускзання ошибки
     * @param id идентификатор иконки
     * @return обект иконки
     */
    private Drawable getValidationIcon(int id) {
        return android.support.v4.content.ContextCompat.getDrawable(editText.getContext(), id);
    }

    /**
     * Обновляет запись элемента сущности
     * @param value значение из формы для записи
     */
    protected void updateValue(String value) {
        // This writes into the item passed to the latest bind, and fails if bind has not run yet.
        item.setSubtitle(value);
    }

    /**
     * Проверяет правильность введённых данных
     * @param value данные
     * @return true если данные правильные
     */
    protected abstract boolean validate(String value);

    /**
     * Показывает данные
     * @param value данные
     */
    protected abstract void showValue(String value);
}
