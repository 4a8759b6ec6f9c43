package ru.rambler.kassa.sdk;

/** The host app's screen settings for the SDK; the SDK reads none of its own yet. */
public class ScreenConfig {
}
