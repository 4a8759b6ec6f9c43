/*
 * Butter Knife Unbinder for CurrentFeaturedFragment. The constructor resolves the app bar,
 * toolbar, featured container and PagerBullet from the source view into the fragment's fields, and
 * unbind clears all four. Required lookups throw when an id is absent or the view has another
 * type.
 */
package ru.rambler.popcorn.sdk.presentation.screens.featured.current;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.robohorse.pagerbullet.PagerBullet;

import ru.rambler.popcorn.sdk.R;

public class CurrentFeaturedFragment_ViewBinding implements Unbinder {
  private CurrentFeaturedFragment target;

  public CurrentFeaturedFragment_ViewBinding(CurrentFeaturedFragment target, View source) {
    this.target = target;

    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.featuredRootView = Utils.findRequiredViewAsType(source, R.id.featured_container, "field 'featuredRootView'", ViewGroup.class);
    target.pagerBullet = Utils.findRequiredViewAsType(source, R.id.content, "field 'pagerBullet'", PagerBullet.class);
  }

  @Override
  public void unbind() {
    CurrentFeaturedFragment target = this.target;
    // Unbinding works once; target is nulled, so a repeat call throws. Clearing the fields lets
    // the null checks in updateBarColor skip late animation frames.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.toolbar = null;
    target.featuredRootView = null;
    target.pagerBullet = null;
  }
}
