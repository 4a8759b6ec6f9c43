/*
 * View contract used by SearchPresenter: getQuery feeds each request, showEmptyState covers short
 * queries, and getContext resolves the no-data message.
 */
package ru.rambler.kassa.sdk.global_search.presenter;

import android.content.Context;

import java.util.List;

import ru.rambler.kassa.sdk.domain.vo.PagedResult;
import ru.rambler.kassa.sdk.domain.vo.PlaceEventReference;
import ru.rambler.kassa.sdk.ui2.DataView;

public interface SearchView2 extends DataView<List<PagedResult<PlaceEventReference>>> {
  void showEmptyState();
  String getQuery();

  Context getContext();
}
