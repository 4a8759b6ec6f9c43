/*
 * Supplies colour-coded legend labels for the level map. setLegends swaps in a new list and
 * redraws every row; each row is inflated from item_list_legend and filled by its holder from the
 * Legend at that position.
 */
package ru.rambler.buyticket.presentation.screens.levelmap;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.buyticket.R;
public class LegendsAdapter extends RecyclerView.Adapter<LegendsAdapter.LegendViewHolder> {

    public static class Legend {
        private String title;
        private String subtitle;
        private int color;

        /**
         * Arguments come in the order title, colour, subtitle; color is a colour resource id that
         * bind resolves, not a packed colour value.
         */
        public Legend(String title, int color, String subtitle) {
            this.title = title;
            this.color = color;
            this.subtitle = subtitle;
        }

        public String getTitle() {
            return title;
        }

        public int getColor() {
            return color;
        }

        public String getSubtitle() {
            return subtitle;
        }
    }

    private List<Legend> legends = new ArrayList<>();

    @Override
    public void onBindViewHolder(LegendViewHolder holder, int position) {
        bindLegend(holder, position);
    }

    @Override
    public LegendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createLegendViewHolder(parent, viewType);
    }

    public LegendViewHolder createLegendViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_legend, parent, false);
        return new LegendViewHolder(v);
    }

    public void bindLegend(LegendViewHolder holder, int position) {
        holder.bind(legends.get(position));
    }

    @Override
    public int getItemCount() {
        return legends.size();
    }

    public void setLegends(List<Legend> legends) {
        // The list is kept as passed and must not be null, because getItemCount calls size on it.
        this.legends = legends;
        notifyDataSetChanged();
    }

    static class LegendViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_text_view)
        TextView titleTextView;

        public LegendViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(Legend legend) {
            // A subtitle that is null or empty is left out; title "A" with subtitle "B" shows as
            // "A B".
            if (!TextUtils.isEmpty(legend.getSubtitle())) {
                titleTextView.setText(legend.getTitle() + " " + legend.getSubtitle());
            } else {
                titleTextView.setText(legend.getTitle());
            }
            titleTextView.setTextColor(ContextCompat.getColor(titleTextView.getContext(), legend.getColor()));
        }
    }
}
