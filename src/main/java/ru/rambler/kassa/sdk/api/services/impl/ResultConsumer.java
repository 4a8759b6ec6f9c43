package ru.rambler.kassa.sdk.api.services.impl;

import f.d_2;
import f.k;

/**
 * Forwards each emitted value to PlacesLoader.handleResult; every value must be a k, otherwise the
 * cast fails.
 */
final class ResultConsumer implements d_2.a_2 {

  private final PlacesLoader loader;

  private ResultConsumer(PlacesLoader loader) {this.loader = loader;}

  public static d_2.a_2 create(PlacesLoader loader) {
    return new ResultConsumer(loader);
  }

  @Override
  public void call(Object data) {
    loader.handleResult((k) data);
  }
}
