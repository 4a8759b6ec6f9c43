/*
 * A view-state strategy for the MVP library: before a command is applied, it drops every queued
 * command whose tag equals the incoming command's tag and then appends the incoming one, so a
 * replay runs only the latest command for each tag.
 */
package ru.rambler.buyticket.presentation.utils;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.StateStrategy;

import java.util.Iterator;
import java.util.List;

/**
 * Keeps one command per tag: a new command replaces any queued command with the same tag.
 */
public class SingleTagStrategy implements StateStrategy {
    @Override
    public <View extends MvpView> void beforeApply(List<ViewCommand<View>> currentState, ViewCommand<View> incomingCommand) {
        Iterator<ViewCommand<View>> iterator = currentState.iterator();
        while (iterator.hasNext()) {
            // Removing through the iterator keeps the scan valid while the list shrinks; a queued
            // command whose getTag returns null makes equals throw here.
            if (iterator.next().getTag().equals(incomingCommand.getTag())) iterator.remove();
        }
        currentState.add(incomingCommand);
    }

    @Override
    public <View extends MvpView> void afterApply(List<ViewCommand<View>> currentState, ViewCommand<View> incomingCommand) {
    }
}
