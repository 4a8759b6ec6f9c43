package ru.rambler.kassa.sdk.domain.vo;

import android.text.TextUtils;

import ru.rambler.kassa.sdk.domain.Item;

/**
 * Seating section Item identified by an id and a title. It has value equality on both fields,
 * which lets it serve as a map key when OrderSummary groups seats, and it offers a display label
 * that prefers the id.
 */
public class Section implements Item {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Falls back to the title when the id is null or empty. With id "A" and title "Stalls" the
     * result is "A"; with an empty id it is "Stalls".
     */
    public String getDisplayName() {
        return !TextUtils.isEmpty(getId()) ? getId() : getTitle();
    }


    /**
     * Two sections are equal only when both id and title match, with null equal to null. Changing
     * either field after a section is used as a map key would strand its entry.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Section section = (Section) o;

        if (id != null ? !id.equals(section.id) : section.id != null) return false;
        if (title != null ? !title.equals(section.title) : section.title != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Mixes the same two fields as equals with the usual 31 multiplier, and treats null as 0,
        // so equal sections always share a hash.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        return result;
    }

    public static class Builder {
        private Section section = new Section();

        public Builder withId(String id) {
            section.id = id;
            return this;
        }

        public Builder withTitle(String title) {
            section.title = title;
            return this;
        }

        public Section build() {
            return section;
        }
    }
}
