/*
 * Binds a ComboGoodsPresenter to the presenter field of ComboFinalFragment for the Moxy library.
 * getPresenterFields lists the single field. Its providePresenter lets the fragment build the
 * instance, and bind writes the created or restored instance back into the fragment.
 */
package ru.rambler.buyticket.presentation.screens.goods.allgoods.combo;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class ComboGoodsPresenterBinder extends PresenterBinder<ComboFinalFragment> {

    public class ComboGoodsPresenterField extends PresenterField<ComboFinalFragment> {
        @Override
        public void bind(ComboFinalFragment delegated, MvpPresenter presenter) {
            // The cast holds because the field is declared with ComboGoodsPresenter.class below.
            delegated.presenter = (ComboGoodsPresenter) presenter;
        }
        /**
         * создание презентера
         */
        @Override
        public MvpPresenter<?> providePresenter(ComboFinalFragment delegated) {
            return delegated.providePresenter();
        }

        public ComboGoodsPresenterField() {
            // LOCAL with a null tag ties the presenter to this fragment instance rather than
            // sharing it globally.
            super("presenter", PresenterType.LOCAL, null, ComboGoodsPresenter.class);
        }

    }
    @Override
    public List<PresenterField<ComboFinalFragment>> getPresenterFields() {
        List<PresenterField<ComboFinalFragment>> list = new ArrayList<>();
        list.add(new ComboGoodsPresenterField());
        return list;
    }
}
