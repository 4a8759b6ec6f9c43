/*
 * Binds CategoriesFragment's view fields to the inflated layout and wires two callbacks: page
 * selection on the pager goes to onPageSelected, and clicks on the retry button go to onChoseCity.
 * The constructor looks up each view by id and fails on a missing or wrongly typed view. It keeps
 * the pager and button so that unbind can detach their listeners. unbind nulls the fragment fields
 * and listeners and may run only once.
 */
package ru.rambler.popcorn.sdk.presentation.screens.categories;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.rambler.popcorn.sdk.R;

public class CategoriesFragment_ViewBinding implements Unbinder {
  private CategoriesFragment target;

  private View viewPagerView;
  private ViewPager.OnPageChangeListener viewPagerViewPagerSelectedListener;
  private View buttonRetryView;

  public CategoriesFragment_ViewBinding(final CategoriesFragment target, View source) {
    this.target = target;

    View view;
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.mainTabLayout = Utils.findRequiredViewAsType(source, R.id.main_tab_layout, "field 'mainTabLayout'", TabLayout.class);
    // One lookup serves both the field and the listener; the description string appears in the
    // exception message if the id is missing.
    view = Utils.findRequiredView(source, R.id.content, "field 'viewPager' and method 'onPageSelected'");
    target.viewPager = Utils.castView(view, R.id.content, "field 'viewPager'", ViewPager.class);
    viewPagerView = view;
    // Only page selection is forwarded; scroll callbacks are left empty.
    viewPagerViewPagerSelectedListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }

      @Override
      public void onPageSelected(int position) {
        target.onPageSelected(position);
      }
    };
    ((ViewPager) view).addOnPageChangeListener(viewPagerViewPagerSelectedListener);
    target.singleTabTextView = Utils.findRequiredViewAsType(source, R.id.single_tab_text_view, "field 'singleTabTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_retry, "field 'buttonRetry' and method 'onChoseCity'");
    target.buttonRetry = Utils.castView(view, R.id.button_retry, "field 'buttonRetry'", Button.class);
    buttonRetryView = view;
    // The debouncing listener filters repeated clicks in quick succession, so a double tap does
    // not open two city pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onChoseCity();
      }
    });
  }

  @Override
  public void unbind() {
    CategoriesFragment target = this.target;
    // A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields makes the fragment's null checks in updateTabs, restoreSelectedTab and
    // onSaveInstanceState take their early exit.
    target.appBarLayout = null;
    target.mainTabLayout = null;
    target.viewPager = null;
    target.singleTabTextView = null;
    target.buttonRetry = null;

    ((ViewPager) viewPagerView).removeOnPageChangeListener(viewPagerViewPagerSelectedListener);
    viewPagerViewPagerSelectedListener = null;
    viewPagerView = null;
    buttonRetryView.setOnClickListener(null);
    buttonRetryView = null;
  }
}
