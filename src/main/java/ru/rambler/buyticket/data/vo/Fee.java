/*
 * Holds a named fee with an integer amount and count, set through the nested Builder and read
 * through getters. Nothing here multiplies amount by count or checks either value's sign.
 */
package ru.rambler.buyticket.data.vo;

import java.io.Serializable;

public class Fee implements Serializable
{
    private String name;
    private int amount;
    private int count;

    public String getName()
    {
        return name;
    }

    public int getAmount()
    {
        return amount;
    }

    public int getCount()
    {
        return count;
    }

    public static class Builder
    {
        private Fee instance;

        public Builder()
        {
            instance = new Fee();
        }

        /**
         * Hands back the instance made in the constructor on every call, so later setter calls
         * keep changing it.
         */
        public Fee build()
        {
            return instance;
        }

        public Builder setName(String name)
        {
            instance.name = name;
            return this;
        }

        public Builder setAmount(int amount)
        {
            instance.amount = amount;
            return this;
        }

        public Builder setCount(int count)
        {
            instance.count = count;
            return this;
        }
    }
}
