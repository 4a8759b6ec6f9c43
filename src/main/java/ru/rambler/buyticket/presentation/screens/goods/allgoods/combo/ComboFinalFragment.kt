/*
 * Shows the final summary of a combo goods item: it reads the goods and an auto-combo flag from
 * its arguments and hands them to a ComboGoodsPresenter. It then renders the title, image, total
 * price, count and option list passed to its ComboGoodsView methods. The count buttons and the
 * add-to-basket button forward clicks to the presenter. The toolbar either proceeds or asks to
 * cancel. How the screen exits depends on the auto-combo flag: it pops one or two back-stack
 * entries, or it replaces itself with a SnackBarComboFragment.
 */
package ru.rambler.buyticket.presentation.screens.goods.allgoods.combo

import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.jakewharton.rxbinding.view.RxView
import javax.inject.Inject
import android.support.v7.widget.RecyclerView
import android.widget.ImageView
import android.widget.TextView
import ru.rambler.buyticket.R
import ru.rambler.buyticket.di2.MainComponentHolder
import ru.rambler.buyticket.data.vo.goods.Goods
import ru.rambler.buyticket.data.vo.goods.GoodsItem
import ru.rambler.buyticket.presentation.checkout.CheckoutState
import ru.rambler.buyticket.presentation.checkout.NavigationView2
import ru.rambler.buyticket.presentation.screens.agerestriction.ScreenHost
import ru.rambler.buyticket.presentation.screens.goods.allgoods.components.BaseGoodsFragment
import ru.rambler.buyticket.presentation.screens.goods.allgoods.components.SnackBarComboFragment
import ru.rambler.buyticket.presentation.screens.main.OrderActivity
import ru.rambler.buyticket.presentation.utils.DebounceOperator
import ru.rambler.buyticket.presentation.widget.ToolbarTwoIconView
import ru.rambler.buyticket.utils.Availability
import ru.rambler.buyticket.utils.PicassoHelper
import ru.rambler.kassa.util.NumberFormatter

class ComboFinalFragment : BaseGoodsFragment(), ScreenHost, ComboGoodsView, Availability {

    /**
     * Filled by Moxy through providePresenter below rather than constructed directly.
     */
    @InjectPresenter
    lateinit var presenter: ComboGoodsPresenter

    /**
     * getCheckoutState goes through getHostActivity, which casts activity, so the presenter can only be
     * created while the fragment is attached to an NavigationView2.
     */
    @ProvidePresenter
    fun providePresenter() = ComboGoodsPresenter(getCheckoutState())

    @Inject
    lateinit var imageLoader: PicassoHelper

    /**
     * Set only in onCreate from the arguments, so the fragment must be built with createFragment
     * or onViewCreated fails on the uninitialized property.
     */
    private lateinit var goods: Goods

    /**
     * Chooses the exit path in showSubmitted and proceedToNextStep, and is passed to the presenter
     * in showGoods.
     */
    private var isAutoCombo = false

    private lateinit var comboItemsAdapter: ComboSummaryAdapter

    /**
     * Each getter calls findViewById on every access and throws through view!! once the view is
     * gone, so these are usable only between onViewCreated and onDestroyView.
     */
    private val btnAddToBasket get() = view!!.findViewById<View>(R.id.btnAddToBasket)
    private val countImgDec get() = view!!.findViewById<View>(R.id.countImgDec)
    private val countImgInc get() = view!!.findViewById<View>(R.id.countImgInc)
    private val comboItemsRecycler get() = view!!.findViewById<RecyclerView>(R.id.comboItemsRecycler)
    private val toolbar get() = view!!.findViewById<ToolbarTwoIconView>(R.id.toolbar)
    private val comboMainImage get() = view!!.findViewById<ImageView>(R.id.comboMainImage)
    private val comboMainTitle get() = view!!.findViewById<TextView>(R.id.comboMainTitle)
    private val comboMainPrice get() = view!!.findViewById<TextView>(R.id.comboMainPrice)
    private val tvComboCount get() = view!!.findViewById<TextView>(R.id.tvComboCount)

    init {
        // Injection runs in the constructor, so imageLoader is ready long before showGoodsInfo can
        // be called.
        MainComponentHolder.getMainComponent().injectComboFinalFragment(this)
    }

