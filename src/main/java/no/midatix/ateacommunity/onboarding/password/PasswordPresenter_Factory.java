/*
 * Supplies PasswordPresenter instances for Dagger in two steps: get() first calls the six-argument
 * constructor with one value from each provider, then hands the new object to the members
 * injector, which fills its injectable fields, and returns that same object. Each get() call
 * builds a new presenter, while whether its dependencies are shared depends on what the providers
 * return. The static create() builds the factory from the injector and the six providers.
 */
package no.midatix.ateacommunity.onboarding.password;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import no.midatix.ateacommunity.analytics.Analytics;
import no.midatix.ateacommunity.data.auth.LoginRepository;
import no.midatix.ateacommunity.data.event.EventRepository;
import no.midatix.ateacommunity.data.notification.NotificationRepository;
import no.midatix.ateacommunity.data.profile.UserProfileRepository;

/**
 * A dagger factory to provide instances of PasswordPresenter. Injects members into it.
 */
public final class PasswordPresenter_Factory implements Factory<PasswordPresenter> {

    /**
     * Applied after construction, so any field it sets ends up holding the injector's value rather
     * than the constructor argument.
     */
    private final MembersInjector<PasswordPresenter> passwordPresenterMembersInjector;
    /**
     * This provider and the login repository provider feed only the constructor; the members
     * injector does not set the view or the login repository.
     */
    private final Provider<PasswordContract.View> viewProvider;
    private final Provider<UserProfileRepository> userProfileRepositoryProvider;
    private final Provider<EventRepository> eventRepositoryProvider;
    private final Provider<NotificationRepository> notificationRepositoryProvider;
    private final Provider<LoginRepository> loginRepositoryProvider;
    private final Provider<Analytics> trackerProvider;

    public PasswordPresenter_Factory(MembersInjector<PasswordPresenter> passwordPresenterMembersInjector,
                                     Provider<PasswordContract.View> viewProvider,
                                     Provider<UserProfileRepository> userProfileRepositoryProvider,
                                     Provider<EventRepository> eventRepositoryProvider,
                                     Provider<NotificationRepository> notificationRepositoryProvider,
                                     Provider<LoginRepository> loginRepositoryProvider,
                                     Provider<Analytics> trackerProvider) {
        this.passwordPresenterMembersInjector = passwordPresenterMembersInjector;
        this.viewProvider = viewProvider;
        this.userProfileRepositoryProvider = userProfileRepositoryProvider;
        this.eventRepositoryProvider = eventRepositoryProvider;
        this.notificationRepositoryProvider = notificationRepositoryProvider;
        this.loginRepositoryProvider = loginRepositoryProvider;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public PasswordPresenter get() {
        // The user-profile, event, notification and analytics providers are each asked twice per
        // call, once here for the constructor and once inside the injector, so the two values can
        // be distinct objects if a provider does not cache.
        return MembersInjectors.injectMembers(passwordPresenterMembersInjector, new PasswordPresenter(
                viewProvider.get(),
                userProfileRepositoryProvider.get(),
                eventRepositoryProvider.get(),
                notificationRepositoryProvider.get(),
                loginRepositoryProvider.get(),
                trackerProvider.get()));
    }

    /**
     * Returns a new factory built from the same arguments, typed as the Factory interface.
     */
    public static Factory<PasswordPresenter> create(MembersInjector<PasswordPresenter> passwordPresenterMembersInjector,
                                                    Provider<PasswordContract.View> viewProvider,
                                                    Provider<UserProfileRepository> userProfileRepositoryProvider,
                                                    Provider<EventRepository> eventRepositoryProvider,
                                                    Provider<NotificationRepository> notificationRepositoryProvider,
                                                    Provider<LoginRepository> loginRepositoryProvider,
                                                    Provider<Analytics> trackerProvider) {
        return new PasswordPresenter_Factory(
                passwordPresenterMembersInjector,
                viewProvider,
                userProfileRepositoryProvider,
                eventRepositoryProvider,
                notificationRepositoryProvider,
                loginRepositoryProvider,
                trackerProvider);
    }


}
