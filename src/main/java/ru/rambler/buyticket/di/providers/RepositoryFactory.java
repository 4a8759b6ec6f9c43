package ru.rambler.buyticket.di.providers;

import ru.rambler.buyticket.storage.IdSet;

/**
 * Factory for IdSet; each call makes a new HashIdSet through the module.
 */
public final class RepositoryFactory implements b.a.b_2 {
  private final ServiceModule module;

  public RepositoryFactory(ServiceModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Object a() {
    return provide();
  }

  public IdSet provide() {  
    // A null set from provideDataRepository is rejected with the message.
    return b.a.d_2.a(
        module.provideDataRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<IdSet> create(ServiceModule module) {  
    return new RepositoryFactory(module);
  }
}
