/*
 * Declares member-injection entry points, one overload per concrete fragment or activity type.
 * ApplicationComponent extends this interface, so every overload is reached through
 * SdkComponentHolder.getComponent(). Java picks the overload from the argument's compile-time
 * type. A screen must therefore pass itself as its own type to reach the method that knows its
 * fields. A call through a supertype would match a different overload, or none.
 */
package ru.rambler.kassa.sdk.component;

import ru.rambler.kassa.sdk.auth.profile.ProfileFragment2;
import ru.rambler.kassa.sdk.auth.fragment.AuthFragment;
import ru.rambler.kassa.sdk.auth.fragment.CaptchaFragment;
import ru.rambler.kassa.sdk.auth.fragment.EditProfileFragment;
import ru.rambler.kassa.sdk.auth.fragment.LoginFragment;
import ru.rambler.kassa.sdk.auth.fragment.PasswordFragment;
import ru.rambler.kassa.sdk.featured.CinemaListFragment;
import ru.rambler.kassa.sdk.featured.CinemasFragment;
import ru.rambler.kassa.sdk.featured.ContainerFragment;
import ru.rambler.kassa.sdk.featured.DateFilterFragment;
import ru.rambler.kassa.sdk.featured.DateFilterFragment2;
import ru.rambler.kassa.sdk.featured.DateFilterFragment3;
import ru.rambler.kassa.sdk.featured.EventListFragment;
import ru.rambler.kassa.sdk.featured.EventListFragment2;
import ru.rambler.kassa.sdk.featured.EventRedirectFragment;
import ru.rambler.kassa.sdk.featured.FeaturedFragment;
import ru.rambler.kassa.sdk.featured.FeaturedFragment2;
import ru.rambler.kassa.sdk.featured.FeaturedFragment3;
import ru.rambler.kassa.sdk.featured.MoviesActivity;
import ru.rambler.kassa.sdk.featured.MyTicketsFragment;
import ru.rambler.kassa.sdk.featured.NowShowingFragment;
import ru.rambler.kassa.sdk.featured.OrderFragment2;
import ru.rambler.kassa.sdk.featured.PerformanceListFragment;
import ru.rambler.kassa.sdk.featured.PlaceListFragment2;
import ru.rambler.kassa.sdk.featured.PlacesFilterFragment;
import ru.rambler.kassa.sdk.featured.ScreenFragment;
import ru.rambler.kassa.sdk.featured.SplashFragment;
import ru.rambler.kassa.sdk.featured.TheatreListFragment;
import ru.rambler.popcorn.sdk.presentation.screens.citypicker.CityPickerFragment;
import ru.rambler.kassa.sdk.geo.map.view.CinemaMapFragment;
import ru.rambler.popcorn.sdk.presentation.screens.map.MapFragment;
import ru.rambler.kassa.sdk.global_search.SearchFragment2;
import ru.rambler.kassa.sdk.tickets.TicketFragment;

/**
 * Every method takes one screen and returns nothing; the call works on the passed object in place
 * rather than handing back a new one.
 */
public interface InjectorComponent {

    void inject(CaptchaFragment fragment);

    void inject(EditProfileFragment fragment);

    void inject(LoginFragment fragment);

    void inject(PasswordFragment fragment);

    void inject(AuthFragment fragment);

    void inject(ProfileFragment2 fragment);

    void inject(DateFilterFragment filter);

    void inject(MoviesActivity activity);

    void inject(NowShowingFragment cinemas);

    void inject(PerformanceListFragment listFragment);

    void inject(ContainerFragment listFragment);

    void inject(EventListFragment listFragment);

    void inject(TheatreListFragment listFragment);

    void inject(MyTicketsFragment ticketsFragment);

    void inject(FeaturedFragment featuredFragment);

    void inject(OrderFragment2 orderFragment);

    void inject(EventRedirectFragment eventRedirectFragment);

    void inject(SplashFragment splashFragment);

    void inject(DateFilterFragment2 splashFragment);

    void inject(PlacesFilterFragment fragment);

    void inject(ScreenFragment fragment);

    void inject(FeaturedFragment2 fragment);

    void inject(DateFilterFragment3 fragment);

    void inject(CinemasFragment cinemasFragment);

    void inject(CinemaListFragment cinemaListFragment);

    void inject(PlaceListFragment2 placeListFragment);

    void inject(EventListFragment2 listFragment2);

    /**
     * FeaturedFragment3 reaches this overload from onCreate. It needs its presenter, settings and
     * binder set afterwards, because onStart, onCreateOptionsMenu and setFilter dereference them.
     */
    void inject(FeaturedFragment3 fragment);

    void inject(CityPickerFragment pickerFragment);

    void inject(MapFragment placesMapFragment);

    void inject(CinemaMapFragment cinemaMapFragment);

    void inject(SearchFragment2 searchFragment);

    void inject(TicketFragment ticketFragment);
}
