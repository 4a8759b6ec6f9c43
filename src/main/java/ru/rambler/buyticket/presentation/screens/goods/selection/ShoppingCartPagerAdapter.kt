/*
 * Builds the two cart pages for ShoppingCartFragment's ViewPager: a goods list or an empty-cart
 * view at position 0, and a ticket list at position 1. Each page is a freshly inflated view that
 * also serves as the pager's key object. The goods page's list adapter is kept so the fragment can
 * replace or remove goods rows later, with every row action sent to the given GoodsItemListener.
 */
package ru.rambler.buyticket.presentation.screens.goods.selection

import android.os.Parcelable
import android.support.v4.view.PagerAdapter
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.rambler.buyticket.R
import ru.rambler.buyticket.data.vo.Order
import ru.rambler.buyticket.data.vo.goods.GoodsOffer
import ru.rambler.buyticket.presentation.widget.text.KassaButton

class ShoppingCartPagerAdapter(private val shoppingListActionListener: GoodsItemListener,
                               private val selectedGoods: List<GoodsOffer>,
                               private val orderTickets: List<Order>)
    : PagerAdapter() {

    /**
     * Null until page 0 has been built as a list, so it stays null for an empty cart.
     */
    private var goodsAdapter: GoodsListAdapter? = null

    /**
     * Fixed at two pages, goods and tickets, whatever the list sizes.
     */
    override fun getCount() = 2

    /**
     * The inflated view itself is returned as the key by instantiateItem, so identity comparison
     * is enough.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = when (position) {
            0 -> {
                when {
                    // An empty goods list gets the no-concessions layout in place of the list.
                    selectedGoods.isEmpty() -> {
                        LayoutInflater.from(container.context).inflate(R.layout.layout_no_concessions, container, false)
                    }
                    else -> LayoutInflater.from(container.context).inflate(R.layout.view_shopping_snacks, container, false)
                }
            }
            1 -> LayoutInflater.from(container.context).inflate(R.layout.view_shopping_snacks, container, false)
            else -> LayoutInflater.from(container.context).inflate(R.layout.view_shopping_snacks, container, false)
        }
        // A RecyclerView root gets a list adapter; any other root has its back-to-shopping button,
        // if present, wired to onCheckout.
        when (view) {
            is RecyclerView -> setupRecycler(view, position)
            else -> {
                view.findViewById<KassaButton>(R.id.btnBackToShopping)?.setOnClickListener {
                    shoppingListActionListener.onCheckout()
                }
            }
        }
        container.addView(view)
        return view
    }

    private fun setupRecycler(view: RecyclerView, position: Int) {
        val adapter = when (position) {
            0 -> {
                // The reference is kept so that onPageSelected and updateGoods can edit these rows
                // later.
                goodsAdapter = GoodsListAdapter(shoppingListActionListener, selectedGoods as ArrayList<GoodsOffer>)
                goodsAdapter
            }
            1 -> {
                TicketListAdapter(orderTickets)
            }
            else -> {
                null
            }
        }

        view.adapter = adapter
        view.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
        view.addItemDecoration(DividerItemDecoration(view.context, LinearLayoutManager.VERTICAL))
    }

    /**
     * Removes the goods row at position; does nothing while goodsAdapter is null.
     */
    fun onPageSelected(position: Int) {
            goodsAdapter?.removeItem(position)
    }

    /**
     * Replaces the goods row at position with the updated offer; does nothing while goodsAdapter
     * is null.
     */
    fun updateGoods(selectedGoods: GoodsOffer, position: Int) {
        goodsAdapter?.replaceItem(selectedGoods, position)
    }

    /**
     * Returning null means the adapter keeps no state for the pager to restore.
     */
    override fun saveState(): Parcelable? {
        return null
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        if (container.parent != null) {
            container.removeView(`object` as View)
        }
    }
}
