/*
 * Fragment base that creates its presenter once, attaches itself as the view and forwards
 * lifecycle calls to it. It also keeps a view-state Parcelable in the arguments bundle. onStop
 * stores saveViewState under one key, and onStart restores it when present; both hooks are empty
 * by default. The toolbar helpers assume the host activity is an AppCompatActivity.
 */
package ru.rambler.kassa.base;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;

public abstract class MvpFragment<Presenter extends BasePresenter> extends Fragment
        implements StringProvider {

    protected Unbinder unbinder;
    private Presenter presenter;

    public Presenter getPresenter() {
        return presenter;
    }

    public abstract Presenter createPresenter();

    public MvpFragment() {
        // Arguments are preset to an empty bundle because onStart and onStop read and write view
        // state there without a null check.
        setArguments(new Bundle());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first onCreate on this instance builds the presenter, so an existing presenter
        // and its state survive a repeated call.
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
        // Runs after presenter.onStart2, so the presenter has started before restoreViewState sees
        // the stored state. A null value, which saveViewState returns by default, skips restoring.
        Parcelable savedViewState = getArguments().getParcelable("key_view_state");
        if (savedViewState != null) {
            restoreViewState(savedViewState);
        }
    }

    @Override
    public void onStop() {
        presenter.onStop();
        // Stored after the presenter has already cleared its subscriptions.
        getArguments().putParcelable("key_view_state", saveViewState());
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    protected Parcelable saveViewState() {
        return null;
    }

    protected void restoreViewState(Parcelable savedViewState) {
    }

    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        setupActionBar();
    }

    public void setupActionBar() {
        if (getActivity().getActionBar() != null) {
            getActivity().getActionBar().setDisplayHomeAsUpEnabled(true);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    public void setSupportActionBar(Toolbar toolbar) {
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }
}
