// Stand-in for the unserved Cicerone library (ru.terrakok.cicerone): the router screens navigate with.
package ru.terrakok.cicerone;

import ru.terrakok.cicerone.commands.Back;
import ru.terrakok.cicerone.commands.Forward;

public class Router extends BaseRouter {
    public void navigateTo(String screenKey, Object data) {
        executeCommands(new Forward(screenKey, data));
    }

    public void exit() {
        executeCommands(new Back());
    }
}
