/*
 * Drives the checkout screen. It loads a CheckoutState into the order-summary, user-info, checkout
 * and bonus-card models, rebuilds the screen's item list from them, and sends prices, messages and
 * loading states to CheckoutView through the view state. Most state-changing entry points reload
 * the models first, then call updateList, then showTotal, so the list and price always reflect
 * freshly loaded data. Network calls go through the BasePresenter subscribe helpers; each callback
 * hides the loading indicator it showed and turns errors into text with ErrorMapper. Before
 * payment, composeTransformer checks email, then phone, then name, and stops at the first problem.
 */
package ru.rambler.buyticket.presentation.screens.checkout;

import android.text.TextUtils;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpView;

import rx.Single;
import rx.SingleSubscriber;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.buyticket.domain.ErrorMapper;
import ru.rambler.buyticket.checkout.model.CheckoutBonusCardItems;
import ru.rambler.buyticket.checkout.model.CheckoutModel;
import ru.rambler.buyticket.checkout.model.ConditionsTextBuilder;
import ru.rambler.buyticket.checkout.model.NewsSubscriptionModel;
import ru.rambler.buyticket.checkout.model.OrderSummaryMapper;
import ru.rambler.buyticket.checkout.model.UserInfoModel;
import ru.rambler.buyticket.data.vo.Cart;
import ru.rambler.buyticket.data.vo.PaymentType;
import ru.rambler.buyticket.data.vo.Trip;
import ru.rambler.buyticket.presentation.checkout.CheckoutState;
import ru.rambler.buyticket.presentation.screens.a.presenter.BasePresenter;
import ru.rambler.buyticket.presentation.screens.checkout.list.item.CheckoutItem;
import ru.rambler.buyticket.presentation.screens.checkout.list.item.PlaceholderItem;
import ru.rambler.buyticket.presentation.screens.checkout.list.item.SizeItem;

@InjectViewState
public class CheckoutPresenter extends BasePresenter {

	private OrderSummaryMapper orderSummaryMapper;
	private UserInfoModel userInfoModel;
	private CheckoutModel checkoutModel;
	private CheckoutBonusCardItems bonusCardItems;
	private NewsSubscriptionModel newsSubscriptionModel;
	private ConditionsTextBuilder conditionsTextBuilder;
	private ErrorMapper errorMapper;

	/**
	 * Casts to CheckoutView, so any other view type throws ClassCastException; routing through
	 * bindView rebuilds the list on every attach.
	 */
	@Override
	public void attachView(MvpView view) {
		bindView((CheckoutView) view);
	}

	/**
	 * Each bind helper stores its model and loads it from the state at once, so the models hold
	 * current data before any view attaches.
	 */
	public CheckoutPresenter(CheckoutState state,
	                         OrderSummaryMapper orderSummaryMapper,
	                         UserInfoModel userInfoModel,
	                         CheckoutModel checkoutModel,
	                         CheckoutBonusCardItems bonusCardItems,
	                         NewsSubscriptionModel newsSubscriptionModel,
	                         ConditionsTextBuilder conditionsTextBuilder,
	                         ErrorMapper errorMapper) {
		bindOrderSummaryMapper(state, orderSummaryMapper);
		bindUserInfo(state, userInfoModel);
		bindCheckoutModel(state, checkoutModel);
		bindBonusCardItems(state, bonusCardItems);
		this.newsSubscriptionModel = newsSubscriptionModel;
		this.conditionsTextBuilder = conditionsTextBuilder;
		this.errorMapper = errorMapper;
	}

	/**
	 * Runs only on the first attach, so the top panel and total are pushed once here; the list is
	 * rebuilt by bindView on every attach.
	 */
	@Override
	protected void onFirstViewAttach() {
		super.onFirstViewAttach();
		showCardInfo();
		showTotal();
	}

	public void bindView(CheckoutView view) {
		super.attachView(view);
		updateList();
	}

	/**
	 * The price is handed to orderSummaryMapper, which picks the toolbar title colour for it.
	 */
	public void showPrice(float price) {
		((CheckoutView) getViewState()).changeToolbarTitleTextColor(orderSummaryMapper.getColorForProgress(price));
	}

