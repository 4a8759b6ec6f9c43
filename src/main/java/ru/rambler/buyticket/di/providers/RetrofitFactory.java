package ru.rambler.buyticket.di.providers;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import ru.rambler.buyticket.config.StageSettings;

/**
 * Factory for Retrofit; it combines the stage settings, which supply the base URL, with the
 * OkHttpClient.
 */
public final class RetrofitFactory implements b.a.b_2 {
  private final NetworkModule module;

  private final javax.a.a_2<StageSettings> configProvider;

  private final javax.a.a_2<OkHttpClient> clientProvider;

  public RetrofitFactory(NetworkModule module, javax.a.a_2<StageSettings> configProvider,
      javax.a.a_2<OkHttpClient> clientProvider) {  
    assert module != null;
    this.module = module;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public Object a() {
    return provide();
  }

  public Retrofit provide() {  
    // The config provider is resolved before the client provider, and a null Retrofit from
    // createRetrofit is rejected with the message.
    return b.a.d_2.a(
        module.createRetrofit(configProvider.a(), clientProvider.a()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<Retrofit> create(NetworkModule module,
      javax.a.a_2<StageSettings> configProvider, javax.a.a_2<OkHttpClient> clientProvider) {  
    return new RetrofitFactory(module, configProvider, clientProvider);
  }
}
