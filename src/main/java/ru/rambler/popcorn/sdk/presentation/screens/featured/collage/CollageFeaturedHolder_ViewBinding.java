/*
 * Butter Knife Unbinder for CollageFeaturedHolder. The constructor looks up text_title and
 * recycler in the source view and assigns them to the holder, and unbind nulls both again.
 * findRequiredViewAsType throws if an id is missing or the view has the wrong type.
 */
package ru.rambler.popcorn.sdk.presentation.screens.featured.collage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.rambler.popcorn.sdk.R;

public class CollageFeaturedHolder_ViewBinding implements Unbinder {
  private CollageFeaturedHolder target;

  public CollageFeaturedHolder_ViewBinding(CollageFeaturedHolder target, View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CollageFeaturedHolder target = this.target;
    // A second unbind fails fast because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.recycler = null;
  }
}
