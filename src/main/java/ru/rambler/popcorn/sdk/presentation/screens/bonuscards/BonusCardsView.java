/*
 * The view contract for the bonus card screen. Each method's StateStrategyType tells Moxy whether
 * the call is kept and replayed to a view that attaches later. Loading uses
 * AddToEndSingleStrategy. Content and error calls use SingleTagStrategy under the tags tag_content
 * and tag_error. Messages and navigation use SkipStrategy and are not kept. Deleting a card and
 * changing the default use OneExecutionStateStrategy.
 */
package ru.rambler.popcorn.sdk.presentation.screens.bonuscards;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.List;

import ru.rambler.buyticket.data.vo.bonus.BonusCard;
import ru.rambler.buyticket.presentation.utils.SingleTagStrategy;
import ru.rambler.popcorn.sdk.data.onboarding.OnboardingItem;

public interface BonusCardsView extends MvpView {

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showLoading(boolean isLoading);

    @StateStrategyType(value = SingleTagStrategy.class, tag = "tag_error")
    void showError(String errorMessage);

    @StateStrategyType(value = SingleTagStrategy.class, tag = "tag_content")
    void showContent(List<BonusCard> content, List<OnboardingItem> onboardingItems);

    /**
     * Shares tag_content with showContent, just as showErrorState shares tag_error with showError,
     * so each pair reaches its strategy under one tag.
     */
    @StateStrategyType(value = SingleTagStrategy.class, tag = "tag_content")
    void showContentState();

    @StateStrategyType(SkipStrategy.class)
    void showSnackBarMessage(String message);

    @StateStrategyType(value = SingleTagStrategy.class, tag = "tag_error")
    void showErrorState();

    @StateStrategyType(SkipStrategy.class)
    void showAddBonusCardScreen();

    @StateStrategyType(SkipStrategy.class)
    void showToastMessage(String message);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void deleteBonusCard(int cardPosition);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void changeDefaultState(boolean isDefault);
}
