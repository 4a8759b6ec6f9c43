/*
 * Describes one ticket holder: ticket, age group, document, row and seat, phone and a check-in
 * flag. Names and nationality can be set only through deprecated setters, since the Builder has no
 * setter for them. Passengers order themselves by row and then by seat, comparing numerically when
 * both values parse as integers and as strings otherwise. Order3 sorts its passenger list this way
 * and groups passengers by the phone that hasPhone tests.
 */
package ru.rambler.buyticket.data.vo;

import android.text.TextUtils;

import ru.rambler.buyticket.utils.DisplayUtils;

import java.io.Serializable;

@SuppressWarnings("unused")
public class Passenger implements Serializable, Comparable
{
    private String ticketId;
    private boolean checkedIn;
    private int ageGroup;
    private String firstName;
    private String middleName;
    private String lastName;
    private String document;
    private String nationality;
    private String row;
    private String seat;
    private String phone;
    private int fareId;
    private String comment;

    /**
     * Casts its argument, so comparing with anything other than a Passenger throws
     * ClassCastException.
     */
    @Override
    public int compareTo(Object another) {
        return compareSeat((Passenger) another);
    }

    @Deprecated
    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    @Deprecated
    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    @Deprecated
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    @Deprecated
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * Order3's builder also calls this to clear the flag for a whole phone group.
     */
    @Deprecated
    public void setCheckedIn(boolean checkedIn) {
        this.checkedIn = checkedIn;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void clearComment() {
        this.comment = null;
    }


    public static class Builder
    {
        private Passenger instance;

        public Builder()
        {
            instance = new Passenger();
        }

        public Passenger build()
        {
            return instance;
        }

        public Builder setTicketId(String value)
        {
            instance.ticketId = value;
            return this;
        }

        public Builder setCheckedIn(boolean value)
        {
            instance.checkedIn = value;
            return this;
        }

        public Builder setAgeGroup(int value)
        {
            instance.ageGroup = value;
            return this;
        }

        public Builder setDocument(String value)
        {
            instance.document = value;
            return this;
        }

        public Builder setFareId(int value)
        {
            instance.fareId = value;
            return this;
        }

        public Builder setRow(String value) {
            instance.row = value;
            return this;
        }

        public Builder setSeat(String seat) {
            instance.seat = seat;
            return this;
        }

        public Builder setPhone(String value) {
            instance.phone = value;
            return this;
        }
    }

    public String getComment() {
        return comment;
    }

    public String getTicketId() {
        return ticketId;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getNationality() {
        return nationality;
    }

    /**
     * Builds the last name, then the first initial and an optional middle initial. Last Smith,
     * first John and middle Lee give Smith J.L.; with no middle name the result is Smith J.
     * Returns null when the last or first name is null or empty, since TextUtils.isEmpty covers
     * both cases.
     */
    public String getShortName() {
        if (!TextUtils.isEmpty(lastName) && !TextUtils.isEmpty(firstName)) {
            String middle = TextUtils.isEmpty(middleName) ? "" : (middleName.charAt(0) + ".");

            return (lastName + " " + firstName.charAt(0) + "." + middle);
        } else {
            return null;
        }
    }

    public boolean isCheckedIn() {
        return checkedIn;
    }

    public String getDocument() {
        return document;
    }

    public String getRow() {
        return row;
    }

    public String getSeat() {
        return seat;
    }

    /**
     * Returns the ageGroup field as it was set; no age is computed.
     */
    public int getAge() {
        return ageGroup;
    }

    public int getFareId() {
        return fareId;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Null and the empty string both count as no phone, while a phone made only of spaces still
     * counts as a phone.
     */
    public boolean hasPhone() {
        return (phone != null && phone.length() > 0);
    }

    /**
     * Seat numbers break ties only within the same row; an equal row and seat give 0.
     */
    public int compareSeat(Passenger o) {
        int result = compareSeatNumbers(getRow(), o.getRow());

        if (result == 0) {
            result = compareSeatNumbers(getSeat(), o.getSeat());
        }

        return result;
    }

    /**
     * Null and empty strings become null and the rest are parsed, so 9 and 10 compare as numbers
     * rather than as text. If either side fails to parse, as 12A would, both original strings go
     * to compareNullable instead, empty ones included.
     */
    private int compareSeatNumbers(String l, String r) {
        int result;
        try {
            Integer left = (l == null || l.length() == 0) ? null : Integer.parseInt(l);
            Integer right = (r == null || r.length() == 0) ? null : Integer.parseInt(r);
            result = DisplayUtils.compareNullable(left, right);
        } catch (NumberFormatException e) {
            result = DisplayUtils.compareNullable(l, r);
        }

        return result;
    }
}
