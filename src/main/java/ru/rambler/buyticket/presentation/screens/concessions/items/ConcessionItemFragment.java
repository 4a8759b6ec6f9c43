/*
 * Shows one concession category: its background image, title, description and a wrapping row of
 * counters that the presenter keeps to two lines. The layout is built one step at a time. The
 * fragment adds one view, waits for the next global layout pass, then reports the flexbox's last
 * index and line count. The presenter then adds the next item, plays the appear animation, or adds
 * a more button and removes counters until the rows fit. Count changes go up to the parent
 * fragment and into the presenter, whose category is saved in instance state.
 */
package ru.rambler.buyticket.presentation.screens.concessions.items;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.data.vo.concessions.ConcessionCategoryItem;
import ru.rambler.buyticket.data.vo.concessions.ConcessionItem;
import ru.rambler.buyticket.di2.MainComponentHolder;
import ru.rambler.buyticket.presentation.checkout.NavigationView2;
import ru.rambler.buyticket.presentation.screens.concessions.more_items.MoreConcessionsBottomSheetFragment;
import ru.rambler.buyticket.presentation.utils.ConcessionHelper;
import ru.rambler.buyticket.presentation.widget.ConcessionCounterView;
import ru.rambler.buyticket.utils.ImageLoadUtils;

public class ConcessionItemFragment extends ru.rambler.kassa.base.MvpFragment
        implements ConcessionItemView, ConcessionCounterView.CountChangeListener {

    @BindView(R.id.title_text_view) TextView titleTextView;
    @BindView(R.id.concessions_flexbox_layout) FlexboxLayout concessionsFlexboxLayout;
    @BindView(R.id.description_text_view) TextView descriptionTextView;
    @BindView(R.id.image_view) ImageView backgroundImageView;
    @BindView(R.id.concessions_linear_layout) LinearLayout concessionsLinearLayout;

    /**
     * The category goes under KEY_CATEGORY_ITEM, the same key onSaveInstanceState writes, so
     * restoreCategory can read it from either bundle.
     */
    public static Fragment newInstance(ConcessionCategoryItem category) {
      Bundle args = new Bundle();
      args.putParcelable("KEY_CATEGORY_ITEM", category);

      Fragment fragment = new ConcessionItemFragment();
      fragment.setArguments(args);

      return fragment;
    }

    @Override
    public ConcessionItemPresenter createPresenter() {
      return MainComponentHolder.getMainComponent().getConcessionItemsViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_concession_item, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter at once pushes the header and the first counter into the view, so binding
        // must come first; a non-null savedInstanceState wins over the arguments.
        ButterKnife.bind(this, view);
        ((ConcessionItemPresenter) getPresenter()).restoreCategory(savedInstanceState, getArguments());
    }

    @Override
  public void showBackgroundImage(String url) {
      ImageLoadUtils.loadWithPlaceholder(getActivity(), url, backgroundImageView,
              R.drawable.ic_concession_placeholder_fullscreen);
    }

    @Override
  public void showTitle(String title) {
      titleTextView.setText(title);
    }

    @Override
  public void showDescription(String description) {
      descriptionTextView.setText(description);
    }

    @Override
    public void addConcessionItem(int id, String name, int count, int maxCount, boolean isAvailable) {
      final ConcessionCounterView view = createCounter(id, name, count, maxCount, isAvailable);
      view.setOnConcessionMaxCountExceedListener(ConcessionMaxCountExceedListener.create(this));
      concessionsFlexboxLayout.addView(view);
      // once the new counter is laid out, the presenter decides whether the next one still fits
      addLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override
          public void onGlobalLayout() {
              // Each listener removes itself first so it fires once per step; otherwise every
              // later layout pass would rerun the step and keep adding views.
              removeLayoutListener(this);
              // The presenter treats flex positions as item positions. Example: items 0 to 2 laid
              // out on two lines give index 2 and lineCount 2, so the presenter adds item 3 next.
              int index = getLastIndex();
              int lineCount = getLineCount();

              // If the fragment is detached by the time layout runs, the step is dropped and no
              // more items are added.
              if (getActivity() != null) {
                  ((ConcessionItemPresenter) getPresenter()).onCounterIncremented(index, lineCount);
              }
          }
      });
    }

    @Override
    public void addMoreButton() {
      concessionsFlexboxLayout.addView(createMoreButton());
      // Once the button is laid out, the presenter starts removing counters while the rows take
      // more than two lines.
      addLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override
          public void onGlobalLayout() {
              removeLayoutListener(this);
              final int lines = getLineCount();
              final int index = getLastIndex();

              ((ConcessionItemPresenter) getPresenter()).onCounterDecremented(lines, index);
          }
      });
    }

    @Override
    public void removeLastCounter() {
      // the counter right before the "more" button
      concessionsFlexboxLayout.removeViewAt(getPreviousIndex());
      // Each removal waits for a layout pass and reports back, so counters go one at a time.
      // Example: counters 0 to 3 and the button at index 4 sit on three lines; index 3 is removed,
      // the button moves to 3, and if two lines remain, the presenter checks items 3 onward for
      // the button's mark.
      addLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
          removeLayoutListener(this);
          int lines = getLineCount();
          int index = getLastIndex();

          ((ConcessionItemPresenter) getPresenter()).onCounterCleared(lines, index);
        }
      });
    }

    private void addLayoutListener(ViewTreeObserver.OnGlobalLayoutListener listener) {
      concessionsFlexboxLayout.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    private void removeLayoutListener(ViewTreeObserver.OnGlobalLayoutListener listener) {
      concessionsFlexboxLayout.getViewTreeObserver().removeGlobalOnLayoutListener(listener);
    }

    /**
     * Once the more button exists it is the last item and getPreviousIndex is the counter before
     * it; with an empty flexbox this returns -1.
     */
    private int getLastIndex() {
      return concessionsFlexboxLayout.getFlexItemCount() - 1;
    }

    private int getPreviousIndex() {
      return concessionsFlexboxLayout.getFlexItemCount() - 2;
    }

    private int getLineCount() {
      return concessionsFlexboxLayout.getFlexLines().size();
    }

    @Override
  public void showMoreConcessions(List<ConcessionItem> concessions) {
      final MoreConcessionsBottomSheetFragment fragment = MoreConcessionsBottomSheetFragment.newInstance(concessions);
      fragment.show(getChildFragmentManager(), fragment.getTag());
    }

    @Override
    public void setLastCounterChecked(boolean isChecked) {
      // The last item must be a ConcessionCounterView, as the more button is; a count of 1 or 0
      // marks whether any hidden item is selected.
      final View view = concessionsFlexboxLayout.getChildAt(getLastIndex());
      ConcessionCounterView counter = (ConcessionCounterView)view;
      counter.setCount(isChecked ? 1 : 0);
    }

    @Override
    public void setCounterCount(int index, int count) {
      ((ConcessionCounterView)concessionsFlexboxLayout.getFlexItemAt(index)).setCount(count);
    }

    @Override
  public void playAppearAnimation() {
        concessionsLinearLayout.animate()
                .alphaBy(0f)
                .alpha(1f)
                .setDuration(700)
                .start();
    }

    /**
     * Besides forwarding to the parent, these pass the current last index, so the presenter can
     * tell whether the changed item has its own counter or sits behind the more button.
     */
    @Override
  public void onDecreased(int item_id, int count, boolean isSelected) {
      ((ConcessionCounterView.CountChangeListener)getParentFragment()).onDecreased(item_id, count, isSelected);
      ((ConcessionItemPresenter) getPresenter()).onCounterChanged(getLastIndex(), item_id, count);
    }

    @Override
  public void onIncreased(int item_id, int count, boolean isSelected) {
      ((ConcessionCounterView.CountChangeListener)getParentFragment()).onIncreased(item_id, count, isSelected);
      ((ConcessionItemPresenter) getPresenter()).onCounterChanged(getLastIndex(), item_id, count);
    }

    @Override
  public void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      // The presenter's category holds the counts written by onItemCountChanged, and
      // restoreCategory prefers this bundle over the arguments.
      outState.putParcelable("KEY_CATEGORY_ITEM", ((ConcessionItemPresenter) getPresenter()).getCategory());
    }

    private ConcessionCounterView createCounter(int id, String name, int count, int maxCount, boolean isAvailable) {
      final ConcessionCounterView counter = ConcessionHelper.createConcessionView(getActivity(), id, name, count,
              maxCount, isAvailable);

      counter.setOnConcessionCountChangeListener(new ConcessionCounterView.CountChangeListener() {
          @Override
        public void onDecreased(int item_id, int count, boolean isSelected) {
              ((ConcessionCounterView.CountChangeListener)getParentFragment()).onDecreased(item_id, count, isSelected);
              ((ConcessionItemPresenter) getPresenter()).onItemCountChanged(item_id, count);
          }

          @Override
        public void onIncreased(int item_id, int count, boolean isAvailable) {
              // The ticket check applies only when the counter's last argument is true;
              // addConcessionItem takes that flag from the item's isRequired.
              if(isAvailable) {
                // no more of these than there are tickets
                int currentSelectedCount = ((NavigationView2)getActivity()).getRouter().countItems();
                // The cast above requires the activity to implement NavigationView2. Example: with
                // 2 counted by the router, raising a counter to 3 shows the message and steps it
                // back to 2, and neither the parent nor the presenter hears of it.
                if(count > currentSelectedCount) {
                  ConcessionHelper.showCountMoreThanTickets(concessionsFlexboxLayout);
                  counter.decrement();
                  return;
                }
              }

              ((ConcessionCounterView.CountChangeListener)getParentFragment()).onIncreased(item_id, count, isAvailable);
              ((ConcessionItemPresenter) getPresenter()).onItemCountChanged(item_id, count);
          }
      });

     return counter;
    }

    private ConcessionCounterView createMoreButton() {
      // The more button reuses the counter view with id -1, count 0, max -1 and the flag false; it
      // gets a click listener and no count listener, and only setLastCounterChecked sets its
      // count.
      final ConcessionCounterView moreCounter = ConcessionHelper.createConcessionView(getActivity(), -1,
              getString(R.string.concessions_more), 0, -1, false);
      moreCounter.setOnClickListener(ConcessionMoreClickListener.create(this));

      return moreCounter;
    }

}
