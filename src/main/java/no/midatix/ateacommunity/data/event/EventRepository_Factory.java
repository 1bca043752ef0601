/*
 * Builds EventRepository instances for injection by combining a local and a remote event data
 * source, each taken from its own provider.
 */
package no.midatix.ateacommunity.data.event;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.midatix.ateacommunity.data.event.datasource.LocalEventDataSource;
import no.midatix.ateacommunity.data.event.datasource.RemoteEventDataSource;

public final class EventRepository_Factory implements Factory<EventRepository> {
  private final Provider<LocalEventDataSource> localDataSourceProvider;
  private final Provider<RemoteEventDataSource> remoteDataSourceProvider;

  public EventRepository_Factory(Provider<LocalEventDataSource> localDataSourceProvider, Provider<RemoteEventDataSource> remoteDataSourceProvider) {  
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public EventRepository get() {  
    // Arguments follow the constructor's order, local then remote. Each call fetches both sources
    // again and returns a new repository, with no caching at this level.
    return new EventRepository(localDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  /**
   * Static entry point that wraps both providers in a new factory.
   */
  public static Factory<EventRepository> create(Provider<LocalEventDataSource> localDataSourceProvider, Provider<RemoteEventDataSource> remoteDataSourceProvider) {  
    return new EventRepository_Factory(localDataSourceProvider, remoteDataSourceProvider);
  }
}
