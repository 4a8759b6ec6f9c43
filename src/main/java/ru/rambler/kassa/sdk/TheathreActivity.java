package ru.rambler.kassa.sdk;

/** A theatre or concert hall: the events on at it, by date. */
public class TheathreActivity extends CinemaActivity {
}
