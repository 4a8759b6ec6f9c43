/*
 * A bottom sheet lets the user choose how many units of one concession item to take, then reports
 * the choice to a listener. newInstance reuses any fragment already registered under TAG, attaches
 * the listener and puts the goods and starting count in the arguments. onCreateDialog reads those
 * arguments back, fills the image, name, description and price views, and wires debounced clicks.
 * The minus and plus buttons change the shared count by one, and the choose button sends the goods
 * and count to the listener and then closes the sheet. bindGoods and toggleSubDiscount hide,
 * expand and collapse the description, and onStart opens the sheet fully expanded.
 */
package ru.rambler.buyticket.presentation.screens.goods.allgoods.concession.dialog

import android.app.Dialog
import android.os.Bundle
import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.BottomSheetDialog
import android.support.v4.app.FragmentManager
import android.support.v4.widget.NestedScrollView
import android.support.v7.widget.AppCompatButton
import android.support.v7.widget.AppCompatTextView
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.jakewharton.rxbinding.view.RxView
import rx.functions.Action1
import javax.inject.Inject
import ru.rambler.buyticket.R
import ru.rambler.buyticket.di2.MainComponentHolder
import ru.rambler.buyticket.data.vo.goods.Goods
import ru.rambler.buyticket.presentation.screens.agerestriction.BaseBottomSheetDialog
import ru.rambler.buyticket.presentation.utils.DebounceOperator
import ru.rambler.buyticket.presentation.widget.text.ExpandableTextView
import ru.rambler.buyticket.presentation.widget.text.KassaTextView
import ru.rambler.buyticket.utils.PicassoHelper
import ru.rambler.kassa.util.NumberFormatter

class ChooseConcessionDialogFragment : BaseBottomSheetDialog() {

    companion object {
        @JvmField
        val TAG: String = ChooseConcessionDialogFragment::class.java.simpleName

        private const val ARG_SELECT_GOODS = "ARG_SELECT_GOODS"
        private const val ARG_INITIAL_COUNT = "ARG_INITIAL_COUNT"

        fun newInstance(
            initialCount: Int,
            goods: Goods,
            chooseConcessionListener: ChooseConcessionListener,
            supportFragmentManager: FragmentManager
        ): ChooseConcessionDialogFragment {
            // If the fragment manager already holds a fragment under TAG, that instance is reused
            // and gets a new listener and new arguments instead of a second fragment being
            // created.
            val dialogFragment = supportFragmentManager.findFragmentByTag(TAG) as? ChooseConcessionDialogFragment
                    ?: ChooseConcessionDialogFragment()

            // The listener is kept only in this field and not in the bundle, which is why the
            // choose handler checks that it is initialized before calling it.
            dialogFragment.chooseConcessionListener = chooseConcessionListener
            val bundle = Bundle()
            bundle.putParcelable(ARG_SELECT_GOODS, goods)
            bundle.putInt(ARG_INITIAL_COUNT, initialCount)
            dialogFragment.arguments = bundle

            return dialogFragment
        }
    }

    @Inject
    lateinit var imageLoader: PicassoHelper

    /**
     * Injection runs in the constructor, so imageLoader is ready by the time onCreateDialog loads
     * the picture.
     */
    init {
        MainComponentHolder.getMainComponent().injectChooseConcessionDialogFragment(this)
    }

    override fun getLayoutResId() = R.layout.sheet_choose_concession_layout

    /**
     * This one counter is shared by the minus, plus and choose handlers, and it is always the
     * value shown in the counter view.
     */
    private var count = 0
    private lateinit var chooseConcessionListener: ChooseConcessionListener

