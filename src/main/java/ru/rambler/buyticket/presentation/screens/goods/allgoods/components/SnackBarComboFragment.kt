/*
 * Combo-building screen for one Goods item. The item arrives as a parcelled copy in the arguments,
 * together with a starting group position and a clear flag that onCreate hands to the
 * ComboPresenter. onViewCreated then builds, in order, the toolbar, a horizontal group strip, a
 * ViewPager of option pages and the confirm button. The strip and pager are kept in step both
 * ways: a strip click moves the pager, and a page change selects the strip item. Choosing an
 * option sends the group to the presenter, which drives the screen through the ComboView overrides
 * here. Confirming leads, through the presenter, to the final combo fragment.
 */
package ru.rambler.buyticket.presentation.screens.goods.allgoods.components

import android.os.Bundle
import android.os.Parcelable
import android.support.annotation.LayoutRes
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.jakewharton.rxbinding.view.RxView
import ru.rambler.buyticket.R
import ru.rambler.buyticket.data.vo.goods.Goods
import ru.rambler.buyticket.data.vo.goods.GoodsComboOption
import ru.rambler.buyticket.data.vo.goods.GoodsComboOptionGroup
import ru.rambler.buyticket.presentation.checkout.CheckoutState
import ru.rambler.buyticket.presentation.checkout.NavigationView2
import ru.rambler.buyticket.presentation.screens.agerestriction.ScreenHost
import ru.rambler.buyticket.presentation.screens.goods.allgoods.combo.ComboFinalFragment
import ru.rambler.buyticket.presentation.screens.goods.allgoods.dialogs.CollectComboHelpDialog
import ru.rambler.buyticket.presentation.screens.main.OrderActivity
import ru.rambler.buyticket.presentation.utils.DebounceOperator
import ru.rambler.buyticket.presentation.widget.ToolbarTwoIconView
import ru.rambler.buyticket.presentation.widget.text.KassaTextView
import ru.rambler.buyticket.utils.ScalePageTransformer
import ru.rambler.kassa.util.NumberFormatter

class SnackBarComboFragment : BaseGoodsFragment(), ScreenHost, ComboView {

    /**
     * onCreate calls this right after super.onCreate, so injection must be complete by then. The
     * instance comes from providePresenter.
     */
    @InjectPresenter
    lateinit var presenter: ComboPresenter

    @ProvidePresenter
    fun providePresenter(): ComboPresenter {
        return ComboPresenter()
    }

    /**
     * Set only in onCreate when the arguments hold a Goods. Every later setup step reads it, so a
     * missing argument makes them throw UninitializedPropertyAccessException.
     */
    private lateinit var item: Goods

    /**
     * Created in setupOptions and read by the pager listener and selectGroup, so setupOptions must
     * run before setupTabs.
     */
    private lateinit var groupAdapter: ComboGroupAdapter
    private lateinit var tabAdapter: ComboTabAdapter

    override fun getCheckoutState(): CheckoutState = getHostActivity().router

    override fun getHostActivity(): NavigationView2 = activity as NavigationView2


    companion object {

        private val TAG = SnackBarComboFragment::class.java.simpleName

        /**
         * Stores a copy of the item rather than the caller's instance. The defaults are needClear
         * = true and position 0. The argument keys are repeated as literals in onCreate,
         * onViewCreated and setupTabs, so all of them must stay identical.
         */
        fun newInstance(item: Goods, needClear: Boolean = true, currentPosition: Int = 0): SnackBarComboFragment {
            val fragment = SnackBarComboFragment()
            val bundle = Bundle()
            bundle.putParcelable("goods_key", item.copy())
            bundle.putInt("current_position", currentPosition)
            bundle.putBoolean("need_clear_key", needClear)
            fragment.arguments = bundle
            return fragment
        }
    }

