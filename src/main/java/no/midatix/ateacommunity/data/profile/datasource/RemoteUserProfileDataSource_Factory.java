/*
 * Supplies RemoteUserProfileDataSource instances, constructing a new one on each get with the
 * UserProfileApi its provider returns at that call. create only stores the provider, so the API is
 * not fetched until the first get.
 */
package no.midatix.ateacommunity.data.profile.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.midatix.ateacommunity.data.profile.UserProfileRepositoryModule;

public final class RemoteUserProfileDataSource_Factory implements Factory<RemoteUserProfileDataSource> {
    private final Provider<UserProfileRepositoryModule.UserProfileApi> apiProvider;

    public RemoteUserProfileDataSource_Factory(Provider<UserProfileRepositoryModule.UserProfileApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public RemoteUserProfileDataSource get() {
        return new RemoteUserProfileDataSource(apiProvider.get());
    }

    public static Factory<RemoteUserProfileDataSource> create(Provider<UserProfileRepositoryModule.UserProfileApi> apiProvider) {
        return new RemoteUserProfileDataSource_Factory(apiProvider);
    }
}
