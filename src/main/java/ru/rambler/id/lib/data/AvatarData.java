package ru.rambler.id.lib.data;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Avatar lookup result mapped by LoganSquare. Each field carries its JSON name, such as
 * provider_icon for providerIcon, and is read and written directly as a public field.
 */
@JsonObject
public class AvatarData {

    @JsonField(name = "found")
    @SuppressWarnings("unused")
    public int found;

    @JsonField(name = "url")
    @SuppressWarnings("unused")
    public String url;

    @JsonField(name = "provider")
    @SuppressWarnings("unused")
    public String provider;

    @JsonField(name = "provider_icon")
    @SuppressWarnings("unused")
    public String providerIcon;
}
