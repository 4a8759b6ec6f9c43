/*
 * Lists support contacts in a RecyclerView using four kinds of row. getItemViewType maps each
 * contact's type to a code from 1 to 4, onCreateViewHolder inflates the matching layout and
 * holder, and onBindViewHolder passes the contact to that holder's bindContact. Each holder
 * injects a shared ResultHolder when it is built and registers with it; theme colors then arrive
 * through onResult and recolor its text or icon. Taps on data and social rows go to the
 * ContactClickListener given to the adapter.
 */
package ru.rambler.popcorn.sdk.presentation.screens.support;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import ru.rambler.buyticket.presentation.widget.text.KassaTextView;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.ResultHolder;
import ru.rambler.popcorn.sdk.data.contact.ContactItem;
import ru.rambler.popcorn.sdk.data.config.ThemeColors;
import ru.rambler.popcorn.sdk.data.config.ThemeStyle;
import ru.rambler.popcorn.sdk.di.ComponentHolder;
import ru.rambler.popcorn.sdk.helpers.TintUtils;

public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.BaseContactViewHolder> {

    /**
     * The adapter holds this list by reference and does not copy it. It is null until setContacts
     * is called, and getItemCount treats null as zero rows.
     */
    private List<ContactItem> contacts;

    /**
     * Only the data and social network holders receive this listener, so none and title rows are
     * not clickable.
     */
    private ContactClickListener listener;

    public ContactsAdapter(ContactClickListener listener) {
        this.listener = listener;
    }

    @Override
    public BaseContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        BaseContactViewHolder viewHolder;
        // These codes must match getItemViewType. An unknown code throws here rather than
        // producing a blank row.
        switch (viewType) {
            case 1:
                View noneView = inflater.inflate(R.layout.list_item_none, parent, false);
                viewHolder = new NoneContactViewHolder(noneView);
                break;
            case 2:
                View titleView = inflater.inflate(R.layout.list_item_title, parent, false);
                viewHolder = new TitleContactViewHolder(titleView);
                break;
            case 3:
                View dataView = inflater.inflate(R.layout.list_item_contact, parent, false);
                viewHolder = new DataContactViewHolder(dataView, listener);
                break;
            case 4:
                View networkView = inflater.inflate(R.layout.list_item_social_network, parent, false);
                viewHolder = new SocialNetworkContactViewHolder(networkView, listener);
                break;
            default:
                throw new IllegalArgumentException("Unsupported view type:" + viewType);

        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseContactViewHolder holder, int position) {
        // contacts is non-null here, because getItemCount returns zero while it is null.
        holder.bindContact(contacts.get(position));
    }

    @Override
    public int getItemCount() {
        return contacts == null ? 0 : contacts.size();
    }

    // View types: 1 - none, 2 - title, 3 - contact data, 4 - social network
    @Override
    public int getItemViewType(int position) {
        // PHONE, EMAIL and LINK share code 3, and the six social types share code 4. A type not
        // listed falls through to the base adapter, which returns 0, and onCreateViewHolder then
        // throws for that code.
        ContactItem contactItem = contacts.get(position);
        switch (contactItem.getType()) {
            case NONE:
                return 1;
            case TITLE:
                return 2;
            case PHONE:
            case EMAIL:
            case LINK:
                return 3;
            case FACEBOOK:
            case VK:
            case INSTAGRAM:
            case TWITTER:
            case TELEGRAM:
            case ODNOKLASSNIKI:
                return 4;
            default:
                return super.getItemViewType(position);
        }
    }

    /**
     * Stores the caller's list itself, so later edits to that list appear only after another
     * notify. Passing null empties the view.
     */
    public void setContacts(List<ContactItem> contacts) {
        this.contacts = contacts;
        notifyDataSetChanged();
    }


    public interface ContactClickListener {
        void onContactClicked(ContactItem item);
    }

    /**
     * Common base for every row. It binds the annotated views, gets its ResultHolder by injection
     * and registers itself for theme results, and subclasses supply bindContact and onResult.
     */
    public abstract static class BaseContactViewHolder extends RecyclerView.ViewHolder implements ResultHolder.ResultCallback {

        /**
         * Set by dependency injection in the constructor.
         */
        ResultHolder presenter;

        public BaseContactViewHolder(View itemView) {
            super(itemView);
            // Binding resolves the subclass's annotated fields, so its views exist before any
            // onResult call can use them.
            ButterKnife.bind(this, itemView);
            // Injection must run before dispatch, because presenter is null until it runs.
            ComponentHolder.getComponent().inject(this);
            presenter.dispatch(this);
        }

        public abstract void bindContact(ContactItem contact);

    }

    public static class NoneContactViewHolder extends BaseContactViewHolder {

        @BindView(R.id.title)
        KassaTextView labelTextView;

        public NoneContactViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindContact(ContactItem contact) {
            // Shows the contact's value as plain text. No click listener is attached to this row.
            labelTextView.setText(contact.getValue());
        }

        @Override
        public void onResult(ThemeColors colors, ThemeStyle style) {
            // None rows use the text color, while title rows use the title color.
            labelTextView.setTextColor(colors.getTextColor());
        }
    }

    public static class TitleContactViewHolder extends BaseContactViewHolder {

        @BindView(R.id.title)
        KassaTextView labelTextView;

        public TitleContactViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindContact(ContactItem contact) {
            labelTextView.setText(contact.getValue());
        }

        @Override
        public void onResult(ThemeColors colors, ThemeStyle style) {
            labelTextView.setTextColor(colors.getTitleColor());
        }
    }

    public static class DataContactViewHolder extends BaseContactViewHolder {

        @BindView(R.id.title)
        KassaTextView labelTextView;

        @BindView(R.id.image)
        ImageView imageView;

        /**
         * Keeps the row root so that bindContact can attach a new click listener on each bind.
         */
        View itemView;

        ContactClickListener listener;

        public DataContactViewHolder(View itemView, ContactClickListener listener) {
            super(itemView);
            this.itemView = itemView;
            this.listener = listener;
        }

        @Override
        public void bindContact(final ContactItem contact) {
            labelTextView.setText(contact.getValue());
            // The listener is replaced on every bind, so a recycled row reports the contact it now
            // shows.
            itemView.setOnClickListener(v -> listener.onContactClicked(contact));
            TintUtils.tintIconWithBrand(imageView);
            // After the brand tint is applied, asks the ResultHolder to dispatch to this holder
            // again.
            presenter.dispatch(this);
            // Only PHONE, EMAIL and LINK pick an icon here, and these are the only types that
            // getItemViewType sends to this holder.
            switch (contact.getType()) {
                case PHONE:
                    imageView.setImageResource(R.drawable.ic_action_call);
                    break;
                case EMAIL:
                    imageView.setImageResource(R.drawable.ic_action_mail);
                    break;
                case LINK:
                    imageView.setImageResource(R.drawable.ic_action_link);
                    break;
            }
        }

        @Override
        public void onResult(ThemeColors colors, ThemeStyle style) {
            labelTextView.setTextColor(colors.getTextColor());
            // The theme icon color is applied as a color filter over whichever icon drawable is
            // set.
            imageView.setColorFilter(colors.getIconColor());
        }
    }

    public static class SocialNetworkContactViewHolder extends BaseContactViewHolder {

        View itemView;

        @BindView(R.id.title)
        KassaTextView labelTextView;

        @BindView(R.id.image)
        ImageView imageView;

        ContactClickListener listener;

        public SocialNetworkContactViewHolder(View itemView, ContactClickListener listener) {
            super(itemView);
            this.itemView = itemView;
            this.listener = listener;
        }

        @Override
        public void bindContact(final ContactItem contact) {
            itemView.setOnClickListener(v -> listener.onContactClicked(contact));
            // -1 means no case matched, and the label and image are then left unchanged. Example:
            // VK sets the label to profile_auth_vk and the icon to ic_social_vk.
            int icon = -1;
            int label = -1;
            switch (contact.getType()) {
                case FACEBOOK:
                    label = R.string.profile_auth_fb;
                    icon = R.drawable.ic_social_facebook;
                    break;
                case VK:
                    label = R.string.profile_auth_vk;
                    icon = R.drawable.ic_social_vk;
                    break;
                case INSTAGRAM:
                    label = R.string.profile_auth_instagram;
                    icon = R.drawable.ic_social_instagram;
                    break;
                case TWITTER:
                    label = R.string.profile_auth_tw;
                    icon = R.drawable.ic_social_twitter;
                    break;
                case TELEGRAM:
                    label = R.string.profile_auth_telegram;
                    icon = R.drawable.ic_social_telegram;
                    break;
                case ODNOKLASSNIKI:
                    label = R.string.profile_auth_ok;
                    icon = R.drawable.ic_social_ok;
                    break;
            }
            if (label != -1) {
                // The label comes from a string resource, not from the contact's value; the value
                // is used only when the row is clicked.
                labelTextView.setText(itemView.getContext().getString(label));
            }
            if (icon != -1) {
                imageView.setImageResource(icon);
            }
        }

        @Override
        public void onResult(ThemeColors colors, ThemeStyle style) {
            // Only the text color is themed here; no color filter is applied to the social icon.
            labelTextView.setTextColor(colors.getTextColor());
        }
    }


}
