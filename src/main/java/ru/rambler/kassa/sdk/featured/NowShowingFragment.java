/*
 * List screen of order summaries, each row showing an event poster, the minutes until its first
 * session, the place's distance and a session button. The presenter is injected in onCreate,
 * attached in onStart and detached in onStop, and it calls back setData, showError and
 * hideProgress. Those fill the private adapter, whose getView hands row filling to the static
 * bindEventItem. Pull-to-refresh forces a reload, while the retry button and the geo widget's
 * location callback do non-forced loads; the geo widget is wired only when the geo flag is on.
 */
package ru.rambler.kassa.sdk.featured;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ListFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.CinemaActivity;
import ru.rambler.kassa.sdk.MovieActivity;
import ru.rambler.kassa.sdk.SdkGlobals;
import ru.rambler.kassa.sdk.di.SdkComponentHolder;
import ru.rambler.kassa.sdk.domain.ItemList;
import ru.rambler.kassa.sdk.domain.vo.Event;
import ru.rambler.kassa.sdk.domain.vo.OrderSummary;
import ru.rambler.kassa.sdk.domain.vo.Place;
import ru.rambler.kassa.sdk.domain.vo.Seat;
import ru.rambler.kassa.sdk.geo.widget.GeoWidget;
import ru.rambler.kassa.sdk.providers.TicketsListLoader;
import ru.rambler.kassa.sdk.ui.SwipeRefreshHelper;
import ru.rambler.kassa.sdk.ui2.DataView;
import ru.rambler.kassa.sdk.ui3.AppUtils;
import ru.rambler.kassa.sdk.ui3.DateFormatter;
import ru.rambler.kassa.sdk.ui3.ImageUtils;
import ru.rambler.kassa.sdk.ui3.UiUtils;
import ru.rambler.kassa.sdk.ui3.ViewStateHelper;

public class NowShowingFragment extends ListFragment implements DataView<List<OrderSummary>> {
	protected static final String TAG = NowShowingFragment.class.getName();
	
	/**
	 * Package-visible and empty until the inject call in onCreate fills it; onStart relies on that
	 * order.
	 */
	TicketsListLoader presenter;

	/**
	 * Kept from onCreateView so the adapter's getView can inflate new rows.
	 */
	private LayoutInflater inflater;
	
	private NowShowingAdapter adapter;

	private GeoWidget geoWidget;
	
	private SwipeRefreshHelper refreshLayout;
	
	private View rootView;
	
	/**
	 * Created in onAttach, before any row exists, and passed to expandTouchArea for each newly
	 * inflated row.
	 */
	private Handler handler;
	
    public NowShowingFragment() {
    }

	@Override
	public void onStart() {
		super.onStart();
		presenter.attachView(this);

	}

	@Override
    public void onStop() {
        super.onStop();
        presenter.detachView();
    }
	
	@Override
	public void onResume() {
		super.onResume();
		updateGeoWidget();
	}

	@Override
	public void setData(List<OrderSummary> data) {
		// Presenter callbacks that arrive while the fragment isn't added are dropped.
		if (!isAdded()) {
			return;
		}
		
		// A null list and an empty list both count as no data, and setEvents treats null as a
		// plain clear.
		final boolean hasData = data != null && !data.isEmpty();
		ViewStateHelper.setDataState(rootView, R.id.content_view, hasData);
		
		// Stops the indicator started in onRefresh; refreshLayout exists only after onCreateView,
		// so data must not arrive before the view is built.
		getAdapter().setEvents(data);
		refreshLayout.setRefreshing(false);
	}
	@Override
	public void showError(Throwable e) {
		if (!isAdded())
			return;
		
		// Clears the rows so stale entries don't remain beside the error.
		getAdapter().setEvents(null);
		refreshLayout.setRefreshing(false);
		ViewStateHelper.showError(rootView, e, R.id.content_view);
	}

