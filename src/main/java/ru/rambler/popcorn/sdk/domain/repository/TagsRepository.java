package ru.rambler.popcorn.sdk.domain.repository;

import reactive.Stream;

import java.util.List;

import ru.rambler.popcorn.sdk.data.model2.ModelInfo;

public interface TagsRepository {
    /**
     * The uri also serves as the cache key in PopularSearchTagsUseCase.
     */
    Stream<List<ModelInfo>> getTags(String uri);
}
