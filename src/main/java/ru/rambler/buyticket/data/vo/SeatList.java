/*
 * Holds a title and a list of Organizer items, built through the nested Builder. isEmpty gives
 * callers one test that covers both a missing list and an empty one.
 */
package ru.rambler.buyticket.data.vo;

import java.util.List;

public class SeatList implements DataObject
{
    private String title;
    private List<Organizer> items;

    public String getTitle()
    {
        return title;
    }

    public List<Organizer> getItems()
    {
        return items;
    }

    /**
     * True both when items were never set and when the list has no elements.
     */
    public boolean isEmpty()
    {
        return items == null || items.isEmpty();
    }

    public static class Builder
    {
        private SeatList instance;

        public Builder()
        {
            instance = new SeatList();
        }

        public SeatList build()
        {
            return instance;
        }

        public Builder setTitle(String title)
        {
            instance.title = title;
            return this;
        }

        public Builder setItems(List<Organizer> items)
        {
            instance.items = items;
            return this;
        }
    }
}
