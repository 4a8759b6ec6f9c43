package ru.rambler.popcorn.sdk.domain.interactor;

import java.util.List;

import ru.rambler.popcorn.sdk.data.model.Event2;
import ru.rambler.popcorn.sdk.data.response.PagedResponse;
import ru.rambler.popcorn.sdk.domain.fetch.CachingFetcher.FetchPolicy;
import ru.rambler.popcorn.sdk.domain.fetch.CachingFetcher.FetchRequest;

/**
 * Fetch request carrying the list key used by ListUseCase.
 */
public class ListRequest extends FetchRequest<List<PagedResponse<Event2>>> {
  private String key;

  /**
   * Package-private so requests are made through ListUseCase.request.
   */
  ListRequest(ListUseCase useCase, FetchPolicy policy) {
    super(useCase, policy);
  }

  public String getKey() {
    return key;
  }

  /**
   * Returns this for chaining; leave the key null and keyFor throws.
   */
  public ListRequest setKey(String key) {
    this.key = key;
    return this;
  }
}