	/**
	 * inputType 0 sets the email, 1 the phone and 2 the name; any other value is ignored.
	 */
	public void setUserField(String query, int inputType) {
		switch (inputType) {
			case 0:
				userInfoModel.setEmail(query);
				break;
			case 1:
				userInfoModel.setPhone(query);
				break;
			case 2:
				userInfoModel.setName(query);
				break;
		}
	}

	/**
	 * Selects the first payment type whose code equals paymentCode; if none matches, the selection
	 * stays as it was, yet the list, total and selected type are still refreshed. A non-card
	 * payment clears the discount text by passing null.
	 */
	public void selectCity(String paymentCode) {
		for (PaymentType paymentType : checkoutModel.getItems()) {
			if (TextUtils.equals(paymentType.getCode(), paymentCode)) {
				checkoutModel.setSelectedItem(paymentType);
				break;
			}
		}
		updateList();
		showTotal();
		((CheckoutView) getViewState()).changeSelectedPaymentType(checkoutModel.getSelectedItem());
		if (!checkoutModel.isCardPayment()) ((CheckoutView) getViewState()).changeSelectedDiscount(null);
	}

	public void setOption(int option, boolean active) {
		newsSubscriptionModel.setOption(option, active);
	}

	/**
	 * 1 opens the bonus card view, 2 opens the promocode view with the current user info, and
	 * other values do nothing.
	 */
	public void handleAction(int actionType) {
		switch (actionType) {
			case 1:
				((CheckoutView) getViewState()).showBonusCardView();
				break;
			case 2:
				((CheckoutView) getViewState()).showPromocodeView(userInfoModel.getUserInfo());
				break;
		}
	}

	/**
	 * Same reload as refreshState, then shows the bonus-card-added message.
	 */
	public void updateFromState(CheckoutState state) {
		userInfoModel.load(state);
		checkoutModel.load(state);
		bonusCardItems.updateFromScreenState(state);
		updateList();
		showTotal();
		((CheckoutView) getViewState()).showMessage(bonusCardItems.getBonusCardAddedMessage());
	}

	/**
	 * Same reload as refreshState, but the message comes from the checkout model's promocode-added
	 * text.
	 */
	public void updateAndShowPromocodeAdded(CheckoutState state) {
		userInfoModel.load(state);
		checkoutModel.load(state);
		bonusCardItems.updateFromScreenState(state);
		updateList();
		showTotal();
		((CheckoutView) getViewState()).showMessage(checkoutModel.getPromocodeAddedMessage());
	}

	/**
	 * On success the cart's contact is passed to changeOrder before the overlay loader is hidden,
	 * and the promocode-removed message follows; on error only the loader is hidden and a mapped
	 * message is shown.
	 */
	public void loadOrder(String promocode) {
		((CheckoutView) getViewState()).showLoading(ContentPlacement.OVER_CONTENT);
		subscribe(checkoutModel.fetchOrder(promocode), new SingleSubscriber<Cart>() {
			@Override
			public void onSuccess(Cart cart) {
				((CheckoutView) getViewState()).changeOrder(cart.getContact());
				((CheckoutView) getViewState()).hideLoading(ContentPlacement.OVER_CONTENT);
				((CheckoutView) getViewState()).showMessage(checkoutModel.getPromocodeRemovedMessage());
			}

			@Override
			public void onError(Throwable error) {
				((CheckoutView) getViewState()).hideLoading(ContentPlacement.OVER_CONTENT);
				((CheckoutView) getViewState()).showMessage(errorMapper.toMessage(error));
			}
		});
	}

	public void composeTransformer() {
		if (userInfoModel.isEmailEnabled()) {
			if (!userInfoModel.hasEmail()) {
				((CheckoutView) getViewState()).showIncorrectDataMessage(userInfoModel.getEmailPosition(), userInfoModel.getEmptyEmailMessage());
				return;
			} else if (!userInfoModel.isEmailValid()) {
				((CheckoutView) getViewState()).showIncorrectDataMessage(userInfoModel.getEmailPosition(), userInfoModel.getInvalidEmailMessage());
				return;
			}
		}
		if (userInfoModel.isPhoneEnabled()) {
			if (!userInfoModel.hasPhone()) {
				((CheckoutView) getViewState()).showIncorrectDataMessage(userInfoModel.getPhonePosition(), userInfoModel.getEmptyPhoneMessage());
				return;
			} else if (!userInfoModel.isPhoneValid()) {
				((CheckoutView) getViewState()).showIncorrectDataMessage(userInfoModel.getPhonePosition(), userInfoModel.getInvalidPhoneMessage());
				return;
			}
		}
		// The name is only checked for presence, not validity; once every enabled field passes,
		// payment starts with the user info, the selected payment type and the subscription flag.
		if (userInfoModel.isNameEnabled() && !userInfoModel.hasName()) {
			((CheckoutView) getViewState()).showIncorrectDataMessage(userInfoModel.getNamePosition(), userInfoModel.getEmptyNameMessage());
		} else {
			((CheckoutView) getViewState()).startPayment(userInfoModel.getUserInfo(), checkoutModel.getSelectedItem(), newsSubscriptionModel.isSubscribed());
		}
	}

