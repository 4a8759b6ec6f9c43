/*
 * Interface of the application dependency graph that SdkInitializer builds from four modules and
 * stores in ComponentHolder. Code uses it in two ways. The get methods return presenters,
 * interactors, loaders and a tracker. The inject overloads take an object that already exists,
 * such as an Activity, fragment, view holder or widget, so that its dependencies can be supplied.
 * Several getter names differ from the types they return, so use the return type to tell what a
 * getter gives.
 */
package ru.rambler.popcorn.sdk.di;

import ru.rambler.kinoteatr_auth.di.AuthSessionIdRepositoryModule;
import ru.rambler.kinoteatr_auth.di.KinoteatrAuthComponent;
import ru.rambler.kinoteatr_auth.di.NetworkModule;
import ru.rambler.popcorn.sdk.data.location.repository.CityLocator;
import ru.rambler.popcorn.sdk.helpers.CompositeTracker;
import ru.rambler.popcorn.sdk.presentation.AppModule;
import ru.rambler.popcorn.sdk.presentation.receiver.DeepLinkActivity;
import ru.rambler.popcorn.sdk.presentation.receiver.ReceiverPresenter;
import ru.rambler.popcorn.sdk.presentation.screens.bonuscards.BonusCardsListFragment;
import ru.rambler.popcorn.sdk.presentation.screens.auth.AuthResultPresenter;
import ru.rambler.popcorn.sdk.presentation.screens.auth.WebAuthActivity;
import ru.rambler.popcorn.sdk.presentation.screens.auth.WebAuthPresenter;
import ru.rambler.popcorn.sdk.presentation.screens.presenter.SplashFragment;
import ru.rambler.popcorn.sdk.presentation.screens.presenter.SplashPresenter;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.di.EventCardFragmentImpl;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.di.EventCardPresenterImpl;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.movieschedule.MovieScheduleFragment;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.movieschedule.MovieSchedulePresenter;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.othersevents.OthersEventsScheduleFragment;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.othersevents.OthersEventsSchedulePresenter;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.schedule.PerformanceScheduleFragment;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.event.schedule.PerformanceScheduleLoader;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.map.cinema.PlaceInfoFragment;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.map.cinema.PlaceInfoPresenter;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.map.event.EventMapInfoFragment;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.map.event.EventMapInfoPresenter;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.cinema.CinemaPlaceCardFragment;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.cinema.CinemaPlaceInteractor;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.concerthall.ConcertsHallPlaceCardFragment;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.concerthall.ConcertsHallPlaceInteractor;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.theatre.PlaceCardPresenter;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.place.theatre.PlaceCardScreen;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.description.HeaderDescriptionViewHolder;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.description.InfoDescriptionViewHolder;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.header.CardHeaderViewHolder;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.schedule.EventCardSchedulesViewHolder;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.schedule.EventPosterCardSchedulesViewHolder;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.schedule.header.ScheduleHeaderViewHolder;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.sessions.CardSessionsViewHolder;
import ru.rambler.popcorn.sdk.presentation.screens.categories.CategoriesPresenter;
import ru.rambler.popcorn.sdk.presentation.screens.categories.item.CategoryItemPresenter;
import ru.rambler.popcorn.sdk.presentation.screens.citypicker.CityPickerFragment;
import ru.rambler.popcorn.sdk.presentation.screens.citypicker.CityPickerPresenter;
import ru.rambler.popcorn.sdk.presentation.screens.kassa.HtmlTicketsFragment;
import ru.rambler.popcorn.sdk.presentation.screens.events.movies.MoviesFragment;
import ru.rambler.popcorn.sdk.presentation.screens.events.movies.MoviesPresenter2;
import ru.rambler.popcorn.sdk.presentation.screens.events.movies.MoviesPresenter;
import ru.rambler.popcorn.sdk.presentation.screens.events.movies.holder.EventPosterViewHolder;
import ru.rambler.popcorn.sdk.presentation.screens.events.movies.holder.SoonMoviePosterViewHolder;
import ru.rambler.popcorn.sdk.presentation.screens.events.others.EventItemHolder;
import ru.rambler.popcorn.sdk.presentation.screens.events.others.OtherEventsPresenter;
import ru.rambler.popcorn.sdk.presentation.screens.featured.carousel.FeaturedPresenter;
import ru.rambler.popcorn.sdk.presentation.screens.featured.carousel.CarouselFeaturedHolder;
import ru.rambler.popcorn.sdk.presentation.screens.featured.carousel.CarouselFeaturedItemHolder;
import ru.rambler.popcorn.sdk.presentation.screens.featured.carousel.SessionsView;
import ru.rambler.popcorn.sdk.presentation.screens.featured.current.CurrentFeaturedFragment;
import ru.rambler.popcorn.sdk.presentation.screens.featured.current.CurrentFeaturedFragment2;
import ru.rambler.popcorn.sdk.presentation.screens.featured.current.CurrentFeaturedPresenter;
import ru.rambler.popcorn.sdk.presentation.screens.featured.current.ItemFeaturedFragment;
import ru.rambler.popcorn.sdk.presentation.screens.featured.current.viewholder.FeaturedViewHolder;
import ru.rambler.popcorn.sdk.presentation.screens.invite.InvitePresenter;
import ru.rambler.popcorn.sdk.presentation.screens.main.MainActivity;
import ru.rambler.popcorn.sdk.presentation.screens.main.MainPresenter;
import ru.rambler.popcorn.sdk.presentation.screens.map.MapActivity;
import ru.rambler.popcorn.sdk.presentation.screens.map.MapFragment;
import ru.rambler.popcorn.sdk.presentation.screens.map.MapPresenter;
import ru.rambler.popcorn.sdk.presentation.screens.more.MoreActivity;
import ru.rambler.popcorn.sdk.presentation.screens.more.MoreFragment;
import ru.rambler.popcorn.sdk.presentation.screens.more.MorePresenter;
import ru.rambler.popcorn.sdk.presentation.screens.movies_soon.adapter.MoviesSoonViewHolder;
import ru.rambler.popcorn.sdk.presentation.screens.movies_soon.screen.MoviesSoonActivity;
import ru.rambler.popcorn.sdk.presentation.screens.movies_soon.screen.MoviesSoonPresenter;
import ru.rambler.popcorn.sdk.presentation.screens.onboarding.OnBoardingController;
import ru.rambler.popcorn.sdk.presentation.screens.onboarding.OnBoardingPresenter;
import ru.rambler.popcorn.sdk.presentation.screens.onboarding.item.OnBoardingItemPresenter;
import ru.rambler.popcorn.sdk.presentation.screens.places.BasePlacesPresenter;
import ru.rambler.popcorn.sdk.presentation.screens.places.PlacesFragment;
import ru.rambler.popcorn.sdk.presentation.screens.places.PlacesPresenter;
import ru.rambler.popcorn.sdk.presentation.screens.places.holder.PlacePictureViewHolder;
import ru.rambler.popcorn.sdk.presentation.screens.profile.ProfileFragment;
import ru.rambler.popcorn.sdk.presentation.screens.profile.ProfilePresenter;
import ru.rambler.popcorn.sdk.presentation.screens.search.SearchPresenter;
import ru.rambler.popcorn.sdk.presentation.screens.support.ContactsAdapter;
import ru.rambler.popcorn.sdk.presentation.screens.support.SupportActivity;
import ru.rambler.popcorn.sdk.presentation.screens.support.SupportPresenter;
import ru.rambler.popcorn.sdk.presentation.screens.weblink.WebLinkFragment;
import ru.rambler.popcorn.sdk.presentation.screens.weblink.WebLinkPresenter;
import ru.rambler.popcorn.sdk.presentation.widgets.KassaProgressBar;

