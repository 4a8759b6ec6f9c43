/*
 * Extends the base wiring for SoonMoviePosterBinder. The base sets the title, the trailer and the
 * container click, then the horizontal poster and extra-info text are looked up as required views,
 * throwing if absent. unbind clears these two, then calls the base unbind, which throws if
 * bindings are already cleared.
 */
package ru.rambler.popcorn.sdk.presentation.binders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import ru.rambler.popcorn.sdk.R;

public class SoonMoviePosterBinder_ViewBinding extends BaseEventItemPosterBinder_ViewBinding {
  private SoonMoviePosterBinder target;

  public SoonMoviePosterBinder_ViewBinding(SoonMoviePosterBinder target, View source) {
    super(target, source);
    this.target = target;

    target.horizontalPoster = Utils.findRequiredViewAsType(source, R.id.image_horizontal_poster, "field 'horizontalPoster'", ImageView.class);
    target.extraInfo = Utils.findRequiredViewAsType(source, R.id.extra_info, "field 'extraInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    SoonMoviePosterBinder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.horizontalPoster = null;
    target.extraInfo = null;

    super.unbind();
  }
}
