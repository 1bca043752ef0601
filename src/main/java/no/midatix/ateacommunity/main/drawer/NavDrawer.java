/*
 * Builds the navigation drawer: it inflates its own layout, lists events in a RecyclerView split
 * into two tabs (upcoming and archived), and passes user actions to a presenter given through
 * setPresenter. The header's tab listener picks which of the adapter's two event arrays is shown.
 * Tapping an unselected event moves the single selection flag to it, stores it through the
 * presenter, closes the drawer and notifies MainActivity. The header's click waits for the drawer
 * to finish closing before the presenter opens the profile. The presenter must be set before any
 * of these clicks happen, since every handler calls it.
 */
package no.midatix.ateacommunity.main.drawer;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import no.midatix.ateacommunity.R;
import no.midatix.ateacommunity.data.event.Event;
import no.midatix.ateacommunity.data.profile.UserProfile;
import no.midatix.ateacommunity.main.MainActivity;
import no.midatix.ateacommunity.main.NavDrawerDecoration;

public class NavDrawer extends NavigationView implements NavDrawerContract.View {

    /**
     * Null until setPresenter runs; every click handler below dereferences it.
     */
    NavDrawerContract.Presenter presenter;

    @BindView(R.id.nav_drawer_header) NavDrawerHeader drawerHeader;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.logout_button) Button logoutButton;

    /**
     * Created once in initView and kept for the drawer's lifetime; showEvents refills this same
     * instance.
     */
    MenuItemAdapter adapter;

    public NavDrawer(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public NavDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public NavDrawer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * Inflation and ButterKnife binding must come first, because the bound fields stay null until
     * bind and every later step uses them.
     */
    private void initView(Context context, AttributeSet attrs, int defStyle) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as the root attaches the layout's children directly to the drawer.
        View view = inflater.inflate(R.layout.nav_drawer, this);
        ButterKnife.bind(this, view);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new MenuItemAdapter();
        recyclerView.setAdapter(adapter);

        NavDrawerDecoration decoration = new NavDrawerDecoration(recyclerView.getContext(), 0.0f);
        recyclerView.addItemDecoration(decoration);

        // The tab index goes straight to the adapter, where 0 selects the upcoming array and 1 the
        // archived array, in the order setEvents adds them.
        drawerHeader.setListener(new NavDrawerHeader.onTabChangedListener() {
            @Override
            public void onTabSelected(int index) {

                adapter.flip(index);
            }
        }, new OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Assumes the drawer sits directly inside a DrawerLayout; any other parent fails
                // this cast.
                final DrawerLayout drawerLayout = (DrawerLayout) getParent();
                // One-shot listener: the profile opens only after the close animation ends, and
                // the listener then removes itself so later closes do not open the profile again.
                drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
                    @Override
                    public void onDrawerClosed(View drawerView) {
                        presenter.openProfileView(getContext());
                        drawerLayout.removeDrawerListener(this);
                    }

                    @Override
                    public void onDrawerStateChanged(int i) {

                    }

                    @Override
                    public void onDrawerSlide(View v, float s) {

                    }

                    @Override
                    public void onDrawerOpened(View view) {

                    }
                });
                // Closing the drawers is what fires onDrawerClosed in the listener just
                // registered.
                drawerLayout.closeDrawers();
            }
        });

        logoutButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.logOut(getContext());
            }
        });
    }

    // The View interface

    @Override
    public void setPresenter(NavDrawerContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        // The list is hidden while loading and shown again once bindEvents or a failure clears the
        // flag.
        recyclerView.setVisibility(active ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public void showError(String error) {
    }

    @Override
    public void showEvents(List<Event> upcoming, List<Event> archived, String currentEventId) {
        adapter.setEvents(upcoming, archived, currentEventId);
        // setEvents does not notify the adapter, so setting it again is what makes the list drop
        // its old rows and lay out the new data.
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showProfile(UserProfile userProfile) {
        drawerHeader.bindUserProfile(userProfile);
    }

    @Override
    public MainActivity getViewActivity() {
        // Assumes the drawer was created with a MainActivity as its context.
        return (MainActivity) getContext();
    }

    /**
     * The root view of nav_drawer_item_wrapper must be a NavDrawerItem, or the cast in the
     * constructor fails.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        NavDrawerItem item;

        ItemViewHolder(View view) {
            super(view);
            item = (NavDrawerItem) view;
        }
    }

    // The adapter
    private class MenuItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        private static final int indexCnt = 2;
        /**
         * Slot 0 holds upcoming events and slot 1 archived ones; isSelected mirrors it with one
         * flag array of the same length per slot.
         */
        @NonNull ArrayList<Event[]> conferencesArray = new ArrayList<>();
        ArrayList<boolean[]> isSelected = new ArrayList<>();
        /**
         * index is the tab currently shown and selects the slot used by binding and counting.
         */
        int index, selectedIndex;

        public MenuItemAdapter() {}

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = (LayoutInflater.from(parent.getContext()))
                    .inflate(R.layout.nav_drawer_item_wrapper, parent, false);
            return new ItemViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ItemViewHolder holder, final int position) {
            // position indexes into the current tab's array, so the flag read here belongs to the
            // same tab and row.
            holder.item.bind(conferencesArray.get(index)[position], isSelected.get(index)[position]);
            holder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DrawerLayout parent = ((DrawerLayout) NavDrawer.this.getParent());
                    if (isSelected.get(index)[position]) {  //在页面已选中的Event被再次点击,忽略.
                        parent.closeDrawers();
                    } else {
                        //变成全部不选中状态.
                        for (int i = 0; i < isSelected.size(); ++i) {
                            // Clearing both tabs, not just the visible one, keeps at most one
                            // event selected overall.
                            for (int j = 0; j < isSelected.get(i).length; ++j) {
                                isSelected.get(i)[j] = false;
                            }
                        }
                        isSelected.get(index)[position] = true;
                        // Rebinds every row so the old selection loses its highlight and the new
                        // one gains it.
                        MenuItemAdapter.this.notifyDataSetChanged();
                        presenter.setActiveEvent(conferencesArray.get(index)[position]);
                        parent.closeDrawers();
                        // The activity is told about the change only after the presenter has been
                        // asked to save the new event.
                        getViewActivity().notifyActiveEventChanged();
                    }
                }
            });
        }

        // Return the size of your dataset (invoked by the layout manager)
        @Override
        public int getItemCount() {
            // Example: with 3 upcoming and 5 archived events, index 1 gives 5 rows.
            return conferencesArray.get(index).length;
        }

        /**
         * idx should be 0 or 1, the only slots setEvents creates.
         */
        public void flip(int idx) {
            index = idx;
            notifyDataSetChanged();
        }

        /**
         * Rebuilds both slots from scratch; new flag arrays start all false, and then any event
         * whose id equals currentEventId is marked. A null currentEventId leaves nothing selected.
         */
        public void setEvents(List<Event> upcoming, List<Event> archived, String currentEventId) {
            conferencesArray.clear();
            isSelected.clear();
            //顺序: 以startDate升序排列:
            conferencesArray.add(0, upcoming.toArray(new Event[0]));
            //顺序: startDate降序排列:
            conferencesArray.add(1, archived.toArray(new Event[0]));

            isSelected.add(0, new boolean[upcoming.size()]);
            isSelected.add(1, new boolean[archived.size()]);

            //如果有自动选中,改isSelected
            for (int i = 0; i < isSelected.size(); ++i)
                for (int j = 0; j < isSelected.get(i).length; ++j)
                    if (currentEventId != null && currentEventId.equals(conferencesArray.get(i)[j].realmGet$id()))
                        isSelected.get(i)[j] = true;
        }
    }
}
