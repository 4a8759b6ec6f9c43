/*
 * Shows ticket and concession items as circular thumbnails, each with a title, a numeric badge and
 * a border that marks the selected item. onBindViewHolder hands each item and its position to the
 * holder, and position 0 gets the ticket placeholder drawable while every other row gets the
 * concession one. A thumbnail click goes through ViewHolderClickListener to onThumbnailClick. That
 * method deselects the previous position, selects the clicked one, refreshes both rows and reports
 * the new position to the ItemSelectListener. Selection is held both in selectedPosition and in
 * each item's selected flag, and the two must stay in step.
 */
package ru.rambler.buyticket.presentation.screens.tickets_concessions;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.data.vo.concessions.TicketConcessionItem;
import ru.rambler.buyticket.utils.FontManager;
import ru.rambler.buyticket.utils.ImageLoadUtils;

public class TicketsConcessionsAdapter extends RecyclerView.Adapter<TicketsConcessionsAdapter.TicketConcessionViewHolder> {
    /**
     * The list reference is stored as passed and may be null, in which case getItemCount reports
     * zero and no row is bound.
     */
    private List<TicketConcessionItem> items;
    /**
     * Index of the selected item. It starts at 0, so the first click deselects position 0 before
     * selecting the clicked row.
     */
    private int selectedPosition;
    private ItemSelectListener listener;
    /**
     * Colour int applied to every title in bindTitle.
     */
    private int titleTextColor;

    public TicketsConcessionsAdapter(List<TicketConcessionItem> items, ItemSelectListener listener, int titleTextColor) {
        this.items = items;
        this.listener = listener;
        this.titleTextColor = titleTextColor;
    }

