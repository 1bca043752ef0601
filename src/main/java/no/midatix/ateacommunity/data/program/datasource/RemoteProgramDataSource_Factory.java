/*
 * Supplies RemoteProgramDataSource objects to Dagger. Each get() call builds a new one around the
 * ProgramApi the provider returns, and create() only wraps that provider in a new factory.
 */
package no.midatix.ateacommunity.data.program.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.midatix.ateacommunity.data.program.ProgramRepositoryModule;

public final class RemoteProgramDataSource_Factory implements Factory<RemoteProgramDataSource> {
  private final Provider<ProgramRepositoryModule.ProgramApi> apiProvider;

  public RemoteProgramDataSource_Factory(Provider<ProgramRepositoryModule.ProgramApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RemoteProgramDataSource get() {
    return new RemoteProgramDataSource(apiProvider.get());
  }

  public static Factory<RemoteProgramDataSource> create(
      Provider<ProgramRepositoryModule.ProgramApi> apiProvider) {
    return new RemoteProgramDataSource_Factory(apiProvider);
  }
}
