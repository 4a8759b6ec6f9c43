/*
 * Shows the support contacts list. The presenter comes from the dependency component. onCreateView
 * binds the views and sets up a vertical list backed by a ContactsAdapter. hideLoading and
 * showContacts hide the spinner and fill the list. Tapping a contact opens the dialer, an email
 * draft or a browser, depending on the contact's type.
 */
package ru.rambler.popcorn.sdk.presentation.screens.support;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import ru.rambler.kassa.base.MvpFragment;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.data.contact.ContactItem;
import ru.rambler.popcorn.sdk.di.ComponentHolder;
import ru.rambler.popcorn.sdk.helpers.ExternalIntents;
import ru.rambler.popcorn.sdk.presentation.widgets.KassaProgressBar;

public class SupportFragment extends MvpFragment implements SupportView {

    @BindView(R.id.loading_progress_bar)
    KassaProgressBar loadingProgressBar;
    @BindView(R.id.contacts_recycler_view)
    RecyclerView contactsRecyclerView;
    @BindView(R.id.logo_image_view)
    ImageView logoImageView;

    /**
     * Created in onCreateView, so showContacts must not be called before the view exists.
     */
    private ContactsAdapter adapter;

    public static SupportFragment newInstance() {
        Bundle args = new Bundle();
        SupportFragment fragment = new SupportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public SupportPresenter createPresenter() {
        return ComponentHolder.getComponent().getSupportPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_support, container, false);
        ButterKnife.bind(this, view);
        setupRecyclerView();
        return view;
    }

    private void setupRecyclerView() {
        contactsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Taps from data and social rows arrive in onContactClicked.
        adapter = new ContactsAdapter(this::onContactClicked);
        contactsRecyclerView.setAdapter(adapter);
    }

    void onContactClicked(ContactItem contact) {
        switch (contact.getType()) {
            case PHONE:
                ExternalIntents.dial(getActivity(), contact.getValue());
                break;
            // The subject is the support_write string, the recipient is the contact's value, and
            // the body is empty.
            case EMAIL: {
                Resources resources = getContext().getResources();
                ExternalIntents.sendEmail(getActivity(), resources.getString(R.string.support_write), contact.getValue(),
                        "");
                break;
            }
            // LINK and every social network open the contact's value in a browser.
            case LINK:
            case FACEBOOK:
            case VK:
            case INSTAGRAM:
            case TWITTER:
            case TELEGRAM:
            case ODNOKLASSNIKI:
                ExternalIntents.openBrowser(getActivity(), contact.getValue());
                break;
            // NONE and TITLE rows have no click listener in the adapter, so they are simply
            // ignored if they reach here.
            default:
                break;
        }
    }

    @Override
    public void hideLoading() {
        loadingProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showContacts(List<ContactItem> contactItems) {
        // Shows the list and replaces its rows; hideLoading hides the spinner separately.
        contactsRecyclerView.setVisibility(View.VISIBLE);
        adapter.setContacts(contactItems);
    }

}
