/*
 * Holds a venue's identity, location, contact, rating and status data, built through Builder, and
 * maps its name field to a VenueType. getType passes name to parseType, which returns the constant
 * whose toString() equals that text exactly, and DEFAULT otherwise.
 */
package ru.rambler.buyticket.data.vo;

import android.text.TextUtils;

public class Venue implements DataObject {

  public enum VenueType {
    CINEMA("cinema"),
    THEATRE("theatre"),
    DEFAULT("default"),
    CONCERT_HALL("concerthall"),
    SPORT_BUILDING("sportbuilding");

    /**
     * The lowercase text returned by str(); parseType does not read it.
     */
    private String value;

    VenueType(String value) {
      this.value = value;
    }

    public String str() {
      return value;
    }
  }

  private int venueId;
  private String name;
  private String address;
  private String city;
  private double latitude;
  private double longitude;
  private String phone;
  private String website;
  private double rating;
  private String description;
  private boolean open;
  private long updated;

  /**
   * The type is derived from name on every call, not stored in a field of its own.
   */
  public VenueType getType() {
    return parseType(name);
  }

  /**
   * Matching is exact and case-sensitive against toString(), which for these constants is the
   * constant name, so "CINEMA" maps to CINEMA while "cinema" falls through to DEFAULT; null or
   * empty input also gives DEFAULT.
   */
  public VenueType parseType(final String typeValue) {
    if (!TextUtils.isEmpty(typeValue)) {
      for (VenueType type : VenueType.values()) {
        if (type.toString().equals(typeValue)) {
          return type;
        }
      }
      return VenueType.DEFAULT;
    } else {
      return VenueType.DEFAULT;
    }
  }

  public String getName() {
    return name;
  }

  public String getAddress() {
    return address;
  }

  public String getCity() {
    return city;
  }

  public static class Builder {
    private Venue venue = new Venue();

    public Builder setVenueId(int id) {
      venue.venueId = id;
      return this;
    }

    public Builder setName(String name) {
      venue.name = name;
      return this;
    }

    public Builder setAddress(String address) {
      venue.address = address;
      return this;
    }

    public Builder setCity(String city) {
      venue.city = city;
      return this;
    }

    public Builder setLatitude(double latitude) {
      venue.latitude = latitude;
      return this;
    }

    public Builder setLongitude(double longitude) {
      venue.longitude = longitude;
      return this;
    }

    public Builder setPhone(String phone) {
      venue.phone = phone;
      return this;
    }

    public Builder setWebsite(String website) {
      venue.website = website;
      return this;
    }

    public Builder setRating(double rating) {
      venue.rating = rating;
      return this;
    }

    public Builder setDescription(String description) {
      venue.description = description;
      return this;
    }

    public Builder setUpdated(long updated) {
      venue.updated = updated;
      return this;
    }

    public Builder setOpen(boolean open) {
      venue.open = open;
      return this;
    }

    /**
     * Returns the instance the builder has been writing into, so later setter calls still change
     * it.
     */
    public Venue build() {
      return venue;
    }
  }
}
