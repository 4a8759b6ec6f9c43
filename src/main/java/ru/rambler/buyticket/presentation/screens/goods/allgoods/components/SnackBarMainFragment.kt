/*
 * Shows the snack bar goods screen as three horizontal lists: discount banners, categories, and
 * the goods of the chosen category. AllGoodsPresenter is built from the host activity's checkout
 * state and takes item add, remove and count actions. It reports back through this fragment's view
 * methods, such as setBasketCount, setConcessionCount and setDiscountBanners. onCreate must build
 * the adapters before onViewCreated attaches them and selects category 0. The view getters can
 * only be used while the fragment's view exists.
 */
package ru.rambler.buyticket.presentation.screens.goods.allgoods.components

import android.graphics.PorterDuff
import android.graphics.Rect
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.LinearSnapHelper
import android.view.View
import android.widget.Toast

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import android.support.v7.widget.Toolbar
import android.widget.TextView

import ru.rambler.buyticket.R
import ru.rambler.buyticket.data.vo.Trip
import ru.rambler.buyticket.data.vo.goods.Goods
import ru.rambler.buyticket.discount.BannerItem
import ru.rambler.buyticket.presentation.checkout.CheckoutState
import ru.rambler.buyticket.presentation.checkout.NavigationView2
import ru.rambler.buyticket.presentation.screens.agerestriction.ScreenHost
import ru.rambler.buyticket.presentation.screens.goods.allgoods.combo.ComboFinalFragment
import ru.rambler.buyticket.presentation.screens.goods.allgoods.concession.dialog.ChooseConcessionDialogFragment
import ru.rambler.buyticket.presentation.screens.goods.allgoods.dialogs.CollectComboDialog
import ru.rambler.buyticket.presentation.screens.main.OrderActivity

class SnackBarMainFragment : BaseGoodsFragment(), ScreenHost, GoodsListView {

    private val discountsAdapter = DiscountAdapter()
    /**
     * Both lateinit adapters are set in onCreate, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var snackBarCategoryAdapter: CategoryAdapter
    private lateinit var snackBarConcessionsAdapter: ConcessionsAdapter

    /**
     * Each getter calls findViewById on every access and caches nothing. view!! throws a
     * NullPointerException when no view exists, for example after onDestroyView.
     */
    private val recyclerViewSnackbarDiscounts get() = view!!.findViewById<RecyclerView>(R.id.recyclerViewSnackbarDiscounts)
    private val recyclerViewSnackbarCategories get() = view!!.findViewById<RecyclerView>(R.id.recyclerViewSnackbarCategories)
    private val recyclerViewSnackbarConcessions get() = view!!.findViewById<RecyclerView>(R.id.recyclerViewSnackbarConcessions)
    private val payButton get() = view!!.findViewById<View>(R.id.payButton)
    private val loadingFrameLayout get() = view!!.findViewById<View>(R.id.loadingFrameLayout)
    private val snackBarToolbar get() = view!!.findViewById<Toolbar>(R.id.snackBarToolbar)
    private val snackBarToolbarBasketContainer get() = view!!.findViewById<View>(R.id.snackBarToolbarBasketContainer)
    private val snackBarToolbarBasketTextView get() = view!!.findViewById<TextView>(R.id.snackBarToolbarBasketTextView)
    private val snackbarCategoryDiscounts get() = view!!.findViewById<View>(R.id.snackbarCategoryDiscounts)

    /**
     * Moxy injects this field with the instance returned by createPresenter.
     */
    @InjectPresenter
    lateinit var presenter: AllGoodsPresenter

    /**
     * The host activity must implement NavigationView2. The cast throws if it does not, or if the
     * fragment is not attached.
     */
    override fun getHostActivity(): NavigationView2 = activity as NavigationView2

    /**
     * The router of the NavigationView2 host serves as the checkout state, so this has the same
     * attachment requirement as getHostActivity.
     */
    override fun getCheckoutState(): CheckoutState = getHostActivity().router

    @ProvidePresenter
    fun createPresenter(): AllGoodsPresenter {
        return AllGoodsPresenter(getCheckoutState())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The category adapter gets the checkout state's goods. Its click callback goes through
        // selectCategory, the same path as the first selection in onViewCreated.
        val goods = getCheckoutState().goods
        snackBarCategoryAdapter = CategoryAdapter(goods, object : CategoryAdapter.CategoryClickListener {
            override fun onCategorySelected(position: Int) {
                selectCategory(position)
            }
        })
        // The concessions adapter shares this listener. Add and remove go straight to the
        // presenter, and a selection branches on whether the item has combo option groups.
        val goodsActionListener = object : GoodsActionListener {
            override fun onGoodsAdded(item: Goods) {
                presenter.addGood(item)
            }

            override fun onGoodsRemoved(item: Goods) {
                presenter.removeGood(item)
            }

            override fun onGoodsSelected(item: Goods) {
                // A plain item opens a dialog seeded with the presenter's current selected count.
                // The count chosen there is passed to presenter.setGoodsCount.
                if (item.comboOptionGroups.isEmpty()) {
                    val count = presenter.getSelectedCount(item)
                    val chooseConcessionDialogFragment = ChooseConcessionDialogFragment.newInstance(count, item,
                            object : ChooseConcessionDialogFragment.ChooseConcessionListener {
                                override fun onConcessionChosen(item: Goods, count: Int) {
                                    presenter.setGoodsCount(item, count)
                                }
                            }, activity!!.supportFragmentManager)
                    chooseConcessionDialogFragment.show(activity!!.supportFragmentManager, ChooseConcessionDialogFragment.TAG)
                } else {
                    // For a combo item, the dialog's flag picks the next screen. True shows
                    // ComboFinalFragment for the item, with the flag passed on. False shows
                    // SnackBarComboFragment. The cast throws if the host is not an OrderActivity.
                    val collectComboDialog = (CollectComboDialog.Companion).newInstance { isComplete ->
                        if (isComplete) {
                            (activity as OrderActivity).showFragment(ComboFinalFragment.createFragment(item, isComplete))
                        } else {
                            (activity as OrderActivity).showFragment(SnackBarComboFragment.newInstance(item))
                        }
                    }
                    collectComboDialog.show(activity!!.supportFragmentManager, CollectComboDialog.TAG)
                }
            }
        }
        // The list starts empty and is only filled by selectCategory.
        snackBarConcessionsAdapter = ConcessionsAdapter(goodsActionListener, ArrayList())
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_snack_bar_main
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Steps run in order: refresh prices, attach adapters and layout managers, set up the
        // toolbar, then select category 0. The list must already be set up before selectCategory
        // posts a scroll to it.
        presenter.refreshGoodsPrices()
        setupRecyclerViews()
        setupToolbar()
        selectCategory(0)
        // The basket shows the goods count that applySchedulers returns.
        setBasketCount(presenter.applySchedulers())
    }

