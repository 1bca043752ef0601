/*
 * Defines the two sides of the navigation drawer's presenter and view. The presenter loads events,
 * switches the active event, logs out, opens the profile and receives permission results. The view
 * shows events split into upcoming and archived lists and shows the user's profile.
 */
package no.midatix.ateacommunity.main.drawer;

import android.content.Context;

import java.util.List;

import no.midatix.ateacommunity.common.view.BasePresenter;
import no.midatix.ateacommunity.common.view.BaseView;
import no.midatix.ateacommunity.data.event.Event;
import no.midatix.ateacommunity.data.profile.UserProfile;
import no.midatix.ateacommunity.main.MainActivity;

public interface NavDrawerContract {
    interface Presenter extends BasePresenter {
        void loadEvents();

        void setActiveEvent(Event event);

        void logOut(Context context);

        void openProfileView(Context context);

        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

    interface View extends BaseView<Presenter> {
        /**
         * currentEventId is passed with both lists so the view can tell which event is active.
         */
        void showEvents(List<Event> upcoming, List<Event> archived, String currentEventId);

        void showProfile(UserProfile userProfile);

        MainActivity getViewActivity();
    }
}
