/*
 * Holds a profile's display section: display name, short name and patronymic as strings, plus a
 * nested avatar object and a Location object that carries only a city string.
 */
package ru.rambler.id.lib.data;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class ProfileDisplayData {

    @JsonField(name = "avatar")
    public AvatarData avatarData;

    @JsonField(name = "display_name")
    public String displayName;

    @JsonField(name = "short_name")
    public String shortName;

    @JsonField(name = "patronymic")
    public String patronymic;

    @JsonField(name = "location")
    public Location location;

    @JsonObject
    public static class Location {
        @JsonField(name = "city")
        public String city;
    }

}
