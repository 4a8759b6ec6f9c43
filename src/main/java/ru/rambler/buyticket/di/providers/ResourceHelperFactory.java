package ru.rambler.buyticket.di.providers;

import android.content.Context;

import ru.rambler.buyticket.presentation.utils.PriceFormatter;

/**
 * Factory for PriceFormatter; the module passes only the context's Resources into it.
 */
public final class ResourceHelperFactory implements b.a.b_2 {
  private final NetworkModule module;

  private final javax.a.a_2<Context> contextProvider;

  public ResourceHelperFactory(NetworkModule module, javax.a.a_2<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object a() {
    return provide();
  }

  public PriceFormatter provide() {  
    // A null formatter from createResourceHelper is rejected with the message, so callers can rely
    // on a non-null value.
    return b.a.d_2.a(
        module.createResourceHelper(contextProvider.a()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<PriceFormatter> create(NetworkModule module,
      javax.a.a_2<Context> contextProvider) {  
    return new ResourceHelperFactory(module, contextProvider);
  }
}