public interface AppComponent {
    /**
     * Returns PlacesPresenter, a different declared type from the BasePlacesPresenter that
     * getPlaceDetailsPresenter returns.
     */
    PlacesPresenter getPlacesPresenter();

    BasePlacesPresenter getPlaceDetailsPresenter();

    /**
     * Returns CategoriesPresenter; the next getter returns the separate CategoryItemPresenter from
     * the categories item subpackage.
     */
    CategoriesPresenter getCategoriesPresenter();

    CategoryItemPresenter getCategoryItemPresenter();

    /**
     * Returns ReceiverPresenter, from the same receiver package as DeepLinkActivity, whose inject
     * overload comes further down.
     */
    ReceiverPresenter getCommonRouter();

    /**
     * Returns MorePresenter; MoreActivity and MoreFragment each have their own inject overload
     * below.
     */
    MorePresenter getMorePresenter();

    WebLinkPresenter getWebLinkPresenter();

    /**
     * Returns WebAuthPresenter; the other auth-package presenter, AuthResultPresenter, comes from
     * getAuthPresenter.
     */
    WebAuthPresenter getAuthRouter();

    /**
     * Returns SupportPresenter; SupportActivity and ContactsAdapter.BaseContactViewHolder are
     * injected through overloads below.
     */
    SupportPresenter getSupportPresenter();

