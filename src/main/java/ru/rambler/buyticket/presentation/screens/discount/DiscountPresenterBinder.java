/*
 * Moxy binder that tells the library how to create DiscountFragment's presenter and place it in
 * the fragment. getPresenterFields lists one field; the library calls providePresenter to build a
 * presenter and bind to write it into the public presenter field.
 */
package ru.rambler.buyticket.presentation.screens.discount;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.buyticket.presentation.screens.discount.presenter.DiscountPresenter;

public class DiscountPresenterBinder extends PresenterBinder<DiscountFragment> {

    public class DiscountPresenterField extends PresenterField<DiscountFragment> {

        public DiscountPresenterField() {
            // Tag "presenter", LOCAL type, null presenter id, and the class so the library can
            // match the presenter type.
            super("presenter", PresenterType.LOCAL, null, DiscountPresenter.class);
        }

        @Override
        public void bind(DiscountFragment delegated, MvpPresenter presenter) {
            // Direct field access is why DiscountFragment.presenter cannot be private.
            delegated.presenter = (DiscountPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(DiscountFragment delegated) {
            return delegated.providePresenter();
        }
    }

    @Override
    public List<PresenterField<ru.rambler.buyticket.presentation.screens.discount.DiscountFragment>> getPresenterFields() {
        List<PresenterField<DiscountFragment>> list = new ArrayList<>();
        list.add(new DiscountPresenterField());
        return list;
    }

}
