/*
 * Fills four package-visible fields of PasswordPresenter, its user-profile, event and notification
 * repositories and its analytics tracker, from providers held since construction. injectMembers
 * sets all four on one instance and is what PasswordPresenter_Factory applies after the
 * constructor runs. The static inject methods each set a single field from a provider passed in
 * per call, without needing an injector object. The view and the login repository are not touched
 * here.
 */
package no.midatix.ateacommunity.onboarding.password;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.midatix.ateacommunity.analytics.Analytics;
import no.midatix.ateacommunity.data.event.EventRepository;
import no.midatix.ateacommunity.data.notification.NotificationRepository;
import no.midatix.ateacommunity.data.profile.UserProfileRepository;

/**
 * Injects members into PasswordPresenter.
 */
public final class PasswordPresenter_MembersInjector implements MembersInjector<PasswordPresenter> {

    private final Provider<UserProfileRepository> userProfileRepositoryProvider;
    private final Provider<EventRepository> eventRepositoryProvider;
    private final Provider<NotificationRepository> notificationRepositoryProvider;
    private final Provider<Analytics> trackerProvider;

    public PasswordPresenter_MembersInjector(Provider<UserProfileRepository> userProfileRepositoryProvider,
                                             Provider<EventRepository> eventRepositoryProvider,
                                             Provider<NotificationRepository> notificationRepositoryProvider,
                                             Provider<Analytics> trackerProvider) {
        this.userProfileRepositoryProvider = userProfileRepositoryProvider;
        this.eventRepositoryProvider = eventRepositoryProvider;
        this.notificationRepositoryProvider = notificationRepositoryProvider;
        this.trackerProvider = trackerProvider;
    }

    /**
     * Builds an injector holding the four providers, in the same order as the constructor takes
     * them.
     */
    public static MembersInjector<PasswordPresenter> create(Provider<UserProfileRepository> userProfileRepositoryProvider,
                                                            Provider<EventRepository> eventRepositoryProvider,
                                                            Provider<NotificationRepository> notificationRepositoryProvider,
                                                            Provider<Analytics> trackerProvider) {
        return new PasswordPresenter_MembersInjector(userProfileRepositoryProvider, eventRepositoryProvider,
                notificationRepositoryProvider,  trackerProvider);
    }

    @Override
    public void injectMembers(PasswordPresenter instance) {
        // Fails at once with a clear message instead of a NullPointerException from the first
        // field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider's get() runs on every injection, so every presenter receives whatever the
        // provider hands out at that moment, shared or fresh.
        instance.userProfileRepository = userProfileRepositoryProvider.get();
        instance.eventRepository = eventRepositoryProvider.get();
        instance.notificationRepository = notificationRepositoryProvider.get();
        instance.tracker = trackerProvider.get();
    }

    /**
     * Overwrites just this one field; unlike injectMembers these static setters make no null check
     * on instance, so a null one raises a plain NullPointerException.
     */
    public static void injectUserProfileRepository(PasswordPresenter instance,
                                                   Provider<UserProfileRepository> userProfileRepositoryProvider) {
        instance.userProfileRepository = userProfileRepositoryProvider.get();
    }

    public static void injectEventRepository(PasswordPresenter instance,
                                             Provider<EventRepository> eventRepositoryProvider) {
        instance.eventRepository = eventRepositoryProvider.get();
    }

    public static void injectNotificationRepository(PasswordPresenter instance,
                                             Provider<NotificationRepository> notificationRepositoryProvider) {
        instance.notificationRepository = notificationRepositoryProvider.get();
    }

    /**
     * Sets the presenter's analytics tracker from the given provider, the same value injectMembers
     * would assign.
     */
    public static void injectTracker(PasswordPresenter instance,
                                             Provider<Analytics> trackerProvider) {
        instance.tracker = trackerProvider.get();
    }
}
