package ru.rambler.buyticket.di.providers;

import ru.rambler.buyticket.checkout.model.ShowPolicy;
import ru.rambler.buyticket.storage.IdSet;

/**
 * Factory for ShowPolicy, which the module builds from the IdSet supplied by repositoryProvider.
 */
public final class CheckoutInteractorFactory implements b.a.b_2 {
  private final ServiceModule module;

  private final javax.a.a_2<IdSet> repositoryProvider;

  public CheckoutInteractorFactory(ServiceModule module,
      javax.a.a_2<IdSet> repositoryProvider) {  
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object a() {
    return provide();
  }

  public ShowPolicy provide() {  
    // The IdSet is fetched from its provider on each call; a null policy is rejected with the
    // message.
    return b.a.d_2.a(
        module.provideDataUseCase(repositoryProvider.a()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<ShowPolicy> create(ServiceModule module,
      javax.a.a_2<IdSet> repositoryProvider) {  
    return new CheckoutInteractorFactory(module, repositoryProvider);
  }
}
