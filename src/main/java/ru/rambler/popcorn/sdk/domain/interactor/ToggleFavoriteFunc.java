/*
 * Picks removal or addition from the emitted isFavorite result, as the flatMap step of
 * toggleFavorite.
 */
package ru.rambler.popcorn.sdk.domain.interactor;

final class ToggleFavoriteFunc implements rx.functions.Func1 {
    private final FavoritesInteractor interactor;
    private final int movieId;

    private ToggleFavoriteFunc(FavoritesInteractor interactor, int movieId) {
        this.interactor = interactor;
        this.movieId = movieId;
    }

    public static rx.functions.Func1 create(FavoritesInteractor interactor, int movieId) {
        return new ToggleFavoriteFunc(interactor, movieId);
    }

    @Override
    public Object call(Object o) {
        boolean contained = (Boolean) o;
        // true leads to removal, which emits false, and false leads to an add, which emits true,
        // so the toggle emits the new state; movieId holds the place id given to toggleFavorite.
        return contained ? interactor.removeFavorite(movieId) : interactor.addFavorite(movieId);
    }
}
