package ru.rambler.popcorn.sdk.di;

import okhttp3.x;

import retrofit2.Retrofit;

import ru.rambler.buyticket.config.StageSettings;

/**
 * Factory for Retrofit. It needs a Gson instance, StageSettings and an OkHttp client, each from
 * its own provider.
 */
public final class RetrofitFactory implements b.a.b_2 {
  private final AppModule module;

  private final javax.a.a_2<com.google.gson.f_2> gsonProvider;

  private final javax.a.a_2<StageSettings> buyTicketConfigProvider;

  private final javax.a.a_2<x> okHttpClientProvider;

  @Override
  public Object a() {
    return get();
  }

  /**
   * All three providers are required. The asserts catch a null only when assertions are enabled;
   * otherwise the failure shows up on the first get().
   */
  public RetrofitFactory(
      AppModule module, 
      javax.a.a_2<com.google.gson.f_2> gsonProvider, 
      javax.a.a_2<StageSettings> buyTicketConfigProvider, 
      javax.a.a_2<x> okHttpClientProvider) {  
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
    // The arguments are evaluated left to right: Gson, then StageSettings, then the HTTP client.
    // Each provider is read on every call, and a null Retrofit is rejected.
    return b.a.d_2.a(module.provideRetrofit(gsonProvider.a(), buyTicketConfigProvider.a(), okHttpClientProvider.a()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<Retrofit> create(
      AppModule module, 
      javax.a.a_2<com.google.gson.f_2> gsonProvider, 
      javax.a.a_2<StageSettings> buyTicketConfigProvider, 
      javax.a.a_2<x> okHttpClientProvider) {  
    return new RetrofitFactory(module, gsonProvider, buyTicketConfigProvider, okHttpClientProvider);
  }
}
