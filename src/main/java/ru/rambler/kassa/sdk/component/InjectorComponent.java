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
import ru.rambler.kassa.sdk.geo.citypicker.CityPickerFragment;
import ru.rambler.kassa.sdk.geo.map.view.CinemaMapFragment;
import ru.rambler.kassa.sdk.geo.map.view.PlacesMapFragment;
import ru.rambler.kassa.sdk.global_search.SearchFragment2;
import ru.rambler.kassa.sdk.tickets.TicketFragment;

/**
 * Field-injection entry points for screens the framework instantiates. Each method takes one exact
 * class; a fragment needs its own method here, and a subclass gets no extra fields injected.
 */
public interface InjectorComponent {

    /**
     * Method names do not describe their parameter types; the parameter type alone decides which
     * class is injected.
     */
    void injectAuthCallback(CaptchaFragment fragment);

    void injectAuthForm(EditProfileFragment fragment);

    void injectAuthScreen(LoginFragment fragment);

    void injectAuthPresenter(PasswordFragment fragment);

    void injectAuthRouter(AuthFragment fragment);

    void injectAuthModel(ProfileFragment2 fragment);

    void injectDateFilter(DateFilterFragment filter);

    void injectOrderView(MoviesActivity activity);

    void injectOrderPresenter(NowShowingFragment cinemas);

    void injectPaymentView(PerformanceListFragment listFragment);

    void injectPaymentPresenter(ContainerFragment listFragment);

    void injectCartView(EventListFragment listFragment);

    void injectCartPresenter(TheatreListFragment listFragment);

    void injectProfileView(MyTicketsFragment ticketsFragment);

    void injectProfilePresenter(FeaturedFragment featuredFragment);

    void injectSearchView(OrderFragment2 orderFragment);

    void injectSearchPresenter(EventRedirectFragment eventRedirectFragment);

    void injectMapView(SplashFragment splashFragment);

    void injectMapPresenter(DateFilterFragment2 splashFragment);

    void injectHomeView(PlacesFilterFragment fragment);

    void injectScreen(ScreenFragment fragment);

    /**
     * FeaturedFragment2 pages are created by FeaturedFragment3's adapter, and this method injects
     * them.
     */
    void injectDetailView(FeaturedFragment2 fragment);

    void injectDateFilter3(DateFilterFragment3 fragment);

    void injectSettingsView(CinemasFragment cinemasFragment);

    void injectSettingsPresenter(CinemaListFragment cinemaListFragment);

    void injectTicketView(PlaceListFragment2 placeListFragment);

    void injectTicketPresenter(EventListFragment2 listFragment2);

    /**
     * Called from FeaturedFragment3.onCreate to set presenter, settings and binder.
     */
    void injectFeaturedFragment(FeaturedFragment3 fragment);

    void injectCityPicker(CityPickerFragment pickerFragment);

    void injectPlacesMapFragment(PlacesMapFragment placesMapFragment);

    void injectCinemaMap(CinemaMapFragment cinemaMapFragment);

    void injectSearchFragment(SearchFragment2 searchFragment);

    void injectTicketFragment(TicketFragment ticketFragment);
}
