/*
 * Callback that receives the model of a tapped search result.
 */
package ru.rambler.popcorn.sdk.presentation.screens.search.holder;

import ru.rambler.popcorn.sdk.data.model2.ModelInfo;

public interface SearchItemListener {

    void onItemSelected(ModelInfo item);

}
