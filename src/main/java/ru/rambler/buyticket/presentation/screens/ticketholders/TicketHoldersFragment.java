/*
 * Builds the checkout screen where each ticket gets a holder: a header, one block per seat row
 * with one entry per ticket, then a pay button, added in that order to the lvTickets layout. A
 * ticket whose passenger has a non-empty nationality shows stored holder info; the others show
 * name fields, and the first ticket is prefilled from the first holder when holders exist. Edits
 * to name fields re-check whether the pay button is active. Pressing pay copies typed names into
 * the checkout seat list and hands control to the presenter, while tvGetId makes the presenter
 * open the fan id URL.
 */
package ru.rambler.buyticket.presentation.screens.ticketholders;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.data.vo.Organizer;
import ru.rambler.buyticket.data.vo.Passenger;
import ru.rambler.buyticket.data.vo.SeatList;
import ru.rambler.buyticket.di2.MainComponentHolder;
import ru.rambler.buyticket.presentation.screens.agerestriction.BaseCheckoutFragment;
import ru.rambler.buyticket.presentation.utils.picker.PickerSeat;
import ru.rambler.buyticket.presentation.utils.picker.Seat;
import ru.rambler.buyticket.presentation.utils.picker.SeatFactory;
import ru.rambler.buyticket.utils.DisplayUtils;
import ru.rambler.buyticket.utils.SafeLinkMovementMethod;
import ru.rambler.buyticket.utils.order.TicketCount;
import ru.rambler.buyticket.utils.order.TicketGroup;

