/*
 * flatMap step in MovieScheduleRepository.fetchSchedules. It stores each EventScheduleDto in the
 * repository's cache under the key given at creation and emits what the cache's put returns, so
 * the mapping step sees the value after the put.
 */
package ru.rambler.popcorn.sdk.data.schedule;

import rx.functions.Func1;

import ru.rambler.popcorn.sdk.data.dto.schedule.event.EventScheduleDto;

final class ScheduleCacheFunc implements Func1 {
    private final MovieScheduleRepository repository;
    private final String query;

    private ScheduleCacheFunc(MovieScheduleRepository repository, String query) {
        this.repository = repository;
        this.query = query;
    }

    public static Func1 create(MovieScheduleRepository repository, String key) {
        return new ScheduleCacheFunc(repository, key);
    }

    @Override
    public Object call(Object eventScheduleDto) {
        return repository.cache.put(query, (EventScheduleDto) eventScheduleDto);
    }
}
