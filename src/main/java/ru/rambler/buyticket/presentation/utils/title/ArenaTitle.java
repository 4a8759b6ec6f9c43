/*
 * Title provider that supplies the arena title string resource.
 */
package ru.rambler.buyticket.presentation.utils.title;

import ru.rambler.buyticket.R;

public class ArenaTitle extends TitleProvider {
    @Override
    public int getTitleRes() {
        return R.string.title_arena;
    }
}