    /**
     * Gives the CompositeTracker to code that is not one of the inject targets.
     */
    CompositeTracker getTracker();

    /**
     * Java picks among these inject overloads by the argument's compile-time type, so each new
     * class to be filled needs its own overload here. CityLocator shows that data-layer classes
     * are targets as well as screens.
     */
    void inject(CityLocator target);

    void inject(DeepLinkActivity target);

    /**
     * BonusCardsListFragment is also a key in the list-binder table of PresenterRegistry.
     */
    void inject(BonusCardsListFragment target);

    /**
     * Returns MainPresenter; MainActivity is injected separately further down.
     */
    MainPresenter getMainPresenter();

    void inject(WebAuthActivity target);

    void inject(SplashFragment target);

    /**
     * From here to PlaceCardScreen, each card fragment or screen has a presenter, interactor or
     * loader from its own package, returned by one of the getters at the end. The card view
     * holders after them have only an inject overload.
     */
    void inject(EventCardFragmentImpl target);

    void inject(MovieScheduleFragment target);

    void inject(OthersEventsScheduleFragment target);

    void inject(PerformanceScheduleFragment target);

    void inject(PlaceInfoFragment target);

    void inject(EventMapInfoFragment target);

    void inject(CinemaPlaceCardFragment target);

    void inject(ConcertsHallPlaceCardFragment target);

    void inject(PlaceCardScreen target);

    /**
     * Card view holders are filled one type at a time, so a new holder type needs an overload next
     * to these.
     */
    void inject(HeaderDescriptionViewHolder target);

    void inject(InfoDescriptionViewHolder target);

    void inject(CardHeaderViewHolder target);

    void inject(EventCardSchedulesViewHolder target);

    void inject(EventPosterCardSchedulesViewHolder target);

    void inject(ScheduleHeaderViewHolder target);

    void inject(CardSessionsViewHolder target);

    /**
     * The presenter for CityPickerFragment comes from getCityPickerPresenter further down.
     */
    void inject(CityPickerFragment target);

    void inject(HtmlTicketsFragment target);

    /**
     * The movies package has two presenter types, returned by getMoviesPresenter and
     * getMoviesListPresenter.
     */
    void inject(MoviesFragment target);

    void inject(EventPosterViewHolder target);

    void inject(SoonMoviePosterViewHolder target);

    void inject(EventItemHolder target);

    void inject(CarouselFeaturedHolder target);

    void inject(CarouselFeaturedItemHolder target);

    /**
     * SessionHolder is nested in SessionsView and has its own overload; SessionsView itself has
     * none here.
     */
    void inject(SessionsView.SessionHolder target);

    /**
     * CurrentFeaturedFragment and CurrentFeaturedFragment2 are distinct types with separate
     * overloads, so each needs its own call.
     */
    void inject(CurrentFeaturedFragment target);

    void inject(ItemFeaturedFragment target);

    void inject(FeaturedViewHolder target);

    void inject(CurrentFeaturedFragment2 target);

    void inject(MainActivity target);

    /**
     * MapPresenter comes from getMapPresenter.
     */
    void inject(MapActivity target);

    void inject(MapFragment target);

    void inject(MoreActivity target);

    void inject(MoreFragment target);

    void inject(MoviesSoonViewHolder target);

    void inject(MoviesSoonActivity target);

    void inject(PlacesFragment target);

    void inject(PlacePictureViewHolder target);

    void inject(ProfileFragment target);

    /**
     * Nested view holder of ContactsAdapter; the adapter itself has no overload.
     */
    void inject(ContactsAdapter.BaseContactViewHolder target);

