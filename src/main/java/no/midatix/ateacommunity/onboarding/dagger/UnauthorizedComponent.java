/*
 * Declares a Dagger component whose only exposed binding is LoginRepository, drawn from the
 * network, app, Realm, unauthorized-network and login-repository modules.
 * DaggerUnauthorizedComponent implements it.
 */
package no.midatix.ateacommunity.onboarding.dagger;

import dagger.Component;

import no.midatix.ateacommunity.common.dagger.AppModule;
import no.midatix.ateacommunity.common.network.NetworkModule;
import no.midatix.ateacommunity.common.network.UnAuthorizedNetworkModule;
import no.midatix.ateacommunity.common.storage.RealmModule;
import no.midatix.ateacommunity.data.auth.LoginRepository;
import no.midatix.ateacommunity.data.auth.LoginRepositoryModule;

@Component(modules = {NetworkModule.class, AppModule.class, RealmModule.class, UnAuthorizedNetworkModule.class, LoginRepositoryModule.class})
public interface UnauthorizedComponent {
  LoginRepository provideLoginRepository();
}
