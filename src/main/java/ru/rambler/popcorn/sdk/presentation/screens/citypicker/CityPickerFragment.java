/*
 * City search screen. Each change to the search text updates the clear button and asks the
 * presenter to fetch, and the presenter reads the trimmed text back through getQuery. The
 * overridden view methods show the list, show the empty message, or close the activity. Launch
 * data comes from the host activity's intent: a result code that decides the warning bar, plus an
 * optional search query. Theme colours arrive through ResultHolder via onResult.
 */
package ru.rambler.popcorn.sdk.presentation.screens.citypicker;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import javax.inject.Inject;

import ru.rambler.kassa.base.StatefulFragment;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.ResultHolder;
import ru.rambler.popcorn.sdk.data.filter.FilterParams;
import ru.rambler.popcorn.sdk.data.config.ThemeColors;
import ru.rambler.popcorn.sdk.data.config.ThemeStyle;
import ru.rambler.popcorn.sdk.di.ComponentHolder;
import ru.rambler.popcorn.sdk.helpers.ViewColorizer;

public class CityPickerFragment extends StatefulFragment<CityPickerPresenter> implements CityPickerView, ResultHolder.ResultCallback {

    @Inject
    ResultHolder resultHolder;

    private CitiesAdapter citiesAdapter;

    @BindView(R.id.app_status_bar)
    AppBarLayout appStatusBar;

    @BindView(R.id.edit_query)
    EditText searchEditText;

    @BindView(R.id.toolbar)
    Toolbar citySearchToolbar;

    @BindView(R.id.location_warning_text_view)
    TextView locationWarningTextView;

    @BindView(R.id.content)
    RecyclerView citiesRecyclerView;

    @BindView(R.id.empty_results_text_view)
    TextView emptyResultsTextView;

    @BindView(R.id.button_clear)
    ImageButton buttonClear;

    /**
     * Stays -1 when the activity intent has no extras; CityPickerActivity.newIntent puts 1.
     */
    private int resultCode = -1;

    @Override
    public CityPickerPresenter createPresenter() {
        return ComponentHolder.getComponent().getCityPickerPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before onViewCreated uses resultHolder.
        ComponentHolder.getComponent().inject(this);
        Intent intent = getActivity().getIntent();
        if (intent.getExtras() != null) {
            // getInt returns 0 if the extras lack this key, which counts as the warning case
            // below.
            resultCode = intent.getExtras().getInt("extra_location_result_code");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_city_picker, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before any field use below; the views are null until bound.
        ButterKnife.bind(this, view);
        ((AppCompatActivity) getActivity()).setSupportActionBar(citySearchToolbar);
        searchEditText.setHint(getString(R.string.city_picker_search_hint));

        // A result code of 0 tints the bar with the error colour and shows the warning text. Any
        // other value, including the default -1, leaves the bar transparent and hides the text.
        boolean showStatusBar = resultCode == 0;
        appStatusBar.setBackgroundColor(ContextCompat.getColor(getActivity(), showStatusBar
                ? R.color.kassa_bar_error_color : android.R.color.transparent));
        locationWarningTextView.setVisibility(showStatusBar ? View.VISIBLE : View.GONE);

        citiesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        citiesAdapter = new CitiesAdapter(CityClickForwarder.forFragment(this));
        citiesRecyclerView.setAdapter(citiesAdapter);

        searchEditText.clearFocus();
        searchEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                // no events
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The clear button appears only while there is text, and every edit, including
                // clearing, triggers a fetch.
                if (charSequence.length() > 0) {
                    buttonClear.setVisibility(View.VISIBLE);
                } else {
                    buttonClear.setVisibility(View.GONE);
                }
                submitSearch();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // no events
            }
        });
        // Set after the watcher is attached, so the watcher runs once and starts the first fetch
        // with an empty query.
        searchEditText.setText("");
        searchEditText.setOnEditorActionListener(EditorActionForwarder.forFragment(this));

        Intent intent = getActivity().getIntent();
        // A search intent at launch fills the box, which fetches results for that query through
        // the watcher.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            searchEditText.setText(query);
        }

        // Called last, after binding, because onResult writes to searchEditText.
        resultHolder.dispatch(this);
    }

    @OnClick(R.id.button_clear)
    void onClearButtonClicked() {
        searchEditText.setText("");
    }

    @OnClick(R.id.button_up)
    void onUpClick() {
        getActivity().finish();
    }

    public void setQuery(CharSequence query) {
        // Guards against calls before the view is bound or after it is torn down, and ignores null
        // or empty queries so the current text stays.
        if (searchEditText != null && !TextUtils.isEmpty(query)) {
            searchEditText.setText(query);
            submitSearch();
        }
    }

    final void submitSearch() {
        getPresenter().fetch();
    }

    @Override
    public String getQuery() {
        // Trimmed, so "  Mos " is sent as "Mos" and a blank box gives an empty string.
        return searchEditText.getText().toString().trim();
    }

    @Override
    public void showEmpty2() {
        emptyResultsTextView.setVisibility(View.VISIBLE);
        citiesRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showCities(List<FilterParams> cities) {
        emptyResultsTextView.setVisibility(View.GONE);
        citiesRecyclerView.setVisibility(View.VISIBLE);
        citiesAdapter.setCities(cities);
    }

    @Override
    public void finish3() {
        finishActivity();
    }

    private void finishActivity() {
        // getActivity is null once the fragment is detached, so finishing is skipped then.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onResult(ThemeColors colors, ThemeStyle style) {
        // Only the search box is coloured, covering its text, hint and cursor; the style argument
        // is not used.
        searchEditText.setTextColor(colors.getTextColor());
        searchEditText.setHintTextColor(colors.getHintTextColor());
        ViewColorizer.setCursorColor(searchEditText, colors.getCursorColor());
    }
}
