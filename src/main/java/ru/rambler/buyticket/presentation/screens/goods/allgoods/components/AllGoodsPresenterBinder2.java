/*
 * Connects an AllGoodsPresenter to the presenter field of SnackBarMainFragment for Moxy.
 * getPresenterFields gives the framework a single binding. When a presenter is needed,
 * providePresenter asks the fragment to build one through createPresenter, and bind later writes
 * the presenter the framework supplies back into the fragment's field.
 */
package ru.rambler.buyticket.presentation.screens.goods.allgoods.components;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

/**
 * Moxy binder giving SnackBarMainFragment one presenter field named "presenter".
 */
public class AllGoodsPresenterBinder2 extends PresenterBinder<SnackBarMainFragment> {
    public List<PresenterField<SnackBarMainFragment>> getPresenterFields() {
        List<PresenterField<SnackBarMainFragment>> fields = new ArrayList<>();
        fields.add(new AllGoodsPresenterBinder2.PresenterFieldBinding());
        return fields;
    }

    public class PresenterFieldBinding extends PresenterField {
        @Override
        public void bind(Object target, MvpPresenter presenter) {
            this.setPresenter((SnackBarMainFragment) target, presenter);
        }

        @Override
        public MvpPresenter<?> providePresenter(Object target) {
            return this.getPresenter((SnackBarMainFragment) target);
        }

        public PresenterFieldBinding() {
            // Registers the binding under the tag "presenter" with LOCAL scope, no explicit id,
            // and AllGoodsPresenter as the presenter class.
            super("presenter", PresenterType.LOCAL, null, AllGoodsPresenter.class);
        }

        public void setPresenter(SnackBarMainFragment target, MvpPresenter presenter) {
            // The cast throws ClassCastException if a presenter of any other class is supplied.
            target.presenter = (AllGoodsPresenter) presenter;
        }

        public MvpPresenter<?> getPresenter(SnackBarMainFragment target) {
            return target.createPresenter();
        }
    }
}
