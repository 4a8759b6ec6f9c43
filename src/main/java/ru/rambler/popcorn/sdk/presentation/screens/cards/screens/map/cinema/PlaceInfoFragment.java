/*
 * Screen for one venue: a map, its title, website and phones, a route button and a share action.
 * The Venue arrives in the fragment arguments and is handed to PlaceInfoPresenter in onCreate. The
 * presenter then drives the view through the PlaceInfoView methods, and clicks, the map callback
 * and dialog choices are routed back to it. A separate injected ResultHolder delivers theme
 * colours through onResult, which recolours the toolbar, title and share icon.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.screens.map.cinema;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import javax.inject.Inject;

import ru.rambler.buyticket.utils.IconTint;
import ru.rambler.kassa.base.BasePresenter;
import ru.rambler.kassa.base.MvpFragment;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.ResultHolder;
import ru.rambler.popcorn.sdk.data.config.ThemeColors;
import ru.rambler.popcorn.sdk.data.config.ThemeStyle;
import ru.rambler.popcorn.sdk.data.model.Venue;
import ru.rambler.popcorn.sdk.di.ComponentHolder;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.model.map.PlaceItem;

public class PlaceInfoFragment extends MvpFragment implements ResultHolder.ResultCallback, PlaceInfoView {

    @BindView(R.id.text_title)
    TextView textViewTitle;

    @BindView(R.id.text_description)
    TextView textViewDescription;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.image_route)
    ImageView routeImageView;

    /**
     * This field is the ResultHolder that sends theme colours to onResult. The PlaceInfoPresenter
     * is a separate object, reached through getPresenter().
     */
    @Inject
    ResultHolder presenter;

    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }

    @Override
    public BasePresenter createPresenter() {
        return getPlaceInfoPresenter();
    }

    public PlaceInfoPresenter getPlaceInfoPresenter() {
        // createPresenter relies on this, and every cast of getPresenter() in this class assumes
        // the presenter it supplies is a PlaceInfoPresenter.
        return ComponentHolder.getComponent().getCinemaMapPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentHolder.getComponent().inject(this);
        // Needed for onCreateOptionsMenu to run. The venue is then read from the "place" argument
        // that newInstance stores, so the fragment must be built through newInstance or given the
        // same argument.
        setHasOptionsMenu(true);
        ((PlaceInfoPresenter) getPresenter()).setPlaceInfo((Venue) getArguments().getSerializable("place"));
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.menu_share_black, menu);
        // Dispatches again once the share menu is inflated, since onResult looks up item_share to
        // tint it.
        presenter.dispatch(this);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The share item builds and shares the venue text through the presenter; any other item
        // falls to the default handling.
        if (R.id.item_share == item.getItemId()) {
            ((PlaceInfoPresenter) getPresenter()).singleTransformer();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_place_info, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Assumes the layout holds a SupportMapFragment with id map. The map arrives later through
        // PlaceInfoMapCallback, which calls handleMapReady.
        final SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(PlaceInfoMapCallback.create(this));

        // Empties the toolbar title, because the venue name is shown in text_title.
        toolbar.setTitle("");
        setupToolbar(toolbar);
        IconTint.setNavigationIconTint(toolbar, getResources().getColor(R.color.toolbar_navigation_icon_color));
        // The views are bound by now, so onResult can colour the toolbar and title.
        presenter.dispatch(this);
        routeImageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.kassa_brend_color), PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Called through PlaceInfoMapCallback once the map is loaded. It passes the map to the
     * presenter, which hands it, with the venue, to MapHelper.
     */
    static void handleMapReady(PlaceInfoFragment fragment, GoogleMap googleMap) {
        ((PlaceInfoPresenter) fragment.getPresenter()).onMapReady(googleMap);
    }

    @OnClick(R.id.text_description)
    void onPhoneListClicked() {
        ((PlaceInfoPresenter) getPresenter()).observableTransformer();
    }

    @OnClick(R.id.image_route)
    void onRouteRequested() {
        ((PlaceInfoPresenter) getPresenter()).openRoute();
    }

    @Override
    public void showPlace(final Venue placeInfo) {
        textViewTitle.setText(placeInfo.getTitle());

        final String phone = placeInfo.getPhone();
        // With no phone only the website is shown. Otherwise a second line, the phone_prefix
        // string formatted with the phone, goes under the website, giving the website, "\n", then
        // that line.
        if (TextUtils.isEmpty(phone)) {
            textViewDescription.setText(placeInfo.getWebsite());
        } else {
            textViewDescription.setText(placeInfo.getWebsite().concat("\n" + getString(R.string.phone_prefix, phone)));
        }
    }

    @Override
    public void showPhoneChoice(final String[] phones) {
        // Lists the phones as dialog items. PhoneChoiceClickListener receives the same array, so
        // the tapped index selects the matching number.
        AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.BrendDialogTheme)
                .setItems(phones, PhoneChoiceClickListener.create(this, phones))
                .create();
        dialog.show();
    }

    /**
     * which is the position of the tapped item, so it indexes the same array the dialog was built
     * from.
     */
    static void handlePhoneChoice(PlaceInfoFragment fragment, String[] phones, DialogInterface dialog, int which) {
        ((PlaceInfoPresenter) fragment.getPresenter()).callNumber(phones[which]);
    }

    /**
     * Only the PlaceItem's Venue is kept, under the "place" key that onCreate reads back.
     */
    public static PlaceInfoFragment newInstance(final PlaceItem item) {
        final PlaceInfoFragment fragment = new PlaceInfoFragment();
        final Bundle bundle = new Bundle();
        bundle.putSerializable("place", item.getPlace());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResult(ThemeColors colors, ThemeStyle style) {
        // Needs the views bound and item_share present in the toolbar menu; the colours come from
        // the ThemeColors passed in.
        toolbar.setBackgroundColor(colors.getToolbarColor());
        textViewTitle.setTextColor(colors.getTitleColor());
        IconTint.setMenuIconTint(toolbar.getMenu().findItem(R.id.item_share), colors.getIconColor());
    }
}
