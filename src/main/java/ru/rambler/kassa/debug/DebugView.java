/*
 * MVP view for the debug screen that adds one method to display the servers to pick from.
 */
package ru.rambler.kassa.debug;

import java.util.List;

import ru.rambler.kassa.ApiConfig.ApiServer;
import ru.rambler.kassa.base.MvpView2;

public interface DebugView extends MvpView2 {
    void showStages(List<ApiServer> stages);
}
