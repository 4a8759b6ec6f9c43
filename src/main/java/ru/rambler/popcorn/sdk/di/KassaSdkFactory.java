package ru.rambler.popcorn.sdk.di;

import ru.rambler.kassa.sdk.component.ApplicationComponent;
import ru.rambler.kassa.sdk.config.AppConfig;

/**
 * Factory that builds an ApplicationComponent from the AppConfig supplied by kassaContextProvider,
 * through AppModule.provideKassaComponent.
 */
public final class KassaSdkFactory implements b.a.b_2 {
  private final AppModule module;

  private final javax.a.a_2<AppConfig> kassaContextProvider;

  @Override
  public Object a() {
    return get();
  }

  public KassaSdkFactory(AppModule module, javax.a.a_2<AppConfig> kassaContextProvider) {  
    assert module != null;
    this.module = module;
    assert kassaContextProvider != null;
    this.kassaContextProvider = kassaContextProvider;
  }

  public ApplicationComponent get() {  
    // The provider is read on every call, so each get() asks the module again. A null result is
    // rejected with the message shown.
    return b.a.d_2.a(module.provideKassaComponent(kassaContextProvider.a()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<ApplicationComponent> create(AppModule module, javax.a.a_2<AppConfig> kassaContextProvider) {  
    return new KassaSdkFactory(module, kassaContextProvider);
  }
}
