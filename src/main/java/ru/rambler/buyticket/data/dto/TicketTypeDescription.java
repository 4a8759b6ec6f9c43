/*
 * A value object for a ticket type description with link text, title and text; equality and
 * hashing use all three fields, so two instances with the same strings are interchangeable as map
 * keys.
 */
package ru.rambler.buyticket.data.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class TicketTypeDescription {

    @SerializedName("link_text")
    private String linkText;
    @SerializedName("title")
    private String title;
    @SerializedName("text")
    private String text;

    public final String getLinkText() {
        return this.linkText;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getText() {
        return this.text;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof TicketTypeDescription))
            return false;
        TicketTypeDescription ticketTypeDescriptionDto = (TicketTypeDescription) obj;
        // Intrinsics.areEqual is null-safe, so two null fields count as equal and a null never
        // equals a non-null value.
        if (!Intrinsics.areEqual(this.linkText, ticketTypeDescriptionDto.linkText))
            return false;
        if (!Intrinsics.areEqual(this.title, ticketTypeDescriptionDto.title))
            return false;
        if (!Intrinsics.areEqual(this.text, ticketTypeDescriptionDto.text))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Each null field contributes 0, and the three hashes combine as (a*31 + b)*31 + c. Field
        // hashes of 1, 2 and 3 give (31+2)*31+3 = 1026, and all nulls give 0.
        String str = this.linkText;
        int hashCode = 0;
        int i = (str == null) ? 0 : str.hashCode();
        str = this.title;
        int j = (str == null) ? 0 : str.hashCode();
        str = this.text;
        if (str != null)
            hashCode = str.hashCode();

        return (i * 31 + j) * 31 + hashCode;
    }

    @Override
    public String toString() {
        // The printed label reads TicketTypeDescriptionDto, so log searches must use that prefix,
        // not the class name.
        return "TicketTypeDescriptionDto(linkText=" + this.linkText + ", title=" + this.title + ", text=" + this.text + ")";
    }
}
