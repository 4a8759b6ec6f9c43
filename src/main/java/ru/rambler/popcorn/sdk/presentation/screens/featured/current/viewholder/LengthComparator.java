/*
 * Compares two values by the length of their String casts, so equal lengths give 0 and non-String
 * arguments throw ClassCastException.
 */
package ru.rambler.popcorn.sdk.presentation.screens.featured.current.viewholder;

import java.util.Comparator;

// Orders strings by their length
public final class LengthComparator<T> implements Comparator<T> {

    @Override
    public final int compare(final T object1, final T object2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((String) object1).length(), ((String) object2).length());
    }
}
