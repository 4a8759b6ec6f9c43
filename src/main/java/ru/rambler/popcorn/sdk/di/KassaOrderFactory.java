package ru.rambler.popcorn.sdk.di;

import ru.rambler.kassa.sdk.component.ApplicationComponent;
import ru.rambler.kassa.sdk.order.OrderNavigator;

/**
 * Factory for OrderNavigator, built by AppModule.provideKassaOrder from the ApplicationComponent
 * that kassaContextProvider supplies.
 */
public final class KassaOrderFactory implements b.a.b_2 {
  private final AppModule module;

  private final javax.a.a_2<ApplicationComponent> kassaContextProvider;

  @Override
  public Object a() {
    return get();
  }

  public KassaOrderFactory(AppModule module, javax.a.a_2<ApplicationComponent> kassaContextProvider) {  
    assert module != null;
    this.module = module;
    assert kassaContextProvider != null;
    this.kassaContextProvider = kassaContextProvider;
  }

  public OrderNavigator get() {  
    // The component provider is read on every call, so each get() asks the module again. A null
    // navigator is rejected.
    return b.a.d_2.a(module.provideKassaOrder(kassaContextProvider.a()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<OrderNavigator> create(AppModule module, javax.a.a_2<ApplicationComponent> kassaContextProvider) {  
    return new KassaOrderFactory(module, kassaContextProvider);
  }
}
