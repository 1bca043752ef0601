/*
 * Sets ExhibitorsFragment's presenter field from a provider, taking a fresh value on each
 * injectMembers call.
 */
package no.midatix.ateacommunity.exhibitors;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Members injection for {@link ExhibitorsFragment}.
 *
 * @see dagger.MembersInjector
 */
public final class ExhibitorsFragment_MembersInjector implements MembersInjector<ExhibitorsFragment> {

    private final Provider<ExhibitorsPresenter> presenterProvider;

    public ExhibitorsFragment_MembersInjector(Provider<ExhibitorsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ExhibitorsFragment> create(
            Provider<ExhibitorsPresenter> presenterProvider) {
        return new ExhibitorsFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ExhibitorsFragment instance) {
        // A null fragment is rejected with its own message instead of failing on the field write
        // below.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Writes the field directly, so the presenter field in the fragment cannot be private.
        instance.presenter = presenterProvider.get();
    }
}
