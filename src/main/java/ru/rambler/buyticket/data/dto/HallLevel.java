/*
 * One level of a hall read from JSON. It holds the level's size, its seat counts, an optional
 * screen rectangle, and three lists: the places, the place types and the row number markers. Like
 * Hall, it extends ErrorResponse, so it also carries that base class's fields.
 */
package ru.rambler.buyticket.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.kassa.api.model.ErrorResponse;

public class HallLevel extends ErrorResponse {

    @Expose
    @SerializedName("level_id")
    private String levelId;
    @Expose
    @SerializedName("level_name")
    private String levelName;
    /**
     * places_count and available_places_count are separate ints taken from the JSON. This class
     * never derives them from the places list, so they can differ from places.size().
     */
    @Expose
    @SerializedName("places_count")
    private int placesCount;
    /**
     * width and height are ints that default to 0 when their keys are absent.
     */
    @Expose
    @SerializedName("width")
    private int width;
    @Expose
    @SerializedName("height")
    private int height;
    /**
     * Defaults to false when the key is absent.
     */
    @Expose
    @SerializedName("is_without_seats")
    private boolean isWithoutSeats;
    /**
     * Stays null when the screen key is missing, so callers must check it before use.
     */
    @Expose
    @SerializedName("screen")
    private PlaceRect screen;
    @Expose
    @SerializedName("available_places_count")
    private int availablePlacesCount;
    /**
     * All three lists start empty, so absent keys give empty lists; an explicit JSON null still
     * replaces them.
     */
    @Expose
    @SerializedName("places")
    private List<Place2> places = new ArrayList<Place2>();
    @Expose
    @SerializedName("place_types")
    private List<PlaceType> placeTypes = new ArrayList<PlaceType>();
    @Expose
    @SerializedName("row_numbers")
    private List<PlaceMarker> rowNumbers = new ArrayList<PlaceMarker>();

    public String getLevelId() {
        return levelId;
    }

    public List<Place2> getPlaces() {
        return places;
    }

    public String getLevelName() {
        return levelName;
    }

    public int getPlacesCount() {
        return placesCount;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isWithoutSeats() {
        return isWithoutSeats;
    }

    public List<PlaceType> getPlaceTypes() {
        return placeTypes;
    }

    public List<PlaceMarker> getRowNumbers() {
        return rowNumbers;
    }

    public PlaceRect getScreen() {
        return screen;
    }

    public int getAvailablePlacesCount() {
        return availablePlacesCount;
    }
}