	@Override
	public void hideProgress() {
		// Refreshing the geo widget here keeps it current after each load, not only in onResume.
		updateGeoWidget();

		ViewStateHelper.setLoadingState(false, rootView, R.id.content_view);
	}

	@Override
	public void onAttach(Context activity) {
		super.onAttach(activity);
		handler = new Handler();
	}

	@Override
	public boolean hasItems() {
		// False before onCreateView has created the adapter, as well as when the adapter has no
		// rows.
		return adapter != null && !adapter.isEmpty();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SdkComponentHolder.getComponent().inject(this);
	}

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
    	rootView = inflater.inflate(R.layout.navnow_list, null);
        
        // Must run before any data arrives, since it creates the refreshLayout that setData and
        // showError use.
        setupListView(rootView);        
        
        // createAdapter can be overridden; the adapter constructor reads resources through
        // getActivity, so the fragment must be attached at this point.
        adapter = createAdapter();
        
        setListAdapter(adapter);


		UiUtils.setRetryListener(rootView, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				presenter.load(false);
			}
		});

        return rootView;
    }
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

    	// Looked up once the view exists; updateGeoWidget uses it from onResume and hideProgress.
    	geoWidget = (GeoWidget) view.findViewById(R.id.geoRequestLayout);

		// With geo off, the widget is hidden and gets no listener, so location changes trigger no
		// load.
		if (SdkGlobals.FeatureFlags.isGeoEnabled()) {
			geoWidget.setGPSItemName(R.string.geo_featured_name);
			geoWidget.setLocationView(view.findViewById(R.id.content_view));
			geoWidget.setGeoChangeListener(new GeoWidget.OnGeoChangeListener() {
				@Override
				public void onLocationReady() {
					presenter.load(false);
				}
			});
		} else {
			geoWidget.setVisibility(View.GONE);
		}


    }

	
	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
	}

	public NowShowingAdapter getAdapter() {
		return adapter;
	}

	/**
	 * Wraps rootView in the swipe-refresh helper and returns the ListView found under
	 * android.R.id.list.
	 */
	private ListView setupListView(View rootView) {
		refreshLayout = new SwipeRefreshHelper(rootView);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {		
				// Shows the indicator and forces a reload; setData or showError turns the
				// indicator off again.
				refreshLayout.setRefreshing(true);
				presenter.load(true);
			}
		});
        
        // create list
        ListView list = (ListView) rootView.findViewById(android.R.id.list);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
			}
		});

        return list;
	}

	private void updateGeoWidget() {
		if (SdkGlobals.FeatureFlags.isGeoEnabled()) { 
			geoWidget.refresh();
		}
	}

	protected NowShowingAdapter createAdapter() {
		return new NowShowingAdapter();
	}

	private class NowShowingAdapter extends BaseAdapter {
		/**
		 * apply appends the whole list to this same ItemList, because items inside the anonymous
		 * class names the field itself. setEvents clears the list first so rows aren't duplicated.
		 */
		protected final ItemList<List<OrderSummary>> items = new ItemList<List<OrderSummary>>() {
			@Override
			public void apply(List<OrderSummary> list) {
				items.addAll(list);
			}
		};
		/**
		 * Poster width in pixels, truncated to int, which image loading uses for scaling.
		 */
		protected final int imageWidth;
		private final Drawable posterBackground;

		@Override
		public Object getItem(int position) {
			return getEventAt(position);
		}

		/**
		 * Reads resources through getActivity, so the adapter must be built while the fragment is
		 * attached.
		 */
		public NowShowingAdapter() {
			Resources resources = getActivity().getResources();
			imageWidth = (int) resources.getDimension(R.dimen.list_item_image_width_new);
			posterBackground = resources.getDrawable(R.drawable.poster_bg);
		}

		public void setEvents(List<OrderSummary> events) {
			items.clear();
			
			if (events != null) {
				items.apply(events);
			}
			
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return items.size();
		}

		public OrderSummary getEventAt(int position) {
			Object item = items.get(position);
			return (OrderSummary)item;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}
				
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A null entry returns the recycled view as it was, which may itself be null.
			Object item = getEventAt(position);
			if (item == null)
				return convertView;

			OrderSummary summary = (OrderSummary) item;
			// Rows are inflated once and then recycled. The session button's touch area is
			// expanded only at inflation, and a recycled view keeps that.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.list_item_now_new_default, null);

				final View btnSession = convertView.findViewById(R.id.session);

				UiUtils.expandTouchArea(handler, btnSession, R.dimen.padding_2);
			}
			// Set on every bind because a recycled row still carries the previous event's trailer
			// link.
			View trailerButton = convertView.findViewById(R.id.trailer_button);
			final Event event = summary.getEvent();
			UiUtils.setVideoLink(getActivity(), trailerButton, event.getTrailer());

			bindEventItem(getActivity(), convertView, summary, posterBackground, imageWidth);
			return convertView;
		}
	}


	/**
	 * Caches a row's subviews in its tag so findViewById runs once per row. A field is null when
	 * the layout lacks that id, which is why bindEventItem checks each one.
	 */
	static class ViewHolder {
		ViewGroup eventWrap;
		ViewGroup scheduleWrap;
		ImageView poster;
		TextView time;
		TextView timeUnits;
		TextView eventTitle;
		TextView eventGenre;
		TextView distance;
		TextView distanceUnits;
		TextView placeTitle;
		TextView placeWhere;
		Button sessionButton;
		TextView timeTest;
		TextView disTest;
	}


	/**
	 * Needs only the passed activity and views. Returns false without touching the row when the
	 * summary has no sessions, and true after filling it; a null session list throws.
	 */
	public static boolean bindEventItem(final Activity activity, View convertView, OrderSummary orderSummary, Drawable posterBackground, int imageWidth) {
		final Place place = orderSummary.getPlace();
		final Event event = orderSummary.getEvent();
		final List<Seat> sessions = orderSummary.getSeats();

		if (sessions.isEmpty()) {
			Log.e(TAG, "Error: sessions is empty");
			return false;
		}

		// Only the first session is shown: it supplies the countdown, the button text and the
		// order to open.
		final Seat firstSession = sessions.get(0);

		ViewHolder holder = (ViewHolder) convertView.getTag();
		if (holder == null) {
			holder = new ViewHolder();
			holder.eventWrap = (ViewGroup) convertView.findViewById(R.id.event_wrap);
			holder.scheduleWrap = (ViewGroup) convertView.findViewById(R.id.schedule_wrap);
			holder.poster = (ImageView) convertView.findViewById(R.id.poster);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			holder.timeUnits = (TextView) convertView.findViewById(R.id.timeUnits);
			holder.eventTitle = (TextView) convertView.findViewById(R.id.eventTitle);
			holder.eventGenre = (TextView) convertView.findViewById(R.id.eventGenre);
			holder.distance = (TextView) convertView.findViewById(R.id.distance);
			holder.distanceUnits = (TextView) convertView.findViewById(R.id.distanceUnits);
			holder.placeTitle = (TextView) convertView.findViewById(R.id.placeTitle);
			holder.placeWhere = (TextView) convertView.findViewById(R.id.placeWhere);
			holder.sessionButton = (Button) convertView.findViewById(R.id.session);
			holder.disTest = (TextView) convertView.findViewById(R.id.disTest);
			holder.timeTest = (TextView) convertView.findViewById(R.id.timeTest);
			convertView.setTag(holder);
		}

		// The first session's getPrice() value, converted by DateFormatter.toMillis, minus the
		// current time gives the wait in milliseconds.
		long timeDiff = DateFormatter.toMillis(firstSession.getPrice()) - System.currentTimeMillis();

		// Integer division truncates toward zero: 150,000 ms gives 2 minutes, while 59,999 ms or
		// any past time gives 0 or less.
		final int mins = (int) (timeDiff / (1000 * 60));

		String minString, timeUnits;
		// Zero or negative minutes leave both texts empty instead of showing a count.
		if (mins > 0) {
			minString = String.valueOf(mins);
			timeUnits = "мин";
		} else {
			minString = "";
			timeUnits = "";
		}

		int distance = place.getDistance();

		String unitString;
		// Metres at or above 1000 become whole kilometres by integer division: 2500 gives 2 km,
		// while 999 stays 999 m.
		if (distance >= 1000) {
			distance /= 1000;
			unitString = "км";
		} else {
			unitString = "м";
		}

		// Worked out after conversion, so only a distance of 0 or below hides the distance views.
		int distanceVisibility = (distance > 0) ? View.VISIBLE : View.GONE;

		if (holder.eventWrap != null) {
			// Set again on each bind because the closures capture this row's event and place; a
			// recycled row would otherwise open the previous ones.
			holder.eventWrap.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					final Intent intent = new Intent(activity, MovieActivity.class);
					intent.putExtra("data", event);
					intent.putExtra("info", true);
					AppUtils.startActivityWithSection(activity, intent);
				}
			});
		}

		if (holder.scheduleWrap != null) {
			holder.scheduleWrap.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					final Intent intent = new Intent(activity, CinemaActivity.class);
					intent.putExtra("data", place);
					intent.putExtra("info", true);
					AppUtils.startActivityWithSection(activity, intent);
				}
			});
		}

		if (holder.poster != null) {
			Object poster = holder.poster.getTag();
			// The tag holds the poster URL already requested for this view. The placeholder is
			// shown and the image reloaded only when that URL differs, compared ignoring case.
			if (poster == null || !(poster instanceof String) || !((String) poster).equalsIgnoreCase(event.getPoster())) {
				holder.poster.setImageDrawable(posterBackground);
				holder.poster.setTag(event.getPoster());
				ImageUtils.loadImageScaled(event.getPoster(), holder.poster, imageWidth, true);
			}
		}

		if (holder.eventTitle != null) {
			holder.eventTitle.setText(event.getTitle());
		}

		if (holder.eventGenre != null) {
			holder.eventGenre.setText(event.getGenre());
		}

		if (holder.placeTitle != null) {
			holder.placeTitle.setText(place.getTitle());
		}

		if (holder.placeWhere != null) {
			// With the address flag off the view is hidden, but its text is still set.
			if (!SdkGlobals.FeatureFlags.isPlaceAddressEnabled()) {
				holder.placeWhere.setVisibility(View.GONE);
			}
			String where = place.getMetroOrAddress();
			holder.placeWhere.setText(where);
		}

		if (holder.sessionButton != null) {
			holder.sessionButton.setText(firstSession.getCode());
			// A click opens an order for this row's place, event and first session through the
			// component's order manager.
			holder.sessionButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					SdkComponentHolder.getComponent().getOrderManager().openOrder(place, event,
							firstSession, activity);
				}
			});
		}

		if (holder.timeTest != null) {
			// With no countdown this shows just a space.
			holder.timeTest.setText(minString + " " + timeUnits);
		}

		if (holder.disTest != null) {
			holder.disTest.setText(distance + " " + unitString);
			// For example, 2500 m shows "2 км".
			holder.disTest.setVisibility(distanceVisibility);
		}
		if (holder.time != null) {
			holder.time.setText(minString);
		}
		if (holder.timeUnits != null) {
			holder.timeUnits.setText(timeUnits);
		}
		if (holder.distance != null) {
			holder.distance.setText(String.valueOf(distance));
			holder.distance.setVisibility(distanceVisibility);
		}
		if (holder.distanceUnits != null) {
			holder.distanceUnits.setText(unitString);
			holder.distanceUnits.setVisibility(distanceVisibility);
		}
		return true;
	}


}