    @LayoutRes
    override fun getLayoutResId(): Int {
        return R.layout.fragment_snack_bar_combo
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        arguments?.let { safeArgs ->
            (safeArgs.getParcelable<Parcelable>("goods_key") as? Goods)?.let { goods ->
                item = goods
                // newInstance always writes this key; a missing key reads as false.
                val needClear = arguments?.getBoolean("need_clear_key")?:false
                presenter.setComboSelected(item,needClear)
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.applySchedulers()
        setupToolbar()
        // setupTabs reads the same start position again, so the strip and pager open on the same
        // group.
        val comboPosition = arguments?.getInt("current_position")?: 0
        // setupOptions creates groupAdapter, which the page listener added in setupTabs uses.
        setupOptions(item,comboPosition)
        setupTabs(item)
        setupButtons(view)
    }

    private fun setupButtons(view: View) {
        // Confirm clicks pass through DebounceOperator before the presenter is asked to show the
        // goods. The subscription is held in disposables.
        disposables.add(
                RxView.clicks(view.findViewById<LinearLayout>(R.id.snackBarComboButtonConfirm))
                        .compose(DebounceOperator<Any>())
                        .subscribe {
                            presenter.showGoods(item)
                        }
        )
        view.findViewById<KassaTextView>(R.id.snackBarComboTvPrice)
                .run {
                    background = ContextCompat.getDrawable(view.context, R.drawable.price_combo_background)
                }
        // The initial completeness and total are computed from the item as it arrived, before any
        // option is picked here.
        setComboCompleted(presenter.isComboComplete(item))
        showTotal(presenter.getTotalPrice(item))
    }

    /**
     * Called from setupButtons after the click subscription. This order matters because attaching
     * a click listener makes the view clickable again. For example, an incomplete combo leaves the
     * button at 0.3 alpha and not clickable.
     */
    override fun setComboCompleted(completed: Boolean) {
        view!!.findViewById<LinearLayout>(R.id.snackBarComboButtonConfirm).apply {
            alpha = if (completed) 1f else 0.3f
        }
        view!!.findViewById<LinearLayout>(R.id.snackBarComboButtonConfirm).apply {
            isClickable = completed
        }
    }

    override fun showTotal(price: Double) {
        view!!.findViewById<KassaTextView>(R.id.snackBarComboTvPrice).apply {
            // The price is formatted by NumberFormatter and inserted into the
            // price_with_ruble_sign resource.
            text = String.format(
                    context.getString(R.string.price_with_ruble_sign, NumberFormatter.format(price))
            )
        }
    }

    override fun selectGroup(groupId: String) {
        groupAdapter.selectGroupById(groupId)
    }

    /**
     * Casts to OrderActivity, unlike the NavigationView2 cast elsewhere, so this screen also
     * requires that host class.
     */
    override fun showGoods(item: Goods) {
        (activity as OrderActivity).showFragment(ComboFinalFragment.createFragment(item))
    }

    fun setupToolbar() {
        // Hides the host's progress indicator once this screen's view exists.
        getHostActivity().hideProgress()
        view!!.findViewById<ToolbarTwoIconView>(R.id.snackBarComboToolbar)
                .apply {
                    this.setTitle(item.name)
                    setOnRightClickListener {
                        // The description screen is added over container, not swapped in, and goes
                        // on the back stack, so Back returns to this fragment.
                        val currentFragment: Fragment = ComboDescriptionFragment.factory.newInstance(item)
                        activity!!.supportFragmentManager
                                .beginTransaction()
                                .add(R.id.container, currentFragment, ComboDescriptionFragment.factory.tag)
                                .addToBackStack(null)
                                .commit()
                    }
                    setOnLeftClickListener {
                        // The left icon is routed through the presenter instead of navigating
                        // directly.
                        presenter.showComboOptions()
                    }
                }
    }

    override fun showComboDialog() {
        activity?.supportFragmentManager?.apply {
            // Pops the most recent back-stack transaction.
            popBackStack()
        }
    }

    override fun showTutorial() {
        (CollectComboHelpDialog.Companion).newInstance(this).show(activity!!.supportFragmentManager, CollectComboHelpDialog.TAG)
        // The tutorial step is set to 0 right after the help dialog, which receives this fragment,
        // is shown.
        presenter.setTutorialStep(0)
    }

    private fun setupOptions(goods: Goods, stepPosition: Int) {
        val options = goods.comboOptionGroups
        groupAdapter = ComboGroupAdapter(options, object : ComboGroupAdapter.ComboGroupListener {
            // A strip click jumps the pager to the same index. The pager's onPageSelected then
            // selects that strip item, keeping both in step.
            override fun onGroupClicked(index: Int) {
                view!!.findViewById<ViewPager>(R.id.viewPagerComboOptions)
                        .apply {
                            currentItem = index
                        }
            }

        })
        // The three lookups configure one RecyclerView: a horizontal layout, spacing from
        // goods_category_item_margin, and then the adapter.
        view!!.findViewById<RecyclerView>(R.id.recyclerViewSnackbarComboOptionsGroup)
                .run {
                    layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                }
        view!!.findViewById<RecyclerView>(R.id.recyclerViewSnackbarComboOptionsGroup)
                .run {
                    addItemDecoration(
                            SpaceItemDecoration(this@SnackBarComboFragment.resources.getDimension(R.dimen.goods_category_item_margin).toInt())
                    )
                }
        view!!.findViewById<RecyclerView>(R.id.recyclerViewSnackbarComboOptionsGroup)
                .run {
                    adapter = groupAdapter
                }
        // Highlights the starting group. For example, newInstance(item, currentPosition = 2)
        // selects the third strip item, matching pager page 2.
        groupAdapter.selectItem(stepPosition)
    }

    private fun setupTabs(goods: Goods) {
        val options = goods.comboOptionGroups
        tabAdapter = ComboTabAdapter(options, object : ComboOptionListener {
            override fun onComboOptionSelected(group: GoodsComboOptionGroup, option: GoodsComboOption) {
                // Each choice sends the whole goods and the group to the presenter; the chosen
                // option itself is not forwarded.
                presenter.updateGroupState(goods, group)
            }

        })
        view!!.findViewById<ViewPager>(R.id.viewPagerComboOptions).run {
            adapter = tabAdapter
            // Reads current_position again, so the pager opens on the page that the strip already
            // highlights.
            currentItem = arguments?.getInt("current_position") ?: 0
        }
        view!!.findViewById<ViewPager>(R.id.viewPagerComboOptions).run {
            setPageTransformer(true, ScalePageTransformer())
        }
        view!!.findViewById<ViewPager>(R.id.viewPagerComboOptions).run {
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                // Keeps the strip on the visible page when the user swipes.
                override fun onPageSelected(position: Int) {
                    groupAdapter.selectItem(position)
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
