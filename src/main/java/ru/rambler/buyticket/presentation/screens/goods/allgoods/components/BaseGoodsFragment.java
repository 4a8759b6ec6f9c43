/*
 * Abstract Moxy fragment base for the goods screens. Subclasses name a layout and get it inflated,
 * and they register Rx subscriptions that are cleared when the fragment is destroyed. They can
 * also look views up by id through a cache that is emptied when the view is destroyed.
 */
package ru.rambler.buyticket.presentation.screens.goods.allgoods.components;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.arellomobile.mvp.MvpAppCompatFragment;

import java.util.HashMap;

public abstract class BaseGoodsFragment extends MvpAppCompatFragment {

    private final rx.subscriptions.CompositeSubscription disposables = new rx.subscriptions.CompositeSubscription();

    // Views already looked up by id, cleared when the fragment's view is destroyed
    private HashMap viewCache;

    public abstract int getLayoutResId();

    protected final rx.subscriptions.CompositeSubscription getDisposables() {
        return disposables;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.clear();
    }

    protected final class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private final int space;

        public SpaceItemDecoration(int space) {
            super();
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only horizontal offsets are set, so two neighbouring items end up 2 × space apart;
            // with space 8 the gap is 16 pixels and each edge item gets 8 on its outer side.
            outRect.right = space;
            outRect.left = space;
        }

    }

    public View findCachedViewById(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        // A null cache entry counts as a miss: a missing fragment view is never cached, and a null
        // from findViewById is stored but looked up again next time.
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                view = null;
            } else {
                view = view2.findViewById(i);
                viewCache.put(i, view);
            }
        }
        return view;
    }

    public void clearFindViewByIdCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }
}
