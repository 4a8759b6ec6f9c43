/*
 * Provides a PreferencesStore by passing the ApplicationComponent from kassaContextProvider to
 * KassaModule.provideCache on every get(). The result is returned only if it is non-null.
 */
package ru.rambler.popcorn.sdk.di;

import ru.rambler.kassa.sdk.component.ApplicationComponent;
import ru.rambler.kassa.sdk.storage.PreferencesStore;

/**
 * Factory for PreferencesStore, built by KassaModule.provideCache from the ApplicationComponent that
 * kassaContextProvider supplies.
 */
public final class KassaCoreFactory implements dagger.internal.Factory {
  private final KassaModule module;

  private final javax.inject.Provider<ApplicationComponent> kassaContextProvider;

  public KassaCoreFactory(KassaModule module, javax.inject.Provider<ApplicationComponent> kassaContextProvider) {  
    // Active only with assertions enabled; otherwise null reaches the field.
    assert module != null;
    this.module = module;
    assert kassaContextProvider != null;
    this.kassaContextProvider = kassaContextProvider;
  }

  public PreferencesStore get() {  
    // Whether the same store comes back on repeated calls depends on provideCache and the
    // provider, because this method holds no state of its own; a null result throws
    // NullPointerException.
    return dagger.internal.Preconditions.checkNotNull(module.provideCache(kassaContextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<PreferencesStore> create(KassaModule module, javax.inject.Provider<ApplicationComponent> kassaContextProvider) {  
    return new KassaCoreFactory(module, kassaContextProvider);
  }
}
