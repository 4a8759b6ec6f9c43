/*
 * Describes a Serializable, cloneable event entry identified by its code, with a date, flags, an
 * image and a numeric status. Identity rests on the code alone: equals compares codes ignoring
 * case and hashCode folds case the same way, so entries that differ in other fields or only in the
 * case of their code are equal in sets and maps. The status can be set, compared and copied
 * between entries after build, and activate sets the active flag, so instances stay mutable.
 */
package ru.rambler.buyticket.data.vo;

import java.io.Serializable;

public class EventInfo implements Serializable, Cloneable {

    private String code;
    private String name;
    private String category;
    private String city;
    private long date;
    /**
     * Holds the UTC offset, written by Builder.setUtcOffset and read by getUtcOffset.
     */
    private int count;
    private String url;
    private boolean active;
    private boolean hidden;
    private String imageUrl;
    private String description;
    /**
     * Starts at zero unless Builder.setStatus or setStatus changes it.
     */
    private int status = 0;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public int getStatus() {
        return status;
    }

    public boolean matchesStatus(int that) {
        return this.status == that;
    }

    public boolean notMatchesStatus(int that) {
        return this.status != that;
    }

    /**
     * Copies only the status; a null argument throws NullPointerException.
     */
    public void copyStatusFrom(EventInfo that) {
        this.status = that.getStatus();
    }

    public boolean isActive() {
        return active;
    }

    public long getDate() {
        return date;
    }

    public int getUtcOffset() {
        return count;
    }

    public String getCode() {
        return code;
    }

    public boolean isHidden() {
        return hidden;
    }

    public String getCity() {
        return city;
    }

    public String getDescription() {
        return description;
    }

    public String getCategory() {
        return category;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void activate() {
        this.active = true;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result;

        if (obj == this) {
            result = true;
        } else if (!(obj instanceof EventInfo)) {
            result = false;
        } else {
            EventInfo that = (EventInfo) obj;
            // Throws NullPointerException when this code is null; a null code on the other side
            // gives false.
            result = this.getCode().equalsIgnoreCase(that.getCode());
        }

        return result;
    }

    /**
     * Hashes the code ignoring case, so codes that differ only in case, such as "ab" and "AB",
     * hash the same, consistent with equals.
     */
    @Override
    public int hashCode() {
        String code = getCode();
        int h = 0;
        for (int i = 0; i < code.length(); i++) {
            // Upper- then lower-casing each character maps both cases of a letter to one value,
            // matching equalsIgnoreCase; a null code throws NullPointerException here.
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(code.charAt(i)));
        }
        // Worked example: code "a" gives h = 97 and a hash of 527 + 97 = 624, "A" gives the same
        // 624, and an empty code gives 527.
        return 17 * 31 + h;
    }

    @Override
    protected Object clone() {
        Object cloned = null;
        try {
            // Object.clone makes a shallow field copy; since the class implements Cloneable the
            // exception is not expected, and cloned would stay null if it were thrown.
            cloned = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return cloned;
    }

    public static class Builder {

        private EventInfo eventInfo;

        public Builder() {
            super();
            eventInfo = new EventInfo();
        }

        public Builder setCode(String code) {
            eventInfo.code = code;
            return this;
        }

        public Builder setDate(long date) {
            eventInfo.date = date;
            return this;
        }

        public Builder setActive(boolean active) {
            eventInfo.active = active;
            return this;
        }

        public Builder setUtcOffset(int utcOffset) {
            eventInfo.count = utcOffset;
            return this;
        }

        public Builder setUrl(String url) {
            eventInfo.url = url;
            return this;
        }

        public Builder setCity(String city) {
            eventInfo.city = city;
            return this;
        }

        public Builder setDescription(String description) {
            eventInfo.description = description;
            return this;
        }

        public Builder setHidden(boolean hidden) {
            eventInfo.hidden = hidden;
            return this;
        }

        public Builder setName(String name) {
            eventInfo.name = name;
            return this;
        }

        public Builder setCategory(String category) {
            eventInfo.category = category;
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            eventInfo.imageUrl = imageUrl;
            return this;
        }

        public Builder setStatus(int status) {
            eventInfo.status = status;
            return this;
        }

        public EventInfo build() {
            return eventInfo;
        }
    }
}
