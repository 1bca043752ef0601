/*
 * Runs the password step of onboarding. It trades a phone number and password for tokens, then
 * chains follow-up loads before telling the view that login succeeded. When the token call
 * succeeds, it marks onboarding as displayed, stores both tokens and fetches events. Once fresh
 * events arrive, it saves the first upcoming one and starts the profile load and push-token
 * registration. The view learns of success only from the profile callback, and token and resend
 * failures are posted to the main looper before they reach the view.
 */
package no.midatix.ateacommunity.onboarding.password;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.util.Log;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import no.midatix.ateacommunity.analytics.Analytics;
import no.midatix.ateacommunity.common.api.ApiCallback;
import no.midatix.ateacommunity.common.api.RepoCallback;
import no.midatix.ateacommunity.common.dagger.AppModule;
import no.midatix.ateacommunity.data.auth.LoginRepository;
import no.midatix.ateacommunity.data.auth.data.PasswordBody;
import no.midatix.ateacommunity.data.auth.data.TokenBody;
import no.midatix.ateacommunity.data.auth.data.TokenData;
import no.midatix.ateacommunity.data.event.Event;
import no.midatix.ateacommunity.data.event.EventRepository;
import no.midatix.ateacommunity.data.notification.NotificationRepository;
import no.midatix.ateacommunity.data.profile.UserProfile;
import no.midatix.ateacommunity.data.profile.UserProfileRepository;
import no.midatix.ateacommunity.onboarding.dagger.DaggerAuthorizedComponent;
import no.midatix.ateacommunity.onboarding.dagger.DaggerUnauthorizedComponent;

public class PasswordPresenter implements PasswordContract.Presenter {

    @NonNull
    private final PasswordContract.View view;

    @Inject
    UserProfileRepository userProfileRepository;

    @Inject
    EventRepository eventRepository;

    @Inject
    NotificationRepository notificationRepository;

    LoginRepository loginRepository;

    @Inject
    Analytics tracker;

    /**
     * Injection constructor: it assigns every collaborator directly, so no component is built
     * here.
     */
    @Inject
    public PasswordPresenter(PasswordContract.View view,
                             UserProfileRepository userProfileRepository,
                             EventRepository eventRepository,
                             NotificationRepository notificationRepository,
                             LoginRepository loginRepository,
                             Analytics tracker) {
        this.view = view;
        this.userProfileRepository = userProfileRepository;
        this.eventRepository = eventRepository;
        this.notificationRepository = notificationRepository;
        this.loginRepository = loginRepository;
        this.tracker = tracker;
    }

    /**
     * Builds its own dependencies from the fragment's application. getActivity() must be non-null,
     * so the fragment has to be attached when this runs.
     */
    public PasswordPresenter(PasswordFragment fragment) {
        this.view = fragment;

        // One module instance is shared by both components built below.
        AppModule module = new AppModule(fragment.getActivity().getApplication());

        DaggerAuthorizedComponent.builder()
                .appModule(module)
                .build()
                .inject(this);

        loginRepository = DaggerUnauthorizedComponent.builder()
                .appModule(module)
                .build()
                .provideLoginRepository();
    }

    @Override
    public void start() {
        Log.i(PasswordPresenter.class.getSimpleName(), "start");
    }

    @Override
    public void authenticatePassword(String phoneNumber, String password) {
        // Captured by the anonymous callback so that error handling can be posted to the main
        // thread whichever thread the repository calls back on.
        final Handler mainThread = new Handler(Looper.getMainLooper());

        loginRepository.authToken(new TokenBody(phoneNumber, password),
                new ApiCallback<TokenData>() {
                    @Override
                    public void onDataLoaded(TokenData tokenData) {
                        // The tokens are stored before loadEvents starts the follow-up requests,
                        // so that sequence depends on this ordering.
                        userProfileRepository.setOnboardingDisplayed();
                        loginRepository.saveToken(tokenData.getRefreshToken(),
                                tokenData.getAccessToken());
                        loadEvents();
                    }

                    @Override
                    public void onDataNotAvailable(final Throwable throwable) {
                        // Only the throwable's message reaches the view, and getMessage() can
                        // return null.
                        mainThread.post(new Runnable() {
                            @Override
                            public void run() {
                                view.showError(throwable.getMessage());
                            }
                        });

                    }
                });
    }

    @Override
    public void resendOtp(String phoneNumber) {
        final Handler mainThread = new Handler(Looper.getMainLooper());
        // Resending reuses createPassword with just the phone number. A successful reply leaves
        // the view unchanged, and only failures are reported.
        loginRepository.createPassword(new PasswordBody(phoneNumber), new ApiCallback() {
            @Override
            public void onDataLoaded(Object o) {
                // no-op
            }

            @Override
            public void onDataNotAvailable(final Throwable throwable) {
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        view.showError(throwable.getMessage());
                    }
                });
            }
        });
    }

    private void loadEvents() {
        // Only fresh data moves the flow forward. Cached events are ignored, so a cache hit by
        // itself never completes authentication.
        eventRepository.getEvents(new RepoCallback<List<Event>>(view) {

            @Override
            public void onDataLoaded(List<Event> events) {
                // Keeps events whose kind equals KIND_UPCOMING, in list order. For example, with
                // kinds [other, upcoming, upcoming] the list holds the second and third events,
                // and the second one is saved below.
                ArrayList<Event> upcomingEvents = new ArrayList<>();
                for (Event event : events) {
                    if (Event.KIND_UPCOMING.equals(event.getKind())) {
                        upcomingEvents.add(event);
                    }
                }

                // With no upcoming events nothing is saved, but the flow still continues to the
                // profile and token steps.
                if (upcomingEvents.size() > 0) {
                    userProfileRepository.saveCurrentEvent(upcomingEvents.get(0));
                }

                // These two calls start one after the other without waiting on each other's
                // results.
                loadUserProfile();
                sendFirebaseToken();
            }

            @Override
            public void onCacheLoaded(List<Event> data) {
                // no-op
            }
        });
    }

    private void loadUserProfile() {
        userProfileRepository.getUserProfile(new RepoCallback<UserProfile>(view) {
            @Override
            public void onDataLoaded(UserProfile userProfile) {
                // The view is notified first, and then the profile id becomes the analytics user
                // id.
                view.onAuthenticationSuccess();
                tracker.setUserId(userProfile.getId());
                // Collects profile fields into a Gson object. A later addProperty with a key that
                // is already present replaces the earlier value.
                JsonObject userProfileJson = new JsonObject();
                userProfileJson.addProperty("name", userProfile.getName());
                userProfileJson.addProperty("phone_number", userProfile.getPhoneNumber());
                userProfileJson.addProperty("email", userProfile.getEmail());
                userProfileJson.addProperty("company", userProfile.getCompany());
                userProfileJson.addProperty("email", userProfile.getEmail());
                userProfileJson.addProperty("position", userProfile.getPosition());
            }

            @Override
            public void onCacheLoaded(UserProfile userProfile) {

            }
        });
    }

    private void sendFirebaseToken() {
        // Registration is skipped when no token is stored. getToken() is read once for the check
        // and again for the call, and both the success and failure results are ignored.
        if (notificationRepository.getToken() != null) {
            notificationRepository.registerToken(notificationRepository.getToken(), new ApiCallback<Void>() {
                @Override
                public void onDataLoaded(Void aVoid) {

                }

                @Override
                public void onDataNotAvailable(Throwable throwable) {

                }
            });
        }
    }
}
