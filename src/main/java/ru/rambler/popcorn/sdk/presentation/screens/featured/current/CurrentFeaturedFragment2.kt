/*
 * Shows a list of featured schedules in a RecyclerView under an app bar whose background fades
 * between colors as a banner appears or hides. Dependencies are injected and the adapter is built
 * in onCreate, and the list is wired in onViewCreated. onViewCreated then passes this fragment to
 * the injected ResultHolder, whose two onResult callbacks either build the banner or set the
 * toolbar title color. The presenter fills the list through showItems and showError. A debug menu
 * item opens a debug activity, and an OK result from it replaces this screen with a fresh
 * instance.
 */
package ru.rambler.popcorn.sdk.presentation.screens.featured.current

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import ru.rambler.buyticket.presentation.checkout.CheckoutState
import ru.rambler.kassa.base.StatefulFragment
import ru.rambler.kassa.debug.BuyTicketDebugActivity
import ru.rambler.kassa.sdk.config.AppConfig
import ru.rambler.kassa.sdk.order.OrderNavigator
import ru.rambler.popcorn.sdk.ResultHolder
import ru.rambler.popcorn.sdk.R
import ru.rambler.popcorn.sdk.data.profile.ContactInfo
import ru.rambler.popcorn.sdk.data.model2.ModelInfo
import ru.rambler.popcorn.sdk.data.config.ThemeColors
import ru.rambler.popcorn.sdk.data.config.ThemeStyle
import ru.rambler.popcorn.sdk.data.model.Event2
import ru.rambler.popcorn.sdk.data.model.Schedule
import ru.rambler.popcorn.sdk.data.model.Session
import ru.rambler.popcorn.sdk.di.ComponentHolder
import ru.rambler.popcorn.sdk.helpers.BannerHelper
import ru.rambler.popcorn.sdk.helpers.LabelUtils
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.CardActivity
import ru.rambler.popcorn.sdk.presentation.screens.featured.current.viewholder.FeaturedViewHolder
import ru.rambler.popcorn.sdk.presentation.screens.main.AppBarLayoutSetup
import ru.rambler.popcorn.sdk.presentation.widgets.BannerView

/**
 * A simple [Fragment] subclass.
 */
class CurrentFeaturedFragment2 : StatefulFragment<CurrentFeaturedPresenter>(), ResultHolder.ResultCallback, CurrentFeaturedView {

    /**
     * Looked up from the current view on each access, so these are null once the view is gone, and
     * pending animation frames then skip them.
     */
    private val appbar: AppBarLayout? get() = view?.findViewById(R.id.appbar)
    private val toolbar: Toolbar? get() = view?.findViewById(R.id.toolbar)
    /**
     * These use view!!, so they only work between onViewCreated and onDestroyView; onResult reads
     * featuredRootView and throws if it arrives without a view.
     */
    private val recyclerFeaturedExperimental: RecyclerView get() = view!!.findViewById(R.id.recyclerFeaturedExperimental)
    private val featuredRootView: ViewGroup get() = view!!.findViewById(R.id.featured_container)

    @Inject
    lateinit var kassaSDK: AppConfig

    @Inject
    lateinit var bannerInflater: BannerHelper

    @Inject
    lateinit var colorConfigManager: ResultHolder

    @Inject
    lateinit var paymentHelper: OrderNavigator

    /**
     * Kept so onDestroyView can destroy its web view, and so the visibility listener can read the
     * banner's color.
     */
    private var bannerView: BannerView? = null

    /**
     * Start and end color of every bar fade; set in onCreateView before any animation runs.
     */
    private var featuredBarColor: Int = 0

    /**
     * Created in onCreate, so showItems or showError arriving before onCreate would throw.
     */
    private lateinit var adapter: FeaturedListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComponentHolder.getComponent().inject(this)
        setHasOptionsMenu(true)

