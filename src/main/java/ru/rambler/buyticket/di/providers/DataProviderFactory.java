/*
 * Dagger factory that supplies a DataMapper from NetworkModule.createDataSource, with no inputs
 * from the graph.
 */
package ru.rambler.buyticket.di.providers;

import ru.rambler.buyticket.data.mapper.DataMapper;

public final class DataProviderFactory implements dagger.internal.Factory {
  private final NetworkModule module;

  public DataProviderFactory(NetworkModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * createDataSource constructs a new DataMapper each time, so repeated get() calls never share an
   * instance through this factory.
   */
  public DataMapper provide() {  
    return dagger.internal.Preconditions.checkNotNull(
        module.createDataSource(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<DataMapper> create(NetworkModule module) {  
    return new DataProviderFactory(module);
  }
}
