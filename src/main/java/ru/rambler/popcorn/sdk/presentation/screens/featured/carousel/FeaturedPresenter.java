/*
 * Loads featured schedules when the presenter starts and passes them to the view. Before any
 * result arrives, the subscriber's onStart shows three placeholder schedules holding three, one
 * and two copies of one empty session. onNext replaces them with the real list. onError only
 * prints the stack trace, so the view keeps whatever it last showed.
 */
package ru.rambler.popcorn.sdk.presentation.screens.featured.carousel;

import java.util.Arrays;
import java.util.List;

import ru.rambler.kassa.base.BasePresenter;
import ru.rambler.popcorn.sdk.data.model.Schedule;
import ru.rambler.popcorn.sdk.data.model.Session;
import ru.rambler.popcorn.sdk.domain.interactor.FeaturedUseCase;
import rx.Observable;
import rx.Subscriber;

public class FeaturedPresenter extends BasePresenter<FeaturedListView> {

  private final FeaturedUseCase repository;

  public FeaturedPresenter(FeaturedUseCase repository) {
    this.repository = repository;
  }

  @Override public void onStart2() {
    super.onStart2();
    loadSessions();
  }

  private void loadSessions() {
    final Observable<List<Schedule>> sessions = repository.newDefaultRequest().execute();
    subscribe2(sessions, new Subscriber<List<Schedule>>() {
      @Override public void onCompleted() {
      }

      @Override public void onError(Throwable e) {
        e.printStackTrace();
      }

      @Override public void onNext(List<Schedule> schedules) {
        showSessions(schedules);
      }

      @Override public void onStart() {
        super.onStart();
        loadPlaceholders();
      }

      private void showSessions(List<Schedule> schedules) {
        getView2().showItems(schedules);
      }
    });
  }

  private void loadPlaceholders() {
    // A single empty session is shared by all placeholders; only the session counts differ between
    // them.
    final Session session = new Session.SessionBuilder().build();
    getView2().showItems(Arrays.asList(
      new Schedule.ScheduleBuilder().setSessions(
        Arrays.asList(session, session, session)).build(),
      new Schedule.ScheduleBuilder().setSessions(Arrays.asList(session)).build(),
      new Schedule.ScheduleBuilder().setSessions(Arrays.asList(session, session))
        .build()
    ));
  }
}
