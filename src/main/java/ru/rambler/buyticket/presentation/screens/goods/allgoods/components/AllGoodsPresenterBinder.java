/*
 * Binds one presenter to SnackBarComboFragment for the Moxy MVP library. getPresenterFields
 * returns a single field descriptor. That descriptor gets a presenter from the fragment's
 * providePresenter and writes the created or restored presenter back into the fragment's presenter
 * field.
 */
package ru.rambler.buyticket.presentation.screens.goods.allgoods.components;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class AllGoodsPresenterBinder extends PresenterBinder<SnackBarComboFragment> {
    @Override
    public List<PresenterField<SnackBarComboFragment>> getPresenterFields() {
        List<PresenterField<SnackBarComboFragment>> presenterFields = new ArrayList<>();
        presenterFields.add(new PresenterFieldBinder());
        return presenterFields;
    }

    public class PresenterFieldBinder extends PresenterField<SnackBarComboFragment> {
        public PresenterFieldBinder() {
            // Registers the field under the tag "presenter" as a LOCAL presenter whose class is
            // ComboPresenter.
            super("presenter", PresenterType.LOCAL, null, ComboPresenter.class);
        }

        @Override
        public void bind(SnackBarComboFragment target, MvpPresenter presenter) {
            setPresenter(target, presenter);
        }

        @Override
        public MvpPresenter<?> providePresenter(SnackBarComboFragment delegated) {
            return getPresenter(delegated);
        }

        public void setPresenter(SnackBarComboFragment fragment, MvpPresenter presenter) {
            // The cast relies on the presenter for this field being a ComboPresenter, as
            // registered in the constructor; any other type throws ClassCastException.
            fragment.presenter = (ComboPresenter) presenter;
        }

        public MvpPresenter<?> getPresenter(SnackBarComboFragment fragment) {
            // Creation is delegated to the fragment, so the fragment decides how the presenter and
            // its dependencies are built.
            return fragment.providePresenter();
        }
    }
}
