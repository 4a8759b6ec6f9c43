/*
 * Butter Knife Unbinder for ItemFeaturedFragment. The constructor looks up ten views by id in the
 * source view and assigns them to the fragment's fields, and unbind sets the same ten fields back
 * to null. Each lookup uses a required finder, so a missing id or a mismatched view type throws at
 * bind time, with the field name in the message.
 */
package ru.rambler.popcorn.sdk.presentation.screens.featured.current;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.presentation.screens.featured.carousel.SessionsView;

public class ItemFeaturedFragment_ViewBinding implements Unbinder {
  private ItemFeaturedFragment target;

  public ItemFeaturedFragment_ViewBinding(ItemFeaturedFragment target, View source) {
    this.target = target;

    target.coverImageView = Utils.findRequiredViewAsType(source, R.id.cover, "field 'coverImageView'", ImageView.class);
    target.placeTextView = Utils.findRequiredViewAsType(source, R.id.place, "field 'placeTextView'", TextView.class);
    target.sessionDate = Utils.findRequiredViewAsType(source, R.id.tvSessionDate, "field 'sessionDate'", TextView.class);
    target.cinemaDistTextView = Utils.findRequiredViewAsType(source, R.id.place_dist, "field 'cinemaDistTextView'", TextView.class);
    target.cinemaDistContainer = Utils.findRequiredViewAsType(source, R.id.place_dist_container, "field 'cinemaDistContainer'", LinearLayout.class);
    target.viewSessions = Utils.findRequiredViewAsType(source, R.id.view_sessions, "field 'viewSessions'", SessionsView.class);
    target.textViewMovieTitle = Utils.findRequiredViewAsType(source, R.id.movie_title, "field 'textViewMovieTitle'", TextView.class);
    // trailerView is declared as a plain View, so it is looked up without a type cast.
    target.trailerView = Utils.findRequiredView(source, R.id.trailer_button, "field 'trailerView'");
    target.imagePoster = Utils.findRequiredViewAsType(source, R.id.image_poster, "field 'imagePoster'", ImageView.class);
    target.afishaRating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'afishaRating'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemFeaturedFragment target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverImageView = null;
    target.placeTextView = null;
    target.sessionDate = null;
    target.cinemaDistTextView = null;
    target.cinemaDistContainer = null;
    target.viewSessions = null;
    target.textViewMovieTitle = null;
    target.trailerView = null;
    target.imagePoster = null;
    target.afishaRating = null;
  }
}
