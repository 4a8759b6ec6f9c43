/*
 * Shows the user's bonus cards as a horizontal carousel that snaps to whole cards. The switch and
 * bonus description below the carousel describe the card in view, and a paged onboarding carousel
 * replaces the cards when there are none. The MVP presenter, built from injected use cases, drives
 * the screen through the BonusCardsView callbacks for loading, content, errors, messages and
 * removals. User actions go back to the presenter: the add menu item, retry, the default switch
 * and confirmed removals. bonusCards and selectedPosition are the state these paths share:
 * showContent, scrolling and deleteBonusCard move the selection through selectCard, and the switch
 * reads it.
 */
package ru.rambler.popcorn.sdk.presentation.screens.bonuscards

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.design.widget.Snackbar
import android.support.v4.widget.ContentLoadingProgressBar
import android.support.v7.util.DiffUtil
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.PagerSnapHelper
import android.support.v7.widget.SwitchCompat
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.arellomobile.mvp.MvpAppCompatFragment
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator
import javax.inject.Inject
import ru.rambler.buyticket.checkout.model.BonusCardUseCase
import ru.rambler.buyticket.data.vo.bonus.BonusCard
import ru.rambler.buyticket.presentation.screens.addbonuscard.AddBonusCardActivity
import ru.rambler.popcorn.sdk.ErrorMessageProvider
import ru.rambler.popcorn.sdk.R
import ru.rambler.popcorn.sdk.data.onboarding.OnboardingItem
import ru.rambler.popcorn.sdk.di.ComponentHolder
import ru.rambler.popcorn.sdk.domain.StringStorage
import ru.rambler.popcorn.sdk.domain.interactor.OnboardingCardsUseCase
import ru.rambler.popcorn.sdk.helpers.ActivityLauncher
import ru.rambler.popcorn.sdk.presentation.screens.bonuscards2.BonusCardDiffCallback
import ru.rambler.popcorn.sdk.presentation.screens.bonuscards2.BonusCardListener
import ru.rambler.popcorn.sdk.presentation.screens.bonuscards2.BonusCardsAdapter
import ru.rambler.popcorn.sdk.presentation.screens.bonuscards.onboarding.BonusCardsOnboardingAdapter
import ru.rambler.popcorn.sdk.presentation.screens.main.AppBarToolbarHost

class BonusCardsListFragment : MvpAppCompatFragment(), BonusCardsView, BonusCardRemoveDialog.BonusCardRemoveListener {

    /**
     * Each getter calls findViewById on every access, and view!! throws if the fragment has no
     * view yet or it was destroyed. Touch these only between onCreateView and onDestroyView.
     */
    private val appBarLayout: AppBarLayout get() = view!!.findViewById(R.id.appBarLayout)
    private val contentLoadingProgressBar: ContentLoadingProgressBar get() = view!!.findViewById(R.id.contentLoadingProgressBar)
    private val errorLinearLayout: View get() = view!!.findViewById(R.id.errorLinearLayout)
    private val errorDescriptionTextView: TextView get() = view!!.findViewById(R.id.errorDescriptionTextView)
    private val retryButton: View get() = view!!.findViewById(R.id.retryButton)
    private val contentConstraintLayout: View get() = view!!.findViewById(R.id.contentConstraintLayout)
    private val bonusCardsRecyclerView: RecyclerView get() = view!!.findViewById(R.id.bonusCardsRecyclerView)
    private val dividerSwitchTop: View get() = view!!.findViewById(R.id.dividerSwitchTop)
    private val defaultCardSwitchContainer: View get() = view!!.findViewById(R.id.defaultCardSwitchContainer)
    private val isDefaultTitleTextView: TextView get() = view!!.findViewById(R.id.isDefaultTitleTextView)
    private val setDefaultSwitchCompat: SwitchCompat get() = view!!.findViewById(R.id.setDefaultSwitchCompat)
    private val dividerSwitchBottom: View get() = view!!.findViewById(R.id.dividerSwitchBottom)
    private val bonusDescriptionTextView: TextView get() = view!!.findViewById(R.id.bonusDescriptionTextView)
    private val moreButton: View get() = view!!.findViewById(R.id.moreButton)
    private val onboardingRelativeLayout: View get() = view!!.findViewById(R.id.onboardingRelativeLayout)
    private val onboardingRecyclerView: RecyclerView get() = view!!.findViewById(R.id.onboardingRecyclerView)
    private val scrollingPagerIndicator: IndefinitePagerIndicator get() = view!!.findViewById(R.id.scrollingPagerIndicator)
    private val moreDetailsButton: View get() = view!!.findViewById(R.id.moreDetailsButton)

