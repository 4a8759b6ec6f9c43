/*
 * Connects a ShoppingCartFragment to its GoodsPresenter for the MVP library. It declares one local
 * presenter field, named "presenter". The instance is obtained from the fragment's
 * providePresenter and written back into the fragment's presenter field through bind.
 * getPresenterFields builds a new one-element list on each call.
 */
package ru.rambler.buyticket.presentation.screens.goods.selection;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class GoodsPresenterBinder extends PresenterBinder<ShoppingCartFragment>
{
    public class GoodsPresenterField extends PresenterField
    {

        public GoodsPresenterField()
        {
            // Declares a local presenter with no tag, of type GoodsPresenter, bound to the
            // fragment field named "presenter".
            super("presenter", PresenterType.LOCAL, null, GoodsPresenter.class);
        }

        @Override
        public void bind(Object target, MvpPresenter presenter) {
            setPresenter((ShoppingCartFragment)target, presenter);
        }

        @Override
        public MvpPresenter<?> providePresenter(Object target) {
            return getPresenter((ShoppingCartFragment)target);
        }

        public void setPresenter(
                ShoppingCartFragment target,
                MvpPresenter presenter)
        {
            // The cast throws if the presenter passed in is not a GoodsPresenter.
            target.presenter = (GoodsPresenter)presenter;
        }

        public MvpPresenter<?> getPresenter(ShoppingCartFragment target)
        {
            // The fragment itself decides how the presenter instance is created.
            return target.providePresenter();
        }


    }

    @Override
    public List<PresenterField<ShoppingCartFragment>> getPresenterFields()
    {
        List<PresenterField<ShoppingCartFragment>> presenters = new ArrayList<>();
        presenters.add(new GoodsPresenterField());
        return presenters;
    }
}
