package ru.rambler.kassa.base;

/**
 * Interface representing a View in a model view presenter (MVP) pattern.
 */
public interface MvpView2 extends StringProvider {

    /**
     * Screen states a presenter can drive, plus error and message display.
     */
    void showEmpty();

    void showContent();

    void showProgress();

    void hideProgress();

    void hideContent();

    void showMessage(int resId);

    void showErrorDialog(Throwable throwable);

    void showFatalError(final Throwable throwable);

    void showError(Throwable throwable);

}
