/*
 * Presenter for a StringProvider view with no members beyond BasePresenter.
 */
package ru.rambler.popcorn.sdk.presentation.screens.kassa;

import ru.rambler.kassa.base.BasePresenter;
import ru.rambler.kassa.base.StringProvider;

public class HtmlTicketsPresenter extends BasePresenter<StringProvider> {
}
