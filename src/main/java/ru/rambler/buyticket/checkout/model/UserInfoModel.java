/*
 * Holds the buyer's email, phone and name for checkout, builds their rows and checks their values.
 * load fills the fields from the payment session and enables each one only when the trip's first
 * payment type lists its tag. All getters and setters then go through that holder, so load must
 * have run with a trip. createItems numbers the enabled rows after a given position and keeps
 * those numbers for the position getters, and save hands each non-empty value to the storage.
 */
package ru.rambler.buyticket.checkout.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.UserContacts;
import ru.rambler.buyticket.domain.AnalyticsTracker;
import ru.rambler.buyticket.domain.ResourceProvider;
import ru.rambler.buyticket.style.TextFields;
import ru.rambler.buyticket.data.vo.PaymentType;
import ru.rambler.buyticket.data.vo.Trip;
import ru.rambler.buyticket.presentation.checkout.CheckoutState;
import ru.rambler.buyticket.presentation.screens.checkout.list.item.ActionItem;
import ru.rambler.buyticket.presentation.screens.checkout.list.item.ButtonItem;
import ru.rambler.buyticket.presentation.screens.checkout.list.item.CheckoutItem;
import ru.rambler.buyticket.presentation.screens.checkout.list.item.LinkItem;
import ru.rambler.buyticket.presentation.screens.checkout.list.item.NoteItem;
import ru.rambler.buyticket.utils.DisplayUtils;

public class UserInfoModel {

    private ResourceProvider resources;
    private AnalyticsTracker storage;
    private TextFields userInfo;
    /**
     * Row positions assigned by createItems. A field that is disabled keeps its earlier value,
     * which is 0 at first.
     */
    private int emailPosition;
    private int phonePosition;
    private int namePosition;

    public UserInfoModel(AnalyticsTracker storage, ResourceProvider resources) {
        this.storage = storage;
        this.resources = resources;
    }

    /**
     * With a null trip nothing is set and userInfo stays null, so later calls throw
     * NullPointerException. Only the first payment type's tags are checked: "Email", "Phone" and
     * "Name" enable the primary, secondary and tertiary fields.
     */
    public void load(CheckoutState state) {
        Trip trip = state.getEvent();

        if (trip != null) {
            PaymentType item = trip.getSegments().get(0);
            UserContacts contacts = state.getPaymentSession();
            List<String> tags = item.getTags();

            userInfo = TextFields.builder()
                    .withPrimaryText(contacts.getEmail())
                    .withPrimaryEnabled(tags.contains("Email"))
                    .withSecondaryText(contacts.getPhone())
                    .withSecondaryEnabled(tags.contains("Phone"))
                    .withTertiaryText(contacts.getName())
                    .withTertiaryEnabled(tags.contains("Name"))
                    .build();
        }
    }

    public String getEmail() {
        return userInfo.getPrimaryText();
    }

    public void setEmail(String email) {
        userInfo.setPrimaryText(email);
    }

    public boolean isEmailEnabled() {
        return userInfo.isPrimaryEnabled();
    }

    public boolean hasEmail() {
        return !TextUtils.isEmpty(getEmail());
    }

    /**
     * Format validity is checked apart from presence, so a caller can choose between the empty and
     * the invalid message.
     */
    public boolean isEmailValid() {
        return DisplayUtils.isValidEmail(getEmail());
    }

    public int getEmailPosition() {
        return emailPosition;
    }

    public String getEmptyEmailMessage() {
        return resources.getString(R.string.checkout_empty_email);
    }

    public String getInvalidEmailMessage() {
        return resources.getString(R.string.checkout_invalid_email);
    }

    public String getPhone() {
        return userInfo.getSecondaryText();
    }

    public void setPhone(String phone) {
        userInfo.setSecondaryText(phone);
    }

    public boolean isPhoneEnabled() {
        return userInfo.isSecondaryEnabled();
    }

    public boolean hasPhone() {
        return !TextUtils.isEmpty(getPhone());
    }

    public boolean isPhoneValid() {
        return DisplayUtils.isValidFullPhone(getPhone());
    }

    public int getPhonePosition() {
        return phonePosition;
    }

    public String getEmptyPhoneMessage() {
        return resources.getString(R.string.checkout_empty_phone);
    }

    public String getInvalidPhoneMessage() {
        return resources.getString(R.string.checkout_invalid_phone);
    }

    public String getName() {
        return userInfo.getTertiaryText();
    }

    public void setName(String name) {
        userInfo.setTertiaryText(name);
    }

    public boolean isNameEnabled() {
        return userInfo.isTertiaryEnabled();
    }

    /**
     * Name has only a presence check, with no format check like the ones for email and phone.
     */
    public boolean hasName() {
        return !TextUtils.isEmpty(getName());
    }

    public int getNamePosition() {
        return namePosition;
    }

    public String getEmptyNameMessage() {
        return resources.getString(R.string.checkout_empty_name);
    }

    public TextFields getUserInfo() {
        return userInfo;
    }

    /**
     * position is the index before this block, and the header row does not take one. With position
     * 5 and only email and name enabled, email gets 6 and name gets 7, while phonePosition is left
     * unchanged.
     */
    public List<CheckoutItem> createItems(int position) {
        List<CheckoutItem> items = new ArrayList<>();

        items.add(NoteItem.builder()
                .setNote(resources.getString(R.string.checkout_user_info_title))
                .build());

        if (isEmailEnabled()) {
            emailPosition = ++position;

            ButtonItem email = ButtonItem.builder()
                    .setTitle(resources.getString(R.string.checkout_user_email))
                    .setSubtitle(getEmail())
                    .build();

            items.add(email);
        }

        if (isPhoneEnabled()) {
            phonePosition = ++position;

            ActionItem phone = ActionItem.builder()
                    .setTitle(resources.getString(R.string.checkout_user_phone))
                    .setSubtitle(getPhone())
                    .build();

            items.add(phone);
        }

        if (isNameEnabled()) {
            namePosition = ++position;

            LinkItem name = LinkItem.builder()
                    .setTitle(resources.getString(R.string.checkou_user_name))
                    .setSubtitle(getName())
                    .build();

            items.add(name);
        }

        return items;
    }

    /**
     * Empty fields are skipped, and each filled field goes to a different storage call.
     */
    public void save() {
        if (hasEmail()) {
            storage.trackScreen(getEmail());
        }

        if (hasPhone()) {
            storage.trackEvent(getPhone());
        }

        if (hasName()) {
            storage.trackError(getName());
        }
    }

}
