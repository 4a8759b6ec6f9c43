/*
 * Provides a tickets screen built on TicketsFragment that uses its own layout and sets up its
 * toolbar and app bar through the hosting activity. That activity must implement
 * AppBarLayoutSetup. Dependencies are injected in onCreate, before any menu callback reads the
 * settings. onViewCreated turns on the options menu; onCreateOptionsMenu then inflates the
 * add-ticket menu into the fragment's toolbar. Only while the PreferencesStore flag is unset, it
 * also schedules a tap-target hint over that item. Each onStart collapses the app bar without
 * animation.
 */
package ru.rambler.popcorn.sdk.presentation.screens.kassa

import android.graphics.Typeface
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import javax.inject.Inject
import ru.rambler.buyticket.presentation.screens.tickets.TicketsFragment
import ru.rambler.buyticket.presentation.screens.tickets.bonus_ticket.AddBonusTicketActivity
import ru.rambler.kassa.sdk.storage.PreferencesStore
import ru.rambler.popcorn.sdk.R
import ru.rambler.popcorn.sdk.di.ComponentHolder
import ru.rambler.popcorn.sdk.domain.ToolbarHelper
import ru.rambler.popcorn.sdk.helpers.LayoutListeners
import ru.rambler.popcorn.sdk.presentation.screens.main.AppBarLayoutSetup

class HtmlTicketsFragment : TicketsFragment() {

    @Inject
    lateinit var settings: PreferencesStore

    /**
     * Looked up from the current view on every access, and null when the fragment has no view.
     */
    private val toolbar: Toolbar? get() = view?.findViewById(R.id.toolbar)
    /**
     * Uses view!!, so it is only usable while the fragment's view exists. hideNotification reads
     * it from onStart, which runs after the view is created.
     */
    private val appbar: AppBarLayout get() = view!!.findViewById(R.id.appbar)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must happen here so that settings is set before onCreateOptionsMenu reads it.
        ComponentHolder.getComponent().inject(this)
    }

    override fun onStart() {
        super.onStart()

        hideNotification()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
            = inflater.inflate(R.layout.fragment_html_tickets, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The tinted toolbar logo is added only when ToolbarHelper reports the cinema app.
        if (ToolbarHelper.isCinemaApp(context)) {
            ToolbarHelper.addTintedIcon(view.findViewById(R.id.toolbar), R.drawable.toolbar_logo, R.color.black)
        }

        (activity as AppBarLayoutSetup).setupToolbar(view.findViewById(R.id.appbar))

        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)

        if (isAdded) {
            // The menu is inflated into the fragment's own toolbar, not into the menu passed to
            // this method.
            toolbar!!.inflateMenu(R.menu.menu_html_ticket)

            if (!settings.isAddTicketTapShown) {
                // The flag is set before the hint is scheduled, so later menu creations skip the
                // hint whether or not it ends up being displayed.
                settings.markAddTicketTapShown()

                cancelConfirmTimer()
            }
        }
    }

    override fun onOptionsItemSelected(menuItem: MenuItem?): Boolean =
            when (menuItem?.itemId) {
                R.id.menu_add_ticket -> {
                    // Opens the add-bonus-ticket screen with both extra arguments null. Returning
                    // true marks the click as handled.
                    AddBonusTicketActivity.launch(context, null, null)
                    true
                }
                else -> super.onOptionsItemSelected(menuItem)
            }

    /**
     * Highlights the "Add ticket" menu item once the toolbar has been laid out.
     */
    private fun cancelConfirmTimer() {
        // If the fragment is not attached to an activity, no hint is scheduled.
        activity?.let { activity ->
            LayoutListeners.runOnceOnLayout(toolbar!!, Runnable {
                TapTargetView.showFor(activity, TapTarget.forToolbarMenuItem(toolbar!!,
                        R.id.menu_add_ticket,
                        getString(R.string.add_ticket_toolbar_title),
                        getString(R.string.add_ticket_toolbar_sub_title))
                        .outerCircleColor(R.color.kassa_brend_color)
                        .outerCircleAlpha(0.95f)
                        .targetCircleColor(R.color.white)
                        .titleTextSize(24)
                        .descriptionTextSize(16)
                        .textColor(R.color.white)
                        .textTypeface(Typeface.SANS_SERIF)
                        .dimColor(R.color.black)
                        .drawShadow(true)
                        .cancelable(true)
                        .tintTarget(true)
                        .transparentTarget(false)
                        .targetRadius(30)
                )
            })
        }
    }

    private fun hideNotification() {
        // The first false collapses the app bar; the second false skips the animation.
        appbar.setExpanded(false, false)
    }

    companion object {

        fun newInstance(): HtmlTicketsFragment =
                HtmlTicketsFragment().apply {
                    // An empty Bundle is attached, so arguments is non-null for instances created
                    // here.
                    val bundle = Bundle()
                    arguments = bundle
                }
    }
}
