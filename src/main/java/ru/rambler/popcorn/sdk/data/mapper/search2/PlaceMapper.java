/*
 * Converts a search place DTO into a Venue. map resolves dates through DateResolver, parses the
 * place type, and builds a two-line subtitle and a localized distance text using string resources
 * from the Context. Distance text appears only when CityLocator reports a near city. An unknown
 * place type throws and aborts the mapping.
 */
package ru.rambler.popcorn.sdk.data.mapper.search2;

import android.content.Context;
import android.text.TextUtils;

import java.util.Collection;
import java.util.List;

import org.joda.time.DateTime;

import ru.rambler.buyticket.data.error.ApiRuntimeException;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.data.dto.search.PlaceDto2;
import ru.rambler.popcorn.sdk.data.dto.search.SearchResultType;
import ru.rambler.popcorn.sdk.data.location.repository.CityLocator;
import ru.rambler.popcorn.sdk.data.mapper.BaseMapper;
import ru.rambler.popcorn.sdk.data.model.Venue;
import ru.rambler.popcorn.sdk.helpers.DateResolver;

public class PlaceMapper extends BaseMapper<Venue, PlaceDto2> {
    private final Context context;
    private final DateResolver contentProvider;
    private final CityLocator distanceCalculator;

    public PlaceMapper(Context context, DateResolver contentProvider, CityLocator distanceCalculator) {
        this.context = context;
        this.contentProvider = contentProvider;
        this.distanceCalculator = distanceCalculator;
    }

    @Override
    public Venue map(PlaceDto2 dto) {
        // The range is resolved with a null first argument; the same result fills both created and
        // open time.
        DateTime createdTime = contentProvider.resolveRange(null, dto.getFirstSessionDate());

        // Address fills the name, label the metro station, metro the address, the subtitle the
        // website, url the description and distance text the timezone; keep this pairing when
        // editing.
        return new Venue.VenueBuilder()
                .setCode(dto.getId())
                .setOrganizer(dto.getTitle())
                .setCategory(SearchResultType.PLACE)
                .setName(dto.getAddress())
                .setLatitude(dto.getLat())
                .setLongitude(dto.getLng())
                .setType(parsePlaceType(dto.getType()))
                .setWebsite(buildPlaceSubtitle(dto))
                .setDescription(dto.getUrl())
                .setImageUrl(dto.getPhoto())
                .setMetroStation(dto.getLabel())
                .setAddress(dto.getMetro())
                .setCreatedTime(createdTime)
                .setOpenTime(createdTime)
                .setCloseTime(contentProvider.resolve(null))
                .setTimezone(formatDistance(Math.round(dto.getDistance())))
                .setPhone(dto.getPhone())
                .build();
    }

    /**
     * Returns the first VenueType, in declaration order, whose value equals the DTO type.
     */
    private Venue.VenueType parsePlaceType(String type) {
        for (Venue.VenueType venueType : Venue.VenueType.values()) {
            if (venueType.getValue().equals(type)) {
                return venueType;
            }
        }

        // No match throws ApiRuntimeException, so no venue is built for an unknown type.
        throw new ApiRuntimeException("Unsupported place type: " + type);
    }

    /**
     * Appends the metro on a new line below the address, adding the localized metro prefix only
     * when the name lacks it, so the prefix is never doubled.
     */
    private String buildPlaceSubtitle(PlaceDto2 dto) {
        String subtitle = dto.getAddress();
        String prefix = context.getString(R.string.metro_prefix);
        String metro = dto.getMetro();

        // With a null or empty metro the subtitle is just the address.
        if (!TextUtils.isEmpty(metro)) {
            if (!metro.startsWith(prefix)) {
                metro = prefix.concat(metro);
            }

            subtitle = subtitle.concat("\n" + metro);
        }

        return subtitle;
    }

    private String formatDistance(long distanceMeters) {
        // Returns null outside a near city or when the rounded distance is zero or less, so a raw
        // 0.4 rounds to 0 and shows nothing.
        if (!distanceCalculator.isNearCity() || distanceMeters <= 0) {
            return null;
        }
        int stringId = R.string.distance_meters;
        long distance = distanceMeters;
        // Integer division truncates: 999 stays 999 meters, 1500 becomes 1 kilometer, and 2999
        // becomes 2.
        if (distanceMeters >= 1000) {
            distance = distanceMeters / 1000;
            stringId = R.string.distance_kilo_meters;
        }

        return context.getString(stringId, distance);
    }

    /**
     * Delegates straight to the base implementation.
     */
    @Override
    public List<Venue> mapList(Collection<PlaceDto2> dtoList) {
        return super.mapList(dtoList);
    }
}
