package ru.rambler.kassa.sdk.ui2;

/** A loadable screen that receives its data from a DataPresenter. */
public interface DataView<T> extends LoadableView {
    /**
     * Called with each loaded result. A null or empty result is for the view to handle.
     */
    void setData(T data);
}
