package ru.rambler.id.client.model.internal.base;

/**
 * This interface for types that have particular representation in API
 *
 */
public interface ApiValue {

    /**
     * @return representation of type by API
     */
    String getApiValue();
}
