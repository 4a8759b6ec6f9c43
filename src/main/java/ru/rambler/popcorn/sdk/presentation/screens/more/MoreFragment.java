/*
 * Builds the "more" list. onViewCreated asks the presenter for the items, and showItems inflates
 * one text row per item, each with a click that starts MoreActivity. It then hands this fragment
 * to the shared ResultHolder, whose onResult recolours every row with the theme's text colour.
 * Both methods use list, which onCreateView sets, so neither may run before the view exists.
 */
package ru.rambler.popcorn.sdk.presentation.screens.more;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import ru.rambler.kassa.base.MvpFragment;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.ResultHolder;
import ru.rambler.popcorn.sdk.data.config.ThemeColors;
import ru.rambler.popcorn.sdk.data.config.ThemeStyle;
import ru.rambler.popcorn.sdk.di.ComponentHolder;
import ru.rambler.popcorn.sdk.presentation.screens.ScreenWithArgs;

/**
 * One row (title and icon) per extra screen; a row opens its screen in MoreActivity.
 */
public class MoreFragment extends MvpFragment<MorePresenter> implements MoreView, ResultHolder.ResultCallback {
    ResultHolder resultHolder;
    private LinearLayout list;

    public static MoreFragment newInstance() {
        return new MoreFragment();
    }

    @Override
    public MorePresenter createPresenter() {
        return ComponentHolder.getComponent().getMorePresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so resultHolder is already set when the base
        // class's creation runs.
        ComponentHolder.getComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_more, container, false);
        list = view.findViewById(R.id.list);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view exists here, so list is set before showItems adds rows to it.
        getPresenter().showItems();
    }

    @Override
    public void showItems(List<ScreenWithArgs> items) {
        for (final ScreenWithArgs item : items) {
            // Each row is inflated with attachToRoot false and added by hand below, so it is added
            // exactly once. An empty item list adds no rows.
            final TextView row = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_more, list, false);
            row.setText(item.getPageIndex());
            // The int overload takes drawable resource ids, so getPageCount's value becomes the
            // left icon. The zeros leave the other sides empty.
            row.setCompoundDrawablesWithIntrinsicBounds(item.getPageCount(), 0, 0, 0);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MoreActivity.start(getActivity(), item);
                }
            });
            list.addView(row);
        }
        // This runs after the loop, so any callback it triggers finds every row already in the
        // list.
        resultHolder.dispatch(this);
    }

    @Override
    public void onResult(ThemeColors colors, ThemeStyle style) {
        // Every child is a row inflated in showItems, which is why the TextView cast holds.
        for (int i = 0; i < list.getChildCount(); i++) {
            ((TextView) list.getChildAt(i)).setTextColor(colors.getTextColor());
        }
    }
}
