/*
 * Base LoganSquare converter that maps enum constants to and from strings. When the enum
 * implements ApiValue it uses each constant's getApiValue(); otherwise it uses the library's
 * default enum string conversion. Subclasses pass the enum class and supply defaultValue(), which
 * is written in place of a null constant.
 */
package ru.rambler.id.lib.converter;

import android.util.Log;

import com.bluelinelabs.logansquare.typeconverters.EnumValueTypeConverter;

import ru.rambler.id.client.model.internal.base.ApiValue;

public abstract class BaseEnumConverter<T extends Enum<T>> extends EnumValueTypeConverter<T> {

    private static final String TAG = BaseEnumConverter.class.getSimpleName();
    private final Class<T> enumClass;

    public BaseEnumConverter(Class<T> enumClass) {
        super(enumClass);
        this.enumClass = enumClass;

        // This only logs a warning, and the converter still works through the default enum
        // conversion.
        if (!ApiValue.class.isAssignableFrom(this.enumClass)) {
            Log.w(TAG, String.format("BaseEnumConverter: enum %s doesn't implement ApiValue interface", this.enumClass
                    .getSimpleName()));
        }
    }

    protected abstract T defaultValue();

    @Override
    public String convertToString(T object) {
        String string;
        if (object instanceof ApiValue) {
            string = ((ApiValue) object).getApiValue();
        } else if (null == object) {
            // A null field is written as the default constant's string, so null never reaches the
            // output.
            T defaultValue = defaultValue();
            if (ApiValue.class.isAssignableFrom(this.enumClass)) {
                string = ((ApiValue) defaultValue).getApiValue();
            } else {
                string = super.convertToString(defaultValue);
            }
        } else {
            string = super.convertToString(object);
        }
        return string;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T getFromString(String string) {
        T value;
        // Linear search over all constants by API value; an unmatched or null string yields null,
        // not defaultValue().
        if (ApiValue.class.isAssignableFrom(this.enumClass)) {
            value = null;
            for (T item : enumClass.getEnumConstants()) {
                if (((ApiValue) item).getApiValue().equals(string)) {
                    value = item;
                    break;
                }
            }
        } else {
            value = super.getFromString(string);
        }
        return value;
    }
}
