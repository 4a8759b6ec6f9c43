package ru.rambler.id.lib.data;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.Set;

/**
 * Holds a set of ids and one default id, filled by its LoganSquare mapper through the setters. The
 * getter and setter pass the set by reference, with no copy and no null check.
 */
@JsonObject
public final class ChainIdData {

    @JsonField(name = "all")
    private Set<String> ids;

    @JsonField(name = "default")
    private String defaultId;

    public final Set<String> getIds() {
        return this.ids;
    }

    public final void setIds(final Set<String> ids) {
        this.ids = ids;
    }

    public final void setDefaultId(String defaultId) {
        this.defaultId = defaultId;
    }

    public final String getDefaultId() {
        return this.defaultId;
    }
}
