/*
 * Shows one event's venues as markers on a Google map, with the event title in a themed toolbar.
 * newInstance stores the EventItem in the arguments, and onCreate injects the fields and hands the
 * item to the presenter. onViewCreated binds the toolbar, requests the map and subscribes to theme
 * results. When the map loads, EventMapReadyCallback calls the presenter, which adds the markers
 * and then calls this fragment's onMapReady to install the info-window adapter and click listener.
 * Both the adapter and the listener map a marker's position back to a Schedule through the
 * presenter's findBinding.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.screens.map.event;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import ru.rambler.buyticket.utils.IconTint;
import ru.rambler.kassa.base.BasePresenter;
import ru.rambler.kassa.base.MvpFragment;
import ru.rambler.popcorn.sdk.ResultHolder;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.data.config.ThemeColors;
import ru.rambler.popcorn.sdk.data.config.ThemeStyle;
import ru.rambler.popcorn.sdk.data.model.Schedule;
import ru.rambler.popcorn.sdk.di.ComponentHolder;
import ru.rambler.popcorn.sdk.errors.SdkException;
import ru.rambler.popcorn.sdk.helpers.Logger;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.date.EntityCallback;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.binder.MapSchedulePinBinder;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.model.map.EventItem;

public class EventMapInfoFragment extends MvpFragment implements ResultHolder.ResultCallback, EventMapInfoView{

    public static final String KEY_ENTITY = "key_entity";

    /**
     * Set by EventMapInfoFragmentMembersInjector during the inject call in onCreate, and used to
     * fill each info-window layout with a schedule.
     */
    MapSchedulePinBinder binderProvider;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Delivers theme colors to onResult once dispatch(this) has been called.
     */
    ResultHolder managerProvider;

    public static Fragment newInstance(EventItem entity) {
        Fragment fragment = new EventMapInfoFragment();
        Bundle args = new Bundle();
        // The card travels in the arguments bundle, so it is restored with the fragment after
        // process death; EventItem must stay Serializable.
        args.putSerializable(KEY_ENTITY, entity);
        fragment.setArguments(args);
        return fragment;
    }

    public EventMapInfoPresenter providePresenter() {
        return ComponentHolder.getComponent().getMapEventPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return providePresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ComponentHolder.getComponent().inject(this);

        EventMapInfoPresenter presenter = (EventMapInfoPresenter) getPresenter();
        // The presenter's onStart2 reads the entity's title, so the entity has to be set here
        // before the presenter starts.
        presenter.setEntity((EventItem) getArguments().getSerializable(KEY_ENTITY));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_event_map_info, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        SupportMapFragment mapFragment = (SupportMapFragment)getChildFragmentManager().findFragmentById(R.id.map);
        // The callback goes to the presenter, not straight to this fragment, so markers exist
        // before the info-window adapter is installed.
        mapFragment.getMapAsync(EventMapReadyCallback.create(this));

        // The title stays empty until the presenter calls setTitle with the event title.
        toolbar.setTitle("");
        setupToolbar(toolbar);

        IconTint.setNavigationIconTint(toolbar, getResources().getColor(R.color.toolbar_navigation_icon_color));

        // This has to run after ButterKnife.bind, because onResult writes to the toolbar.
        managerProvider.dispatch(this);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        map.setOnInfoWindowClickListener(EventMarkerClickListener.create(this));
        map.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {

            @Override
            public View getInfoWindow(Marker marker) {
                // Returning null keeps the map's default info-window frame and places the view
                // from getInfoContents inside it.
                return null;
            }

            @Override
            public View getInfoContents(Marker marker) {
                // A new layout is inflated on every call and has no parent, because the map
                // renders it itself.
                View layout = inflater.inflate(R.layout.item_map_schedule_pin, null);
                try {
                    final EventMapInfoPresenter presenter = (EventMapInfoPresenter) getPresenter();
                    Schedule binding = presenter.findBinding(marker.getPosition());
                    binderProvider.bind(layout, binding);
                } catch (SdkException e) {
                    Logger.reportException(e);
                    // No schedule matches this marker's position, so null content lets the map
                    // fall back to its default info window.
                    layout = null;
                }
                return layout;
            }
        });
    }

    @Override
    public EntityCallback getHostActivity() {
        // Throws ClassCastException if the host activity does not implement EntityCallback.
        return (EntityCallback)getActivity();
    }

    @Override
    public void setTitle(String title) {
        toolbar.setTitle(title);
    }

    @Override
    public void onDestroyView() {
        // commitAllowingStateLoss avoids an IllegalStateException when this runs after the state
        // has been saved.
        getChildFragmentManager().beginTransaction().remove(getChildFragmentManager().findFragmentById(R.id.map)).commitAllowingStateLoss();
        super.onDestroyView();
    }

    @Override
    public void onResult(ThemeColors colors, ThemeStyle style) {
        toolbar.setBackgroundColor(colors.getBackground());
        toolbar.setTitleTextColor(colors.getTitleColor());
    }
}