    void inject(SupportActivity target);

    void inject(WebLinkFragment target);

    /**
     * KassaProgressBar is a widget, so custom views are injection targets too.
     */
    void inject(KassaProgressBar target);

    MapPresenter getMapPresenter();

    /**
     * Returns FeaturedPresenter from the carousel package; getCurrentFeaturedPresenter returns the
     * presenter from the current package.
     */
    FeaturedPresenter getFeaturedPresenter();

    CurrentFeaturedPresenter getCurrentFeaturedPresenter();

    ProfilePresenter getProfilePresenter();

    /**
     * Returns AuthResultPresenter, not the WebAuthPresenter that getAuthRouter gives.
     */
    AuthResultPresenter getAuthPresenter();

    /**
     * Returns OtherEventsPresenter from the events others package; OthersEventsSchedulePresenter
     * is a different type, given by getEventInfoPresenter.
     */
    OtherEventsPresenter getOthersEventsPresenter();

    /**
     * The two movie getters return different types: MoviesPresenter here, and MoviesPresenter2
     * from getMoviesListPresenter.
     */
    MoviesPresenter getMoviesPresenter();

    MoviesPresenter2 getMoviesListPresenter();

    InvitePresenter getInvitePresenter();

    CityPickerPresenter getCityPickerPresenter();

    SearchPresenter getSearchPresenter();

    /**
     * Returns CinemaPlaceInteractor, the type beside CinemaPlaceCardFragment in the cinema place
     * package, not a presenter class.
     */
    CinemaPlaceInteractor getPlaceCardPresenter();

    /**
     * Returns PlaceCardPresenter from the theatre place package, beside PlaceCardScreen.
     */
    PlaceCardPresenter getPlaceInfoPresenter();

    /**
     * Returns ConcertsHallPlaceInteractor, beside ConcertsHallPlaceCardFragment.
     */
    ConcertsHallPlaceInteractor getPlaceSchedulePresenter();

    /**
     * Returns PerformanceScheduleLoader, beside PerformanceScheduleFragment in the schedule
     * package.
     */
    PerformanceScheduleLoader getEventCardPresenter();

    /**
     * Returns OthersEventsSchedulePresenter, beside OthersEventsScheduleFragment.
     */
    OthersEventsSchedulePresenter getEventInfoPresenter();

    /**
     * Returns MoviesSoonPresenter, from the same package as MoviesSoonActivity.
     */
    MoviesSoonPresenter getSoonPresenter();

    /**
     * Returns SplashPresenter, beside SplashFragment.
     */
    SplashPresenter getWebRouter();

    /**
     * Returns EventMapInfoPresenter, beside EventMapInfoFragment.
     */
    EventMapInfoPresenter getMapEventPresenter();

    /**
     * Returns MovieSchedulePresenter, beside MovieScheduleFragment.
     */
    MovieSchedulePresenter getEventScheduleRouter();

    /**
     * Returns EventCardPresenterImpl, beside EventCardFragmentImpl in the event di package.
     */
    EventCardPresenterImpl getEventSessionsPresenter();

    /**
     * Returns PlaceInfoPresenter from the cinema map package, beside PlaceInfoFragment.
     */
    PlaceInfoPresenter getCinemaMapPresenter();

    /**
     * The three onboarding getters return three distinct types: OnBoardingController here, then
     * OnBoardingPresenter and OnBoardingItemPresenter.
     */
    OnBoardingController getOnboardingScreenPresenter();

    OnBoardingPresenter getOnboardingPresenter();

    OnBoardingItemPresenter getOnboardingItemPresenter();

    /**
     * Has one withModule overload per module type, chosen by the argument's static type;
     * SdkInitializer supplies one of each before build.
     */
    interface Builder {
        Builder withModule(NetworkModule module);
        Builder withModule(AuthSessionIdRepositoryModule module);
        /**
         * Takes an already built KinoteatrAuthComponent, so the auth component has to exist before
         * this builder is finished.
         */
        Builder withModule(KinoteatrAuthComponent module);
        /**
         * SdkInitializer constructs this AppModule with the SdkConfig passed to init.
         */
        Builder withModule(AppModule module);
        AppComponent build();
    }
}
