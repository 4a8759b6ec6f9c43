/*
 * Holds one trip's offer: title, description, departure and arrival, prices and price range, fees,
 * flags, route, segments, stops, passenger types, concessions, and limits for passengers and
 * additional goods. Every field is written only through the nested Builder, which stores values
 * and list references as given and checks nothing. Eight fields have setters but no getter:
 * arrival, currency, refundable, tax, discount, deposit, serviceFee and stops. The class itself
 * never reads them.
 */
package ru.rambler.buyticket.data.vo;

import ru.rambler.buyticket.data.vo.concessions.ConcessionCategory;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("unused")
public class Trip implements Serializable
{
    private String title;
    /**
     * express, guided, returnTrip and cancellable each have a getter; refundable below is set but
     * never read here.
     */
    private boolean express;
    private boolean guided;
    private boolean returnTrip;
    private boolean refundable;
    private String currency;
    private String departure;
    private String arrival;
    /**
     * price, minPrice and maxPrice are separate values. Nothing here requires price to lie between
     * the other two, or minPrice to be at most maxPrice.
     */
    private double price;
    private double tax;
    private double discount;
    private double deposit;
    /**
     * tax, discount, deposit and serviceFee are kept with no getter, and no total is computed from
     * them.
     */
    private double serviceFee;
    private double minPrice;
    private double maxPrice;
    private Address2 route;
    /**
     * getSegments returns the same PaymentType list that the Builder received.
     */
    private List<PaymentType> segments;

    /**
     * Additional goods counts are stored on their own and are never checked against maxPassengers.
     */
    private int additionalGoodsCount;
    /**
     * The builder accepts any minimum, maximum and current counts and never enforces min <= count
     * <= max, so a caller that needs that bound has to check it.
     */
    private int maxAdditionalGoodsCount;
    private int minAdditionalGoodsCount;
    /**
     * Stays 0 when setMaxPassengers is never called; the class gives that value no special
     * meaning.
     */
    private int maxPassengers;
    private String description;

    private List<Rating> passengerTypes;
    private List<Attribute> stops;
    private boolean cancellable;
    /**
     * Stored independently of the cancellable flag; either may be set without the other.
     */
    private AuthToken cancellationPolicy;
    /**
     * Null when setConcessions is never called; getConcessions returns it as is.
     */
    private List<ConcessionCategory> concessions;

    public String getTitle()
    {
        return title;
    }

    public double getMinPrice()
    {
        return minPrice;
    }

    public double getMaxPrice()
    {
        return maxPrice;
    }

    public double getPrice()
    {
        return price;
    }

    public String getDeparture()
    {
        return departure;
    }

    public List<PaymentType> getSegments()
    {
        return segments;
    }

    public Address2 getRoute()
    {
        return route;
    }

    public boolean isExpress()
    {
        return express;
    }

    public boolean isGuided()
    {
        return guided;
    }

    public boolean isReturnTrip()
    {
        return returnTrip;
    }

    public int getAdditionalGoodsCount()
    {
        return additionalGoodsCount;
    }

    public int getMaxAdditionalGoodsCount()
    {
        return maxAdditionalGoodsCount;
    }

    public int getMinAdditionalGoodsCount()
    {
        return minAdditionalGoodsCount;
    }

    public List<Rating> getPassengerTypes() {
        return passengerTypes;
    }

    public String getDescription()
    {
        return description;
    }

    public int getMaxPassengers()
    {
        return maxPassengers;
    }

    public boolean isCancellable()
    {
        return cancellable;
    }

    public AuthToken getCancellationPolicy() {
        return cancellationPolicy;
    }

    public List<ConcessionCategory> getConcessions() {
        return concessions;
    }

    public static class Builder
    {
        private Trip instance;

        public Builder()
        {
            instance = new Trip();
        }

        /**
         * Returns the same Trip on every call without copying it. Setters used after build still
         * change that Trip, and lists passed in stay shared with the caller.
         */
        public Trip build()
        {
            return instance;
        }

        public Builder setTitle(String title)
        {
            instance.title = title;
            return this;
        }

        public Builder setMinPrice(double minPrice)
        {
            instance.minPrice = minPrice;
            return this;
        }

        public Builder setMaxPrice(double maxPrice)
        {
            instance.maxPrice = maxPrice;
            return this;
        }

        public Builder setServiceFee(double serviceFee)
        {
            instance.serviceFee = serviceFee;
            return this;
        }

        public Builder setTax(double tax)
        {
            instance.tax = tax;
            return this;
        }

        public Builder setPrice(double price)
        {
            instance.price = price;
            return this;
        }

        public Builder setDiscount(double discount)
        {
            instance.discount = discount;
            return this;
        }

        public Builder setDeposit(double deposit)
        {
            instance.deposit = deposit;
            return this;
        }

        public Builder setDescription(String description)
        {
            instance.description = description;
            return this;
        }

        public Builder setDeparture(String departure)
        {
            instance.departure = departure;
            return this;
        }

        public Builder setArrival(String arrival)
        {
            instance.arrival = arrival;
            return this;
        }

        public Builder setCurrency(String currency) {
            instance.currency = currency;
            return this;
        }

        public Builder setSegments(List<PaymentType> segments)
        {
            instance.segments = segments;
            return this;
        }

        public Builder setRefundable(boolean refundable)
        {
            instance.refundable = refundable;
            return this;
        }

        public Builder setRoute(Address2 route)
        {
            instance.route = route;
            return this;
        }

        public Builder setExpress(boolean express)
        {
            instance.express = express;
            return this;
        }

        public Builder setGuided(boolean guided)
        {
            instance.guided = guided;
            return this;
        }

        public Builder setReturnTrip(boolean returnTrip)
        {
            instance.returnTrip = returnTrip;
            return this;
        }

        public Builder setCancellable(boolean cancellable) {
            instance.cancellable = cancellable;
            return this;
        }

        /**
         * Stored as given, even if it falls outside the range the next two setters define.
         */
        public Builder setAdditionalGoodsCount(int additionalGoodsCount)
        {
            instance.additionalGoodsCount = additionalGoodsCount;
            return this;
        }

        public Builder setMaxAdditionalGoodsCount(int maxAdditionalGoodsCount)
        {
            instance.maxAdditionalGoodsCount = maxAdditionalGoodsCount;
            return this;
        }

        public Builder setMinAdditionalGoodsCount(int minAdditionalGoodsCount)
        {
            instance.minAdditionalGoodsCount = minAdditionalGoodsCount;
            return this;
        }

        /**
         * Not compared with the size of passengerTypes or any other list.
         */
        public Builder setMaxPassengers(int maxPassengers)
        {
            instance.maxPassengers = maxPassengers;
            return this;
        }

        /**
         * Keeps the caller's list, so later changes to that list show through getPassengerTypes.
         */
        public Builder setPassengerTypes(List<Rating> passengerTypes)
        {
            instance.passengerTypes = passengerTypes;
            return this;
        }

        public Builder setStops(List<Attribute> stops)
        {
            instance.stops = stops;
            return this;
        }

        /**
         * The parameter named source becomes cancellationPolicy; no other field changes.
         */
        public Builder setCancellationPolicy(AuthToken source)
        {
            instance.cancellationPolicy = source;
            return this;
        }

        public Builder setConcessions(List<ConcessionCategory> concessions)
        {
            instance.concessions = concessions;
            return this;
        }
    }
}
