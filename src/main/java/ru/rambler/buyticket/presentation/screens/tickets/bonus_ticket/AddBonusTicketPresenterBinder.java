/*
 * Tells the MVP library which presenter field the activity has. getPresenterFields returns one
 * field descriptor. Its providePresenter asks the activity for a new presenter, and its bind
 * writes the library-managed instance back into the activity's presenter field.
 */
package ru.rambler.buyticket.presentation.screens.tickets.bonus_ticket;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class AddBonusTicketPresenterBinder extends PresenterBinder<AddBonusTicketActivity> {
    @Override
    public List<PresenterField<AddBonusTicketActivity>> getPresenterFields() {
        List<PresenterField<AddBonusTicketActivity>> presenterFields = new ArrayList<>();

        presenterFields.add(new BonusTicketPresenterField());

        return presenterFields;
    }

    public class BonusTicketPresenterField extends PresenterField<AddBonusTicketActivity> {
        public BonusTicketPresenterField() {
            // Registers the field named "presenter" as a LOCAL presenter with no tag, of class
            // BonusTicketPresenter.
            super("presenter", PresenterType.LOCAL, null, BonusTicketPresenter.class);
        }

        @Override
        public void bind(AddBonusTicketActivity delegated, MvpPresenter presenter) {
            // The cast assumes the library passes back an instance that providePresenter created.
            delegated.presenter = (BonusTicketPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AddBonusTicketActivity delegated) {
            return delegated.providePresenter();
        }
    }
}
