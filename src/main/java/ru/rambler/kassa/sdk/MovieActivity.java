package ru.rambler.kassa.sdk;

/** A film: its sessions by date and cinema, and its page. */
public class MovieActivity extends ScheduleInfoActivity {
}
