/*
 * Joins EventListener and the more-movies listener so that one screen object can serve every
 * holder in both movie adapters.
 */
package ru.rambler.popcorn.sdk.presentation.screens.events.movies;

import ru.rambler.popcorn.sdk.presentation.screens.events.EventListener;
import ru.rambler.popcorn.sdk.presentation.screens.events.movies.holder.MoreMovieViewHolder;

public interface MoviesScreen extends EventListener, MoreMovieViewHolder.MoreMovieListener {

}
