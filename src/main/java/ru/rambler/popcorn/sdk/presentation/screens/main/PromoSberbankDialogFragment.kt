/*
 * Shows a promo code in a dialog and lets the user copy it to the clipboard. newInstance stores
 * the PromoCode under a private key in the fragment arguments. onCreateDialog reads it back,
 * inflates the layout, fills the condition, description and code text views, and wires two
 * buttons. The copy button copies the code, then closes the dialog. The exit button only closes
 * it.
 */
package ru.rambler.popcorn.sdk.presentation.screens.main

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.app.DialogFragment
import android.support.v7.app.AlertDialog
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import ru.rambler.popcorn.sdk.R
import ru.rambler.popcorn.sdk.domain.data.PromoCode

class PromoSberbankDialogFragment : DialogFragment() {

    private var viewCache: HashMap<Int, View?>? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The !! and the cast expect the argument that newInstance sets; a fragment built any
        // other way throws here.
        val promoCode: PromoCode = arguments!!.getParcelable<Parcelable>(ARG_PROMO_SBERBANK) as PromoCode

        val view = activity!!.layoutInflater.inflate(R.layout.dialog_promo_code_view, null)

        val alertDialog = AlertDialog.Builder(context!!)
            .setView(view)
            .create()

        val tvCondition = view.findViewById<TextView>(R.id.tvCondition)
        val tvDescription = view.findViewById<TextView>(R.id.tvDescription)
        val tvPromoCode = view.findViewById<TextView>(R.id.tvPromoCode)
        val btnExit: ImageView = view.findViewById(R.id.btnExit)
        val buttonCopyPromo: FrameLayout = view.findViewById(R.id.buttonCopyPromo)

        tvCondition.text = promoCode.condition
        tvDescription.text = promoCode.description
        tvPromoCode.text = promoCode.code
        // The listener holds the AlertDialog created above, so the exit button closes that dialog
        // and not the fragment directly.
        btnExit.setOnClickListener(DismissClickListener(alertDialog))
        // The code is copied first and the dialog closed second, so the clipboard and the toast
        // are handled before dismissal.
        buttonCopyPromo.setOnClickListener {
            copyToClipboard(promoCode.code)
            alertDialog.dismiss()
        }

        return alertDialog
    }

    private fun copyToClipboard(toCopy: String) {
        // If there is no context or no clipboard service, nothing is copied, but the toast below
        // still shows.
        val clipboard: ClipboardManager? = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        if (clipboard != null) {
            val clip = ClipData.newPlainText(getString(R.string.action_copy_label), toCopy)
            clipboard.primaryClip = clip
        }
        Toast.makeText(context, getString(R.string.copied_promo_text), Toast.LENGTH_SHORT).show()
    }

    private class DismissClickListener(private val dialog: AlertDialog) : View.OnClickListener {

        override fun onClick(view: View) {
            dialog.dismiss()
        }
    }

    fun clearViewCache() {
        if (viewCache != null) {
            viewCache!!.clear()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        clearViewCache()
    }

    companion object {

        private const val ARG_PROMO_SBERBANK = "ARG_PROMO_SBERBANK"

        val TAG: String = "PROMO_SBERBANK_DIALOG_FRAGMENT"

        fun newInstance(promoCode: PromoCode): DialogFragment {
            val fragment = PromoSberbankDialogFragment()

            val args = Bundle()
            // This key must match the one read in onCreateDialog, or that read fails.
            args.putParcelable(ARG_PROMO_SBERBANK, promoCode)
            fragment.arguments = args

            return fragment
        }
    }
}
