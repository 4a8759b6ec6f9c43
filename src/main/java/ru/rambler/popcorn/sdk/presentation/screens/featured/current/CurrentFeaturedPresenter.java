/*
 * Presenter for the current featured screen. It loads a schedule list through FeaturedUseCase,
 * marks favorites through FeaturedLoadMapper and pushes the result to the view; once that stream
 * completes, it requests ContactInfo from BannerUseCase. Lifecycle calls choose the fetch policy:
 * cache first on start, remote on resume when more than 30 minutes have passed since the last
 * pause, and remote on retry. It listens for city changes between onCreate and onDestroy, and a
 * change clears the loaded flag.
 */
package ru.rambler.popcorn.sdk.presentation.screens.featured.current;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.base.NetworkAwarePresenter;
import ru.rambler.popcorn.sdk.data.location.repository.CityRepository;
import ru.rambler.popcorn.sdk.data.location.repository.CityRepository.CityChangeListener;
import ru.rambler.popcorn.sdk.data.model.Schedule;
import ru.rambler.popcorn.sdk.data.profile.ContactInfo;
import ru.rambler.popcorn.sdk.domain.interactor.BannerUseCase;
import ru.rambler.popcorn.sdk.domain.interactor.FavoritesInteractor;
import ru.rambler.popcorn.sdk.domain.interactor.FeaturedUseCase;
import ru.rambler.popcorn.sdk.domain.fetch.CachingFetcher.FetchPolicy;
import ru.rambler.popcorn.sdk.helpers.Logger;

public class CurrentFeaturedPresenter extends NetworkAwarePresenter<CurrentFeaturedView> implements CityChangeListener {
	
	/**
	 * Example: a pause at time t and a resume at t + 31 min give a difference above 1,800,000 ms,
	 * which triggers a remote reload; a resume at t + 29 min reloads nothing.
	 */
	private static final long CACHE_LIFETIME_MS = TimeUnit.MINUTES.toMillis(30);
	
	private final FeaturedUseCase featuredUseCase;
	private final BannerUseCase remoteUseCase;
	private final CityRepository busRegistry;
	/**
	 * Package-private rather than private because FeaturedLoadMapper reads it directly to mark
	 * favorites.
	 */
	final FavoritesInteractor itemsMapper;
	/**
	 * Set at construction and reset on each pause, so onResume measures the time since the last
	 * pause, or since creation if the presenter was never paused.
	 */
	private long lastLoadTime;
	/**
	 * Becomes true once a non-empty list has been shown; while it is false, each load hides the
	 * content first.
	 */
	private boolean loaded;
	
	public CurrentFeaturedPresenter(final NetworkStateManager networkStateManager,
	    final FeaturedUseCase usecase,
	    final BannerUseCase remoteUseCase,
	    final CityRepository busRegistry,
	    final FavoritesInteractor itemsMapper) {
		super(networkStateManager);
		this.lastLoadTime = new Date().getTime();
		this.featuredUseCase = usecase;
		this.remoteUseCase = remoteUseCase;
		this.busRegistry = busRegistry;
		this.itemsMapper = itemsMapper;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		// Paired with the removal in onDestroy, so the repository stops calling this presenter
		// after it is destroyed.
		busRegistry.addListener(this);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		busRegistry.removeListener(this);
	}
	
	@Override
	public void onStart2() {
		super.onStart2();
		// On start the cache is used first. Fresh data is fetched only on resume after the
		// lifetime, or through retry.
		loadFromSource(FetchPolicy.CACHE_PRIORITY);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The comparison is strict, so a gap of exactly 30 minutes does not reload.
		if (new Date().getTime() - lastLoadTime > CACHE_LIFETIME_MS) {
			loadFromSource(FetchPolicy.REMOTE);
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		lastLoadTime = new Date().getTime();
	}
	
	@Override
	protected void retry() {
		loadFromSource(FetchPolicy.REMOTE);
	}
	
	/**
	 * Loads the featured items with the given policy. The content stays hidden
	 * until a non-empty list has been loaded once.
	 *
	 * @param fetchPolicy fetching policy
	 */
	public void loadFromSource(final FetchPolicy fetchPolicy) {
		if (!loaded) getView2().hideContent();
		// The list is flatMapped through FeaturedLoadMapper, so the view receives the
		// favorites-marked list rather than the raw one.
		subscribe2(featuredUseCase
		    .request(fetchPolicy)
		    .execute()
		    .flatMap(FeaturedLoadMapper.create(this)), new rx.Subscriber<List<Schedule>>() {
			@Override
			public void onNext(final List<Schedule> featuredList) {
				handleFeatured(featuredList);
			}
			
			@Override
			public void onCompleted() {
				// Contact info is requested only after the list stream completes; an error in the
				// list stream skips it.
				loadContactInfo();
			}
			
			@Override
			public void onError(final Throwable e) {
				getView2().showErrorDialog(e);
			}
			
			public void handleFeatured(final List<Schedule> featuredList) {
				// Once true, the flag stays true even if later loads return empty lists; only
				// onCityChanged resets it. A null list leaves the flag false but is still passed
				// to showItems.
				if (!loaded) {
					loaded = featuredList != null && !featuredList.isEmpty();
				}
				getView2().showItems(featuredList);
				getView2().showContent();
			}
		});
	}
	
	private void loadContactInfo() {
		subscribe2(remoteUseCase.newDefaultRequest().execute(), new rx.Subscriber<ContactInfo>() {
			@Override
			public void onNext(final ContactInfo contactInfo) {
				handleContactInfo(contactInfo);
			}
			
			@Override
			public void onCompleted() {
				// Ignored.
			}
			
			@Override
			public void onError(final Throwable throwable) {
				// Contact info failures are only logged, whereas list failures show an error
				// dialog.
				Logger.logError(throwable);
			}
			
			public void handleContactInfo(final ContactInfo contactInfo) {
				getView2().onResult(contactInfo);
			}
		});
	}
	
	@Override
	public void onCityChanged() {
		// This does not reload by itself; the next loadFromSource hides the content until a
		// non-empty list arrives.
		loaded = false;
	}
}
