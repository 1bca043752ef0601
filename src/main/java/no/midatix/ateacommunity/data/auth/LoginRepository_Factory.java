/*
 * Creates LoginRepository instances for injection from two providers. An AuthenticationManager
 * serves as the local data source and a RemoteLoginDataSource as the remote one.
 */
package no.midatix.ateacommunity.data.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.midatix.ateacommunity.data.auth.datasource.AuthenticationManager;
import no.midatix.ateacommunity.data.auth.datasource.RemoteLoginDataSource;

public final class LoginRepository_Factory implements Factory<LoginRepository> {
  private final Provider<AuthenticationManager> localDataSourceProvider;

  private final Provider<RemoteLoginDataSource> remoteDataSourceProvider;

  public LoginRepository_Factory(
      Provider<AuthenticationManager> localDataSourceProvider,
      Provider<RemoteLoginDataSource> remoteDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public LoginRepository get() {
    // Argument order matters: the constructor takes the local source first and the remote one
    // second. Both providers are queried afresh on each get call, so every new repository receives
    // whatever those providers return at that moment.
    return new LoginRepository(localDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  /**
   * Static alternative to the constructor that takes the providers in the same local-then-remote
   * order.
   */
  public static Factory<LoginRepository> create(
      Provider<AuthenticationManager> localDataSourceProvider,
      Provider<RemoteLoginDataSource> remoteDataSourceProvider) {
    return new LoginRepository_Factory(localDataSourceProvider, remoteDataSourceProvider);
  }
}
