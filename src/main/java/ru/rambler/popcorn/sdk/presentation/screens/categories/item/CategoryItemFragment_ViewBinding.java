/*
 * Connects CategoryItemFragment's annotated fields and handlers to the views inside its layout,
 * and later detaches them. The constructor looks up each view by id and stores it in the
 * fragment's fields. It also installs a page-change listener on the pager and a click listener on
 * the button, both calling back into the fragment. unbind reverses all of that exactly once.
 */
package ru.rambler.popcorn.sdk.presentation.screens.categories.item;

import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.rambler.popcorn.sdk.R;

public class CategoryItemFragment_ViewBinding implements Unbinder {
  private CategoryItemFragment target;

  private View pagerContainerView;

  private View mapFabView;

  private ViewPager.OnPageChangeListener pagerContainerOnPageChangeListener;

  @UiThread
  public CategoryItemFragment_ViewBinding(final CategoryItemFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves the field and both pager callbacks; findRequiredView throws if the id is
    // absent, naming these members in its message.
    view = Utils.findRequiredView(source, R.id.pager_container, "field 'viewPager', method 'onPageScrolled', and method 'onPageSelected'");
    target.viewPager = Utils.castView(view, R.id.pager_container, "field 'viewPager'", ViewPager.class);
    pagerContainerView = view;
    // Only scroll and selection are forwarded; scroll-state changes are ignored.
    pagerContainerOnPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        target.onPageScrolled(position, positionOffset, positionOffsetPixels);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }

      @Override
      public void onPageSelected(int position) {
        target.onPageSelected(position);
      }
    };
    ((ViewPager) view).addOnPageChangeListener(pagerContainerOnPageChangeListener);
    view = Utils.findRequiredView(source, R.id.map_fab, "field 'mapFab' and method 'onMapClicked'");
    target.mapFab = Utils.castView(view, R.id.map_fab, "field 'mapFab'", FloatingActionButton.class);
    mapFabView = view;
    // The debouncing listener drops repeated clicks that arrive before the previous one has been
    // handled, so a quick double tap runs onMapClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMapClicked();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    CategoryItemFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.mapFab = null;
    target.tabLayout = null;

    ((ViewPager) pagerContainerView).removeOnPageChangeListener(pagerContainerOnPageChangeListener);
    pagerContainerOnPageChangeListener = null;
    pagerContainerView = null;
    mapFabView.setOnClickListener(null);
    mapFabView = null;
  }
}
