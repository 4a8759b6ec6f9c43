// Stand-in for the unserved Cicerone library (ru.terrakok.cicerone): a navigation command.
package ru.terrakok.cicerone.commands;

public interface Command {
}