    override fun getLayoutResId() = R.layout.fragment_combo_final

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // These keys must match the ones written in createFragment.
            goods = getParcelable("CURRENT_GOODS")
            isAutoCombo = getBoolean("IS_AUTO_COMBO")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is created before showGoods so that showComboOptions finds comboItemsAdapter
        // initialized if options arrive during that call.
        setupRecycler()
        presenter.showGoods(goods, isAutoCombo)
        btnAddToBasket.setOnClickListener { presenter.applySchedulers() }
        setupToolbar()
        bindCountButtons()
    }

    private fun bindCountButtons() {
        // Each click stream passes through DebounceOperator before reaching the presenter, and
        // both subscriptions are kept in the base class's disposables.
        disposables.add(RxView.clicks(countImgDec)
                .compose(DebounceOperator<Void>())
                .subscribe {
                    presenter.decrementCount()
                })

        disposables.add(RxView.clicks(countImgInc)
                .compose(DebounceOperator<Void>())
                .subscribe {
                    presenter.incrementCount()
                })
    }

    private fun setupRecycler() {
        comboItemsAdapter = ComboSummaryAdapter()
        with(comboItemsRecycler) {
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
            adapter = comboItemsAdapter
            val divider = DividerItemDecoration(this@ComboFinalFragment.context, LinearLayoutManager.VERTICAL)
            addItemDecoration(divider)
        }
    }

    override fun showComboOptions(goodsOptions: List<GoodsItem>) {
        comboItemsAdapter.setItems(goodsOptions)
    }

    fun setupToolbar() {
        toolbar.setOnRightClickListener { proceedToNextStep() }
        // The left icon calls isAvailable only for its side effect of opening the cancel dialog,
        // and the returned value is ignored.
        toolbar.setOnLeftClickListener { isAvailable() }
    }

    /**
     * Always opens the confirmation dialog and reports true, whatever the user later chooses.
     */
    override fun isAvailable(): Boolean {
        showCancelDialog()
        return true
    }

    private fun showCancelDialog() {
        // With no context, when the fragment is detached, no dialog is shown and nothing happens.
        context?.let {
            AlertDialog.Builder(it)
                    .setTitle(R.string.cancel_add_to_basket)
                    .setNegativeButton(R.string.title_no, null)
                    .setPositiveButton(R.string.title_ok) { dialog, _ ->
                        showSubmitted()
                        dialog.dismiss()
                    }
                    .create()
                    .show()
        }
    }

    /**
     * Reached both from the cancel dialog and through the ComboGoodsView interface. The auto-combo
     * flow removes one back-stack entry, while the other flow removes two, leaving one screen
     * further back.
     */
    override fun showSubmitted() {
        if (isAutoCombo) {
            fragmentManager?.popBackStack()
        } else {
            fragmentManager?.popBackStack()
            fragmentManager?.popBackStack()
        }
    }

    /**
     * In the auto-combo flow this screen is replaced by a SnackBarComboFragment for the same
     * goods, which requires the host to be an OrderActivity or the cast throws. Otherwise it only
     * pops one entry.
     */
    private fun proceedToNextStep() {
        if (isAutoCombo) {
            (activity as OrderActivity)
                    .replaceFragment(SnackBarComboFragment.newInstance(goods, false))
        } else {
            fragmentManager?.popBackStack()
        }
    }

    override fun showGoodsInfo(url: String, name: String, description: String) {
        toolbar.setTitle(name)
        // The placeholder drawable is passed to the loader alongside the URL and target view.
        imageLoader.loadImage(url, comboMainImage, R.drawable.category_placeholder)
        comboMainTitle.text = name
    }

    override fun showTotalPrice(price: Double) {
        // The price is formatted with NumberFormatter first and then substituted into the
        // price_with_ruble_sign template.
        comboMainPrice.text = String.format(getString(R.string.price_with_ruble_sign), NumberFormatter.format(price))
    }

    override fun showCount(count: Int) {
        tvComboCount.text = count.toString()
    }

    /**
     * Supplies the presenter's constructor argument via the host's router, so it depends on the
     * cast in getHostActivity.
     */
    override fun getCheckoutState(): CheckoutState = getHostActivity().router

    /**
     * A host that does not implement NavigationView2 fails here with a ClassCastException.
     */
    override fun getHostActivity(): NavigationView2 = activity as NavigationView2

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private val TAG = ComboFinalFragment::class.java.simpleName

        /**
         * isAutoCombo defaults to false, which selects the two-entry pop on cancel and the single
         * pop on proceed.
         */
        fun createFragment(goods: Goods,  isAutoCombo: Boolean = false) = ComboFinalFragment().apply {
            arguments = Bundle().apply {
                putParcelable("CURRENT_GOODS", goods)
                putBoolean("IS_AUTO_COMBO", isAutoCombo)
            }
        }
    }
}
