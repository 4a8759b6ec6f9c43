package ru.rambler.kassa.sdk;

/** A performance: its sessions by date and theatre, and its page. */
public class PerformanceActivity extends ScheduleInfoActivity {
}
