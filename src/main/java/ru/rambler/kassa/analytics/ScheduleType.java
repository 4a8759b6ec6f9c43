/*
 * Lists schedule kinds for analytics, each with a Russian description returned by
 * getTypeDescription.
 */
package ru.rambler.kassa.analytics;

public enum ScheduleType {
    MOVIE_SCHEDULE("Расписание фильма"),
    PERFORMANCE_SCHEDULE("Расписание спектакля"),
    CONCERTS_SCHEDULE("Расписание концерта"),
    OTHERS_EVENTS_SCHEDULE("Расписание события"),
    CONCERTS_HALL_SCHEDULE("Расписание концертного зала"),
    THEATRE_SCHEDULE("Расписание театра"),
    CINEMA_SCHEDULE("Расписание кинотеатра"),
    OTHERS_PLACES_SCHEDULE("Расписание места"),
    UNKNOWN("Неизвестно"),
    ;

    /**
     * Set once by the constructor and exposed only through getTypeDescription.
     */
    private String name;

    private ScheduleType(String name){
        this.name = name;
    }


    public String getTypeDescription() {
        return name;
    }
}
