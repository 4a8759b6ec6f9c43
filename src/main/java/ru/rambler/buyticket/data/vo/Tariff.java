/*
 * Holds four integer values, one each for adult, child, infant and student, set through the nested
 * Builder; any field not set stays 0. Nothing here links them to Order3's counts or computes a
 * total.
 */
package ru.rambler.buyticket.data.vo;

import java.io.Serializable;

public class Tariff implements Serializable
{
    private int adult;
    private int child;
    private int infant;
    private int student;

    public int getAdult()
    {
        return adult;
    }

    public int getChild()
    {
        return child;
    }

    public int getInfant()
    {
        return infant;
    }

    public int getStudent()
    {
        return student;
    }

    public static class Builder
    {
        private Tariff instance;

        public Builder()
        {
            instance = new Tariff();
        }

        /**
         * Returns the one instance the constructor made, so later setter calls on this Builder
         * still change a Tariff already handed out.
         */
        public Tariff build()
        {
            return instance;
        }

        public Builder setAdult(int adult)
        {
            instance.adult = adult;
            return this;
        }

        public Builder setChild(int child)
        {
            instance.child = child;
            return this;
        }

        public Builder setInfant(int infant)
        {
            instance.infant = infant;
            return this;
        }

        public Builder setStudent(int student)
        {
            instance.student = student;
            return this;
        }
    }
}
