// Stand-in for the unserved Cicerone library (ru.terrakok.cicerone): carries out the router's commands.
package ru.terrakok.cicerone;

import ru.terrakok.cicerone.commands.Command;

public interface Navigator {
    void applyCommands(Command[] commands);
}
