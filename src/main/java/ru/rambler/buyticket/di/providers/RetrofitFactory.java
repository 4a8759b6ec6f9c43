/*
 * Dagger factory for Retrofit. It resolves the StageSettings and the OkHttpClient, then passes
 * both to NetworkModule.createRetrofit.
 */
package ru.rambler.buyticket.di.providers;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import ru.rambler.buyticket.config.StageSettings;

public final class RetrofitFactory implements dagger.internal.Factory {
  private final NetworkModule module;

  private final javax.inject.Provider<StageSettings> configProvider;

  private final javax.inject.Provider<OkHttpClient> clientProvider;

  /**
   * The asserts check the constructor arguments only when assertions are enabled.
   */
  public RetrofitFactory(NetworkModule module, javax.inject.Provider<StageSettings> configProvider,
      javax.inject.Provider<OkHttpClient> clientProvider) {  
    assert module != null;
    this.module = module;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * configProvider.get() is evaluated before clientProvider.get(). Each call builds a new
   * Retrofit, so sharing depends on how this factory is scoped. The base URL is fixed at build
   * time from the stage domain.
   */
  public Retrofit provide() {  
    return dagger.internal.Preconditions.checkNotNull(
        module.createRetrofit(configProvider.get(), clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point, same as the constructor.
   */
  public static dagger.internal.Factory<Retrofit> create(NetworkModule module,
      javax.inject.Provider<StageSettings> configProvider, javax.inject.Provider<OkHttpClient> clientProvider) {  
    return new RetrofitFactory(module, configProvider, clientProvider);
  }
}
