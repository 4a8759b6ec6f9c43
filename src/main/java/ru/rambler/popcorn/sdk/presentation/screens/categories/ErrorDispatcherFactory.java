/*
 * Dagger factory for CategoriesManager that builds a new manager on each get; provider always
 * hands out the same factory instance.
 */
package ru.rambler.popcorn.sdk.presentation.screens.categories;

import dagger.internal.Factory;

public final class ErrorDispatcherFactory implements Factory<CategoriesManager> {
    private static final ErrorDispatcherFactory INSTANCE = new ErrorDispatcherFactory();

    @Override
    public CategoriesManager get() {
        return create();
    }

    public CategoriesManager create() {
        return new CategoriesManager();
    }

    public static Factory<CategoriesManager> provider() {
        return INSTANCE;
    }
}
