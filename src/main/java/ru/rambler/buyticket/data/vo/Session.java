/*
 * Holds one session: its title, date and time as strings, address, city, venue, capacity, price,
 * flags and orders, all filled through the nested Builder. key, city, online, price and refundable
 * have setters but no getters in this class, so nothing here reads them back.
 */
package ru.rambler.buyticket.data.vo;

import java.io.Serializable;
import java.util.List;

public class Session implements Serializable
{
    private String key;
    private String title;
    /**
     * Stored as the list passed to setOrders, not copied. Each Order3 in it carries its own seat
     * and phone-group data.
     */
    private List<Order3> orders;
    /**
     * Stored as given; nothing compares it with the orders' seat counts.
     */
    private int capacity;
    /**
     * Kept as given; no parsing or validation of the date or time happens here.
     */
    private String date;
    private String time;
    private String city;
    private String address;
    private Detail venue;
    private boolean online;
    private double price;
    private boolean refundable;

    public String getTitle()
    {
        return title;
    }

    public List<Order3> getOrders()
    {
        return orders;
    }

    public int getCapacity()
    {
        return capacity;
    }

    public String getDate()
    {
        return date;
    }

    public String getTime()
    {
        return time;
    }

    public String getAddress()
    {
        return address;
    }

    public Detail getVenue() {
        return venue;
    }

    public static class Builder
    {
        private Session instance;

        public Builder()
        {
            instance = new Session();
        }

        /**
         * Returns the same instance every time and checks no field, so unset strings and lists
         * stay null and numbers stay zero.
         */
        public Session build()
        {
            return instance;
        }

        public Builder setKey(String key)
        {
            instance.key = key;
            return this;
        }

        public Builder setTitle(String title)
        {
            instance.title = title;
            return this;
        }

        public Builder setOrders(List<Order3> orders)
        {
            instance.orders = orders;
            return this;
        }

        public Builder setCapacity(int capacity)
        {
            instance.capacity = capacity;
            return this;
        }

        public Builder setDate(String date)
        {
            instance.date = date;
            return this;
        }

        public Builder setTime(String time)
        {
            instance.time = time;
            return this;
        }

        public Builder setCity(String city)
        {
            instance.city = city;
            return this;
        }

        public Builder setAddress(String address)
        {
            instance.address = address;
            return this;
        }

        public Builder setVenue(Detail venue)
        {
            instance.venue = venue;
            return this;
        }

        public Builder setOnline(boolean online) {
            this.instance.online = online;
            return this;
        }

        public Builder setPrice(double price) {
            this.instance.price = price;
            return this;
        }

        public Builder setRefundable(boolean refundable) {
            this.instance.refundable = refundable;
            return this;
        }
    }
}
