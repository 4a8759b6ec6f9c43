/*
 * Describes a titled slot with a subtitle and start and end times held as long values. The nested
 * builder sets the four fields in any order on one Slot, and unset times stay at 0.
 */
package ru.rambler.popcorn.sdk.data.metrics;

public class Slot {
    private String title;
    private String subtitle;
    private long startTime;
    private long endTime;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public static class SlotBuilder {
        /**
         * Shared by every build call, so a single builder hands out one object and later setter
         * calls change it. The start and end times are stored as given, with no check on their
         * order.
         */
        private Slot slot = new Slot();

        public SlotBuilder withSubtitle(String subtitle) {
            slot.subtitle = subtitle;
            return this;
        }

        public SlotBuilder withStartTime(long timestamp) {
            slot.startTime = timestamp;
            return this;
        }

        public SlotBuilder withTitle(String title) {
            slot.title = title;
            return this;
        }

        public SlotBuilder withEndTime(long timestamp) {
            slot.endTime = timestamp;
            return this;
        }

        public Slot build() {
            return slot;
        }
    }
}
