package ru.rambler.kassa.sdk.api.services.impl;

import rx.Observable;
import rx.Subscriber;

/**
 * Forwards each emitted value to PlacesLoader.handleResult; every value must be a Subscriber, otherwise the
 * cast fails.
 */
final class ResultConsumer implements Observable.OnSubscribe {

  private final PlacesLoader loader;

  private ResultConsumer(PlacesLoader loader) {this.loader = loader;}

  public static Observable.OnSubscribe create(PlacesLoader loader) {
    return new ResultConsumer(loader);
  }

  @Override
  public void call(Object data) {
    loader.handleResult((Subscriber) data);
  }
}
