/*
 * Holds one named combo component and its count, filled by Gson from "name" and "count". A missing
 * count stays 0.
 */
package ru.rambler.buyticket.data.seats.concessions;

import com.google.gson.annotations.SerializedName;

public class ComboComponent {

    @SerializedName("name")
    private String name;
    @SerializedName("count")
    private int count;

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}