    /**
     * These lateinit fields are filled by the injection in createPresenter; reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var bonusCardsInteractor: BonusCardUseCase

    @Inject
    lateinit var bonusCardsOnboardingInteractor: OnboardingCardsUseCase

    @Inject
    lateinit var errorsHandler: ErrorMessageProvider

    @Inject
    lateinit var resourceManager: StringStorage

    @InjectPresenter
    lateinit var presenter: BonusCardsPresenter

    @ProvidePresenter
    fun createPresenter(): BonusCardsPresenter {
        // Injection must come before the constructor call, because the four injected fields are
        // passed straight into the presenter.
        ComponentHolder.getComponent().inject(this)
        return BonusCardsPresenter(bonusCardsInteractor, bonusCardsOnboardingInteractor, errorsHandler, resourceManager)
    }

    lateinit var adapter: BonusCardsAdapter
    lateinit var onboardingAdapter: BonusCardsOnboardingAdapter
    /**
     * Kept from the last showContent so that deleteBonusCard can refill the onboarding carousel
     * after the last card is removed; it stays null until content first arrives.
     */
    private var onboardingItems: List<OnboardingItem>? = null
    /**
     * This is an index into bonusCards, and every read goes through bonusCards[selectedPosition],
     * so it must stay below bonusCards.size.
     */
    private var selectedPosition = 0

