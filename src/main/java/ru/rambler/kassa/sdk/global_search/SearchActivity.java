/*
 * Hosts the search screen and builds the Intent that opens it. On first creation it clears the
 * toolbar title and puts a SearchFragment2 into the container view. createIntent stores a title
 * string and the chosen search category as extras.
 */
package ru.rambler.kassa.sdk.global_search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.BaseActivity;

public class SearchActivity extends BaseActivity {

    /**
     * Категории для поиска
     */
    public enum SearchCategory {
        CINEMA, THEATRE, MOVIE, PERFORMANCE, CITY
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle((CharSequence) null);
        // Only on a fresh start. After recreation the fragment manager restores the existing
        // fragment, and replacing it again would throw away the restored fragment's state.
        if (savedInstanceState == null) {
            showSearchFragment();
        }
    }

    private void showSearchFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new SearchFragment2()).commit();
    }

    public static Intent createIntent(Activity packageContext, SearchCategory category) {
        Intent intent = new Intent(packageContext, SearchActivity.class);
        intent.putExtra("title", packageContext.getString(R.string.title_search_activity));
        // Enums are Serializable, so the category travels as a Serializable extra.
        intent.putExtra("bundle_info", category);
        return intent;
    }
}
