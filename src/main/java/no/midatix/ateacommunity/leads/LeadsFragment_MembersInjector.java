/*
 * Sets the presenter field of an existing LeadsFragment from a Dagger provider, called once the
 * fragment has been created.
 */
package no.midatix.ateacommunity.leads;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Members injection for {@link LeadsFragment}.
 *
 * @see dagger.MembersInjector
 */
public final class LeadsFragment_MembersInjector implements MembersInjector<LeadsFragment> {

    private final Provider<LeadsPresenter> presenterProvider;

    public LeadsFragment_MembersInjector(Provider<LeadsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<LeadsFragment> create(Provider<LeadsPresenter> presenterProvider) {
        return new LeadsFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(LeadsFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks the provider again, so whether two fragments share one presenter depends
        // on how that provider is scoped.
        instance.presenter = presenterProvider.get();
    }
}
