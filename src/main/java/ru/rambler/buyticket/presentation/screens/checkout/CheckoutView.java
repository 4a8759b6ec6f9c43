/*
 * Declares every command the presenter sends to the checkout screen, each with a strategy for how
 * it is kept while no view is attached. AddToEndSingle keeps only the latest call of that method
 * and replays it, Skip reaches only a view attached at that moment, and OneExecution runs once.
 * Under SingleTagStrategy, showLoading and hideLoading share "tag_loading", and showError and
 * hideError share "tag_error".
 */
package ru.rambler.buyticket.presentation.screens.checkout;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.List;

import ru.rambler.buyticket.style.TextFields;
import ru.rambler.buyticket.data.vo.PaymentType;
import ru.rambler.buyticket.data.vo.SearchFilter;
import ru.rambler.buyticket.data.vo.Trip;
import ru.rambler.buyticket.presentation.screens.checkout.list.item.CheckoutItem;
import ru.rambler.buyticket.presentation.utils.SingleTagStrategy;

public interface CheckoutView extends MvpView {
	@StateStrategyType(AddToEndSingleStrategy.class)
	void showPrice(double price, Float discount);

	@StateStrategyType(AddToEndSingleStrategy.class)
	void changeToolbarTitleTextColor(int color);

	@StateStrategyType(SkipStrategy.class)
	void showIncorrectDataMessage(int position, String message);

	@StateStrategyType(OneExecutionStateStrategy.class)
	void showMessage(String message);

	@StateStrategyType(SkipStrategy.class)
	void showCheckoutListItems(List<CheckoutItem> items);

	@StateStrategyType(SkipStrategy.class)
	void showPromocodeView(TextFields userInfo);


	@StateStrategyType(SkipStrategy.class)
	void startPayment(TextFields userInfo, PaymentType selectedItem, boolean subscribed);

	@StateStrategyType(SkipStrategy.class)
	void changeSelectedPaymentType(PaymentType payment);

	@StateStrategyType(AddToEndSingleStrategy.class)
	void showTopPanelInformation(SearchFilter info);

	@StateStrategyType(SkipStrategy.class)
	void changeOrder(Trip trip);

	@StateStrategyType(value = SingleTagStrategy.class, tag = "tag_loading")
	void showLoading(ContentPlacement placement);

	@StateStrategyType(AddToEndSingleStrategy.class)
	void showContent(boolean show);

	@StateStrategyType(value = SingleTagStrategy.class, tag = "tag_error")
	void showError(String errorMessage);

	@StateStrategyType(value = SingleTagStrategy.class, tag = "tag_loading")
	void hideLoading(ContentPlacement placement);

	@StateStrategyType(SkipStrategy.class)
	void showBonusCardView();

	@StateStrategyType(SkipStrategy.class)
	void changeSelectedDiscount(String progressText);

	@StateStrategyType(value = SingleTagStrategy.class, tag = "tag_error")
	void hideError();

	@StateStrategyType(SkipStrategy.class)
	void navigateToPreviousScreen();

	@StateStrategyType(SkipStrategy.class)
	void hideGooglePayAdv();

	@StateStrategyType(SkipStrategy.class)
	void showGooglePayInstallInfo();
}
