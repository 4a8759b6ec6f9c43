/*
 * Extends the base wiring for EventItemPosterBinder. After the base binds the title, the trailer
 * and the click, it looks up the remaining views. Year/age, premiere badge and premiere text are
 * optional and stay null when absent; the rest are required and throw if missing. unbind clears
 * this subclass's fields, then calls the base unbind, which clears the shared ones and detaches
 * the click listener.
 */
package ru.rambler.popcorn.sdk.presentation.binders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import ru.rambler.popcorn.sdk.R;

public class EventItemPosterBinder_ViewBinding extends BaseEventItemPosterBinder_ViewBinding {
  private EventItemPosterBinder target;

  public EventItemPosterBinder_ViewBinding(EventItemPosterBinder target, View source) {
    super(target, source);
    this.target = target;

    // EventItemPosterBinder declares its own title and trailer fields, hiding the base fields of
    // the same name. The base binding fills the base copies, and these lines fill the subclass
    // copies that bindMovie reads.
    target.movieTitleTextView = Utils.findRequiredViewAsType(source, R.id.text_movie_title, "field 'movieTitleTextView'", TextView.class);
    target.textViewGenre = Utils.findRequiredViewAsType(source, R.id.text_genre, "field 'textViewGenre'", TextView.class);
    target.textViewYearAndAge = Utils.findOptionalViewAsType(source, R.id.text_age, "field 'textViewYearAndAge'", TextView.class);
    // Plain findViewById, so a missing badge leaves null and no type check is made.
    target.premiereButton = source.findViewById(R.id.button_premiere);
    target.premiereTextView = Utils.findOptionalViewAsType(source, R.id.text_view_premiere, "field 'premiereTextView'", TextView.class);
    target.trailerView = Utils.findRequiredView(source, R.id.trailer_button, "field 'trailerView'");
    target.imagePoster = Utils.findRequiredViewAsType(source, R.id.image_poster, "field 'imagePoster'", ImageView.class);
    target.verdict = Utils.findRequiredViewAsType(source, R.id.verdict, "field 'verdict'", TextView.class);
    target.afishaRating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'afishaRating'", TextView.class);
  }

  @Override
  public void unbind() {
    EventItemPosterBinder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.movieTitleTextView = null;
    target.textViewGenre = null;
    target.textViewYearAndAge = null;
    target.premiereButton = null;
    target.premiereTextView = null;
    target.trailerView = null;
    target.imagePoster = null;
    target.verdict = null;
    target.afishaRating = null;

    super.unbind();
  }
}
