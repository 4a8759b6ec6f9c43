/*
 * Schedule item with title, genre, language, duration, place, event and a session list, assembled
 * through ScheduleEntryBuilder. build derives startTime from the first session, and compareTo
 * sorts entries by genre, then by startTime. notified is the only field with a setter.
 */
package ru.rambler.kassa.sdk.domain.vo;

import java.util.List;

import ru.rambler.kassa.sdk.domain.Item;

public class ScheduleEntry implements Comparable, Item{

    /**
     * The argument is cast, so comparing with anything that isn't a ScheduleEntry throws
     * ClassCastException; the real ordering lives in compareByNameThenStartTime.
     */
    @Override
    public int compareTo(Object another) {
        ScheduleEntry scheduleEntry = (ScheduleEntry) another;
        return compareByNameThenStartTime(scheduleEntry);
    }



    public boolean isNotified(){
        return notified;
    }

    public void setNotified(boolean notified){
        this.notified=notified;
    }

    public int getDurationMinutes(){
        return durationMinutes;
    }

    public String getGenre(){
        return genre;
    }

    public String getLanguage(){
        return language;
    }

    public String getTitle(){
        return title;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getStartTime() {
        return startTime;
    }

    public Place getPlace() {
        return place;
    }

    public Event getEvent() {
        return event;
    }

    public List<Seat> getSessions(){
        return sessions;
    }

    public static class ScheduleEntryBuilder {

        private ScheduleEntry result = new ScheduleEntry();
        
        public ScheduleEntryBuilder withId(int id) {
            result.id = id;
            return this;
        }
        
        public ScheduleEntryBuilder withTitle(String title) {
            result.title = title;
            return this;
        }

        public ScheduleEntryBuilder withName(String name) {
            result.name = name;
            return this;
        }

        public ScheduleEntryBuilder withDurationMinutes(int durationMinutes){
            result.durationMinutes = durationMinutes;
            return this;
        }

        public ScheduleEntryBuilder withGenre(String genre){
            result.genre = genre;
            return this;
        }

        public ScheduleEntryBuilder withLanguage(String language){
            result.language = language;
            return this;
        }

        public ScheduleEntryBuilder withPlace(Place place) {
            result.place = place;
            return this;
        }

        public ScheduleEntryBuilder withEvent(Event event) {
            result.event = event;
            return this;
        }

        public ScheduleEntryBuilder withSessions(List<Seat> sessions) {
            result.sessions = sessions;
            return this;
        }

        /**
         * withSessions must have been given a non-empty list first, or get(0) throws. startTime is
         * copied from the first session's getPrice() value, so the order of the sessions list
         * decides it.
         */
        public ScheduleEntry build() {
            Seat session = result.sessions.get(0);
            result.startTime = session.getPrice();
            return result;
        }
    }


    /**
     * Orders by genre compared ignoring case, and only on a tie by startTime ascending. For
     * example, "Drama" and "drama" tie, so 100 sorts before 200. A null genre on either entry
     * throws NullPointerException.
     */
    public int compareByNameThenStartTime(ScheduleEntry scheduleEntry) {
        int res = getGenre().compareToIgnoreCase(scheduleEntry.getGenre());
        if(res == 0){
            // Comparing the boxed longs instead of subtracting them keeps the sign right even for
            // far-apart times.
            return Long.valueOf(getStartTime()).compareTo(Long.valueOf(scheduleEntry.getStartTime()));
        }else{
            return res;
        }
    }


    private int id;
    private String title;
    private String name;
    private int durationMinutes;
    private String genre;
    private String language;
    private long startTime;
    private boolean notified;

    private Place place;
    private Event event;
    private List<Seat> sessions;
}
