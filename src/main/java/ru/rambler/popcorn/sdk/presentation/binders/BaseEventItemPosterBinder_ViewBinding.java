/*
 * Wires a BaseEventItemPosterBinder to a view tree. It looks up the title and trailer views,
 * throwing if either is absent, and routes debounced clicks on the movie container to
 * onMovieClicked. unbind clears these references once; a second call throws IllegalStateException.
 */
package ru.rambler.popcorn.sdk.presentation.binders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.rambler.popcorn.sdk.R;

public class BaseEventItemPosterBinder_ViewBinding implements Unbinder {
  private BaseEventItemPosterBinder target;

  public BaseEventItemPosterBinder_ViewBinding(BaseEventItemPosterBinder target, View source) {
    this.target = target;

    target.movieTitleTextView = Utils.findRequiredViewAsType(source, R.id.text_movie_title, "field 'movieTitleTextView'", TextView.class);
    target.trailerView = Utils.findRequiredView(source, R.id.trailer_button, "field 'trailerView'");
    // The container is held in this binding rather than on the target, so unbind can detach its
    // click listener later.
    movieContainerView = Utils.findRequiredView(source, R.id.movie_container, "method 'onMovieClicked'");
    movieContainerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMovieClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BaseEventItemPosterBinder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.movieTitleTextView = null;
    target.trailerView = null;

    movieContainerView.setOnClickListener(null);
    movieContainerView = null;
  }

  private View movieContainerView;
}