	/**
	 * Only the user info is saved here.
	 */
	public void clearSelection() {
		userInfoModel.save();
	}

	public void refreshState(CheckoutState state) {
		userInfoModel.load(state);
		checkoutModel.load(state);
		bonusCardItems.updateFromScreenState(state);
		updateList();
		showTotal();
	}

	public void showLoading() {
		((CheckoutView) getViewState()).navigateToPreviousScreen();
	}

	public void setSelectedState(boolean state) {
		checkoutModel.setSelectedState(state);
	}

	/**
	 * An empty status text leaves the screen untouched; otherwise the discount text is shown and
	 * the total is recomputed.
	 */
	public void updateProgress(int progress) {
		checkoutModel.setProgress(progress);
		String progressText = checkoutModel.getStatusText();
		if (!TextUtils.isEmpty(progressText)) {
			((CheckoutView) getViewState()).changeSelectedDiscount(progressText);
			showTotal();
		}
	}

	/**
	 * Hides the content and shows an on-content loader while payment loads. On success the trip is
	 * stored as the state's event and only the checkout and bonus models are reloaded, not user
	 * info. Errors use showError, which stays on screen, instead of a one-off message.
	 */
	public void loadPayment(final CheckoutState state) {
		((CheckoutView) getViewState()).showContent(false);
		((CheckoutView) getViewState()).showLoading(ContentPlacement.ON_CONTENT);
		subscribeObservable(createPaymentSingle(state), new SingleSubscriber<Trip>() {
			@Override
			public void onSuccess(Trip trip) {
				((CheckoutView) getViewState()).hideLoading(ContentPlacement.ON_CONTENT);
				((CheckoutView) getViewState()).showContent(true);
				state.setEvent(trip);
				checkoutModel.load(state);
				bonusCardItems.updateFromScreenState(state);
				((CheckoutView) getViewState()).changeSelectedPaymentType(checkoutModel.getSelectedItem());
				updateList();
				showTotal();
			}

			@Override
			public void onError(Throwable error) {
				((CheckoutView) getViewState()).hideLoading(ContentPlacement.ON_CONTENT);
				((CheckoutView) getViewState()).showError(errorMapper.toMessage(error));
			}
		});
	}

	/**
	 * The old error is hidden first, so a retry does not leave it on screen under the new loader.
	 */
	public void reloadPayment(final CheckoutState state) {
		((CheckoutView) getViewState()).hideError();
		loadPayment(state);
	}

	private void bindOrderSummaryMapper(CheckoutState state, OrderSummaryMapper mapper) {
		orderSummaryMapper = mapper;
		orderSummaryMapper.updateOrderInfo(state);
	}

	private void bindUserInfo(CheckoutState state, UserInfoModel infoModel) {
		userInfoModel = infoModel;
		userInfoModel.load(state);
	}

	private void bindCheckoutModel(CheckoutState state, CheckoutModel checkoutModel) {
		this.checkoutModel = checkoutModel;
		this.checkoutModel.load(state);
	}

	private void bindBonusCardItems(CheckoutState state, CheckoutBonusCardItems bonusCardItems) {
		this.bonusCardItems = bonusCardItems;
		this.bonusCardItems.updateFromScreenState(state);
	}

	private void showCardInfo() {
		((CheckoutView) getViewState()).showTopPanelInformation(orderSummaryMapper.buildInfo());
	}

