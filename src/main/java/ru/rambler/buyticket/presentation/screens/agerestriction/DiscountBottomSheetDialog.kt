/*
 * Discount offer sheet used during checkout. It inflates sheet_discount_layout through the base
 * class and wires three controls once the dialog exists. Skip resets the checkout amount and each
 * payment method's concessions and balance, then hides the sheet and shows the snack bar screen.
 * Want asks the host to show this fragment as a screen, and the arrow only hides the sheet.
 * Checkout state is the host activity's router, so the host must implement NavigationView2. On
 * start, when the discount value card is not visible, the image and button row slide up and the
 * sheet expands.
 */
package ru.rambler.buyticket.presentation.screens.agerestriction

import android.app.Dialog
import android.os.Bundle
import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.BottomSheetDialog
import android.support.v7.widget.AppCompatButton
import android.support.v7.widget.CardView
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import ru.rambler.buyticket.R
import ru.rambler.buyticket.presentation.checkout.CheckoutState
import ru.rambler.buyticket.presentation.checkout.NavigationView2
import ru.rambler.buyticket.presentation.screens.goods.allgoods.components.SnackBarMainFragment

class DiscountBottomSheetDialog : BaseBottomSheetDialog(), ScreenHost {


    /**
     * The hosting activity must implement NavigationView2, otherwise the cast throws.
     */
    override fun getHostActivity(): NavigationView2 = activity as NavigationView2

    override fun getLayoutResId(): Int {
        return R.layout.sheet_discount_layout
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The lookups succeed because super.onCreateDialog has already set the content view; !!
        // throws if the layout lacks the view.
        dialog.findViewById<AppCompatButton>(R.id.discountBtnSkip)!!.setOnClickListener {
            getCheckoutState().resetAmount()

            // Every payment method loses its applied concessions and gets its balance reset, so no
            // discount stays attached when the user declines.
            getCheckoutState().paymentMethods.forEach { paymentType ->

                paymentType.concessions.clear()
                paymentType.resetBalance()

            }

            setBehaviorState(BottomSheetBehavior.STATE_HIDDEN)

            getHostActivity().showScreen(SnackBarMainFragment.newInstance())
        }

        dialog.findViewById<AppCompatButton>(R.id.discountBtnWant)!!.setOnClickListener {

            // Passes this dialog fragment itself to the host, which decides how it is presented,
            // then hides the sheet.
            getHostActivity().showScreen(this)
            setBehaviorState(BottomSheetBehavior.STATE_HIDDEN)
        }

        dialog.findViewById<ImageView>(R.id.discountSheetUp)!!.setOnClickListener {

            setBehaviorState(BottomSheetBehavior.STATE_HIDDEN)
        }

        return dialog
    }

    override fun onStart() {
        super.onStart()
        dialog?.let { d ->
            val cardView = d.findViewById<CardView>(R.id.discountValue)
            // Animates and expands only while the discount value card is not visible; otherwise
            // the sheet keeps its current state.
            if (cardView.visibility != View.VISIBLE) {
                d.findViewById<ImageView>(R.id.discountImgSheet)
                        ?.animation = AnimationUtils.loadAnimation(
                        d.context, R.anim.slide_up_in
                )

                d.findViewById<LinearLayout>(R.id.discountBtnContainer)
                        ?.animation = AnimationUtils.loadAnimation(
                        d.context, R.anim.slide_up_in
                )

                setBehaviorState(BottomSheetBehavior.STATE_EXPANDED)
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getCheckoutState(): CheckoutState = getHostActivity().router

    companion object {

        val TAG = DiscountBottomSheetDialog::class.java.simpleName

        @JvmStatic
        fun newInstance(): DiscountBottomSheetDialog = DiscountBottomSheetDialog()
    }
}
