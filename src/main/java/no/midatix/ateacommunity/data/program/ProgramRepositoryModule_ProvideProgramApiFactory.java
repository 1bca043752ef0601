/*
 * Supplies ProgramApi by calling the module's provider method with the Retrofit instance current
 * at each get. Because provideProgramApi calls retrofit.create every time, each get yields a new
 * API object. A null result is rejected with a NullPointerException carrying the shown message.
 */
package no.midatix.ateacommunity.data.program;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProgramRepositoryModule_ProvideProgramApiFactory implements Factory<ProgramRepositoryModule.ProgramApi> {
    private final ProgramRepositoryModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ProgramRepositoryModule_ProvideProgramApiFactory(ProgramRepositoryModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ProgramRepositoryModule.ProgramApi get() {
        return Preconditions.checkNotNull(module.provideProgramApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ProgramRepositoryModule.ProgramApi> create(ProgramRepositoryModule module, Provider<Retrofit> retrofitProvider) {
        return new ProgramRepositoryModule_ProvideProgramApiFactory(module, retrofitProvider);
    }
}