        // Needs an attached activity, or activity!! throws.
        adapter = FeaturedListAdapter(activity!!, FeaturedListener())

    }

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        featuredBarColor = ContextCompat.getColor(context!!, R.color.featured_bar_background)
        return inflater.inflate(R.layout.fragment_current_featured_experimental, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerFeaturedExperimental.layoutManager = LinearLayoutManager(
                getContext())
        recyclerFeaturedExperimental.adapter = adapter
        activity!!.setTitle("")
        (activity as AppBarLayoutSetup).setupToolbar(appbar!!)
        // With equal start and end colors, this just paints the app bar and toolbar in the
        // featured color over the animation's duration.
        animateBackgroundColor(featuredBarColor, featuredBarColor)
        // Runs after the view is ready, because both result callbacks touch views of this
        // fragment.
        colorConfigManager.dispatch(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The web view is destroyed and the reference dropped, so a recreated view gets its banner
        // from a new onResult.
        if (bannerView != null) {
            bannerView!!.destroyWebView()
            bannerView = null
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
        // The debug menu is added only when the config flag is enabled.
        if (kassaSDK.isEnabled && inflater != null) {
            inflater.inflate(R.menu.menu_debug, menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == R.id.action_debug) {
            // Request code 523 is the one onActivityResult checks for.
            startActivityForResult(Intent(getContext(), BuyTicketDebugActivity::class.java), 523)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResult(banner: ContactInfo) {
        bannerView = bannerInflater.obtainBannerView(featuredRootView, banner)
        bannerView?.addVisibilityListener(BannerViewListener())
    }

    /**
     * ofInt with an ArgbEvaluator blends each color channel separately instead of treating the
     * color as one plain integer. Each frame goes to the app bar and toolbar if they still exist.
     */
    private fun animateBackgroundColor(from: Int, to: Int) {
        val colorAnimation = ValueAnimator.ofInt(from, to)
        colorAnimation.setEvaluator(ArgbEvaluator())
        colorAnimation.duration = 600
        colorAnimation.addUpdateListener(
                object : ValueAnimator.AnimatorUpdateListener {
                    public override fun onAnimationUpdate(animator: ValueAnimator) {
                        val layout = appbar
                        if (layout != null) {
                            layout.setBackgroundColor(animator.animatedValue as Int)
                        }
                        val toolbar = toolbar
                        if (toolbar != null) {
                            toolbar.setBackgroundColor(animator.animatedValue as Int)
                        }
                    }
                })
        colorAnimation.start()
    }

    override fun showError(t: Throwable) {
        super.showError(t)
        // Clears the list on error and refreshes the options menu.
        adapter.setItems(null)
        android.support.v4.app.ActivityCompat.invalidateOptionsMenu(activity!!)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 523 && resultCode == Activity.RESULT_OK) {
            // Swaps in a new instance in the container so the screen reloads after the debug
            // activity reports success.
            activity!!.supportFragmentManager.beginTransaction().replace(R.id.container, newInstance()).commit()
        }
    }

    override fun onResult(kassaConfig: ThemeColors, ticketsSdkConfig: ThemeStyle) {
        toolbar?.setTitleTextColor(kassaConfig.titleColor)
    }

    override fun showItems(featured: List<Schedule>) {
        adapter.setItems(featured)
        // Skipped when the fragment is detached, since invalidateOptionsMenu needs the activity.
        if (activity != null) {
            android.support.v4.app.ActivityCompat.invalidateOptionsMenu(activity!!)
        }
    }

    public override fun createPresenter(): CurrentFeaturedPresenter {
        return ComponentHolder.getComponent().currentFeaturedPresenter
    }

    private inner class BannerViewListener : BannerView.BannerVisibilityListener {

        override fun onBannerShown() {
            // When the banner appears, the bar fades from the featured color to the banner's
            // color; hiding it runs the same fade in reverse. With no banner color, nothing is
            // animated.
            bannerView?.bannerColor?.let { animateBackgroundColor(featuredBarColor, it) }
        }

        override fun onBannerHidden() {
            // Reverse of the shown fade: from the banner color back to the featured color.
            bannerView?.bannerColor?.let { animateBackgroundColor(it, featuredBarColor) }
        }
    }

    private inner class FeaturedListener : FeaturedViewHolder.FeaturedListener {

        override fun onEventSelected(event: Event2) {
            // The pair's first value gates the experiment call, and the second is passed to it as
            // an index along with the adapter's item count.
            val indexOfEvent = adapter.indexOfEvent(event)
            if (indexOfEvent.first) {
                LabelUtils.applyFeaturedCardExperiment(true, indexOfEvent.second, adapter.itemCount)
            }
            // The event is cast to ModelInfo, so an Event2 that is not one throws here.
            CardActivity.start(activity!!, event as ModelInfo)
        }

        override fun onSessionSelected(session: Session) {
            // Unassigned sessions and taps without an attached activity do nothing; otherwise
            // checkout opens for the session's id.
            if (!session.isUnassigned && activity != null) {
                paymentHelper.openCheckout(CheckoutState(session.sessionId), activity!!)
            }
        }

    }

    companion object {

        /**
         * @return A new instance of this fragment.
         */
        @JvmStatic
        fun newInstance(): CurrentFeaturedFragment2 = CurrentFeaturedFragment2()
    }
}
