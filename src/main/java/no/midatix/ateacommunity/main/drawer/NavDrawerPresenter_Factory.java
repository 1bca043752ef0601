/*
 * Builds a NavDrawerPresenter in two steps: the constructor takes the drawer view and the login
 * repository, and the members injector passed in then fills its remaining fields. create only
 * stores the three collaborators; each get call yields a new presenter, since nothing here caches
 * the result.
 */
package no.midatix.ateacommunity.main.drawer;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import no.midatix.ateacommunity.data.auth.LoginRepository;

/**
 * A dagger factory to provide instances of NavDrawerPresenter. Injects members into it.
 */
public final class NavDrawerPresenter_Factory implements Factory<NavDrawerPresenter> {
    private final MembersInjector<NavDrawerPresenter> navDrawerPresenterMembersInjector;
    private final Provider<NavDrawerContract.View> viewProvider;
    private final Provider<LoginRepository> loginRepoProvider;

    public NavDrawerPresenter_Factory(MembersInjector<NavDrawerPresenter> navDrawerPresenterMembersInjector,
                                      Provider<NavDrawerContract.View> viewProvider,
                                      Provider<LoginRepository> loginRepoProvider) {
        this.navDrawerPresenterMembersInjector = navDrawerPresenterMembersInjector;
        this.viewProvider = viewProvider;
        this.loginRepoProvider = loginRepoProvider;
    }

    @Override
    public NavDrawerPresenter get() {
        // The view is resolved before the login repository; the constructed presenter then goes to
        // MembersInjectors.injectMembers, which fills its fields and returns that same instance.
        return MembersInjectors.injectMembers(navDrawerPresenterMembersInjector,
                new NavDrawerPresenter(viewProvider.get(), loginRepoProvider.get()));
    }

    public static Factory<NavDrawerPresenter> create(MembersInjector<NavDrawerPresenter> navDrawerPresenterMembersInjector,
                                                     Provider<NavDrawerContract.View> viewProvider,
                                                     Provider<LoginRepository> loginRepoProvider) {
        return new NavDrawerPresenter_Factory(navDrawerPresenterMembersInjector, viewProvider, loginRepoProvider);
    }
}
