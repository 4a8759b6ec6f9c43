/*
 * Produces a Retrofit instance on each get by reading StageSettings and an OkHttpClient from their
 * providers and handing both to NetworkModule.provideRetrofit, which points Retrofit at the
 * stage's domain. ApiServiceFactory accepts a Provider<Retrofit>, which this factory implements.
 */
package ru.rambler.kassa.sdk.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import ru.rambler.buyticket.config.StageSettings;

public final class RetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;
  private final Provider<StageSettings> stageSettingsProvider;
  private final Provider<OkHttpClient> okHttpClientProvider;

  public RetrofitFactory(NetworkModule module,
      Provider<StageSettings> stageSettingsProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    assert module != null;
    this.module = module;
    assert stageSettingsProvider != null;
    this.stageSettingsProvider = stageSettingsProvider;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // StageSettings is obtained before the OkHttpClient, following Java's left-to-right argument
    // order; a new Retrofit is built every time.
    return Preconditions.checkNotNull(
        module.provideRetrofit(stageSettingsProvider.get(), okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(NetworkModule module,
      Provider<StageSettings> stageSettingsProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new RetrofitFactory(module, stageSettingsProvider, okHttpClientProvider);
  }
}
