/*
 * Bridges configuration and component. get() takes the AppConfig from kassaContextProvider, which
 * is the type KassaConfigFactory builds, and returns the ApplicationComponent that most other
 * factories here take as their input.
 */
package ru.rambler.popcorn.sdk.di;

import ru.rambler.kassa.sdk.component.ApplicationComponent;
import ru.rambler.kassa.sdk.config.AppConfig;

/**
 * Factory that builds an ApplicationComponent from the AppConfig supplied by kassaContextProvider,
 * through KassaModule.provideKassaComponent.
 */
public final class KassaSdkFactory implements dagger.internal.Factory {
  private final KassaModule module;

  private final javax.inject.Provider<AppConfig> kassaContextProvider;

  public KassaSdkFactory(KassaModule module, javax.inject.Provider<AppConfig> kassaContextProvider) {  
    // These checks apply only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert kassaContextProvider != null;
    this.kassaContextProvider = kassaContextProvider;
  }

  public ApplicationComponent get() {  
    // Each call fetches the AppConfig and calls provideKassaComponent again; a null component
    // throws NullPointerException with the message.
    return dagger.internal.Preconditions.checkNotNull(module.provideKassaComponent(kassaContextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<ApplicationComponent> create(KassaModule module, javax.inject.Provider<AppConfig> kassaContextProvider) {  
    return new KassaSdkFactory(module, kassaContextProvider);
  }
}
