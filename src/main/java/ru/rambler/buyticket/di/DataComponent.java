package ru.rambler.buyticket.di;

import ru.rambler.buyticket.config.Dependencies;

/**
 * Интерфейс для предоставления наружу DagerGraph
 */
public interface DataComponent extends Dependencies {

    /**
     * Gives external code access to the dependencies built by the graph.
     */
    Dependencies getDependencies();

}
