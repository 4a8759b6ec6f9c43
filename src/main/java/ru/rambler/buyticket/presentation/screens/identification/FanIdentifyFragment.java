/*
 * Shows the fan identification step of checkout, where the user enters an ID and a phone or skips
 * when the mode allows. onViewCreated binds views, sets up the skip button and loyalty text from
 * the checkout state, and watches both fields to enable submit. Submitting checks the fields
 * locally, then asks the presenter to search; the presenter reads the fields back through getFanId
 * and getPhone and answers with showFan or showError. showFan stores the result as the buyer and
 * hands control to the host activity.
 */
package ru.rambler.buyticket.presentation.screens.identification;

import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.di2.MainComponentHolder;
import ru.rambler.buyticket.data.vo.SeatList;
import ru.rambler.buyticket.presentation.screens.agerestriction.BaseCheckoutFragment;
import ru.rambler.buyticket.utils.DisplayUtils;
import ru.rambler.buyticket.utils.SafeLinkMovementMethod;
import ru.rambler.kassa.base.BasePresenter;

public class FanIdentifyFragment extends BaseCheckoutFragment implements TextWatcher, FanIdentifyView {

    @BindView(R.id.etId)
    EditText etFanId;
    @BindView(R.id.edit_text_phone)
    EditText etFanPhone;
    @BindView(R.id.btWith)
    Button btActionWith;
    @BindView(R.id.btWithout)
    Button btActionWithout;
    @BindView(R.id.tvHeaderDescription)
    TextView textHeaderDescription;
    @BindView(R.id.tvLoyalty)
    TextView tvLoyalty;

    /**
     * Gives the base class the presenter taken from the main component; submitForm later casts
     * getPresenter back to FanIdentifyPresenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return getFanIdentifyPresenter();
    }

    public FanIdentifyPresenter getFanIdentifyPresenter() {
        return MainComponentHolder.getMainComponent().getIdentificationViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_identify, container, false);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before applyViewState and the listeners, because both use the bound
        // fields.
        unbinder = ButterKnife.bind(this, view);
        applyViewState();

        etFanId.addTextChangedListener(this);
        // The formatter is added before this fragment, so for each phone edit it is notified ahead
        // of this fragment's afterTextChanged.
        etFanPhone.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        etFanPhone.addTextChangedListener(this);

        // Both fields start empty, so submit starts disabled until updateActionButton sees text in
        // each.
        DisplayUtils.setButtonDisabled(btActionWith, getActivity());
    }

    @Override
    public String getPhone() {
        return etFanPhone.getText().toString();
    }

    @Override
    public String getFanId() {
        return etFanId.getText().toString();
    }

    @Override
    public String getTitle() {
        return getString(R.string.sp_title_fan);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        updateActionButton();
    }

    @OnClick(R.id.tvGetId)
    void onTvGetIdClick() {
        // Nothing happens when the help URL is null or empty.
        String helpUrl = getCheckoutState().getFanIdHelpUrl();
        if (!TextUtils.isEmpty(helpUrl)) {
            DisplayUtils.openUrl(helpUrl, getActivity());
        }
    }

    @OnClick(R.id.btWith)
    void onBtWithClick() {
        submitForm();
    }

    @OnClick(R.id.btWithout)
    void onBtWithoutClick() {
        // Skipping passes an empty SeatList, which showFan stores as the buyer just like a search
        // result.
        showFan(new SeatList.Builder().build());
    }

    @OnClick(R.id.tvLoyalty)
    void onTvLoyaltyClick() {
        DisplayUtils.openUrl(getString(R.string.sport_url_loyalty), getActivity());
    }

    /**
     * For any mode other than 1 or 2, the skip button and header text keep whatever the layout
     * gives them.
     */
    private void applyViewState() {
        int identify = getCheckoutState().getIdentifyMode();
        String loyalty = getCheckoutState().getLoyaltyText();

        // 2: identification is optional, 1: identification is required
        if (identify == 2) {
            DisplayUtils.setButtonActive(btActionWithout, getActivity());
        } else if (identify == 1) {
            DisplayUtils.setButtonDisabled(btActionWithout, getActivity());
            textHeaderDescription.setText(getResources().getText(R.string.sp_identify_desc_required));
        }

        if (!TextUtils.isEmpty(loyalty)) {
            // The loyalty text is parsed as HTML and its links are made clickable; a null or empty
            // value clears the view instead.
            tvLoyalty.setText(Html.fromHtml(loyalty));
            tvLoyalty.setMovementMethod(SafeLinkMovementMethod.getInstance());
        } else {
            tvLoyalty.setText("");
        }

    }

    private void updateActionButton() {
        // Submit is enabled only while both fields hold at least one character; the phone format
        // is checked later, on submit.
        boolean emptyFields = TextUtils.isEmpty(etFanId.getText().toString()) || TextUtils.isEmpty(etFanPhone.getText().toString());
        if (emptyFields) {
            DisplayUtils.setButtonDisabled(btActionWith, getActivity());
        } else {
            DisplayUtils.setButtonActive(btActionWith, getActivity());
        }
    }

    private void submitForm() {
        String fanId = etFanId.getText().toString();
        String phoneNumber = etFanPhone.getText().toString();

        // An error is shown on one field at a time and the other field's error is cleared; the ID
        // is checked first, so an empty ID hides a bad phone.
        if (TextUtils.isEmpty(fanId)) {
            etFanId.setError(getText(R.string.war_wrong_id));
            etFanPhone.setError(null);
        } else if (!DisplayUtils.isValidPhone(phoneNumber)) {
            etFanId.setError(null);
            etFanPhone.setError(getText(R.string.war_wrong_phone));
        } else {
            ((FanIdentifyPresenter) getPresenter()).searchFan();
        }
    }

    @Override
    public void showFan(SeatList seats) {
        // The seats are stored on the checkout state before the host is called, so the state
        // already holds them when showScreen runs.
        getCheckoutState().setBuyer(seats);
        getHostActivity().showScreen(this);
    }

    @Override
    public void showError(String error) {
        // Every message passed here appears on the ID field.
        etFanId.setError(error);
    }
}
