/*
 * Moxy binding for the activity's single @InjectPresenter field. It declares the field named
 * "presenter" as a LOCAL AddBonusCardPresenter with no tag, creates instances through the
 * activity's providePresenter, and writes the bound instance back into the field.
 */
package ru.rambler.buyticket.presentation.screens.addbonuscard;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class AddBonusCardPresenterBinder extends PresenterBinder<AddBonusCardActivity> {
    public class PresenterFieldBinding extends PresenterField {
        @Override
        public void bind(Object target, MvpPresenter mvpPresenter) {
            bindPresenter((AddBonusCardActivity) target, mvpPresenter);
        }

        @Override
        public MvpPresenter providePresenter(Object target) {
            return createPresenter((AddBonusCardActivity) target);
        }

        public PresenterFieldBinding() {
            super("presenter", PresenterType.LOCAL, null, AddBonusCardPresenter.class);
        }

        public void bindPresenter(AddBonusCardActivity addBonusCardActivity, MvpPresenter mvpPresenter) {
            // Unchecked cast: Moxy hands back the instance it holds for this field, which can
            // outlive a recreated activity.
            addBonusCardActivity.presenter = (AddBonusCardPresenter) mvpPresenter;
        }

        public MvpPresenter<?> createPresenter(AddBonusCardActivity addBonusCardActivity) {
            return addBonusCardActivity.providePresenter();
        }
    }

    @Override
    public List<PresenterField<AddBonusCardActivity>> getPresenterFields() {
        List<PresenterField<AddBonusCardActivity>> arrayList = new ArrayList<>();
        // Each call builds a new list holding a new binding.
        arrayList.add(new PresenterFieldBinding());
        return arrayList;
    }
}
