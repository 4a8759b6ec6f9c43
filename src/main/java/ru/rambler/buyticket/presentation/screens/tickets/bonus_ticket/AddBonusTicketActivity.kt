/*
 * Runs a form that sends a ticket id, a current email and a new email to
 * BonusTicketPresenter.changeEmail. Intent extras prefill the three fields. Each field has an
 * RxTextView stream that shows or clears its own error, and combineLatest merges the three streams
 * to enable or disable the submit button. A "ticket for me" checkbox hides the new-email field,
 * and the current email is then sent in its place. providePresenter injects the repository before
 * it builds the presenter, the presenter reports back through the BonusTicketView callbacks, and
 * onDestroy releases the subscription and the snackbar.
 */
package ru.rambler.buyticket.presentation.screens.tickets.bonus_ticket

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.design.widget.TextInputLayout
import android.support.v7.app.AlertDialog
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast

import com.arellomobile.mvp.MvpAppCompatActivity
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.jakewharton.rxbinding.widget.RxTextView

import rx.Observable
import rx.Subscription
import rx.functions.Func1
import rx.functions.Func3

import ru.rambler.buyticket.R
import ru.rambler.buyticket.di2.MainComponentHolder
import ru.rambler.buyticket.ticketloader.cache.TicketRepository
import ru.rambler.buyticket.utils.DisplayUtils
import ru.rambler.buyticket.utils.ExtensionsKt

class AddBonusTicketActivity : MvpAppCompatActivity(), BonusTicketView {

    @InjectPresenter
    lateinit var presenter: BonusTicketPresenter

    /**
     * Set by injectAddBonusTicketActivity inside providePresenter; it must be assigned before
     * BonusTicketPresenter is built, or reading this lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ticketsInteractor: TicketRepository

    /**
     * Holds the combineLatest subscription that drives the submit button; onDestroy unsubscribes
     * it.
     */
    private var subscription: Subscription? = null

    private var snackbar: Snackbar? = null

    private var orderNumber: String? = null
    private var currentEmail: String? = null
    private var newEmail: String? = null

    @ProvidePresenter
    fun providePresenter(): BonusTicketPresenter {
        // Injection has to come before the next line, because the presenter takes
        // ticketsInteractor as its constructor argument.
        MainComponentHolder.getMainComponent().injectAddBonusTicketActivity(this)
        return BonusTicketPresenter(ticketsInteractor)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra gives null here, and setText(null) in bindViews then leaves the field
        // empty.
        orderNumber = intent.getStringExtra(ORDER_NUMBER_KEY)
        currentEmail = intent.getStringExtra(CURRENT_EMAIL_KEY)
        newEmail = intent.getStringExtra(NEW_EMAIL_KEY)

        setContentView(R.layout.activity_add_bonus_ticket)

        // bindViews has to run after setContentView, because before that findViewById finds none
        // of these views.
        bindViews()
        setupToolbar()
    }

