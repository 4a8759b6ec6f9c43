/*
 * Picks one phone and one e-mail through up to two list dialogs, with all state held in the
 * arguments bundle. The step is derived from the list sizes each time. Picking a phone while
 * several e-mails remain opens a new instance whose phone list is just that phone, so that
 * instance shows the e-mails.
 */
package ru.rambler.popcorn.sdk.presentation.screens.auth;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.rambler.popcorn.sdk.R;

/**
 * The account has several phones or e-mails: the user picks one phone, then one e-mail (a single
 * one is taken as it is); the host activity gets both.
 */
public class ContactsChoiceDialogFragment extends DialogFragment {
    public static final String TAG = "ContactsChoiceDialogFragment";
    private static final String ARG_PHONES = "phones";
    private static final String ARG_EMAILS = "emails";

    public interface ContactsChoiceListener {
        void onContactsChosen(String phone, String email);
    }

    public static ContactsChoiceDialogFragment newInstance(List<String> phones, List<String> emails) {
        final Bundle args = new Bundle();
        // Lists are copied into the bundle and null becomes empty, so later steps never see a null
        // list or later changes to the caller's list.
        args.putStringArrayList(ARG_PHONES, phones == null ? new ArrayList<String>() : new ArrayList<>(phones));
        args.putStringArrayList(ARG_EMAILS, emails == null ? new ArrayList<String>() : new ArrayList<>(emails));
        final ContactsChoiceDialogFragment fragment = new ContactsChoiceDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With zero or one phone the e-mail list is shown, even when it holds a single address or
        // none.
        final List<String> items = isPhoneStep() ? phones() : emails();
        return new AlertDialog.Builder(getActivity())
                .setTitle(isPhoneStep() ? R.string.choose_phone : R.string.choose_email)
                .setItems(items.toArray(new String[0]), ContactsChoiceClickListener.create(this))
                .create();
    }

    void onContactClick(DialogInterface dialog, int which) {
        if (isPhoneStep()) {
            // Example: phones [A, B], e-mails [x, y]; tapping B opens a second dialog with phones
            // [B], and tapping y there reports (B, y).
            final List<String> phone = Collections.singletonList(phones().get(which));
            if (emails().size() > 1) {
                newInstance(phone, emails()).show(getFragmentManager(), TAG);
            } else {
                // With one e-mail or none, the phone is reported with that e-mail or with null.
                choose(phone.get(0), first(emails()));
            }
        } else {
            choose(first(phones()), emails().get(which));
        }
    }

    /**
     * The host activity must implement ContactsChoiceListener, or this cast throws
     * ClassCastException.
     */
    private void choose(String phone, String email) {
        ((ContactsChoiceListener) getActivity()).onContactsChosen(phone, email);
    }

    private boolean isPhoneStep() {
        return phones().size() > 1;
    }

    private List<String> phones() {
        return getArguments().getStringArrayList(ARG_PHONES);
    }

    private List<String> emails() {
        return getArguments().getStringArrayList(ARG_EMAILS);
    }

    private static String first(List<String> items) {
        return items.isEmpty() ? null : items.get(0);
    }
}
