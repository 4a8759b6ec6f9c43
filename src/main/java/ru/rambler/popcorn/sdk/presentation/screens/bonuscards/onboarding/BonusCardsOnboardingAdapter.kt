/*
 * Shows bonus-card onboarding pages in a RecyclerView. Every row is inflated from one layout, and
 * its holder fills in the title, description and image from an OnboardingItem. When an item has an
 * empty description, the description view is hidden and the title gets horizontal and bottom
 * margins from dimension resources. When the description is present, those margins are zero.
 * setItems replaces the whole list and triggers a full rebind of all rows.
 */
package ru.rambler.popcorn.sdk.presentation.screens.bonuscards.onboarding

import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import ru.rambler.buyticket.presentation.widget.text.KassaTextView
import ru.rambler.popcorn.sdk.R
import ru.rambler.popcorn.sdk.data.onboarding.OnboardingItem

class BonusCardsOnboardingAdapter : RecyclerView.Adapter<BonusCardsOnboardingAdapter.OnboardingViewHolder>() {
    /**
     * Replaced wholesale by setItems. It starts empty, so getItemCount returns 0 until items are
     * supplied.
     */
    private var items = listOf<OnboardingItem>()

    fun setItems(value: List<OnboardingItem>) {
        items = value
        // No diff is computed, so every visible row is rebound even if only one item changed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnboardingViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_bonus_cards_onboarding, parent, false)
        return OnboardingViewHolder(view)
    }

    override fun onBindViewHolder(holder: OnboardingViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    class OnboardingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(onboardingItem: OnboardingItem) {
            bindTitle(onboardingItem)

            // Both branches set visibility because holders are recycled. A description view hidden
            // for one item must be made visible again when the holder is reused for an item that
            // has a description.
            if (onboardingItem.description.isEmpty()) {
                itemView.findViewById<KassaTextView>(R.id.descriptionTextView)?.visibility = View.GONE
            } else {
                itemView.findViewById<KassaTextView>(R.id.descriptionTextView)?.visibility = View.VISIBLE
                itemView.findViewById<KassaTextView>(R.id.descriptionTextView)?.text = onboardingItem.description
            }

            itemView.findViewById<ImageView>(R.id.imageView)?.setImageResource(onboardingItem.imageResId)
        }

        private fun bindTitle(item: OnboardingItem) {
            itemView.findViewById<KassaTextView>(R.id.titleTextView)?.text = item.title
            // Without a description the title gets extra horizontal and bottom margins
            val titleMarginHorizontal = if (item.description.isNotEmpty())
                // Example: with an empty description, the same horizontal margin resource is
                // applied to both left and right. With a non-empty description, 0 is applied,
                // which also clears margins left over from a recycled holder.
                0 else itemView.resources.getDimensionPixelOffset(R.dimen.bonus_cards_onboarding_title_margin_horizontal)
            val titleMarginBottom = if (item.description.isNotEmpty())
                0 else itemView.resources.getDimensionPixelOffset(R.dimen.bonus_cards_onboarding_title_margin_bottom)
            applyTitleMargins(titleMarginHorizontal, titleMarginBottom)
        }

        private fun applyTitleMargins(titleMarginHorizontal: Int, titleMarginBottom: Int) {
            // The cast requires the title view to sit directly inside a ConstraintLayout. The
            // existing top margin is read back so only the left, right and bottom margins change.
            val layoutParams = itemView.findViewById<KassaTextView>(R.id.titleTextView)?.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.setMargins(titleMarginHorizontal, layoutParams.topMargin, titleMarginHorizontal, titleMarginBottom)
            // Assigning the layout params back makes the view pick up the new margins on its next
            // layout.
            itemView.findViewById<KassaTextView>(R.id.titleTextView)?.layoutParams = layoutParams
        }
    }
}
