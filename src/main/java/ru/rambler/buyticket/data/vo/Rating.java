/*
 * Holds a Serializable rating of a numeric score with a comment and author, set through the nested
 * Builder and read through getters.
 */
package ru.rambler.buyticket.data.vo;

import java.io.Serializable;

public class Rating implements Serializable {

    /**
     * A double with no range check; left unset, it reads 0.0.
     */
    private double score;
    private String comment;
    private String author;

    public double getScore() {
        return score;
    }

    public String getComment() {
        return comment;
    }

    public String getAuthor() {
        return author;
    }

    public static class Builder {

        private Rating rating;

        public Builder() {
            super();
            rating = new Rating();
        }

        public Builder setComment(String comment) {
            rating.comment = comment;
            return this;
        }

        public Builder setScore(double score) {
            rating.score = score;
            return this;
        }

        public Builder setAuthor(String author) {
            rating.author = author;
            return this;
        }

        /**
         * Repeated calls return the same Rating, the one created with the builder.
         */
        public Rating build() {
            return rating;
        }
    };
}
