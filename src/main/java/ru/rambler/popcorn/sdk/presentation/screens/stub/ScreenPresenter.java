package ru.rambler.popcorn.sdk.presentation.screens.stub;

import ru.rambler.kassa.base.BasePresenter;

/**
 * Presenter with no view type of its own; it adds no behaviour to the base presenter.
 */
public class ScreenPresenter extends BasePresenter<Object> {}
