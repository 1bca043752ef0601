/*
 * Fills the presenter field of an ExhibitorFragment from a Provider. injectMembers checks for a
 * null fragment before assigning, while the static injectPresenter assigns directly. Both call the
 * provider's get on every call.
 */
package no.midatix.ateacommunity.exhibitor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Members injection for {@link ExhibitorFragment}.
 *
 * @see dagger.MembersInjector
 */
public final class ExhibitorFragment_MembersInjector implements MembersInjector<ExhibitorFragment> {

    private final Provider<ExhibitorPresenter> presenterProvider;

    public ExhibitorFragment_MembersInjector(Provider<ExhibitorPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ExhibitorFragment> create(
            Provider<ExhibitorPresenter> presenterProvider) {
        return new ExhibitorFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ExhibitorFragment instance) {
        // A null fragment is rejected with an explicit message before any field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    /** Injects the presenter into the given fragment from the provider. */
    public static void injectPresenter(
            ExhibitorFragment instance, Provider<ExhibitorPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
