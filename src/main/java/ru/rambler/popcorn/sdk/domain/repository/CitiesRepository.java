package ru.rambler.popcorn.sdk.domain.repository;

import reactive.Stream;

import java.util.List;

import ru.rambler.popcorn.sdk.data.model.Schedule;

public interface CitiesRepository {
    /**
     * Emits schedules matched by the hint.
     */
    Stream<List<Schedule>> getCities(String pickHint);
}