    @Override
    public TicketConcessionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_ticket_concession, parent, false);
        return new TicketConcessionViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(TicketConcessionViewHolder holder, int position) {
        // The position is passed on so that updateThumbnail can treat row 0 differently.
        holder.bind(items.get(position), position);
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Receives the adapter position of the item just clicked.
     */
    public interface ItemSelectListener {
        void onItemSelected(int position);
    }

    protected class TicketConcessionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.thumbnail_circle_image_view) CircleImageView thumbnailCircleImageView;
        @BindView(R.id.title_text_view) TextView titleTextView;
        @BindView(R.id.badge_image_view) ImageView badgeImageView;

        public TicketConcessionViewHolder(View itemView) {
            super(itemView);
            // The BindView fields are null until this call, so applyTypeface must come after it.
            ButterKnife.bind(this, itemView);
            applyTypeface();
        }

        /**
         * Runs on every rebind, including those caused by notifyItemChanged after a selection
         * change. Each step therefore resets whatever a recycled holder still shows from another
         * item.
         */
        public void bind(TicketConcessionItem item, int position) {
            updateThumbnail(item, position);
            bindTitle(item);
            bindBadge(item);
            bindBorder(item);
            setClickListener();
        }

        private void updateThumbnail(TicketConcessionItem item, int position) {
            final String url = item.getImageUrl();

            final String currentTag = getThumbnailTag();
            // Row 0 is tagged with a fixed value instead of its URL, so once loaded it is not
            // reloaded for a new URL. Other rows compare URLs: a recycled holder tagged with URL A
            // and bound to an item with URL B reloads, while rebinding the same item skips the
            // load. A null URL gives a null tag, which never matches what getThumbnailTag returns
            // for an untagged view, so its placeholder loads on every bind.
            final String newTag = isFirstPosition(position) ? "TAG_THUMBNAIL" : url;

            // The image is reloaded only when its source differs from the one already shown
            if (!tagsEqual(currentTag, newTag)) {
                if (isFirstPosition(position)) {
                    if (TextUtils.isEmpty(url)) {
                        ImageLoadUtils.loadResourceInto(titleTextView.getContext(), R.drawable.ic_ticket_placeholder_story, thumbnailCircleImageView);
                    } else {
                        ImageLoadUtils.loadWithPlaceholder(titleTextView.getContext(), url, thumbnailCircleImageView, R.drawable.ic_ticket_placeholder_story);
                    }
                } else {
                    if (TextUtils.isEmpty(item.getImageUrl())) {
                        ImageLoadUtils.loadResourceInto(titleTextView.getContext(), R.drawable.ic_concession_placeholder_story, thumbnailCircleImageView);
                    } else {
                        ImageLoadUtils.loadWithPlaceholder(titleTextView.getContext(), item.getImageUrl(), thumbnailCircleImageView, R.drawable.ic_concession_placeholder_story);
                    }
                }
                // The tag is set after the load starts, so the next bind compares against what
                // this view now shows.
                thumbnailCircleImageView.setTag(newTag);
            }
        }

        private boolean tagsEqual(String currentTag, String newTag) {
            return TextUtils.equals(currentTag, newTag);
        }

        private boolean isFirstPosition(int position) {
            return position == 0;
        }

        /**
         * An untagged view maps to TAG_NONE so that the comparison always has a non-null current
         * value. The cast requires the tag to be a String, as updateThumbnail sets it.
         */
        private String getThumbnailTag() {
            final String s = (String) thumbnailCircleImageView.getTag();
            if (s == null) {
                return "TAG_NONE";
            } else {
                return s;
            }
        }

        private void bindTitle(TicketConcessionItem item) {
            titleTextView.setTextColor(titleTextColor);
            titleTextView.setText(item.getTitle());
        }

        private void bindBadge(TicketConcessionItem item) {
            final int count = item.getBadgeCount();
            // A count of zero hides the badge; any other count, negatives included, shows it with
            // a newly built drawable.
            badgeImageView.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
            if (count != 0) {
                setBadgeDrawable(count);
            }
        }

        private void setBadgeDrawable(int count) {
            badgeImageView.setImageDrawable(createBadgeDrawable(count));
        }

        /**
         * A new drawable is built on each bind, with its colours read from resources at that time.
         */
        private lib.badge.drawable.BadgeDrawable createBadgeDrawable(int count) {
            return new lib.badge.drawable.BadgeDrawable.Builder()
                    .type(1)
                    .badgeColor(titleTextView.getContext().getResources().getColor(R.color.concessions_badge_background_color))
                    .textColor(titleTextView.getContext().getResources().getColor(R.color.concessions_badge_text_color))
                    .number(count)
                    .build();
        }

        /**
         * The border width is 8 when the item's selected flag is set and 0 otherwise, so a rebind
         * always reflects the current flag.
         */
        private void bindBorder(TicketConcessionItem item) {
            if (item.isSelected()) {
                showBorder();
            } else {
                hideBorder();
            }
        }

        private void showBorder() {
            thumbnailCircleImageView.setBorderWidth(8);
        }

        private void hideBorder() {
            thumbnailCircleImageView.setBorderWidth(0);
        }

        /**
         * A new listener object is attached on every bind, replacing the previous one.
         */
        private void setClickListener() {
            thumbnailCircleImageView.setOnClickListener(ViewHolderClickListener.create(this));
        }

        /**
         * The old position must be cleared before selectedPosition is overwritten, or the old row
         * keeps its border. For example, with selectedPosition 2 and a click on row 5: item 2 is
         * deselected and refreshed, selectedPosition becomes 5, item 5 is selected and refreshed,
         * and the listener gets 5. Clicking the already selected row deselects it, reselects it
         * and notifies the listener again.
         */
        void onThumbnailClick(View view) {
            setItemSelected(false, getAdapter().selectedPosition);

            getAdapter().selectedPosition = getAdapterPosition();
            setItemSelected(true, getAdapter().selectedPosition);
            getAdapter().listener.onItemSelected(getAdapter().selectedPosition);
        }

        /**
         * Updates the model flag first and then asks RecyclerView to rebind that row, which reruns
         * bindBorder.
         */
        private void setItemSelected(boolean itemSelected, int position) {
            items.get(position).setSelected(itemSelected);
            TicketsConcessionsAdapter.this.notifyItemChanged(position);
        }

        private void applyTypeface() {
            titleTextView.setTypeface(FontManager.getTypeface(FontManager.FontStyle.MEDIUM));
        }

        private TicketsConcessionsAdapter getAdapter() {
            return TicketsConcessionsAdapter.this;
        }
    }
}
