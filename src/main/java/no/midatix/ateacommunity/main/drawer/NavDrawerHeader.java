/*
 * Inflates the drawer header layout into this ConstraintLayout and binds its views with
 * ButterKnife. It adds a two-tab strip and forwards each tab selection to an optional listener as
 * a tab index. A click on the profile button goes to a separate click listener, and
 * bindUserProfile passes profile data to the embedded profile header view. Both callbacks are null
 * until setListener is called, so events that happen before then are dropped.
 */
package no.midatix.ateacommunity.main.drawer;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import no.midatix.ateacommunity.R;
import no.midatix.ateacommunity.data.profile.UserProfile;
import no.midatix.ateacommunity.profile.ProfileHeaderView;

public class NavDrawerHeader extends ConstraintLayout {

    @BindView(R.id.profile) ProfileHeaderView profileHeaderView;
    @BindView(R.id.events_category) TabLayout eventCategoryTabs;

    @Nullable private onTabChangedListener listener;
    @Nullable private OnClickListener profileClicked;

    /**
     * Bound to the view_profile view. The click is ignored while no profile callback has been set.
     */
    @OnClick(R.id.view_profile)
    public void onViewProfileClicked(View v) {
        if (profileClicked != null) {
            profileClicked.onClick(v);
        }
    }

    public NavDrawerHeader(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public NavDrawerHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public NavDrawerHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * Replaces both callbacks at once. Passing null for either one silences that event, since both
     * are null-checked before use.
     */
    public void setListener(@Nullable onTabChangedListener listener, OnClickListener profileClicked) {
        this.listener = listener;
        this.profileClicked = profileClicked;
    }

    private void initView(Context context, AttributeSet attrs, int defStyle) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.nav_drawer_header, this);
        // Binding has to come after the inflate, so that eventCategoryTabs and profileHeaderView
        // exist before the tab setup below uses them.
        ButterKnife.bind(this);

        TabLayout.Tab upcomingTab = eventCategoryTabs.newTab();
        upcomingTab.setCustomView(R.layout.nav_drawer_tab_item_upcoming);
        upcomingTab.setText(R.string.tab_category_upcoming);
        TabLayout.Tab archivedTab = eventCategoryTabs.newTab();
        archivedTab.setCustomView(R.layout.nav_drawer_tab_item_upcoming);
        archivedTab.setText(R.string.tab_category_archived);
        // The upcoming tab is added first, so the listener receives index 0 for upcoming and 1 for
        // archived.
        eventCategoryTabs.addTab(upcomingTab);
        eventCategoryTabs.addTab(archivedTab);
        // The tab listener is attached only after this selection, so the initial selection is
        // never reported.
        upcomingTab.select();
        eventCategoryTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (listener != null) {
                    listener.onTabSelected(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public void bindUserProfile(UserProfile userProfile) {
        profileHeaderView.bind(userProfile);
    }

    /**
     * Receives the position of the newly selected tab. Reselecting the current tab does not call
     * it.
     */
    public interface onTabChangedListener {
        void onTabSelected(int index);
    }
}
