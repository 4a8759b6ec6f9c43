/*
 * Fills the dependency fields of a CheckoutFragment from eight Providers given at construction.
 * create builds the injector, and injectMembers delegates to inject, which calls get on every
 * provider once per call and writes each result straight into a fragment field. Each provider is
 * asked for its value only when a fragment is injected, so the provider decides whether repeated
 * injections get the same object or a new one.
 */
package ru.rambler.buyticket.presentation.screens.checkout;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.rambler.buyticket.domain.ErrorMapper;
import ru.rambler.buyticket.checkout.model.CheckoutBonusCardItems;
import ru.rambler.buyticket.checkout.model.CheckoutModel;
import ru.rambler.buyticket.checkout.model.ConditionsTextBuilder;
import ru.rambler.buyticket.checkout.model.NewsSubscriptionModel;
import ru.rambler.buyticket.checkout.model.OrderSummaryMapper;
import ru.rambler.buyticket.checkout.model.UserInfoModel;
import ru.rambler.buyticket.presentation.utils.PriceFormatter;

public final class CheckoutFragmentInjector implements MembersInjector<CheckoutFragment> {
	private final Provider<PriceFormatter> utilsProvider;
	private final Provider<OrderSummaryMapper> paymentInfoProvider;
	private final Provider<UserInfoModel> cartProvider;
	private final Provider<CheckoutModel> bankProvider;
	private final Provider<CheckoutBonusCardItems> promoProvider;
	private final Provider<NewsSubscriptionModel> balanceProvider;
	private final Provider<ConditionsTextBuilder> limitProvider;
	private final Provider<ErrorMapper> errorProvider;

	public CheckoutFragmentInjector(
			Provider<PriceFormatter> utilsProvider,
			Provider<OrderSummaryMapper> paymentInfoProvider,
			Provider<UserInfoModel> cartProvider,
			Provider<CheckoutModel> bankProvider,
			Provider<CheckoutBonusCardItems> promoProvider,
			Provider<NewsSubscriptionModel> balanceProvider,
			Provider<ConditionsTextBuilder> limitProvider,
			Provider<ErrorMapper> errorProvider) {
		// These asserts only run when the JVM has assertions enabled; with them off, a null
		// provider is stored and fails later, at inject, with a NullPointerException.
		assert utilsProvider != null;
		this.utilsProvider = utilsProvider;
		assert paymentInfoProvider != null;
		this.paymentInfoProvider = paymentInfoProvider;
		assert cartProvider != null;
		this.cartProvider = cartProvider;
		assert bankProvider != null;
		this.bankProvider = bankProvider;
		assert promoProvider != null;
		this.promoProvider = promoProvider;
		assert balanceProvider != null;
		this.balanceProvider = balanceProvider;
		assert limitProvider != null;
		this.limitProvider = limitProvider;
		assert errorProvider != null;
		this.errorProvider = errorProvider;
	}

	/**
	 * Returns the injector typed as the MembersInjector interface, so callers depend only on
	 * injectMembers.
	 */
	public static MembersInjector<CheckoutFragment> create(
			Provider<PriceFormatter> utilsProvider,
			Provider<OrderSummaryMapper> paymentInfoProvider,
			Provider<UserInfoModel> cartProvider,
			Provider<CheckoutModel> bankProvider,
			Provider<CheckoutBonusCardItems> promoProvider,
			Provider<NewsSubscriptionModel> balanceProvider,
			Provider<ConditionsTextBuilder> limitProvider,
			Provider<ErrorMapper> errorProvider) {
		return new CheckoutFragmentInjector(
				utilsProvider, paymentInfoProvider, cartProvider, bankProvider, promoProvider, balanceProvider, limitProvider, errorProvider);
	}

	@Override
	public void injectMembers(CheckoutFragment instance) {
		inject(instance);
	}

	public void inject(CheckoutFragment instance) {
		// A null fragment is rejected up front with an explicit message, before any provider is
		// asked for a value.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		} else {
			// The pairing of provider to fragment field is fixed here: the OrderSummaryMapper goes
			// into cartInteractor, the UserInfoModel into orderInteractor, and so on down to the
			// ErrorMapper in repository.
			instance.priceFormatter = utilsProvider.get();
			instance.cartInteractor = paymentInfoProvider.get();
			instance.orderInteractor = cartProvider.get();
			instance.bonusInteractor = bankProvider.get();
			instance.promocodeInteractor = promoProvider.get();
			instance.ticketInteractor = balanceProvider.get();
			instance.paymentInteractor = limitProvider.get();
			instance.repository = errorProvider.get();
		}
	}
}
