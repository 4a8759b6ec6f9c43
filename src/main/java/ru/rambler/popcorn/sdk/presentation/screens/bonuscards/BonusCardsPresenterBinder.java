/*
 * Tells Moxy which field of BonusCardsListFragment holds a presenter, and how that presenter is
 * created and set. The single PresenterField describes the fragment field named presenter, with
 * LOCAL type and no tag. providePresenter leaves creation to the fragment's createPresenter, and
 * bind stores the result back into that field.
 */
package ru.rambler.popcorn.sdk.presentation.screens.bonuscards;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class BonusCardsPresenterBinder extends PresenterBinder<BonusCardsListFragment> {
    @Override
    public List<PresenterField<BonusCardsListFragment>> getPresenterFields() {
        List<PresenterField<BonusCardsListFragment>> presenters = new ArrayList<>(1);

        presenters.add(new BonusCardPresenterField());

        return presenters;
    }

    public class BonusCardPresenterField extends PresenterField<BonusCardsListFragment> {
        @Override
        public void bind(BonusCardsListFragment view, MvpPresenter presenter) {
            setPresenter(view, presenter);
        }

        @Override
        public MvpPresenter<?> providePresenter(BonusCardsListFragment view) {
            return getPresenter(view);
        }

        public BonusCardPresenterField() {
            super("presenter", PresenterType.LOCAL, null, BonusCardsPresenter.class);
        }

        public void setPresenter(BonusCardsListFragment instance, MvpPresenter presenter) {
            // The cast throws ClassCastException if Moxy hands over a presenter of another type.
            instance.presenter = (BonusCardsPresenter) presenter;
        }

        public MvpPresenter<?> getPresenter(BonusCardsListFragment instance) {
            // Creation is left to the fragment, so whatever createPresenter builds is what gets
            // bound.
            return instance.createPresenter();
        }
    }
}
