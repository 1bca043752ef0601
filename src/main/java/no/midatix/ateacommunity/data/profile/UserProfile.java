/*
 * Profile model that adds two fields kept on the device, the current event id and whether
 * onboarding was shown, to the shared profile data in AbsProfile. merge copies only these two
 * fields from another profile and leaves the inherited fields untouched.
 */
package no.midatix.ateacommunity.data.profile;

import no.midatix.ateacommunity.data.AbsProfile;

public class UserProfile extends AbsProfile {

    private String currentEventId;
    private boolean isOnboarding = false;

    public UserProfile(String id, String name, String email, String phoneNumber, String avatar, String position, String token, boolean isInterested) {
        super(id, name, email, phoneNumber, avatar, position, token, isInterested);
    }

    /**
     * Every inherited string field is null here, while the no-argument constructor below fills
     * them with empty strings instead.
     */
    public static UserProfile getNullPropertyInstance() {
        return new UserProfile(null, null, null, null, null, null, null, false);
    }

    public UserProfile() {
        this("", "", "", "", "", "", "", false);
    }

    public boolean isOnboarding() {
        return this.isOnboarding;
    }

    public void setOnboarding(boolean isOnboarding) {
        this.isOnboarding = isOnboarding;
    }

    public String getCurrentEventId() {
        return currentEventId;
    }

    public void setCurrentEventId(String currentEventId) {
        this.currentEventId = currentEventId;
    }

    public void merge(UserProfile copy) {
        this.currentEventId = copy.currentEventId;
        this.isOnboarding = copy.isOnboarding;
    }
}
