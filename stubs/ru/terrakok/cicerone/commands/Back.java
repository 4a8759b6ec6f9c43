// Stand-in for the unserved Cicerone library (ru.terrakok.cicerone): leave the current screen.
package ru.terrakok.cicerone.commands;

public class Back implements Command {
}
