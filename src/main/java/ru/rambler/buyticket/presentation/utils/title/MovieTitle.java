/*
 * Title provider that supplies the screen title string resource.
 */
package ru.rambler.buyticket.presentation.utils.title;

import ru.rambler.buyticket.R;

public class MovieTitle extends TitleProvider {
    @Override
    public int getTitleRes() {
        return R.string.title_screen;
    }
}
