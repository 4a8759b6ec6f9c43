package ru.rambler.buyticket.data.vo;

import java.io.Serializable;

/**
 * Marker interface for data objects
 */
public interface DataObject extends Serializable
{
}
