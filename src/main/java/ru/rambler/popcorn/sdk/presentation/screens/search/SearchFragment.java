/*
 * Draws the search screen and turns user input into presenter calls. Every text edit reaches
 * SearchPresenter.submitQuery, a tapped result goes to selectEvent, and the presenter drives the
 * screen back through the SearchView2 methods. The loading indicator, result list and error text
 * are switched by hiding all three and then showing one. The adapter is created with the fragment,
 * so it outlives each inflated view.
 */
package ru.rambler.popcorn.sdk.presentation.screens.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import java.util.List;

import ru.rambler.kassa.analytics.Analytics;
import ru.rambler.kassa.base.BasePresenter;
import ru.rambler.kassa.base.MvpFragment;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.data.model2.ModelInfo;
import ru.rambler.popcorn.sdk.di.ComponentHolder;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.CardActivity;
import ru.rambler.popcorn.sdk.presentation.screens.search.holder.SearchItemListener;

public class SearchFragment extends MvpFragment implements SearchView2 {

    private SearchAdapter adapter;

    /**
     * Forwards a tapped result to the presenter, which calls back openEvent to start CardActivity.
     */
    private class SearchResultAdapterListener implements SearchItemListener {

        @Override
        public void onItemSelected(ModelInfo item) {
            ((SearchPresenter) getPresenter()).selectEvent(item);
        }
    }

    @OnClick(R.id.button_clear)
    void onClearButtonClicked() {
        // Setting empty text fires afterQueryChanged with "", which makes the presenter show
        // cached results.
        searchViewEditText.setText("");
    }

    @BindView(R.id.button_clear)
    ImageButton buttonClear;

    @BindView(R.id.empty_results_text_view)
    TextView textViewError;

    @BindView(R.id.content)
    RecyclerView searchResultsRecyclerView;

    @BindView(R.id.edit_query)
    EditText searchViewEditText;

    @BindView(R.id.loading)
    View progressView;

    @Override
    public BasePresenter createPresenter() {
        return providePresenter();
    }

    /**
     * Runs after each edit, including programmatic ones such as the clear button, so every change
     * of the text is sent as a query.
     */
    @OnTextChanged(value = R.id.edit_query, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterQueryChanged(Editable editable) {
        ((SearchPresenter) getPresenter()).submitQuery(editable.toString());
    }

    @OnTextChanged(R.id.edit_query)
    void onQueryChanged(Editable editable) {
        // The clear button is only visible while there is text to clear.
        if (editable.length() > 0) {
            buttonClear.setVisibility(View.VISIBLE);
        } else {
            buttonClear.setVisibility(View.GONE);
        }
    }

    public SearchFragment() {
        adapter = new SearchAdapter(new SearchResultAdapterListener());
    }

    public static Fragment newInstance() {
        return new SearchFragment();
    }

    public SearchPresenter providePresenter() {
        return ComponentHolder.getComponent().getSearchPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_event_search, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must come before any view field is used; until then those fields are null.
        ButterKnife.bind(this, view);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        searchResultsRecyclerView.setAdapter(adapter);
        searchResultsRecyclerView.setLayoutManager(linearLayoutManager);
        // Reports the screen to analytics once per created view.
        Analytics.trackScreen("Открыт экран поиска события");
    }

    @Override
    public void showError(String text) {
        hideAllViews();
        textViewError.setVisibility(View.VISIBLE);
        textViewError.setText(text);
    }

    @Override
    public void showLoading() {
        hideAllViews();

        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showList() {
        hideAllViews();
        searchResultsRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Leaves none of the three state views visible. Each show method calls it first, so exactly
     * one is visible afterwards.
     */
    public void hideAllViews() {
        progressView.setVisibility(View.GONE);
        searchResultsRecyclerView.setVisibility(View.GONE);
        textViewError.setVisibility(View.GONE);
    }

    /**
     * Changes only the adapter's data, not visibility; the presenter calls showList before this.
     */
    @Override
    public void showResults(List<ModelInfo> items) {
        adapter.setItems(items);
    }

    @Override
    public void openEvent(ModelInfo event) {
        CardActivity.start(getActivity(), event);
    }

    /**
     * Read by the presenter to resubmit the current text when the network state changes.
     */
    @Override
    public String getQuery() {
        return searchViewEditText.getText().toString();
    }

}
