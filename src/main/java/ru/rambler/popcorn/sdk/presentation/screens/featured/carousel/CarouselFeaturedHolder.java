/*
 * Binds a snapping carousel of schedules to a FeaturedPresenter. The constructor injects its
 * fields, wires the recycler, attaches itself as the presenter's view and starts the presenter.
 * Items from showItems go to the adapter, and each scroll report picks the schedule whose sessions
 * appear in the sessions view.
 */
package ru.rambler.popcorn.sdk.presentation.screens.featured.carousel;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

import ru.rambler.buyticket.presentation.checkout.CheckoutState;
import ru.rambler.kassa.sdk.order.OrderNavigator;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.data.model.Schedule;
import ru.rambler.popcorn.sdk.data.model.Session;
import ru.rambler.popcorn.sdk.di.ComponentHolder;
import ru.rambler.popcorn.sdk.presentation.screens.cards.screens.CardActivity;

/**
 * Featured schedules in a carousel; the sessions of the schedule under the anchor show below it.
 */
public class CarouselFeaturedHolder extends RecyclerView.ViewHolder implements FeaturedListView {
  FeaturedPresenter presenter;
  OrderNavigator router;

  private final FeaturedItemAdapter adapter = new FeaturedItemAdapter();
  private final SessionsView sessionsView;

  public CarouselFeaturedHolder(View root) {
    super(root);
    // Must run first: presenter and router are set only by injection, and presenter is used at the
    // end of the constructor.
    ComponentHolder.getComponent().inject(this);
    sessionsView = root.findViewById(R.id.view_sessions);
    sessionsView.setOnSelectListener(HolderSessionListener.create(this));
    adapter.setItemSelectListener(ItemSelectListener.create(this));
    CarouselLayoutManager layoutManager = new CarouselLayoutManager();
    layoutManager.setScrollListener(HolderScrollListener.create(this));
    RecyclerView recycler = root.findViewById(R.id.recycler);
    recycler.setLayoutManager(layoutManager);
    recycler.setAdapter(adapter);
    new CarouselSnapper().attachTo(recycler);
    // The view is attached before onStart2, so if the presenter calls showItems while starting,
    // that call has a view to reach.
    presenter.attachView(this);
    presenter.onStart2();
  }

  @Override public void showItems(List<Schedule> schedules) {
    adapter.setItems(schedules);
    // Shows the first schedule's sessions straight away, without waiting for a scroll;
    // onItemScrolled ignores the other two arguments.
    onItemScrolled(0, 0f, 0);
  }

  @Override public String getString(int resource) {
    return itemView.getContext().getString(resource);
  }

  void onItemScrolled(int position, float factor, int left) {
    Schedule item = adapter.getItem(position);
    // A null item leaves the sessions view showing its previous sessions.
    if (item != null) {
      sessionsView.setSessions(item.getSessions());
    }
  }

  void openMovie(Schedule item) {
    // The item view's context must be an Activity, or this cast throws ClassCastException.
    CardActivity.start((Activity) itemView.getContext(), item.getEvent());
  }

  void openBuyTicket(Session session) {
    // An unassigned session opens no checkout.
    if (!session.isUnassigned()) {
      router.openCheckout(new CheckoutState(session.getSessionId()), (Activity) itemView.getContext());
    }
  }
}
