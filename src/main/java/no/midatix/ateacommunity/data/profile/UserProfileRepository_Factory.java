/*
 * Creates UserProfileRepository objects for Dagger from two providers, one for the local profile
 * source and one for the remote one. Each get() call asks both providers and constructs a new
 * repository, so sharing a single repository depends on scoping outside this class; create() just
 * calls the constructor.
 */
package no.midatix.ateacommunity.data.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.midatix.ateacommunity.data.profile.datasource.LocalUserProfileDataSource;
import no.midatix.ateacommunity.data.profile.datasource.RemoteUserProfileDataSource;

public final class UserProfileRepository_Factory implements Factory<UserProfileRepository> {
  private final Provider<LocalUserProfileDataSource> localDataSourceProvider;

  private final Provider<RemoteUserProfileDataSource> remoteDataSourceProvider;

  public UserProfileRepository_Factory(
      Provider<LocalUserProfileDataSource> localDataSourceProvider,
      Provider<RemoteUserProfileDataSource> remoteDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public UserProfileRepository get() {
    // The argument order matches the repository constructor: local source first, then remote.
    return new UserProfileRepository(localDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  public static Factory<UserProfileRepository> create(
      Provider<LocalUserProfileDataSource> localDataSourceProvider,
      Provider<RemoteUserProfileDataSource> remoteDataSourceProvider) {
    return new UserProfileRepository_Factory(localDataSourceProvider, remoteDataSourceProvider);
  }
}
