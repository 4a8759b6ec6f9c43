/*
 * ViewPager adapter that shows one page per combo option group. Each page has a title, a
 * description of how many options to pick and a vertical list of the group's options.
 * instantiateItem inflates and fills a page, adds it to the container and returns the page view
 * itself as its key, which is why isViewFromObject compares the view with the key. Option
 * selections from every page go to the one listener given to the constructor.
 */
package ru.rambler.buyticket.presentation.screens.goods.allgoods.components;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.data.vo.goods.GoodsComboOption;
import ru.rambler.buyticket.data.vo.goods.GoodsComboOptionGroup;
import ru.rambler.buyticket.presentation.widget.text.KassaTextView;

public final class ComboTabAdapter extends PagerAdapter {

    private final List<GoodsComboOptionGroup> items;

    private final ComboOptionListener comboOptionListener;

    public ComboTabAdapter(List<GoodsComboOptionGroup> items,
                           ComboOptionListener onComboOptionsCountChangeListener) {
        super();
        this.items = items;
        comboOptionListener = onComboOptionsCountChangeListener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.
                getContext()).inflate(R.layout.view_combo_group_items, container, false);
        KassaTextView kassaTextView = view.findViewById(R.id.snackbarComboOptionsTvSelectTitle);
        // The title formats the group description into a string resource; position indexes items
        // directly, so it must be below getCount.
        String string = container.getContext().
                getString(R.string.snack_bar_combo_select_title, items.get(position).getDescription());
        kassaTextView.setText(string);
        // When limit equals maxCount the group needs exactly that many choices and gets a
        // single-number text; otherwise the text carries both limit and maxCount.
        if (items.get(position).getLimit() == items.get(position).getMaxCount()) {
            kassaTextView = view.findViewById(R.id.snackbarComboOptionsTvSelectDescription);
            string = container.getContext().
                    getString(R.string.snack_bar_combo_select_description, items.get(position).getMaxCount());
            kassaTextView.setText(string);
        } else {
            // For limit 1 and maxCount 3 the multi description is formatted with 1 and 3; for
            // limit 2 and maxCount 2 the branch above formats only 2.
            kassaTextView = view.findViewById(R.id.snackbarComboOptionsTvSelectDescription);
            string = container.getContext().
                    getString(R.string.snack_bar_combo_select_multi_description, items.get(position).getLimit(),
                            items.get(position).getMaxCount());
            kassaTextView.setText(string);
        }
        RecyclerView recyclerView = view.findViewById(R.id.recyclerViewComboOptions);
        GoodsComboOptionGroup groupItem = items.get(position);
        // Each page's listener forwards every selection, with its group and option unchanged, to
        // the adapter's listener.
        ComboOptionListener optionListener = new ComboOptionListener() {
            @Override
            public void onComboOptionSelected(GoodsComboOptionGroup groupItem, GoodsComboOption option) {
                comboOptionListener.onComboOptionSelected(groupItem, option);
            }
        };
        recyclerView.setAdapter(new ru.rambler.buyticket.presentation.screens
                .goods.allgoods.components.ComboOptionAdapter(groupItem, optionListener));
        recyclerView = view.findViewById(R.id.recyclerViewComboOptions);
        RecyclerView viewRecyclerView = view.findViewById(R.id.recyclerViewComboOptions);
        Context context = viewRecyclerView.getContext();
        // Orientation 1 is the vertical constant for both LinearLayoutManager and
        // DividerItemDecoration, so rows stack downward with dividers between them.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, 1, false));
        viewRecyclerView = view.findViewById(R.id.recyclerViewComboOptions);
        context = viewRecyclerView.getContext();
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, 1);
        ((RecyclerView) view.findViewById(R.id.recyclerViewComboOptions)).addItemDecoration(itemDecoration);
        // PagerAdapter expects instantiateItem to add the page to the container; without this the
        // page is never shown.
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page is removed only while the container is attached to a parent.
        if (container.getParent() != null) {
            container.removeView((View) object);
        }
    }

    @Override
    public Parcelable saveState() {
        // Returning null means the adapter saves no state of its own.
        return null;
    }
}
