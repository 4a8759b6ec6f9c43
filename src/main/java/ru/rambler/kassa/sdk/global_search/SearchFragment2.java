/*
 * Shows global search results as a list that is driven from a SearchView in the options menu. Each
 * typed or submitted text is stored in the query field, exposed through getQuery, and followed by
 * a call to the injected presenter's search. Result sections passed to the nested adapter's
 * setItems are flattened by SearchResults.flattenSections into header rows, at most three entries
 * per section and an optional "show more" row. Tapping an entry opens its details, and tapping
 * "show more" replaces that row with the hidden entries in place. Injection in onCreate must come
 * before onStart attaches the presenter, which stays attached until onStop.
 */
package ru.rambler.kassa.sdk.global_search;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import java.util.List;

import ru.rambler.kassa.analytics.Analytics;
import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.adapter.ItemAdapter;
import ru.rambler.kassa.sdk.di.SdkComponentHolder;
import ru.rambler.kassa.sdk.domain.Item;
import ru.rambler.kassa.sdk.domain.vo.ItemGroup;
import ru.rambler.kassa.sdk.domain.vo.NamePair;
import ru.rambler.kassa.sdk.domain.vo.PagedResult;
import ru.rambler.kassa.sdk.domain.vo.PlaceEventReference;
import ru.rambler.kassa.sdk.global_search.presenter.SearchPresenter;
import ru.rambler.kassa.sdk.global_search.presenter.SearchView2;
import ru.rambler.kassa.sdk.ui2.BaseListFragment;
import ru.rambler.kassa.sdk.ui3.AppUtils;
import ru.rambler.buyticket.utils.FontManager;
import ru.rambler.kassa.sdk.ui3.UiUtils;
import ru.rambler.kassa.sdk.ui3.ViewStateHelper;

public class SearchFragment2 extends BaseListFragment<PagedResult<PlaceEventReference>, RecyclerView.ViewHolder> implements SearchView2, View.OnClickListener {

    /**
     * Package-private so that SearchFragmentMembersInjector can assign it; it stays null until
     * onCreate runs the injection.
     */
    SearchPresenter presenter;
    /**
     * Latest text from the search view; it stays null until the first text change or submit.
     */
    private String query;
    /**
     * Both views are looked up in onViewCreated, so methods that touch them need the view to
     * exist.
     */
    private FrameLayout infoContainer;
    private View searchIcon;

    @Override
    public ItemAdapter<RecyclerView.ViewHolder, PagedResult<PlaceEventReference>> createAdapter() {
        return new SearchAdapter();
    }

    @Override
    public void hideProgress() {
        // Besides the base behaviour, this hides the search icon and empties the list:
        // setItems(null) leaves the adapter's list null, so getItemCount returns 0.
        super.hideProgress();
        searchIcon.setVisibility(View.INVISIBLE);
        getAdapter().setItems(null);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attached here and detached in onStop before super, so the presenter only holds the view
        // while the fragment is started.
        presenter.attachView(this);
    }

    @Override
    public void onStop() {
        presenter.detachView();
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        searchIcon = view.findViewById(R.id.ivSearch);
        infoContainer = (FrameLayout) view.findViewById(R.id.infoContainer);
        // трекер
        Analytics.trackScreen("Открыт экран поиска события");
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_search_root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onStart, which uses the presenter.
        SdkComponentHolder.getComponent().inject(this);
        setRefreshEnabled(false);
    }

    @Override
    public void onClick(View v) {
        // Only entry rows and "show more" rows get this listener in onBindViewHolder, so header
        // rows never reach this method.
        int position = recyclerView.getChildAdapterPosition(v);
        Item item = getAdapter().getItem(position);
        if (item instanceof PlaceEventReference) {
            PlaceEventReference pair = (PlaceEventReference) item;
            // A reference with both a place and an event opens the place.
            if (pair.hasPlace()) {
                openItem(((PlaceEventReference) item).getPlace());
            } else if (pair.hasEvent()) {
                openItem(((PlaceEventReference) item).getEvent());
            }
        } else if (item instanceof ItemGroup) {
            ItemGroup group = (ItemGroup) item;
            // The group row is removed and its hidden entries are inserted at the same index. For
            // example, with a header at 0, entries at 1 to 3 and a group of two at 4, the two
            // entries end up at 4 and 5.
            getAdapter().removeItem(position);
            getAdapter().insertItems(position, group.getItems());
        }
    }

