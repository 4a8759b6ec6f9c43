package ru.rambler.popcorn.sdk.domain.cache;

/**
 * Singleton factory, but get() builds a new RequestCache each call; sharing depends on the scope
 * it is bound in.
 */
public final class RequestCacheFactory implements b.a.b_2 {
  private static final RequestCacheFactory INSTANCE = new RequestCacheFactory();

  @Override
  public Object a() {
    return get();
  }

  public RequestCache get() {
    return new RequestCache();
  }

  public static b.a.b_2<RequestCache> getInstance() {
    return INSTANCE;
  }
}
