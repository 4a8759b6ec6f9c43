package ru.rambler.kassa.sdk;

/** A concert: its sessions by date and hall, and its page. */
public class ConcertsActivity extends ScheduleInfoActivity {
}
