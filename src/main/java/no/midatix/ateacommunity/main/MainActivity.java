/*
 * Builds the main screen: the navigation drawer with its presenter, and a pager of four tabbed
 * pages for the current event. onCreate builds the MainComponent, injects and starts the drawer
 * presenter and asks it to check GDPR, then wires the drawer toggle and the pager. currentPage
 * records the page last told that it is shown. showPage tells the leaving page it unloads and the
 * new page it loads, when they implement LoadTimingListener. While currentPage is -1, no page has
 * been told yet, so onPostResume and notifyActiveEventChanged post showCurrentPage to run after
 * the pager's pending work.
 */
package no.midatix.ateacommunity.main;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;

import javax.inject.Inject;

import no.midatix.androidutil.view.smartviewpager.FragmentRegistryAdapter;
import no.midatix.androidutil.view.smartviewpager.LoadTimingListener;
import no.midatix.ateacommunity.R;
import no.midatix.ateacommunity.analytics.Analytics;
import no.midatix.ateacommunity.common.view.BaseActivity;
import no.midatix.ateacommunity.event.EventDetailFragment;
import no.midatix.ateacommunity.exhibitors.ExhibitorsFragment;
import no.midatix.ateacommunity.leads.LeadsFragment;
import no.midatix.ateacommunity.main.drawer.NavDrawer;
import no.midatix.ateacommunity.main.drawer.NavDrawerPresenter;
import no.midatix.ateacommunity.program.ProgramFragment;

/**
 * The main screen: the drawer of events, and the current event's pages.
 */
public class MainActivity extends BaseActivity {

    /**
     * Intent extra key holding the index of the page to open first; when it is missing, page 0
     * opens.
     */
    public static final String INITIAL_PAGE = "INITIAL_PAGE";
    /**
     * Tab titles in page order. Its length sets the page count, so it must line up with the cases
     * in getItem.
     */
    private static final int[] PAGE_TITLES = {R.string.info, R.string.program, R.string.exhibitors, R.string.leads};

    @Inject NavDrawerPresenter presenter;
    @Inject Analytics analytics;

    private MainComponent mainComponent;
    private Toolbar toolbar;
    private ViewPager pager;
    private PagesAdapter adapter;
    /**
     * Index of the page last passed to showPage. -1 means no page has been told yet, which makes
     * onPostResume post showCurrentPage.
     */
    private int currentPage = -1;

    /** Tells the page shown now, once the pager has made it. */
    private final Runnable showCurrentPage = new Runnable() {
        @Override
        public void run() {
            // Run through pager.post rather than directly, so it runs after the pager's queued
            // work on the main thread.
            showPage(pager.getCurrentItem());
        }
    };

    private class PagesAdapter extends FragmentRegistryAdapter {

        PagesAdapter() {
            super(getSupportFragmentManager());
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0 to 2 each get their own page; any other position, which with four titles
            // is only 3, gets the leads page.
            switch (position) {
                case 0:
                    return new EventDetailFragment();
                case 1:
                    return new ProgramFragment();
                case 2:
                    return new ExhibitorsFragment();
                default:
                    return new LeadsFragment();
            }
        }

        @Override
        public int getCount() {
            return PAGE_TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // position must be below PAGE_TITLES.length, or the array lookup throws.
            return getString(PAGE_TITLES[position]);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        NavDrawer navDrawer = findViewById(R.id.nav_drawer);
        // The drawer view goes into the component through NavDrawerModule, so the injected
        // presenter is built with it.
        mainComponent = DaggerMainComponent.builder()
                .appComponent(getAppComponent())
                .navDrawerModule(new NavDrawerModule(navDrawer))
                .build();
        mainComponent.inject(this);
        navDrawer.setPresenter(presenter);
        presenter.start();
        // The GDPR check runs only after the presenter has started, and it is given this activity.
        presenter.checkGdpr(this);

        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.open_drawer, R.string.close_drawer);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        pager = findViewById(R.id.main_pager);
        adapter = new PagesAdapter();
        pager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.main_tabs)).setupWithViewPager(pager);
        // The item is set before the listener is added, so the first page does not reach showPage
        // from here; onPostResume tells it instead.
        pager.setCurrentItem(getIntent().getIntExtra(INITIAL_PAGE, 0), false);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
    }

    /** Once the pager has made its pages, the one first shown is told so. */
    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (currentPage < 0) {
            // This runs only while no page has been told, so returning to the activity later does
            // not repeat onLoad for the same page.
            pager.post(showCurrentPage);
        }
    }

    /** Tells the page that hides and the page that shows. */
    private void showPage(int position) {
        // With currentPage at -1 there is no previous page, so nothing is unloaded.
        Fragment previous = currentPage < 0 ? null : adapter.getRegisteredFragment(currentPage);
        if (previous instanceof LoadTimingListener) {
            ((LoadTimingListener) previous).onUnload();
        }
        currentPage = position;
        Fragment shown = adapter.getRegisteredFragment(position);
        // A fragment that is not yet added is not told it loads, but it is still recorded as
        // current.
        if (shown instanceof LoadTimingListener && shown.isAdded()) {
            ((LoadTimingListener) shown).onLoad(true);
        }
    }

    public MainComponent getMainComponent() {
        return mainComponent;
    }

    /**
     * Shows the given text as the toolbar's subtitle.
     */
    public void set2ndTitle(String title) {
        toolbar.setSubtitle(title);
    }

    /** The pages are made again for the newly chosen event, whose store they then use. */
    public void notifyActiveEventChanged() {
        int position = pager.getCurrentItem();
        // Reset to -1 so that showPage skips onUnload for the old adapter's page and so that
        // onPostResume would post again.
        currentPage = -1;
        adapter = new PagesAdapter();
        pager.setAdapter(adapter);
        // The previous position is kept across the adapter swap and set without animation.
        pager.setCurrentItem(position, false);
        pager.post(showCurrentPage);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the GPS permission result is forwarded to the drawer presenter; other request codes
        // stop at the superclass.
        if (requestCode == NavDrawerPresenter.PERMISSIONS_REQUEST_FINE_GPS) {
            presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is stopped before the superclass tears the activity down.
        presenter.stop();
        super.onDestroy();
    }

    @Override
    public String getAnalyticsName() {
        return "main";
    }
}
