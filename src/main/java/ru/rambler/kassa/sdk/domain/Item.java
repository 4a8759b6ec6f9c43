/*
 * Marker type for entries held by ItemList, requiring only Serializable and declaring no methods.
 */
package ru.rambler.kassa.sdk.domain;

import java.io.Serializable;

public interface Item extends Serializable {

}
