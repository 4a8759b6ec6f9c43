/*
 * Vertical list of stored payment cards, with one inflated row per card, or a placeholder when
 * there are none. In editable mode each row shows a delete icon tagged with its card. Tapping the
 * icon moves the card from cards to removedCards, slides the row out, and rebuilds all rows 100 ms
 * later. Callers read getCardsToRemove to learn what the user deleted; this view only records the
 * choice.
 */
package ru.rambler.kassa.sdk.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.buyticket.utils.validation.CardTypeChecker;
import ru.rambler.buyticket.utils.DisplayUtils;
import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.domain.vo.StoredCard;
import ru.rambler.kassa.sdk.ui3.UiUtils;

public class KassaCardsView extends LinearLayout implements View.OnClickListener {
    /**
     * The view's own list; setCards copies into it, so later changes to the caller's list do not
     * show here.
     */
    private List<StoredCard> cards = new ArrayList<>();
    private LayoutInflater inflater;
    private boolean editable;
    /**
     * Grows with each deletion and is not cleared by setCards or any other method here.
     */
    private List<StoredCard> removedCards = new ArrayList<>();

    public KassaCardsView(Context context) {
        super(context);
        initialize(context);
    }

    public KassaCardsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public KassaCardsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    public void setCards(List<StoredCard> cards) {
        setCards(cards, false);
    }

    /**
     * A null or empty list shows the empty placeholder. The editable flag replaces the previous
     * one and takes effect on this rebuild.
     */
    public void setCards(List<StoredCard> cards, boolean editable) {
        this.editable = editable;
        this.cards.clear();
        if (cards != null && !cards.isEmpty()) {
            this.cards.addAll(cards);
        }
        refreshCards();
    }

    private void refreshCards() {
        removeAllViews();
        if (cards.isEmpty()) {
            showEmptyState();
        } else {
            for (StoredCard card : cards) {
                addCardView(card);
            }
        }
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (tag instanceof StoredCard) {
            StoredCard card = (StoredCard) tag;
            cards.remove(card);
            removedCards.add(card);
            hideWithAnimation((View) v.getParent());
        }
    }

    private void initialize(Context context) {
        setOrientation(VERTICAL);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    private void addCardView(StoredCard card) {
        // Inflated with no root. Cards of the special payment type show a fixed label, a
        // description and an icon named after the payment type. Other cards show their mask
        // formatted by maskPhone and an icon named after the card type.
        View cardView = inflater.inflate(R.layout.payment_card, null);
        TextView cardText = (TextView) cardView.findViewById(R.id.tvCreditCard);
        TextView description = (TextView) cardView.findViewById(R.id.text_description);
        ImageView cardImage = (ImageView) cardView.findViewById(R.id.icCard);
        if (CardTypeChecker.isPayPal(card.getPaymentType())) {
            cardText.setText("PayPal");
            description.setVisibility(VISIBLE);
            description.setText(card.getDescription());
            Drawable cardIcon = DisplayUtils.getDrawableByName(card.getPaymentType(), getContext());
            cardImage.setImageDrawable(cardIcon);
        } else {
            String cardLabel = UiUtils.maskPhone(card.getCardMask());
            cardText.setText(cardLabel);
            Drawable cardIcon = DisplayUtils.getDrawableByName(card.getCardType(), getContext());
            cardImage.setImageDrawable(cardIcon);
        }
        addView(cardView);
        // The tag links the icon back to its card for onClick.
        if (editable) {
            View icDelete = cardView.findViewById(R.id.icDelete);
            icDelete.setVisibility(VISIBLE);
            icDelete.setOnClickListener(this);
            icDelete.setTag(card);
        }
    }

    private void showEmptyState() {
        View emptyCardView = inflater.inflate(R.layout.item_empty_card, null);
        addView(emptyCardView);
    }

    /**
     * Returns the internal list itself, so callers see later deletions and can modify it.
     */
    public List<StoredCard> getCardsToRemove() {
        return removedCards;
    }

    /**
     * The row is set to GONE when the animation ends so it does not reappear. The refresh then
     * rebuilds from cards, which no longer hold that card, and removing the last card brings up
     * the empty placeholder.
     */
    private void hideWithAnimation(final View view) {
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
                scheduleRefresh();
            }
        });
        view.startAnimation(anim);
    }

    private void scheduleRefresh() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshCards();
            }
        }, 100);
    }
}
