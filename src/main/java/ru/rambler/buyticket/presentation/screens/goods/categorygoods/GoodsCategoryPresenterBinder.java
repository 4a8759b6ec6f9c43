/*
 * Tells the MVP library how to supply GoodsCategoryFragment's presenter. getPresenterFields
 * returns a single entry that describes a LOCAL GoodsCategoryPresenter tagged
 * goodsCategoryPresenter. The library calls providePresenter to obtain a new instance, then calls
 * bind to store that instance in the fragment's presenter field.
 */
package ru.rambler.buyticket.presentation.screens.goods.categorygoods;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class GoodsCategoryPresenterBinder extends PresenterBinder<GoodsCategoryFragment> {

    @Override
    public List<PresenterField<GoodsCategoryFragment>> getPresenterFields() {
        List<PresenterField<GoodsCategoryFragment>> fields = new ArrayList<>();

        PresenterField<GoodsCategoryFragment> goodsCategoryFragmentField = new GoodsCategoryPresenterField();
        fields.add(goodsCategoryFragmentField);

        return fields;
    }

    public class GoodsCategoryPresenterField extends PresenterField {

        public GoodsCategoryPresenterField() {
            super("goodsCategoryPresenter", PresenterType.LOCAL, null, GoodsCategoryPresenter.class);
        }

        @Override
        public void bind(Object delegate, MvpPresenter presenter) {
            setPresenter((GoodsCategoryFragment) delegate, presenter);
        }

        @Override
        public MvpPresenter providePresenter(Object delegate) {
            return createPresenter((GoodsCategoryFragment) delegate);
        }

        public void setPresenter(GoodsCategoryFragment target, MvpPresenter presenter) {
            // The cast holds for presenters created by createPresenter, because it only ever
            // returns a GoodsCategoryPresenter.
            target.presenter = (GoodsCategoryPresenter) presenter;
        }

        public MvpPresenter<?> createPresenter(GoodsCategoryFragment delegate) {
            return new GoodsCategoryPresenter();
        }

    }
}
