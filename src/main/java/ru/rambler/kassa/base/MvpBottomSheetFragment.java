/*
 * Bottom-sheet base with the same presenter wiring as MvpFragment. The presenter is created and
 * attached once in onCreate, and start, stop, resume and pause are forwarded to it. Subclasses
 * that bind views assign unbinder, which is released in onDestroyView.
 */
package ru.rambler.kassa.base;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;

import butterknife.Unbinder;

public abstract class MvpBottomSheetFragment<Presenter extends BasePresenter>
        extends BottomSheetDialogFragment
        implements StringProvider {

    protected Unbinder unbinder;
    private Presenter presenter;

    public Presenter getPresenter() {
        return presenter;
    }

    public abstract Presenter createPresenter();

    public MvpBottomSheetFragment() {
        // An empty arguments bundle is set up front, so getArguments returns a bundle unless a
        // caller replaces it.
        setArguments(new Bundle());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (presenter == null) {
            presenter = createPresenter();
            presenter.attachView(this);
            presenter.onCreate();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart2();
    }

    @Override
    public void onStop() {
        presenter.onStop();
        super.onStop();
    }

    @Override
    public void onResume() {
        presenter.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

}
