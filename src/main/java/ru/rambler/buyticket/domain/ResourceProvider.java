/*
 * Looks up strings and integers from app resources by id or by name, with formatting support.
 */
package ru.rambler.buyticket.domain;

public interface ResourceProvider {

    String getString(int id);

    String getFormattedString(int resId, Object... formatArgs);

    String getStringByName(String name);

    int getInteger(int id);

    String getStringOrEmpty(String resName);

}
