/*
 * Base for bottom-sheet dialog fragments. Subclasses supply a layout through getLayoutResId, and
 * onCreateDialog inflates it into the sheet dialog before attaching a state callback to the
 * sheet's BottomSheetBehavior. The behavior field is assigned only in onCreateDialog, so
 * setBehaviorState must not run before the dialog is built. Subscriptions added to the shared
 * CompositeSubscription are cleared on every dismissal.
 */
package ru.rambler.buyticket.presentation.screens.agerestriction

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.support.annotation.LayoutRes
import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.BottomSheetDialog
import android.support.design.widget.BottomSheetDialogFragment
import android.view.View
import rx.subscriptions.CompositeSubscription
import ru.rambler.buyticket.R
abstract class BaseBottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * clear() unsubscribes and removes the contained subscriptions but leaves the composite
     * usable, so subclasses can keep adding to it after a dismiss.
     */
    protected val subscriptions = CompositeSubscription()
    protected lateinit var behavior: BottomSheetBehavior<*>

    @LayoutRes
    abstract fun getLayoutResId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
                STYLE_NORMAL,
                R.style.CustomBottomSheetDialogTheme
        )
    }

    @SuppressLint("RestrictedApi")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog.
        val dialog: BottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val contentView = View.inflate(context, getLayoutResId(), null)
        dialog.setContentView(contentView)
        // set callback for changes
        behavior = BottomSheetBehavior.from(contentView.parent as View)
        behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Any settling, such as after the user releases a drag, forces the sheet hidden
                // and dismisses the fragment, so a released drag ends the dialog instead of
                // snapping back.
                if (newState == BottomSheetBehavior.STATE_SETTLING) {
                    setBehaviorState(BottomSheetBehavior.STATE_HIDDEN)
                    dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        })
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        // Runs on every dismissal, so subscriptions do not outlive the visible sheet.
        clearSubscriptions()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    protected fun clearSubscriptions() {
        subscriptions.clear()
    }

    protected fun setBehaviorState(@BottomSheetBehavior.State state: Int) {
        behavior.state = state
    }


}
