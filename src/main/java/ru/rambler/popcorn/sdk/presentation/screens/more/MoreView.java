/*
 * Receives the extra screens to list, one row per entry.
 */
package ru.rambler.popcorn.sdk.presentation.screens.more;

import java.util.List;

import ru.rambler.kassa.base.StringProvider;
import ru.rambler.popcorn.sdk.presentation.screens.ScreenWithArgs;

public interface MoreView extends StringProvider {
    void showItems(List<ScreenWithArgs> items);
}
