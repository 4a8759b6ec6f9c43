// Stand-in for the unserved Cicerone library (ru.terrakok.cicerone): where the screen sets its navigator.
package ru.terrakok.cicerone;

public interface NavigatorHolder {
    void setNavigator(Navigator navigator);

    void removeNavigator();
}
