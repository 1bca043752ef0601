/*
 * Fills the event repository, profile repository and analytics fields of a NavDrawerPresenter that
 * already exists. NavDrawerPresenter_Factory takes a MembersInjector of this type and applies it
 * right after calling the constructor, so these fields are still null while the presenter's
 * constructor runs and must not be used there.
 */
package no.midatix.ateacommunity.main.drawer;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.midatix.ateacommunity.analytics.Analytics;
import no.midatix.ateacommunity.data.event.EventRepository;
import no.midatix.ateacommunity.data.profile.UserProfileRepository;

/**
 * Injects members into NavDrawerPresenter.
 */
public final class NavDrawerPresenter_MembersInjector implements MembersInjector<NavDrawerPresenter> {
    private final Provider<EventRepository> eventRepoProvider;
    private final Provider<UserProfileRepository> profileRepoProvider;
    private final Provider<Analytics> analyticsProvider;

    public NavDrawerPresenter_MembersInjector(Provider<EventRepository> eventRepoProvider,
                                              Provider<UserProfileRepository> profileRepoProvider,
                                              Provider<Analytics> analyticsProvider) {
        this.eventRepoProvider = eventRepoProvider;
        this.profileRepoProvider = profileRepoProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static MembersInjector<NavDrawerPresenter> create(Provider<EventRepository> eventRepoProvider,
                                                             Provider<UserProfileRepository> profileRepoProvider,
                                                             Provider<Analytics> analyticsProvider) {
        return new NavDrawerPresenter_MembersInjector(eventRepoProvider, profileRepoProvider, analyticsProvider);
    }

    @Override
    public void injectMembers(NavDrawerPresenter instance) {
        // A null presenter is rejected before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are set in this fixed order; a provider that throws leaves the fields after it
        // unset.
        instance.eventRepo = eventRepoProvider.get();
        instance.profileRepo = profileRepoProvider.get();
        instance.analytics = analyticsProvider.get();
    }
}
