/*
 * Fills a fragment's presenter field from a provider, calling get() once on each injection;
 * injectMembers refuses a null fragment, while the static injectPresenter sets the field with no
 * null check of its own.
 */
package no.midatix.ateacommunity.program;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Members injection for {@link ProgramFragment}.
 *
 * @see dagger.MembersInjector
 */
public final class ProgramFragment_MembersInjector implements MembersInjector<ProgramFragment> {

    /**
     * Source of the presenter; whether fragments share one presenter is decided by this provider,
     * since the injector keeps no value of its own.
     */
    private final Provider<ProgramPresenter> presenterProvider;

    public ProgramFragment_MembersInjector(Provider<ProgramPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ProgramFragment> create(Provider<ProgramPresenter> presenterProvider) {
        return new ProgramFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ProgramFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    /** Injects the presenter into the given fragment from the provider. */
    public static void injectPresenter(ProgramFragment instance, Provider<ProgramPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
