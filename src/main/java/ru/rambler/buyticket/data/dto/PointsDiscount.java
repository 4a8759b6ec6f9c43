/*
 * A points discount option read from JSON, with an id, a title and three amounts kept as doubles.
 */
package ru.rambler.buyticket.data.dto;

import com.google.gson.annotations.SerializedName;

public class PointsDiscount {

    @SerializedName("id")
    private String id;
    /**
     * sum, points_sum and discount are stored as read, and each is 0.0 when its key is missing;
     * nothing here computes one from the others.
     */
    @SerializedName("sum")
    private double sum;
    @SerializedName("points_sum")
    private double pointsSum;
    @SerializedName("discount")
    private double discount;
    @SerializedName("title")
    private String title;

    public String getId() {
        return id;
    }

    public double getSum() {
        return sum;
    }

    public double getPointsSum() {
        return pointsSum;
    }

    public double getDiscount() {
        return discount;
    }

    public String getTitle() {
        return title;
    }
}
