/*
 * Raw Func1 used in the presenter's flatMap. It casts its input to a List of Schedule, runs it
 * through the presenter's FavoritesInteractor.markFavorites and returns the result as an
 * Observable; any other input fails with a ClassCastException.
 */
package ru.rambler.popcorn.sdk.presentation.screens.featured.current;

import java.util.List;

import rx.functions.Func1;
import ru.rambler.popcorn.sdk.data.model.Schedule;

/**
 * Marks the favorites in a loaded featured list.
 */
final class FeaturedLoadMapper implements Func1 {
	private final CurrentFeaturedPresenter presenter;
	
	private FeaturedLoadMapper(final CurrentFeaturedPresenter presenter) {
		this.presenter = presenter;
	}
	
	public static Func1 create(final CurrentFeaturedPresenter presenter) {
		return new FeaturedLoadMapper(presenter);
	}
	
	@Override
	public Object call(final Object featuredList) {
		return presenter.itemsMapper.markFavorites((List<Schedule>) featuredList).toObservable();
	}
}
