/*
 * Tells the MVP library how to create and assign the dialog fragment's presenter. It lists one
 * field descriptor, which builds the presenter by calling the fragment's providePresenter and
 * stores it by casting into the fragment's presenter field.
 */
package ru.rambler.buyticket.presentation.screens.goods.selectedgoods;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class SelectedGoodsPresenterBinder extends PresenterBinder<SelectedGoodsBottomSheetDialogFragment> {
    @Override
    public List<PresenterField<SelectedGoodsBottomSheetDialogFragment>> getPresenterFields() {
        List<PresenterField<SelectedGoodsBottomSheetDialogFragment>> fields = new ArrayList<>();
        fields.add(new SelectedGoodsPresenterBinder.SelectedGoodsPresenterField());
        return fields;
    }

    public class SelectedGoodsPresenterField extends PresenterField<SelectedGoodsBottomSheetDialogFragment> {

        public SelectedGoodsPresenterField() {
            // LOCAL scopes the presenter to this fragment rather than sharing it globally; the
            // presenter class tells the library which type to expect.
            super(
                    "selectedGoodsPresenter",
                    PresenterType.LOCAL,
                    null,
                    SelectedGoodsPresenter.class
            );
        }

        @Override
        public void bind(SelectedGoodsBottomSheetDialogFragment target, MvpPresenter presenter) {
            setPresenter(target, presenter);
        }

        @Override
        public MvpPresenter<?> providePresenter(SelectedGoodsBottomSheetDialogFragment target) {
            return createPresenter(target);
        }

        public void setPresenter(SelectedGoodsBottomSheetDialogFragment delegated, MvpPresenter presenter) {
            // The cast holds when the presenter came from createPresenter, which always returns a
            // SelectedGoodsPresenter.
            delegated.presenter = (SelectedGoodsPresenter) presenter;
        }

        public MvpPresenter<?> createPresenter(SelectedGoodsBottomSheetDialogFragment delegated) {
            // Delegating to providePresenter lets the presenter receive the goods and count from
            // the fragment's arguments.
            return delegated.providePresenter();
        }
    }
}
