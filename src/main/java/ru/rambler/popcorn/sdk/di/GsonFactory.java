package ru.rambler.popcorn.sdk.di;

/**
 * Factory for the Gson instance. It has no inputs besides the module, so it is safe to build
 * first.
 */
public final class GsonFactory implements b.a.b_2 {
  private final AppModule module;

  @Override
  public Object a() {
    return get();
  }

  public GsonFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }

  public com.google.gson.f_2 get() {  
    // Rejects a null from provideGson with the message shown.
    return b.a.d_2.a(module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<com.google.gson.f_2> create(AppModule module) {  
    return new GsonFactory(module);
  }
}
