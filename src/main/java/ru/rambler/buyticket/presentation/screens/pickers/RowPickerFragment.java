/*
 * Shows the rows that still have checked-in places, each with its count, and records the row the
 * user taps. The presenter builds RowItem values and passes them to setRows. Taps are handled by
 * RowPickerClickListener, which reads listView and writes the checkout state.
 */
package ru.rambler.buyticket.presentation.screens.pickers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.di2.MainComponentHolder;
import ru.rambler.buyticket.presentation.screens.agerestriction.BaseCheckoutFragment;

public class RowPickerFragment extends BaseCheckoutFragment<RowPickerPresenter> implements RowPickerView {
    @BindView(R.id.content)
    ListView listView;

    @Override
    public RowPickerPresenter createPresenter() {
        return MainComponentHolder.getMainComponent().getPickersViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_list_rows, container, false);
    }

    @Override
    public String getTitle() {
        return getCheckoutState().getSession().getNote();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views must be bound before the listener is set on listView.
        unbinder = ButterKnife.bind(this, view);
        getHostActivity().showProgress();

        // The listener is attached before any adapter exists, and it only fires once setRows has
        // supplied items.
        listView.setOnItemClickListener(RowPickerClickListener.create(this));
    }

    @Override
    public void setRows(List<RowItem> rows) {
        // Each call replaces the adapter, so the list shows the latest rows given.
        listView.setAdapter(new RowAdapter(rows));
    }

    /**
     * Pairs a row label with its place count, both as strings, with the count stored already
     * formatted.
     */
    public static class RowItem {
        private String row;
        private String placesCount;

        public RowItem(String row, String placesCount) {
            this.row = row;
            this.placesCount = placesCount;
        }

        public String getRow() {
            return row;
        }

        public String getPlacesCount() {
            return placesCount;
        }
    }

    public class RowAdapter extends BaseAdapter {
        private List<RowItem> rows;

        public RowAdapter(List<RowItem> rows) {
            this.rows = rows;
        }

        @Override
        public int getCount() {
            return rows.size();
        }

        public RowItem getRowItem(int position) {
            return rows.get(position);
        }

        @Override
        public Object getItem(int position) {
            return getRowItem(position);
        }

        @Override
        public long getItemId(int position) {
            // Every item reports id 0. The click listener looks items up by position instead.
            return 0;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup parent) {
            RowViewHolder holder;
            // Recycled views reuse the holder from their tag, so both texts are rebound on every
            // call.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_level, parent, false);
                holder = new RowViewHolder();
                holder.placesText = (TextView) convertView
                        .findViewById(R.id.text_places);
                holder.nameText = (TextView) convertView
                        .findViewById(R.id.text_name);

                convertView.setTag(holder);
            } else {
                holder = (RowViewHolder) convertView.getTag();
            }

            RowItem row = getRowItem(i);
            holder.nameText.setText(formatRowLabel(row.getRow()));
            // Example: row "7" with count "3" shows "Ряд 7" and "мест: 3".
            holder.placesText.setText(formatPlacesLabel(row.getPlacesCount()));

            return convertView;
        }

        private String formatPlacesLabel(String placesCount) {
            return "мест: " + placesCount;
        }

        private String formatRowLabel(String row) {
            return "Ряд " + row;
        }
    }

    /**
     * Stored as the row view's tag, so recycled rows skip the id lookups.
     */
    private static class RowViewHolder {
        TextView nameText;
        TextView placesText;
    }
}
