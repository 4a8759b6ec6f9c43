/*
 * Holds one EventItem, turns its schedules into map markers and maps marker positions back to
 * schedules. setEntity has to be called before the presenter starts, since onStart2 and every map
 * method read entity. onMapReady styles the map, adds one marker per schedule and then lets the
 * view install its info-window handlers. A marker click builds a Venue that carries the event's
 * dates and sends it to the host activity.
 */
package ru.rambler.popcorn.sdk.presentation.screens.cards.screens.map.event;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import ru.rambler.kassa.base.BasePresenter;
import ru.rambler.popcorn.sdk.data.model.Event2;
import ru.rambler.popcorn.sdk.data.model.Schedule;
import ru.rambler.popcorn.sdk.data.model.Venue;
import ru.rambler.popcorn.sdk.data.model2.ModelInfo;
import ru.rambler.popcorn.sdk.errors.SdkException;
import ru.rambler.popcorn.sdk.helpers.Logger;
import ru.rambler.popcorn.sdk.presentation.details.MapHelper;
import ru.rambler.popcorn.sdk.presentation.screens.cards.view.items.card.model.map.EventItem;

public class EventMapInfoPresenter extends BasePresenter<EventMapInfoView> {

    private final MapHelper markerHelper;

    private EventItem entity;

    public EventMapInfoPresenter(MapHelper markerHelper) {
        this.markerHelper = markerHelper;
    }

    @Override
    public void onStart2() {
        super.onStart2();
        getView2().setTitle(entity.getEvent().getTitle());
    }

    public void setEntity(EventItem entity){
        this.entity = entity;
    }

    public void onMapReady(GoogleMap map){
        markerHelper.setupMapStyle(map);
        addMarkers(map);

        // Runs after the markers are added, so the view's adapter and listener apply to markers
        // that already exist.
        getView2().onMapReady(map);
    }

    public void onMarkerClick(Marker marker) {
        try{
            Schedule binding = findBinding(marker.getPosition());
            // Copies the schedule's venue into a builder, then overwrites its updated and created
            // times with the event's release and premiere dates.
            Venue.VenueBuilder extended = new Venue.VenueBuilder(binding.getVenue());
            Event2 event = entity.getEvent();
            extended.setUpdatedTime(event.getReleaseDate()).setCreatedTime(event.getPremiereDate());
            Venue venue = extended.build();

            notifyEntitySelected(venue);
        }catch (SdkException e){
            Logger.reportException(e);
        }
    }

    /**
     * Compares exact LatLng equality with each venue's coordinates and returns the first match.
     * For example, two schedules whose venues are both at (55.75, 37.62) both resolve to the
     * first, so both markers show the same schedule.
     */
    public Schedule findBinding(LatLng position) throws SdkException {
        for (Schedule schedule : this.entity.getSchedules()) {
            Venue venue = schedule.getVenue();
            LatLng latLng = new LatLng(venue.getLatitude(), venue.getLongitude());
            if (latLng.equals(position)) {
                return schedule;
            }
        }

        // Thrown when no schedule has that position, for example if the entity was replaced after
        // the markers were drawn. Both callers log it and then drop it.
        throw new SdkException("Map binding error - data was changed without UI update");
    }

    private void addMarkers(GoogleMap map) {
        // Each cacheIcon result is passed into the next call, starting from null. An empty
        // schedule list adds no markers.
        MapHelper.CachedMarkerIcon descriptor = null;

        for (Schedule schedule : entity.getSchedules()) {
            Venue venue = schedule.getVenue();
            descriptor = markerHelper.cacheIcon(descriptor, venue);
            MarkerOptions options = new MarkerOptions().position(new LatLng(venue.getLatitude(), venue.getLongitude())).title(venue.getWebsite());
            markerHelper.setIconDescriptor(options, descriptor.getIcon());
            map.addMarker(options);
        }
    }

    private void notifyEntitySelected(ModelInfo modelInfo){
        getView2().getHostActivity().onEntitySelected(modelInfo);
    }
}
