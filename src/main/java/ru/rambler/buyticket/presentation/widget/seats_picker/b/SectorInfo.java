/*
 * Holds a sector id, its hall and its title. The class has no setters, so these values can only be
 * set through the nested Builder.
 */
package ru.rambler.buyticket.presentation.widget.seats_picker.b;

import ru.rambler.buyticket.data.vo.Order3;

public class SectorInfo {
    private int sectorId;
    private Order3 hall;
    private String title;


    public int getSectorId() {
        return sectorId;
    }

    public Order3 getHall() {
        return hall;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Every setter writes into one SectorInfo made in the constructor, and build returns that same
     * object. Calling a setter after build changes the object already handed out.
     */
    public static class Builder {

        private SectorInfo target;

        public Builder() {
            target = new SectorInfo();
        }

        public Builder setSectorId(int sectorId) {
            this.target.sectorId = sectorId;
            return this;
        }

        public Builder setHall(Order3 hall) {
            this.target.hall = hall;
            return this;
        }

        public Builder setTitle(String title) {
            this.target.title = title;
            return this;
        }

        public SectorInfo build() {
            return target;
        }

    }
}