    private fun bindViews() {
        findViewById<EditText>(R.id.ticketIdEditText).setText(orderNumber)
        findViewById<EditText>(R.id.currentEmailEditText).setText(currentEmail)
        findViewById<EditText>(R.id.newEmailEditText).setText(newEmail)

        val submitButton = findViewById<Button>(R.id.btnAddBonusTicket)
        // The first enabled state is computed from the extras because the streams below skip their
        // first emission, and combineLatest emits nothing until every field has been edited at
        // least once.
        submitButton.isEnabled = !orderNumber.isNullOrEmpty()
                && !currentEmail.isNullOrEmpty()
                && !newEmail.isNullOrEmpty()

        // skip(1) drops the emission of the text already in the field, so opening the screen shows
        // no error. distinctUntilChanged then updates the error only when validity flips, for
        // example "" to "1" gives false to true and only one update.
        val ticketIdValid = RxTextView.textChanges(findViewById<EditText>(R.id.ticketIdEditText))
                .skip(1)
                .map(TicketIdFilter)
                .distinctUntilChanged()
                .doOnNext {
                    val ticketError = if (it) {
                        null
                    } else {
                        getString(R.string.bonus_ticket_id_ticket_error)
                    }
                    findViewById<TextInputLayout>(R.id.cardNumberTextInputLayout).error = ticketError
                }

        val currentEmailValid = RxTextView.textChanges(findViewById<EditText>(R.id.currentEmailEditText))
                .skip(1)
                .map(CurrentEmailFilter)
                .distinctUntilChanged()
                .doOnNext {
                    // A valid current email is copied into the new-email field, which sets off the
                    // new-email stream as well.
                    val currentEmailError: String?
                    if (it) {
                        //Пока для подстановки второго емейла будем использовать первый.
                        findViewById<EditText>(R.id.newEmailEditText).setText(findViewById<EditText>(R.id.currentEmailEditText).text)
                        currentEmailError = null
                    } else {
                        currentEmailError = getString(R.string.bonus_ticket_email_error)
                    }
                    findViewById<TextInputLayout>(R.id.currentEmailTextInputLayout).error = currentEmailError
                }

        val newEmailValid = RxTextView.textChanges(findViewById<EditText>(R.id.newEmailEditText))
                .skip(1)
                .map(NewEmailFilter)
                .distinctUntilChanged()
                .doOnNext {
                    val newEmailError = if (it) {
                        null
                    } else {
                        getString(R.string.bonus_ticket_email_error)
                    }
                    findViewById<TextInputLayout>(R.id.newEmailTextInputLayout).error = newEmailError
                }

        // The checkbox is read each time the merged stream emits, not as a stream of its own.
        // Example: ticket id valid, current email valid, new email invalid, box checked gives
        // true; the same values with the box unchecked give false.
        subscription = Observable.combineLatest(ticketIdValid, currentEmailValid, newEmailValid,
                Func3<Boolean, Boolean, Boolean, Boolean> { ticketIdValid, currentEmailValid, newEmailValid ->
                    if (ticketIdValid && currentEmailValid) {
                        newEmailValid || findViewById<CheckBox>(R.id.checkBoxTicketForMe).isChecked
                    } else {
                        false
                    }
                }).subscribe {
                    submitButton.isEnabled = it
                }

        submitButton.setOnClickListener { submitForm() }

        // The listener runs after the checked state has changed. updateSubmitButton clears the new
        // email and recomputes the button, then the new-email field is hidden or shown.
        findViewById<CheckBox>(R.id.checkBoxTicketForMe).setOnCheckedChangeListener { compoundButton, checked ->
            updateSubmitButton(checked)

            findViewById<TextInputLayout>(R.id.newEmailTextInputLayout).visibility = if (checked) {
                View.GONE
            } else {
                // Every uncheck opens the warning dialog, and the field becomes visible again.
                showWarningDialog()
                View.VISIBLE
            }
        }
    }

    private fun submitForm() {

        val ticketId = findViewById<EditText>(R.id.ticketIdEditText).text.toString().trim()
        val currentEmail = findViewById<EditText>(R.id.currentEmailEditText).text.toString().trim()
        // With the box checked, the hidden new-email field is ignored and the current email is
        // sent as the new one.
        val newEmail = if (findViewById<CheckBox>(R.id.checkBoxTicketForMe).isChecked) {
            findViewById<EditText>(R.id.currentEmailEditText).text.toString().trim()
        } else {
            findViewById<EditText>(R.id.newEmailEditText).text.toString().trim()
        }

        presenter.changeEmail(ticketId, currentEmail, newEmail)
    }

