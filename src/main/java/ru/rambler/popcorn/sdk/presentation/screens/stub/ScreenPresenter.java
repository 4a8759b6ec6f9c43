/*
 * Presenter with no behaviour of its own, typed to a StringProvider view.
 */
package ru.rambler.popcorn.sdk.presentation.screens.stub;

import ru.rambler.kassa.base.BasePresenter;
import ru.rambler.kassa.base.StringProvider;

public class ScreenPresenter extends BasePresenter<StringProvider> {}
