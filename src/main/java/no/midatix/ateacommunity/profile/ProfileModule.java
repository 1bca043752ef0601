/*
 * Dagger module supplying the ProfileContract.View given at construction; provideLeadView returns
 * that same instance on every call.
 */
package no.midatix.ateacommunity.profile;

import dagger.Provides;

@dagger.Module
public class ProfileModule {
    private final ProfileContract.View view;

    public ProfileModule(ProfileContract.View view) {
        this.view = view;
    }

    @Provides
    ProfileContract.View provideLeadView() {
        return view;
    }
}