    @Override
    public String getQuery() {
        return query;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Guards against inflating the menu when the fragment is no longer attached to an
        // activity.
        if (isAdded()) {
            inflater.inflate(R.menu.menu_search, menu);
            final SearchView searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();
            UiUtils.styleSearchView(searchView);
            searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                @Override
                public boolean onClose() {
                    showEmptyState();
                    // Returning false keeps the SearchView's default close handling after the list
                    // is emptied.
                    return false;
                }
            });
            // Both submit and every text change start a search. A submit also restores the
            // unfocused layout weight and drops focus.
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    search(query);
                    onSearchFocusChanged(false);
                    searchView.clearFocus();
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    search(newText);
                    return false;
                }
            });
            // Opens the search field expanded and focused as soon as the menu is built.
            searchView.setIconified(false);
            searchView.requestFocus();
            searchView.setQueryHint(getString(R.string.title_search_hint));
            // Focus changes resize and fade in the info container through onSearchFocusChanged.
            searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    onSearchFocusChanged(hasFocus);
                }
            });
        }
    }

    @Override
    public boolean showsOptionsMenu() {
        return true;
    }

    @Override
    public int getEmptyViewId() {
        return R.id.content_view;
    }

    private void search(String query) {
        // The text is stored first because presenter.search takes no argument; the text is only
        // available through getQuery.
        this.query = query;
        presenter.search();
    }

    @Override
    public void showEmptyState() {
        // Clears the list, marks the empty data state on the content view, shows the search icon
        // again and calls onStop on the presenter.
        getAdapter().setItems(null);
        ViewStateHelper.setDataState(rootView, getEmptyViewId(), true);
        searchIcon.setVisibility(View.VISIBLE);
        presenter.onStop();
    }

    private void openItem(Item item) {
        AppUtils.startDetailsActivity(getActivity(), item, false);
    }

    /**
     * Keeps the flattened row list and maps each row to a view type: 1 for a NamePair header, 2
     * for an event entry, 3 for a place entry, 4 for an ItemGroup "show more" row and 0 for
     * anything else.
     */
    public class SearchAdapter extends ItemAdapter<ViewHolder, PagedResult<PlaceEventReference>> {

        /**
         * Null until the first setItems call with non-null input, and again after setItems(null).
         */
        private List<Item> items;

        public SearchAdapter() {
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public Item getItem(int pos) {
            // Requires a non-null list and a position within its range.
            return items.get(pos);
        }

        @Override
        public void insertItems(int startPosition, List<Item> newItems) {
            // The range is reported as both inserted and changed, so the inserted rows are bound
            // again.
            items.addAll(startPosition, newItems);
            int itemCount = newItems.size();
            notifyItemRangeInserted(startPosition, itemCount);
            notifyItemRangeChanged(startPosition, itemCount);
        }

        @Override
        public void removeItem(int position) {
            items.remove(position);
            notifyItemRemoved(position);
            // Every remaining row is rebound, so position-dependent state such as the header
            // separator is recomputed.
            notifyItemRangeChanged(0, items.size());
        }

        // тут преобразование
        @Override
        public void setItems(List<PagedResult<PlaceEventReference>> newItems) {
            // The old list is emptied before the field points to the new flattened list; null
            // input leaves the field null.
            if (this.items != null) {
                items.clear();
            }
            items = SearchResults.flattenSections(newItems);
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            Item item = items.get(position);
            // Each cast below relies on getItemViewType having chosen the matching holder for this
            // position.
            if (item instanceof PlaceEventReference) {
                PlaceEventReference pair = (PlaceEventReference) item;
                if (pair.hasPlace()) {
                    PlaceViewHolder holder1 = (PlaceViewHolder) holder;
                    holder1.withInfo.setText(pair.getPlace().getTitle());
                    holder1.where.setText(pair.getPlace().getAddress());
                    holder1.itemView.setOnClickListener(SearchFragment2.this);
                } else if (pair.hasEvent()) {
                    final ItemViewHolder holder1 = (ItemViewHolder) holder;
                    holder1.title.setText(pair.getEvent().getTitle());
                    holder1.itemView.setOnClickListener(SearchFragment2.this);
                }
            } else if (item instanceof NamePair) {
                SectionViewHolder holder1 = (SectionViewHolder) holder;
                NamePair pair = (NamePair) item;
                holder1.header.setText(pair.getFirst());
                // The separator is hidden only for the very first row. For example, a header at 0
                // shows none, while a later section's header at 5 shows one.
                if (position > 0) {
                    holder1.headerSeparator.setVisibility(View.VISIBLE);
                } else {
                    holder1.headerSeparator.setVisibility(View.GONE);
                }
            } else if (item instanceof ItemGroup) {
                ShowMoreViewHolder holder1 = (ShowMoreViewHolder) holder;
                // The "show more" row gets a click listener, while header rows never do.
                holder1.itemView.setOnClickListener(SearchFragment2.this);
            }
        }

        @Override
        public int getItemViewType(int position) {
            int result;
            Item item = items.get(position);
            if (item instanceof ItemGroup) {
                result = 4;
            } else if (item instanceof NamePair) {
                result = 1;
            } else if (item instanceof PlaceEventReference) {
                // A reference without a place gets type 2 even when it has no event;
                // onBindViewHolder then leaves that row's text unset.
                if (((PlaceEventReference) item).hasPlace()) {
                    result = 3;
                } else {
                    result = 2;
                }
            } else {
                // Any other Item subtype falls into type 0.
                result = 0;
            }
            return result;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewHolder holder = null;
            // Each case inflates the layout that matches the type codes from getItemViewType. No
            // holder is created for type 0.
            switch (viewType) {
                case 1:
                    holder = new SectionViewHolder(LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_search_section, parent, false));
                    break;
                case 2:
                    holder = new ItemViewHolder(LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_search, parent, false));
                    break;
                case 3:
                    holder = new PlaceViewHolder(LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_search_place, parent, false));
                    break;
                case 4:
                    holder = new ShowMoreViewHolder(LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_search_more_button, parent, false));
                    break;
            }
            return holder;
        }

        // виды view: ивент, место, тайтл сегмента, кнопка "показать еще"
        public class ItemViewHolder extends ViewHolder {
            /**
             * Event row: a single title text in the regular font.
             */
            TextView title;

            public ItemViewHolder(View itemView) {
                super(itemView);
                title = (TextView) itemView.findViewById(R.id.tvTitle);
                title.setTypeface(FontManager.getTypeface(FontManager.FontStyle.REGULAR));
            }
        }

        public class PlaceViewHolder extends ViewHolder {
            /**
             * Place row: the title goes into withInfo and the address into where.
             */
            TextView where, withInfo;

            public PlaceViewHolder(View itemView) {
                super(itemView);
                where = (TextView) itemView.findViewById(R.id.tvTitleWhere);
                withInfo = (TextView) itemView.findViewById(R.id.tvTitleWithInfo);
            }
        }

        public class SectionViewHolder extends ViewHolder {
            /**
             * Header text uses the medium font, and the separator is shown or hidden per position
             * in onBindViewHolder.
             */
            TextView header;
            View headerSeparator;

            public SectionViewHolder(View itemView) {
                super(itemView);
                header = (TextView) itemView.findViewById(R.id.tvHeader);
                header.setTypeface(FontManager.getTypeface(FontManager.FontStyle.MEDIUM));
                headerSeparator = itemView.findViewById(R.id.headerSeparator);
            }
        }

        public class ShowMoreViewHolder extends ViewHolder {
            /**
             * Text of the row that expands a section's hidden entries.
             */
            TextView showMore;

            public ShowMoreViewHolder(View itemView) {
                super(itemView);
                showMore = (TextView) itemView.findViewById(R.id.tvShowMore);
                showMore.setTypeface(FontManager.getTypeface(FontManager.FontStyle.REGULAR));
            }
        }
    }

    private void onSearchFocusChanged(boolean hasFocus) {
        ((LinearLayout.LayoutParams) infoContainer.getLayoutParams()).weight = hasFocus ? 1 : 2;
        startFadeAnimation();
    }

    private void startFadeAnimation() {
        // Fades the container from transparent to opaque over 1000 ms, and fillAfter keeps it
        // opaque when the fade ends.
        AlphaAnimation fadeInAnim = new AlphaAnimation(0, 1);
        fadeInAnim.setDuration(1000);
        fadeInAnim.setFillAfter(true);
        infoContainer.startAnimation(fadeInAnim);
    }

}
