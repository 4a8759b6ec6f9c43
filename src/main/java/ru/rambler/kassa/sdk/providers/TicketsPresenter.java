/*
 * Shows reservations on a TicketsView. Every attach starts a load. Loading concatenates two
 * TicketService streams and routes each Reservation to the view according to whether it is paid.
 */
package ru.rambler.kassa.sdk.providers;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import ru.rambler.buyticket.api.networkstate.NetworkStateManager;
import ru.rambler.kassa.sdk.api.services.impl.TicketService;
import ru.rambler.kassa.sdk.domain.vo.Reservation;
import ru.rambler.kassa.sdk.domain.vo.Ticket;
import ru.rambler.kassa.sdk.geo.location.CityRepository;
import ru.rambler.kassa.sdk.ui2.TicketsView;
import ru.rambler.kassa.sdk.ui3.SessionManager;

public class TicketsPresenter extends SubscribingPresenter<TicketsView> {

  private final TicketService ordersService;

  public TicketsPresenter(SessionManager session, CityRepository geo, NetworkStateManager networkStateManager, TicketService ordersService) {
    super(session, geo, networkStateManager);
    
    this.ordersService = ordersService;
  }

  @Override
  public void onViewAttached() {
    load(false);
  }

  @Override
  public void load(boolean forced) {
    view.hideProgress();
    // concat subscribes to getAllTickets only after loadTickets(true) completes, so every
    // reservation from the first stream arrives before any from the second. An error in the first
    // stream ends the sequence before the second one starts.
    Observable<Reservation> reservations =
        Observable.concat(ordersService.loadTickets(true), ordersService.getAllTickets());

    subscribeReservations(reservations);
  }

  private void subscribeReservations(Observable<Reservation> reservations) {
    subscribe(reservations, new Subscriber<Reservation>() {
      
      @Override
      public void onNext(Reservation t) {
        showReservation(t);
      }

      @Override
      public void onCompleted() {
        
      }

      @Override
      public void onError(Throwable e) {
        view.showError(e);

      }

      public void showReservation(Reservation t) {
        List<Ticket> movieTickets = t.getTickets();
        // Unpaid reservations go through setData and paid ones through showTickets; both receive
        // the reservation's ticket list, and the view decides how each is displayed.
        if(!t.isPaid()) {
          view.setData(movieTickets);  
        }else {
          view.showTickets(movieTickets);
        }
      }
    
  });

  }

}