public class TicketHoldersFragment extends BaseCheckoutFragment
        implements TextWatcher, View.OnClickListener, TicketHoldersView {

    private LayoutInflater mInflater;
    /**
     * Seat rows built from the checkout session and seat list; a group's position here becomes the
     * row index in each ticket's Seat tag.
     */
    private List<TicketGroup> mGroups;
    private LinearLayout mTicketsLayout;
    /**
     * Points at the lnRoot of the row block being built, so after addTicketGroups it refers to the
     * last row.
     */
    private LinearLayout mHolderLayout;
    private Button mButton;
    /**
     * First and last name fields of tickets without nationality; all of them must have text for
     * the pay button to be active.
     */
    private List<EditText> mNameFields;
    /**
     * Holders from the checkout buyer; when null or empty no ticket is prefilled and the plain
     * header is used.
     */
    private SeatList mHolders;

    @Override
    public TicketHoldersPresenter createPresenter() {
        return MainComponentHolder.getMainComponent().getDiscountViewModel();
    }

    @Override
    public Activity getActivity2() {
        // Exposes the fragment's activity to the presenter, which opens the fan id URL with it.
        return super.getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        return inflater.inflate(R.layout.layout_tikets_holders, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Groups and holders must be read before setupViews, which builds the rows and header from
        // them.
        mGroups = DisplayUtils.groupSeatsByRow(getCheckoutState().getSession(), getCheckoutState().getSeatList());
        mHolders = getCheckoutState().getBuyer();

        // Views below are inflated with a null parent and attached afterwards through addView.
        mInflater = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mTicketsLayout = (LinearLayout) view.findViewById(R.id.lvTickets);

        setupViews();

        setupGovernmentText(view);
    }

    @Override
    public String getTitle() {
        return getString(R.string.sp_title_tickets_holders);
    }

    private void setupViews() {
        // Order matters: header at child index 0, rows at 1 to n, pay button last, because
        // collectNameFields and saveAllFields skip the first and last children; mButton must also
        // exist before updateButtonState runs.
        addHeader();
        addTicketGroups();
        addPayButton();

        collectNameFields();
        updateButtonState();
    }

    private void setupGovernmentText(View view) {
        TextView governmentTextView = (TextView) view.findViewById(R.id.tvGovernment);
        final CharSequence agreement = DisplayUtils.buildGovernmentAgreement(
                getActivity());
        governmentTextView.setText(agreement);
        // LinkMovementMethod makes links inside the agreement text respond to taps.
        governmentTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    /**
     * This fragment watches every name field, so any edit re-evaluates the whole button state.
     */
    @Override
    public void afterTextChanged(Editable s) {
        updateButtonState();
    }

    /**
     * Active only when every collected field has text; with no collected fields, because all
     * tickets show holder info, it is active at once. Example: two tickets without nationality
     * give four fields, and one blank last name disables the button.
     */
    private void updateButtonState() {
        if (!mNameFields.isEmpty()) {
            boolean pass = true;
            for (EditText editText : mNameFields) {
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    pass = false;
                    break;
                }
            }
            if (pass) {
                DisplayUtils.setButtonActive(mButton, getActivity());
            } else {
                DisplayUtils.setButtonDisabled(mButton, getActivity());
            }
        } else {
            DisplayUtils.setButtonActive(mButton, getActivity());
        }
    }

    private void collectNameFields() {
        mNameFields = new ArrayList<>();

        // Passengers here come from the session list and are indexed by the number in each
        // ticket's Seat tag.
        List<Passenger> tickets = getCheckoutState().getSession().getPassengers();

        final int ticketLayoutChildCount = mTicketsLayout.getChildCount();
        View ticketLayoutChild;
        View ticketGroupChild;
        LinearLayout ticketGroupChildLayout;

        // Starting at 1 and stopping before the last child skips the header and the pay button;
        // with 2 rows the child count is 4 and indexes 1 and 2 are visited.
        for (int index = 1; index < ticketLayoutChildCount - 1; index++) {
            ticketLayoutChild = mTicketsLayout.getChildAt(index);
            ticketGroupChildLayout = (LinearLayout) ticketLayoutChild
                    .findViewById(R.id.lnRoot);
            final int ticketGroupChildLayoutChildCount = ticketGroupChildLayout.getChildCount();
            for (int j = 0; j < ticketGroupChildLayoutChildCount; j++) {
                ticketGroupChild = ticketGroupChildLayout.getChildAt(j);
                // The tag was set by SeatFactory.create in addTicketGroups, and its getNumber
                // value picks the passenger.
                final Seat seat = (Seat) ticketGroupChild.getTag();
                Passenger passenger = tickets.get(seat.getNumber());
                final boolean empty = TextUtils.isEmpty(passenger.getNationality());
                // Tickets that already have a nationality show holder info and stay out of the
                // button check.
                if (empty) {
                    final EditText etName = (EditText) ticketGroupChild.findViewById(
                            R.id.etName);
                    final EditText etLastName = (EditText) ticketGroupChild.findViewById(
                            R.id.etLastName);
                    final EditText etMiddleName = (EditText) ticketGroupChild.findViewById(
                            R.id.etFathName);
                    etName.addTextChangedListener(this);
                    // The middle name field is watched so edits refresh the button, but it is not
                    // added to mNameFields, so it may stay empty.
                    etMiddleName.addTextChangedListener(this);
                    etLastName.addTextChangedListener(this);
                    mNameFields.add(etName);
                    mNameFields.add(etLastName);
                }
            }
        }
    }

    /**
     * For each row, inflates an item_tickets_root block titled with sp_raw plus the row title, and
     * fills its lnRoot with one layout_tickets_item per ticket.
     */
    private void addTicketGroups() {
        TicketGroup group;
        TicketCount tCount;
        Passenger passanger;

        int ticketsCount;
        int groupsCount = mGroups.size();
        View item;
        View parent;

        TextView titleTx;

        for (int i = 0; i < groupsCount; i++) {
            group = mGroups.get(i);

            parent = mInflater.inflate(R.layout.item_tickets_root, null);
            titleTx = (TextView) parent.findViewById(R.id.tvTitle);
            mHolderLayout = (LinearLayout) parent.findViewById(R.id.lnRoot);
            // Clearing lnRoot leaves it holding only ticket items, which collectNameFields and
            // saveAllFields rely on when they tag-cast every child.
            mHolderLayout.removeAllViews();

            titleTx.setText(getString(R.string.sp_raw) + " " + group.getTitle());
            ticketsCount = group.getTickets().size();

            for (int j = 0; j < ticketsCount; j++) {
                tCount = (TicketCount) group.getTickets().get(j);
                passanger = tCount.getTicket();
                item = mInflater.inflate(R.layout.layout_tickets_item, null);
                // This Seat tag later links the view to its passenger; it is built from the row
                // index, the ticket index and the ticket's count.
                item.setTag(SeatFactory.create(item, i, j, tCount.getCount()));
                TextView textView = (TextView) item.findViewById(R.id.tvCount);
                textView.setText(passanger.getSeat());

                // Only the first ticket of the first row, where i and j are both 0, is prefilled,
                // and only from the first holder.
                if (mHolders != null && !mHolders.isEmpty() && i == 0 && j == 0) {
                    // Holders are available: the first ticket is filled from the first holder
                    View pickerView = item.findViewById(R.id.tvIdPicker);

                    Organizer fan = (Organizer) mHolders.getItems().get(0);
                    // fillFromHolder writes to the session passenger picked by the picker seat's
                    // number, while the setters below write to this ticket's own passenger, using
                    // the same field mapping.
                    fillFromHolder(fan, (PickerSeat) SeatFactory.create(pickerView, i, j, group.getIndex()));

                    // Setting nationality here makes the check below choose the holder view for
                    // this ticket.
                    passanger.setNationality(fan.getWebsite());
                    passanger.setFirstName(fan.getName());
                    passanger.setMiddleName(fan.getPhone());
                    passanger.setLastName(fan.getEmail());
                }

                // A non-empty nationality marks a ticket as having holder info; otherwise name
                // fields are shown, prefilled from the passenger.
                if (!TextUtils.isEmpty(passanger.getNationality())) {
                    showIdHolder(item, passanger);
                } else {
                    showNameFields(item, passanger);
                }

                mHolderLayout.addView(item);
            }

            // Each row block is attached only after all its tickets are in, keeping row order
            // equal to group order.
            mTicketsLayout.addView(parent);
        }
    }

    /**
     * Hides the picker and the editable holder info, then shows lnHolderInfoWithId with the short
     * name and nationality; hiding lnHolderInfo is what makes saveAllFields skip this ticket.
     */
    private void showIdHolder(View item, Passenger passanger) {
        View pickerView = item.findViewById(R.id.tvIdPicker);

        pickerView.setVisibility(View.GONE);
        View holderInfo = item.findViewById(R.id.lnHolderInfo);
        holderInfo.setVisibility(View.GONE);
        View clearButton = item.findViewById(R.id.lnClear);
        clearButton.setVisibility(View.VISIBLE);

        View holderInfoWithId = item.findViewById(R.id.lnHolderInfoWithId);
        holderInfoWithId.setVisibility(View.VISIBLE);

        TextView tvName = (TextView) holderInfoWithId.findViewById(R.id.tvName);
        tvName.setText(passanger.getShortName());
        TextView tvId = (TextView) holderInfoWithId.findViewById(R.id.tvId);
        tvId.setText(passanger.getNationality());

        item.findViewById(R.id.lnClear).setVisibility(View.GONE);
    }

    private void showNameFields(View item, Passenger passanger) {
        final EditText etName = (EditText) item.findViewById(R.id.etName);
        etName.setText(passanger.getFirstName());
        final EditText etLastName = (EditText) item.findViewById(R.id.etLastName);
        etLastName.setText(passanger.getLastName());
        final EditText etMiddleName = (EditText) item.findViewById(R.id.etFathName);
        etMiddleName.setText(passanger.getMiddleName());
    }

    private void addPayButton() {
        // Appended last, so it is the final child that the row loops skip.
        View button = mInflater.inflate(R.layout.button_pay, null);
        mTicketsLayout.addView(button);

        mButton = (Button) button.findViewById(R.id.button_pay);
        mButton.setOnClickListener(this);
    }

    /**
     * With holders, uses the fans header: tvGetId gets a click handler only when the fan id URL is
     * set, otherwise vLoyaltyHeader is hidden, and any loyalty text is shown as HTML with
     * SafeLinkMovementMethod. Without holders, the plain header is used.
     */
    private void addHeader() {
        View view;
        String loyalyty;
        String giveMe = getCheckoutState().getFanIdUrl();
        loyalyty = getCheckoutState().getLoyaltyText();

        if (mHolders != null && !mHolders.isEmpty()) {
            view = mInflater.inflate(R.layout.list_header_fans, null);

            if (!TextUtils.isEmpty(giveMe)) {
                view.findViewById(R.id.tvGetId).setOnClickListener(this);
            } else {
                view.findViewById(R.id.vLoyaltyHeader).setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(loyalyty)) {
                TextView tvLoyalty = (TextView) view.findViewById(R.id.tvLoyalty);
                tvLoyalty.setText(Html.fromHtml(loyalyty));
                tvLoyalty.setMovementMethod(SafeLinkMovementMethod.getInstance());
            }

            // tvLoyalty gets this click handler even with no loyalty text, but onClick acts only
            // on button_pay and tvGetId.
            view.findViewById(R.id.tvLoyalty).setOnClickListener(this);

        } else {
            view = mInflater.inflate(R.layout.list_header, null);
        }

        mTicketsLayout.addView(view);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Names are saved with warnings on, then singleTransformer runs whatever errors the save
        // marked.
        if (id == R.id.button_pay) {
            saveAllFields(true);
            ((TicketHoldersPresenter) getPresenter()).singleTransformer();
        } else if (id == R.id.tvGetId) {
            ((TicketHoldersPresenter) getPresenter()).completableTransformer();
        }
    }

    /**
     * Walks the same row children as collectNameFields and saves each ticket whose lnHolderInfo is
     * not GONE, that is, tickets that showIdHolder did not switch to holder info.
     */
    private void saveAllFields(boolean warnings) {
        View view;
        View group;
        View instants;
        // Writes go to the checkout seat list, indexed by each view's Seat tag number, not to the
        // session passenger list that collectNameFields reads.
        List<Passenger> tickets = getCheckoutState().getSeatList();
        LinearLayout mGroupLayout;
        final int count = mTicketsLayout.getChildCount();

        for (int i = 1; i < count - 1; i++) {
            group = mTicketsLayout.getChildAt(i);
            mGroupLayout = (LinearLayout) group.findViewById(R.id.lnRoot);

            final int childCount = mGroupLayout.getChildCount();
            for (int j = 0; j < childCount; j++) {
                view = mGroupLayout.getChildAt(j);
                instants = view.findViewById(R.id.lnHolderInfo);
                if (instants.getVisibility() != View.GONE) {
                    saveHolderFields(view, tickets, warnings);
                }
            }
        }
    }

    /**
     * Clears old errors on first and last name; with warnings on, a missing one is flagged and
     * nothing is saved for that ticket, otherwise all three names, middle possibly empty, go into
     * the passenger.
     */
    private void saveHolderFields(View view, List<Passenger> tickets, boolean warnigs) {
        EditText mNameField;
        EditText mLastNameField;
        EditText mMiddleNameField;
        mNameField = (EditText) view.findViewById(R.id.etName);
        mLastNameField = (EditText) view.findViewById(R.id.etLastName);
        mMiddleNameField = (EditText) view.findViewById(R.id.etFathName);

        String name = mNameField.getText().toString();
        String lastName = mLastNameField.getText().toString();
        String middleName = mMiddleNameField.getText().toString();
        mNameField.setError(null);
        mLastNameField.setError(null);

        // Example: first name "Ann", last name empty and warnings true give an error on the last
        // name field and leave the passenger unchanged.
        if ((TextUtils.isEmpty(name) || TextUtils.isEmpty(lastName)) && warnigs) {
            if (TextUtils.isEmpty(name)) {
                mNameField.setError(getText(R.string.war_wrong_field));
            }
            if (TextUtils.isEmpty(lastName)) {
                mLastNameField.setError(getText(R.string.war_wrong_field));
            }
        } else {
            final Seat tag = (Seat) view.getTag();
            Passenger passanger = tickets.get(tag.getNumber());
            passanger.setFirstName(name);
            passanger.setMiddleName(middleName);
            passanger.setLastName(lastName);
        }
    }

    /**
     * Picks the session passenger by the picker seat's number and maps the holder's website to
     * nationality, email to last name, name to first name and phone to middle name.
     */
    private void fillFromHolder(Organizer holder, PickerSeat seat) {
        Passenger passanger = (Passenger) getCheckoutState().getSession().getPassengers().get(seat.getNumber());
        passanger.setNationality(holder.getWebsite());
        passanger.setLastName(holder.getEmail());
        passanger.setFirstName(holder.getName());
        passanger.setMiddleName(holder.getPhone());
    }
}