	/**
	 * Card payment with a non-zero price shows price and total; card payment with price 0 shows
	 * the selected type's surcharge with no discount; any other payment shows its fee. The last
	 * two branches need a selected payment type.
	 */
	private void showTotal() {
		if (checkoutModel.isCardPayment()) {
			if (checkoutModel.getPrice() != 0) {
				((CheckoutView) getViewState()).showPrice(checkoutModel.getPrice(), checkoutModel.getTotalPrice());
			} else {
				((CheckoutView) getViewState()).showPrice(checkoutModel.getSelectedItem().getSurcharge(), null);
			}
		} else {
			((CheckoutView) getViewState()).showPrice(checkoutModel.getSelectedItem().getFee(), null);
		}
	}

	/**
	 * The order of items is the screen's layout: spacers frame the ticket and price block, user
	 * fields and options follow, and the add-promocode, add-bonus-card and conditions items close
	 * the list.
	 */
	private void updateList() {
		List<CheckoutItem> items = new ArrayList<>();
		items.add(SizeItem.createSmall());
		if (checkoutModel.isCheckoutAvailable()) {
			items.add(new PlaceholderItem());
		}
		items.addAll(checkoutModel.createTicketItems());
		items.addAll(checkoutModel.createConcessionItems());
		items.add(SizeItem.createBig());
		if (checkoutModel.hasDiscounts()) items.add(checkoutModel.createDiscountItem());
		items.add(checkoutModel.createTotalItem());
		// The count of items added so far is passed in, so the user fields' start depends on every
		// item placed above them; adding or removing items earlier changes it.
		items.addAll(userInfoModel.createItems(items.size()));
		items.add(newsSubscriptionModel.createSubscribeItem());
		if (bonusCardItems.hasBonusCardNumber()) {
			items.addAll(bonusCardItems.getBonusCardItems());
		}
		if (checkoutModel.isPromocodeApplied()) {
			items.addAll(checkoutModel.createPromocodeItems());
		}
		items.addAll(checkoutModel.createItems());
		items.add(SizeItem.createBig());

		if (checkoutModel.canAddPromocode()) items.add(checkoutModel.createAddPromocodeItem());
		if (bonusCardItems.isAddBonusCardVisible()) items.add(bonusCardItems.getAddBonusCardItem());
		items.add(conditionsTextBuilder.buildConditionsItem());

		((CheckoutView) getViewState()).showCheckoutListItems(items);
	}

	/**
	 * With a payment error, the promocode is removed first, the error is cleared from the state
	 * when that completes, and only then is the submitted order subscribed. submitOrder(state)
	 * itself is called while this chain is built, but andThen subscribes to it only after the
	 * removal completes.
	 */
	private Single<Trip> createPaymentSingle(CheckoutState state) {
		Single<Trip> single;
		if (state.hasPaymentError()) {
			single = checkoutModel.removePromocode(state.getPaymentError())
					.doOnCompleted(PaymentCallAction.create(state))
					.andThen(checkoutModel.submitOrder(state).toSingle());
		} else {
			single = checkoutModel.submitOrder(state).toSingle();
		}
		return single;
	}

	/**
	 * Like loadOrder, but it passes the trip to changeOrder and shows no message on success.
	 */
	public void loadOrderVariant(String orderId, int variantPosition) {
		((CheckoutView) getViewState()).showLoading(ContentPlacement.OVER_CONTENT);
		subscribe(checkoutModel.fetchOrderVariant(orderId, variantPosition), new SingleSubscriber<Trip>() {
			@Override
			public void onSuccess(Trip trip) {
				((CheckoutView) getViewState()).changeOrder(trip);
				((CheckoutView) getViewState()).hideLoading(ContentPlacement.OVER_CONTENT);
			}

			@Override
			public void onError(Throwable error) {
				((CheckoutView) getViewState()).hideLoading(ContentPlacement.OVER_CONTENT);
				((CheckoutView) getViewState()).showMessage(errorMapper.toMessage(error));
			}
		});
	}

	/**
	 * Submits through the checkout model, always hides the Google Pay ad, and shows install info
	 * only when asked.
	 */
	public void showCheckoutResult(boolean showGooglePayInfo) {
		checkoutModel.submit();
		((CheckoutView) getViewState()).hideGooglePayAdv();
		if (showGooglePayInfo) ((CheckoutView) getViewState()).showGooglePayInstallInfo();
	}
}
