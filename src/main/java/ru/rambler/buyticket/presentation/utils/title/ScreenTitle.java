/*
 * Title provider that supplies the same screen title resource as MovieTitle.
 */
package ru.rambler.buyticket.presentation.utils.title;

import ru.rambler.buyticket.R;

public class ScreenTitle extends TitleProvider {
    @Override
    public int getTitleRes() {
        return R.string.title_screen;
    }
}
