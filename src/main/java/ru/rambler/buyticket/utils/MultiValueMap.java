/*
 * HashMap of lists; addValue appends to the key's list, creating the list on first use and keeping
 * duplicates in insertion order.
 */
package ru.rambler.buyticket.utils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class MultiValueMap<K,V> extends HashMap<K, List<V>> {

    public void addValue(K key, V value) {
        List<V> values = get(key);
        if (values == null) values = new LinkedList<V>();
        values.add(value);
        put(key, values);
    }
}
