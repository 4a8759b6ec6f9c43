/*
 * Single-method source of the current ColorScheme, read through getSettings.
 */
package ru.rambler.buyticket.storage;

import ru.rambler.buyticket.data.vo.theme.ColorScheme;

public interface SettingsProvider {
    ColorScheme getSettings();
}
