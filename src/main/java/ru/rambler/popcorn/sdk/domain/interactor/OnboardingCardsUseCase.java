/*
 * Builds the fixed list of five bonus-card onboarding items, each pairing a title looked up
 * through StringStorage with a drawable resource. Only the first card also gets a description from
 * resources; the other four share emptyDescription.
 */
package ru.rambler.popcorn.sdk.domain.interactor;

import kotlin.collections.CollectionsKt;

import java.util.List;

import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.data.onboarding.OnboardingItem;
import ru.rambler.popcorn.sdk.domain.StringStorage;

public final class OnboardingCardsUseCase {
    /**
     * This field is static and is assigned again in the static block below, so every instance
     * shares it.
     */
    private static String emptyDescription = "";

    public static final Companion Companion = new Companion();

    private final StringStorage resources;

    public OnboardingCardsUseCase(StringStorage resourceManager) {
        this.resources = resourceManager;
    }

    public final List<OnboardingItem> createCards() {
        // Strings are resolved on each call, so calling createCards again picks up whatever
        // StringStorage returns then. The items follow the numbered resources 1 to 5.
        return CollectionsKt.listOf(new OnboardingItem(resources.getStringById(R.string.bonus_card_onboarding_title_1),
                    resources.getStringById(R.string.bonus_card_onboarding_description_1),
                    R.drawable.ic_bonus_cards_onboarding_1),
                new OnboardingItem(resources
                        .getStringById(R.string.bonus_card_onboarding_title_2), emptyDescription,
                        R.drawable.ic_bonus_cards_onboarding_2),
                new OnboardingItem(resources
                        .getStringById(R.string.bonus_card_onboarding_title_3), emptyDescription,
                        R.drawable.ic_bonus_cards_onboarding_3),
                new OnboardingItem(resources
                        .getStringById(R.string.bonus_card_onboarding_title_4), emptyDescription,
                        R.drawable.ic_bonus_cards_onboarding_4),
                new OnboardingItem(resources
                        .getStringById(R.string.bonus_card_onboarding_title_5), emptyDescription,
                        R.drawable.ic_bonus_cards_onboarding_5));
    }

    public static final class Companion {
        private Companion() {
        }
    }

    static {
        emptyDescription = "";
    }
}