    /**
     * This is the fragment's own copy of the cards shown, and the default switch and description
     * are looked up in it by selectedPosition.
     */
    private var bonusCards: ArrayList<BonusCard> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the framework never invokes onCreateOptionsMenu, so the add-card menu
        // item would not appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_bonus_cards_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapters created here are lateinit, so every setup call must run before the
        // presenter delivers content to showContent or deleteBonusCard.
        setupAppBar()
        setupBonusCardsList()
        setupOnboarding()
        setupRetryButton()
        setupDefaultSwitch()
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, not only the first, so the presenter is called each time the
        // fragment becomes visible again.
        presenter.composeTransformer()
    }

    override fun showLoading(isLoading: Boolean) {
        if (isLoading) contentLoadingProgressBar.show() else contentLoadingProgressBar.hide()
    }

    override fun showContent(bonusCards: List<BonusCard>, onboardingItems: List<OnboardingItem>) {
        this.onboardingItems = onboardingItems
        // With no cards, only the onboarding layout is made visible; the card list and the switch
        // are left as they are.
        if (bonusCards.isEmpty()) {
            onboardingRelativeLayout.visibility = View.VISIBLE
            onboardingAdapter.setItems(onboardingItems)
        } else {
            contentConstraintLayout.visibility = View.VISIBLE
            // The diff must be computed before setItems, while adapter.items still holds the old
            // list; afterwards old and new would be the same.
            val diffResult = DiffUtil.calculateDiff(BonusCardDiffCallback(adapter.items, bonusCards))
            // Copying keeps the fragment's list apart from the list the presenter passed in.
            this.bonusCards = ArrayList(bonusCards)
            adapter.setItems(this.bonusCards)
            diffResult.dispatchUpdatesTo(adapter)
            bonusCardsRecyclerView.scrollToPosition(0)
            // Index 0 is valid here because this branch runs only for a non-empty list. The list
            // is scrolled back to the first card so that the view matches the selection.
            selectCard(0)
            // With a single card the default switch and its dividers are hidden; for example, 1
            // card hides them and 3 cards show them.
            setDefaultCardSwitchHidden(bonusCards.size == 1)
        }
    }

    /**
     * Hides both the card content and the onboarding, so that showContent can then make exactly
     * one of them visible.
     */
    override fun showContentState() {
        contentConstraintLayout.visibility = View.GONE
        onboardingRelativeLayout.visibility = View.GONE
    }

    override fun showError(errorDescription: String) {
        errorDescriptionTextView.text = errorDescription
        errorLinearLayout.visibility = View.VISIBLE
    }

    /**
     * Only hides the error block; the description text set by showError is left in place.
     */
    override fun showErrorState() {
        errorLinearLayout.visibility = View.GONE
    }

    override fun showAddBonusCardScreen() {
        startActivity(Intent(context, AddBonusCardActivity::class.java))
    }

    /**
     * The cast throws ClassCastException if the host activity does not implement
     * AppBarToolbarHost.
     */
    private fun setupAppBar() {
        (activity as AppBarToolbarHost).setupToolbar(appBarLayout)
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater?.inflate(R.menu.menu_bonus_cards_list, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // True consumes only the add-card item; any other item goes to the default handling.
        return when (item?.itemId) {
            R.id.menu_add_bonus_card -> {
                presenter.onAddBonusCardClick()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun showToastMessage(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    override fun showSnackBarMessage(message: String) {
        // If the view is already gone, no snackbar is shown and nothing fails.
        view?.let { Snackbar.make(it, message, Snackbar.LENGTH_LONG).show() }
    }

    override fun changeDefaultState(isDefault: Boolean) {
        if (isDefault) {
            // A default card's switch is checked and not clickable, so it cannot be switched off;
            // only a non-default card can be made default.
            setDefaultSwitchCompat.isClickable = false
            setDefaultSwitchCompat.isChecked = true
            isDefaultTitleTextView.setText(R.string.bonus_card_default_state)
        } else {
            setDefaultSwitchCompat.isClickable = true
            setDefaultSwitchCompat.isChecked = false
            isDefaultTitleTextView.setText(R.string.bonus_card_make_default)
        }
    }

    /**
     * position is the adapter position that the card listener passed through the remove dialog and
     * onRemoveConfirmed.
     */
    override fun deleteBonusCard(position: Int) {
        adapter.removeItemAt(position)
        if (bonusCards.isNotEmpty()) {
            // Selection moves back one card so the index stays inside the shortened list; with
            // position 0 it stays at 0 and is selected again, now showing the card that followed.
            selectCard(maxOf(selectedPosition - 1, 0))
            // For example, 2 cards before removal leave 1, so the switch is hidden again.
            setDefaultCardSwitchHidden(bonusCards.size == 1)
        } else {
            // After the last card is removed, the onboarding carousel is shown, refilled from the
            // items saved by showContent.
            onboardingRelativeLayout.visibility = View.VISIBLE
            contentConstraintLayout.visibility = View.GONE
            onboardingItems?.let { onboardingAdapter.setItems(it) }
        }
    }

    override fun onRemoveConfirmed(bonusCardId: String, position: Int) {
        presenter.removeBonusCard(bonusCardId, position)
    }

    /**
     * The switch row and both of its dividers are always shown or hidden together.
     */
    private fun setDefaultCardSwitchHidden(isHidden: Boolean) {
        if (isHidden) {
            dividerSwitchTop.visibility = View.GONE
            defaultCardSwitchContainer.visibility = View.GONE
            dividerSwitchBottom.visibility = View.GONE
        } else {
            dividerSwitchTop.visibility = View.VISIBLE
            defaultCardSwitchContainer.visibility = View.VISIBLE
            dividerSwitchBottom.visibility = View.VISIBLE
        }
    }

    private fun setupBonusCardsList() {
        // The card's action does not remove it directly; it only opens the confirmation dialog,
        // and removal starts after confirmation.
        adapter = BonusCardsAdapter(object : BonusCardListener {
            override fun onBonusCardAction(bonusCardId: String, position: Int) {
                openRemoveDialog(bonusCardId, position)
            }
        })

        bonusCardsRecyclerView.adapter = adapter
        bonusCardsRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        bonusCardsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Once scrolling stops, select the card the list settled on
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    (bonusCardsRecyclerView.layoutManager as LinearLayoutManager).apply {
                        // The first completely visible card becomes the selection; none is while a
                        // drag released between two cards waits for the snap (NO_POSITION), and the
                        // snap's own idle state then selects the card it settled on.
                        findFirstCompletelyVisibleItemPosition().takeIf { it != RecyclerView.NO_POSITION }?.let { selectCard(it) }
                    }
                }
            }
        })
        // Snap the list to whole cards
        PagerSnapHelper().attachToRecyclerView(bonusCardsRecyclerView)
    }

    private fun openRemoveDialog(bonusCardId: String, position: Int) {
        // Passing this fragment as the listener routes the confirmation back to onRemoveConfirmed,
        // with the same id and position.
        BonusCardRemoveDialog
                .companion.newInstance(bonusCardId, position, this)
                .show(childFragmentManager, "RemoveBonusCardConfirmationDialogFragment")
    }

    private fun setupOnboarding() {
        onboardingAdapter = BonusCardsOnboardingAdapter()
        onboardingRecyclerView.adapter = onboardingAdapter
        onboardingRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        PagerSnapHelper().attachToRecyclerView(onboardingRecyclerView)
        // The indicator follows the onboarding list only; the card list has no indicator.
        scrollingPagerIndicator.attachToRecyclerView(onboardingRecyclerView)
        moreDetailsButton.setOnClickListener { openClubRules() }
        moreButton.setOnClickListener { openClubRules() }
    }

    private fun openClubRules() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.cinemaclub.example/club/rules/"))
        // The new-task flag lets the view intent start the rules page outside this fragment's
        // task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ActivityLauncher.startActivity(context, intent)
    }

    private fun setupRetryButton() {
        retryButton.setOnClickListener { presenter.refreshBonusCards() }
    }

    private fun setupDefaultSwitch() {
        setDefaultSwitchCompat.setOnClickListener {
            // isChecked is read after the click has toggled it, so only turning the switch on
            // sends the selected card's id to the presenter.
            if (setDefaultSwitchCompat.isChecked) {
                presenter.setDefaultBonusCard(bonusCards[selectedPosition].id)
            }
        }
    }

    /**
     * Precondition: position must be within bonusCards, otherwise the list lookups throw
     * IndexOutOfBoundsException. The method updates the saved index, the switch state and the
     * bonus description together.
     */
    private fun selectCard(position: Int) {
        selectedPosition = position
        changeDefaultState(bonusCards[selectedPosition].isDefault)
        bonusDescriptionTextView.text = bonusCards[selectedPosition].bonusesDescription
    }

    companion object
}
