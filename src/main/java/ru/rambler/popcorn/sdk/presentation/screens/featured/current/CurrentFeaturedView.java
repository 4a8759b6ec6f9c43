/*
 * Screen contract that CurrentFeaturedPresenter drives: showItems receives each loaded schedule
 * list, which may be null or empty, and onResult receives the loaded ContactInfo.
 */
package ru.rambler.popcorn.sdk.presentation.screens.featured.current;

import java.util.List;

import ru.rambler.kassa.base.MvpView2;
import ru.rambler.popcorn.sdk.data.model.Schedule;
import ru.rambler.popcorn.sdk.data.profile.ContactInfo;

public interface CurrentFeaturedView extends MvpView2 {
	
	void showItems(final List<Schedule> featuredList);
	
	void onResult(final ContactInfo contactInfo);
}