    private fun showWarningDialog() {

        val view = layoutInflater.inflate(R.layout.view_dialog_warning_add_ticket, null)

        val dialog = AlertDialog.Builder(this).setView(view).create()
        view.findViewById<Button>(R.id.btnConfirmWarning).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun updateSubmitButton(ticketForMeChecked: Boolean) {
        // Clearing the field also emits an empty value on the new-email stream, which marks it
        // invalid.
        findViewById<EditText>(R.id.newEmailEditText).text.clear()

        // This check tests only for empty text, not email format; for example "a" in both email
        // fields with the box checked enables the button.
        findViewById<Button>(R.id.btnAddBonusTicket).isEnabled = !findViewById<EditText>(R.id.ticketIdEditText).text.isNullOrEmpty()
                && !findViewById<EditText>(R.id.currentEmailEditText).text.isNullOrEmpty()
                && (ticketForMeChecked || !findViewById<EditText>(R.id.newEmailEditText).text.isNullOrEmpty())
    }

    private fun setupToolbar() {
        findViewById<Toolbar>(R.id.toolbar).navigationIcon?.let {
            ExtensionsKt.tintWithColorRes(it, this, R.color.bonus_card_toolbar_navigation_icon_color)
        }
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_close_page)
        // The navigation button closes the screen in the same way as Back.
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }
    }

    override fun showLoading(show: Boolean) {
        // Called by the presenter to show or hide the progress view around a request.
        findViewById<ProgressBar>(R.id.progressLayout).visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onSuccess() {
        // Once the change succeeds, the screen closes.
        onBackPressed()
    }

    override fun showToastMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun showNoInternetSnackBar() {
        snackbar = Snackbar
                .make(findViewById<FrameLayout>(R.id.container), getString(R.string.error_no_connection), Snackbar.LENGTH_LONG)
                .setAction(R.string.title_retry) { submitForm() }
        snackbar?.show()
    }

    override fun onDestroy() {
        // Unsubscribing detaches the text-change streams from the views. The snackbar is dismissed
        // so it does not outlive the activity.
        subscription?.unsubscribe()
        snackbar?.dismiss()
        super.onDestroy()
    }

    companion object {

        @JvmStatic
        fun launch(context: Context?, orderNumber: String? = null, currentEmail: String? = null, newEmail: String? = null) {
            context?.let { ctx ->
                Intent(ctx, AddBonusTicketActivity::class.java).apply {
                    putExtra(ORDER_NUMBER_KEY, orderNumber)
                    putExtra(CURRENT_EMAIL_KEY, currentEmail)
                    putExtra(NEW_EMAIL_KEY, newEmail)
                }.let {
                    ctx.startActivity(it)
                }
            }
        }

        const val ORDER_NUMBER_KEY = "ORDER_NUMBER"

        const val CURRENT_EMAIL_KEY = "CURRENT_EMAIL"

        const val NEW_EMAIL_KEY = "NEW_EMAIL"
    }

    /**
     * A ticket id counts as valid as soon as it is non-empty; its format is not checked.
     */
    private object TicketIdFilter : Func1<CharSequence, Boolean> {

        override fun call(sequence: CharSequence) = isNotEmpty(sequence)

        fun isNotEmpty(sequence: CharSequence): Boolean {
            return sequence.isNotEmpty()
        }
    }

    private object CurrentEmailFilter : Func1<CharSequence, Boolean> {

        override fun call(sequence: CharSequence) = isValidCurrentEmail(sequence)

        fun isValidCurrentEmail(sequence: CharSequence): Boolean {
            // The empty check runs first, so DisplayUtils.isValidEmail is only called for
            // non-empty text.
            return sequence.isNotEmpty() && DisplayUtils.isValidEmail(sequence)
        }
    }

    /**
     * Uses the same rule as CurrentEmailFilter, but it is applied to the new-email field.
     */
    private object NewEmailFilter : Func1<CharSequence, Boolean> {

        override fun call(sequence: CharSequence) = isValidNewEmail(sequence)

        fun isValidNewEmail(sequence: CharSequence): Boolean {
            return sequence.isNotEmpty() && DisplayUtils.isValidEmail(sequence)
        }
    }
}
