/*
 * Shows the shopping cart as a two-page ViewPager, with goods on page 0 and tickets on page 1,
 * kept in step with a TabLayout, and shows the total price and item counts below it. The
 * GoodsPresenter is created from the host activity's checkout state and drives the screen through
 * the GoodsView callbacks. setupGoodsAndTicketsViewPager must run before updateItemCount or
 * deleteItemInPosition, because those use the lateinit pager adapter. Row taps go from the
 * adapter's listener to the presenter, and the Continue button posts the order.
 */
package ru.rambler.buyticket.presentation.screens.goods.selection

import android.content.DialogInterface
import android.graphics.PorterDuff
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.support.v7.app.AlertDialog
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import ru.rambler.buyticket.R
import ru.rambler.buyticket.data.vo.Order
import ru.rambler.buyticket.data.vo.goods.GoodsOffer
import ru.rambler.buyticket.presentation.checkout.CheckoutState
import ru.rambler.buyticket.presentation.checkout.NavigationView2
import ru.rambler.buyticket.presentation.screens.agerestriction.ScreenHost
import ru.rambler.buyticket.presentation.screens.goods.allgoods.components.BaseGoodsFragment
import ru.rambler.buyticket.utils.ScalePageTransformer
import ru.rambler.kassa.util.NumberFormatter

class ShoppingCartFragment : BaseGoodsFragment(), ScreenHost, GoodsView {

    /**
     * Moxy builds this through providePresenter, and the presenter talks back through the
     * GoodsView overrides below.
     */
    @InjectPresenter
    lateinit var presenter: GoodsPresenter

