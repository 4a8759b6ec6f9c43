/*
 * Lets Moxy create the presenter of GoodsFragment and assign it. It declares one LOCAL presenter
 * field tagged goodsPresenter, gets the instance from the fragment's providePresenter and writes
 * it into the fragment's presenter field. The LOCAL type ties the presenter to this fragment's own
 * delegate instead of sharing it across views.
 */
package ru.rambler.buyticket.presentation.screens.goods.allgoods;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class GoodsFragment_PresenterBinder extends PresenterBinder<GoodsFragment> {
    @Override
    public List<PresenterField<GoodsFragment>> getPresenterFields() {
        List<PresenterField<GoodsFragment>> presenters = new ArrayList<>();
        presenters.add(new GoodsPresenterField());
        return presenters;
    }

    public class GoodsPresenterField extends PresenterField<GoodsFragment> {
        public GoodsPresenterField() {
            super("goodsPresenter", PresenterType.LOCAL, null, GoodsPresenter.class);
        }

        @Override
        public void bind(GoodsFragment target, MvpPresenter presenter) {
            // The cast relies on providePresenter, which always builds a GoodsPresenter.
            target.presenter = (GoodsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(GoodsFragment delegated) {
            return delegated.providePresenter();
        }
    }
}