    interface ChooseConcessionListener {
        fun onConcessionChosen(goods: Goods, count: Int)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // With null arguments, the dialog is returned with no content bound and no click handlers.
        arguments?.let {
            val goods: Goods = it.getParcelable(ARG_SELECT_GOODS)
            val initialCount = arguments?.getInt(ARG_INITIAL_COUNT, 0) ?: 0

            imageLoader.loadImage(goods.imageUrl,
                    dialog.findViewById(R.id.concessionImg),
                    R.drawable.category_placeholder)

            val headerView = dialog.findViewById<AppCompatTextView>(R.id.concessionHeader)!!
            headerView.text = goods.name

            val subDiscountView = dialog.findViewById<ExpandableTextView>(R.id.concessionSubDiscount)!!
            subDiscountView.text = goods.description

            val priceView = dialog.findViewById<TextView>(R.id.concessionPriceValue)!!
            priceView.text = String.format(dialog.context.getString(R.string.price_with_ruble_sign,
                    NumberFormatter.format(goods.price)))

            bindGoods(dialog, goods)

            // The initial count is added to the field rather than assigned to it. On a new
            // instance the field is 0, so an initialCount of 2 shows 2.
            count += initialCount
            val counterView = dialog.findViewById<KassaTextView>(R.id.concessionTvCounter)!!

            counterView.text = count.toString()

            subscriptions.add(
                    RxView.clicks(dialog.findViewById<ImageButton>(R.id.concessionImgDec)!!)
                            .compose(DebounceOperator())
                            .subscribe(Action1<Void> {
                                // The lower bound is zero. At count 0, a tap on minus changes
                                // nothing.
                                if (count > 0) {
                                    count--
                                    dialog.findViewById<KassaTextView>(R.id.concessionTvCounter)!!
                                            .text = count.toString()
                                }
                            }))

            subscriptions.add(
                    RxView.clicks(dialog.findViewById<ImageButton>(R.id.concessionImgInc)!!)
                            .compose(DebounceOperator())
                            .subscribe(Action1<Void> {
                                // The upper bound is goods.maxCount. With maxCount 5 and count 5,
                                // a tap on plus is ignored.
                                if (count < goods.maxCount) {
                                    count++
                                    dialog.findViewById<KassaTextView>(R.id.concessionTvCounter)!!
                                            .text = count.toString()
                                }
                            }))

            subscriptions.add(RxView.clicks(dialog.findViewById<AppCompatButton>(R.id.concessionBtnContainerChoose)!!)
                    .compose(DebounceOperator())
                    .subscribe(Action1<Void> {
                        if (::chooseConcessionListener.isInitialized) {
                            chooseConcessionListener.onConcessionChosen(goods, count)
                        }
                        // The sheet is dismissed whether or not a listener was set.
                        dialog.dismiss()
                    }))
        }

        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Setting the state on start shows the whole sheet rather than only its collapsed peek
        // height.
        setBehaviorState(BottomSheetBehavior.STATE_EXPANDED)
    }

    /**
     * Flips the description between trimmed and full text, then updates the arrow to match the new
     * state.
     */
    private fun toggleSubDiscount() {
        val dialog = dialog

        dialog.findViewById<ExpandableTextView>(R.id.concessionSubDiscount).toggleExpanded()

        // This read comes after the toggle, so trim describes the new state. When trim is true the
        // text is collapsed and the arrow points down.
        if (dialog.findViewById<ExpandableTextView>(R.id.concessionSubDiscount).trim) {
            dialog.findViewById<ImageView>(R.id.concessionBtnExpandText)
                    .setImageResource(R.drawable.ic_arrow_drop_down)
        } else {
            dialog.findViewById<ImageView>(R.id.concessionBtnExpandText)
                    .setImageResource(R.drawable.ic_arrow_drop_up)
            // Scroll down so that the expanded text comes into view
            dialog.findViewById<NestedScrollView>(R.id.concessionScroll).post {
                // The block runs after the pending layout pass, so the expanded text is already
                // measured. Scrolling by the full viewport height brings it into view.
                val scrollView = dialog.findViewById<NestedScrollView>(R.id.concessionScroll)
                scrollView.scrollBy(0, scrollView.height)
            }
        }
    }

    private fun bindGoods(dialog: Dialog, goods: Goods) {
        // When the whole description fits within trimLength, expanding would show nothing more, so
        // the arrow is hidden. For example, with trimLength 100, an 80-character description hides
        // the arrow.
        if (goods.description.length <= dialog.findViewById<ExpandableTextView>(R.id.concessionSubDiscount)
                        .trimLength) {
            val view = dialog.findViewById<ImageView>(R.id.concessionBtnExpandText)
            view.visibility = View.GONE
        }

        // An empty or null description hides the whole container. Otherwise, a tap anywhere on the
        // container toggles the text.
        if (goods.description.isNullOrEmpty()) {
            dialog.findViewById<LinearLayout>(R.id.concessionDescriptionContainer)
                    .visibility = View.GONE
        } else {
            dialog.findViewById<LinearLayout>(R.id.concessionDescriptionContainer)
                    .visibility = View.VISIBLE

            dialog.findViewById<LinearLayout>(R.id.concessionDescriptionContainer)
                    .setOnClickListener { toggleSubDiscount() }
        }
    }

    /**
     * This override only calls the superclass and adds no cleanup of its own.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