    /**
     * Set in setupGoodsAndTicketsViewPager; calling updateItemCount or deleteItemInPosition first
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var tabShoppingCartAdapter: ShoppingCartPagerAdapter

    companion object Factory {
        fun newInstance() = ShoppingCartFragment()
    }

    override fun getLayoutResId() = R.layout.fragment_shopping_cart

    /**
     * The presenter is built from the host activity's current order intention, so the fragment
     * must be attached to an NavigationView2 activity by then.
     */
    @ProvidePresenter
    fun providePresenter() = GoodsPresenter(getCheckoutState())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupTabs()
        // The checkout state is read again from the host on each tap instead of being cached.
        view.findViewById<Button>(R.id.btnContinueProcess).setOnClickListener {
            presenter.postOrder(getCheckoutState())
        }
    }

    override fun navigateToPreviousScreen() {
        activity?.onBackPressed()
    }

    /**
     * For example, a goodsCount of 0 or null hides the goods row, while 3 shows it with the text
     * "3". The ticket count and price are always written, the price through NumberFormatter into
     * the price_with_ruble_sign template. Each view!! throws NullPointerException if this runs
     * while the fragment has no view.
     */
    override fun showTotalPriceAndCounts(totalPrice: Double, ticketCount: Int, goodsCount: Int?) {
        if (goodsCount == null || goodsCount == 0) {
            view!!.findViewById<FrameLayout>(R.id.countGoodsTitleContainer).visibility = View.GONE
            view!!.findViewById<TextView>(R.id.tvCountGoodsTitle).visibility = View.GONE
        } else {
            view!!.findViewById<FrameLayout>(R.id.countGoodsTitleContainer).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.tvCountGoodsTitle).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.tvCountGoods).text = goodsCount.toString()
        }
        view!!.findViewById<TextView>(R.id.tvCountTickets).text = ticketCount.toString()
        view!!.findViewById<TextView>(R.id.totalPriceTextView).text =
                String.format(getString(R.string.price_with_ruble_sign),
                        NumberFormatter.format(totalPrice))
    }

    fun setupToolbar() {
        view!!.findViewById<Toolbar>(R.id.toolbar).setTitle(R.string.shopping_cart)
        // Tints the navigation icon white; the safe call skips this when the toolbar has no icon.
        view!!.findViewById<Toolbar>(R.id.toolbar).navigationIcon?.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white), PorterDuff.Mode.SRC_ATOP)
        // The back arrow goes through the presenter's applySchedulers instead of calling
        // navigateToPreviousScreen directly.
        view!!.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            presenter.applySchedulers()
        }
    }

    override fun setupGoodsAndTicketsViewPager(selectedGoods: List<GoodsOffer>,
                                               orderTickets: List<Order>) {
        // The listener routes row actions: onCheckout from the empty-cart button goes back, and
        // increase and decrease pass the offer and its row position to the presenter.
        tabShoppingCartAdapter = ShoppingCartPagerAdapter(object : GoodsItemListener {
            override fun onCheckout() {
                navigateToPreviousScreen()
            }

            override fun onIncrease(selectedGoods: GoodsOffer, position: Int) {
                presenter.increaseGoodsCount(selectedGoods, position)
            }

            override fun onDecrease(selectedGoods: GoodsOffer, position: Int) {
                presenter.decreaseGoodsCount(selectedGoods, position)
            }
        }, selectedGoods, orderTickets)

        view!!.findViewById<ViewPager>(R.id.viewPagerShopping).adapter = tabShoppingCartAdapter


        view!!.findViewById<ViewPager>(R.id.viewPagerShopping)
                .setPageTransformer(true, ScalePageTransformer())

        // Swiping selects the matching tab; setupTabs handles the other direction, where a tab tap
        // moves the pager.
        view!!.findViewById<ViewPager>(R.id.viewPagerShopping).addOnPageChangeListener(object :
                ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                view!!.findViewById<TabLayout>(R.id.tabLayoutGoods).getTabAt(position)?.select()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }
        })
    }


    /**
     * Position is the row index in the goods list, and the adapter replaces that row with the
     * updated offer.
     */
    override fun updateItemCount(selectedGoods: GoodsOffer, position: Int) {
        tabShoppingCartAdapter.updateGoods(selectedGoods, position)
    }

    /**
     * The adapter's onPageSelected removes the goods row at this position from the list.
     */
    override fun deleteItemInPosition(position: Int) {
        tabShoppingCartAdapter.onPageSelected(position)
    }

    override fun navigateToNextScreen() {
        // Moving forward is delegated to the host activity's showScreen, with this fragment passed
        // in.
        getHostActivity().showScreen(this)
    }

    override fun showLoading(isLoading: Boolean) {
        // Toggles the overlay frame that covers the screen while a request runs.
        view!!.findViewById<FrameLayout>(R.id.loadingFrameLayout).visibility = if (isLoading) View.VISIBLE
        else View.GONE

    }

    override fun showErrorMessage(errorDescription: String) {
        Toast.makeText(activity, errorDescription, Toast.LENGTH_LONG).show()
    }

    /**
     * The host's router serves as the checkout state, both when the presenter is created and on
     * each Continue tap.
     */
    override fun getCheckoutState(): CheckoutState {
        return getHostActivity().router
    }

    override fun getHostActivity(): NavigationView2 {
        // The host activity must implement NavigationView2; any other activity throws
        // ClassCastException here.
        return activity as NavigationView2
    }

    override fun showDeleteGoodDialog(selectedGoods: GoodsOffer, position: Int) {
        // Shows nothing while the fragment is detached. OK removes the offer through the presenter
        // at the same position, and No only closes the dialog.
        context?.let {
            AlertDialog
                    .Builder(it, R.style.BrendDialogTheme)
                    .setMessage(R.string.shopping_delete_good)
                    .setNegativeButton(R.string.title_no, null)
                    .setPositiveButton(R.string.title_ok, object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface, which: Int) {
                            presenter.removeGoods(selectedGoods, position)
                            dialog.dismiss()
                        }
                    })
                    .create()
                    .show()
        }

    }

    private fun setupTabs() {
        // A tab tap sets the pager's current page to the tab index, so tab positions must match
        // pager positions 0 and 1.
        view!!.findViewById<TabLayout>(R.id.tabLayoutGoods).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                view!!.findViewById<ViewPager>(R.id.viewPagerShopping).currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
