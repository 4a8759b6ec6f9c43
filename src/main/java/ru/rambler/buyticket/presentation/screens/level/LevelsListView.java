/*
 * Calls the level list presenter makes on its screen, added to the shared screen-host and view
 * contracts.
 */
package ru.rambler.buyticket.presentation.screens.level;

import ru.rambler.buyticket.data.vo.Session;
import ru.rambler.buyticket.presentation.screens.agerestriction.ScreenHost;
import ru.rambler.kassa.base.MvpView2;

public interface LevelsListView extends ScreenHost, MvpView2 {

    void showLevels(Session session);

    void selectLevel(int position);

}
