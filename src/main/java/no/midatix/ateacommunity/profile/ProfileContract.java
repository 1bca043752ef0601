/*
 * Declares the two sides of the profile screen: a presenter whose one action is loadProfile, and a
 * view that shows a Profile, shows a toast or quits.
 */
package no.midatix.ateacommunity.profile;

import no.midatix.ateacommunity.common.view.BasePresenter;
import no.midatix.ateacommunity.common.view.BaseView;
import no.midatix.ateacommunity.data.Profile;

public interface ProfileContract {
    interface View extends BaseView<Presenter> {
        void showProfile(Profile profile);

        void showToast(String text);

        void quit();
    }

    interface Presenter extends BasePresenter {
        void loadProfile();
    }
}
