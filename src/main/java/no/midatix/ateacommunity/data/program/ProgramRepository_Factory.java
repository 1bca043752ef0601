/*
 * Supplies ProgramRepository, constructing a fresh one on each get from whatever the local and
 * remote data source providers return at that moment. The local provider is asked before the
 * remote one, matching the constructor's parameter order. create only stores the providers and
 * resolves nothing.
 */
package no.midatix.ateacommunity.data.program;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.midatix.ateacommunity.data.program.datasource.LocalProgramDataSource;
import no.midatix.ateacommunity.data.program.datasource.RemoteProgramDataSource;

public final class ProgramRepository_Factory implements Factory<ProgramRepository> {
    private final Provider<LocalProgramDataSource> localDataSourceProvider;
    private final Provider<RemoteProgramDataSource> remoteDataSourceProvider;

    public ProgramRepository_Factory(Provider<LocalProgramDataSource> localDataSourceProvider, Provider<RemoteProgramDataSource> remoteDataSourceProvider) {
        this.localDataSourceProvider = localDataSourceProvider;
        this.remoteDataSourceProvider = remoteDataSourceProvider;
    }

    @Override
    public ProgramRepository get() {
        // Nothing is cached here, so repeated calls build separate repositories unless the caller
        // keeps the result.
        return new ProgramRepository(localDataSourceProvider.get(), remoteDataSourceProvider.get());
    }

    public static Factory<ProgramRepository> create(Provider<LocalProgramDataSource> localDataSourceProvider, Provider<RemoteProgramDataSource> remoteDataSourceProvider) {
        return new ProgramRepository_Factory(localDataSourceProvider, remoteDataSourceProvider);
    }
}