    private fun setupRecyclerViews() {
        recyclerViewSnackbarDiscounts.adapter = discountsAdapter
        recyclerViewSnackbarDiscounts.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        // getDimension returns a pixel float, and toInt truncates it, so 8.6 becomes 8.
        recyclerViewSnackbarDiscounts.addItemDecoration(SpacingItemDecoration(
                resources.getDimension(R.dimen.goods_category_item_margin).toInt()))
        // Attaches a snap helper to the discounts list
        LinearSnapHelper().attachToRecyclerView(recyclerViewSnackbarDiscounts)


        recyclerViewSnackbarCategories.adapter = snackBarCategoryAdapter
        recyclerViewSnackbarCategories.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        recyclerViewSnackbarCategories.addItemDecoration(SpacingItemDecoration(
                resources.getDimension(R.dimen.goods_category_item_margin).toInt()))

        recyclerViewSnackbarConcessions.adapter = snackBarConcessionsAdapter
        recyclerViewSnackbarConcessions.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        // The goods list uses its own margin resource, unlike the two lists above.
        recyclerViewSnackbarConcessions.addItemDecoration(SpacingItemDecoration(
                resources.getDimension(R.dimen.goods_concessions_item_margin).toInt()))

        // The pay button hands the current checkout state to presenter.setOrderIntention.
        payButton.setOnClickListener { presenter.setOrderIntention(getCheckoutState()) }
    }

    override fun navigateToPreviousScreen() {
        activity?.onBackPressed()
    }

    override fun navigateToNextScreen(order: Trip) {
        // The host's showScreen receives this fragment.
        getHostActivity().showScreen(this)
    }

    override fun showLoading(visible: Boolean) {
        // GONE removes the overlay from layout, so it takes no space while hidden.
        loadingFrameLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showErrorMessage(errorDescription: String) {
        Toast.makeText(activity, errorDescription, Toast.LENGTH_LONG).show()
    }

    private fun selectCategory(position: Int) {
        // The presenter's goods for the position replace the adapter's items, and the category
        // highlight moves to the same position. The scroll to the first item is posted so it runs
        // after the pending layout. Inside that block the list is looked up again with safe calls,
        // so nothing happens if the view is gone by then.
        snackBarConcessionsAdapter.setItems(presenter.getGoodsInCategory(position))
        snackBarCategoryAdapter.updateSelection(position)
        recyclerViewSnackbarConcessions.post {
            view?.findViewById<RecyclerView>(R.id.recyclerViewSnackbarConcessions)?.smoothScrollToPosition(0)
        }
    }

    fun setupToolbar() {
        // Hides the host's progress indicator as part of the toolbar setup.
        getHostActivity().hideProgress()
        snackBarToolbar.setTitle(R.string.snack_bar_title)
        // If the toolbar has no navigation icon, the safe call skips tinting. SRC_ATOP paints
        // black only where the icon is drawn.
        snackBarToolbar.navigationIcon?.setColorFilter(ContextCompat.getColor(requireContext(), R.color.black),
                PorterDuff.Mode.SRC_ATOP)
        // A navigation click calls presenter.refreshView, and a basket click calls the host's
        // finish2.
        snackBarToolbar.setNavigationOnClickListener { presenter.refreshView() }
        snackBarToolbarBasketContainer.setOnClickListener { getHostActivity().finish2() }
    }

    override fun setBasketCount(count: Int) {
        snackBarToolbarBasketTextView.text = count.toString()
    }


    override fun setConcessionCount(concessionPosition: Int, concessionRange: Int) {
        // Passes both values to the adapter's updateGoodsCount unchanged.
        snackBarConcessionsAdapter.updateGoodsCount(concessionPosition, concessionRange)
    }

    override fun setDiscountsBlockVisible(visible: Boolean) {
        // The discounts header and its list are shown or hidden together.
        snackbarCategoryDiscounts.visibility = if (visible) View.VISIBLE else View.GONE
        recyclerViewSnackbarDiscounts.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setDiscountBanners(discountBanners: List<BannerItem>) {
        discountsAdapter.setItems(discountBanners)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Holds the simple class name, "SnackBarMainFragment".
         */
        private val TAG = SnackBarMainFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(): SnackBarMainFragment {
            return SnackBarMainFragment()
        }
    }

    /**
     * Adds the same margin on both sides of every item, so neighbouring items end up twice the
     * margin apart. A margin of 8 gives 16 px between items and 8 px at each end.
     */
    private class SpacingItemDecoration(private val margin: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Only left and right are set, so top and bottom keep the zero offsets RecyclerView
            // passes in.
            outRect.right = margin
            outRect.left = margin
        }
    }
}
