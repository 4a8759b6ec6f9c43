/*
 * Assembles a Retrofit instance from three inputs: Gson, StageSettings and OkHttpClient, each
 * taken from its own provider and passed to KassaModule.provideRetrofit. These are the output
 * types of GsonFactory, BuyTicketConfigFactory and OkHttpClientFactory.
 */
package ru.rambler.popcorn.sdk.di;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ru.rambler.buyticket.config.StageSettings;

public final class RetrofitFactory implements dagger.internal.Factory {
  private final KassaModule module;

  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  private final javax.inject.Provider<StageSettings> buyTicketConfigProvider;

  private final javax.inject.Provider<OkHttpClient> okHttpClientProvider;

  /**
   * The parameter order matters because create() forwards by position; swapping the Gson and
   * OkHttp providers would not compile, since their type arguments differ.
   */
  public RetrofitFactory(
      KassaModule module, 
      javax.inject.Provider<com.google.gson.Gson> gsonProvider, 
      javax.inject.Provider<StageSettings> buyTicketConfigProvider, 
      javax.inject.Provider<OkHttpClient> okHttpClientProvider) {  
    // All four asserts run only when the JVM enables assertions; otherwise null providers surface
    // as NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert buyTicketConfigProvider != null;
    this.buyTicketConfigProvider = buyTicketConfigProvider;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public Retrofit get() {  
    // Arguments are evaluated left to right, so Gson is fetched first, then StageSettings, then
    // OkHttpClient; if an earlier provider throws, the later ones are never called. A null
    // Retrofit results in a NullPointerException with this message.
    return dagger.internal.Preconditions.checkNotNull(module.provideRetrofit(gsonProvider.get(), buyTicketConfigProvider.get(), okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<Retrofit> create(
      KassaModule module, 
      javax.inject.Provider<com.google.gson.Gson> gsonProvider, 
      javax.inject.Provider<StageSettings> buyTicketConfigProvider, 
      javax.inject.Provider<OkHttpClient> okHttpClientProvider) {  
    return new RetrofitFactory(module, gsonProvider, buyTicketConfigProvider, okHttpClientProvider);
  }
}
