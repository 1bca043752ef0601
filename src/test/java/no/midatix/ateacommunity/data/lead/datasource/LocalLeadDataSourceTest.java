/*
 * Tests the Realm-backed lead and event stores under Robolectric. setUp writes a profile with
 * current_event_id e1 into shared preferences before the lead store is made from
 * providePerEventConfig. The tests cover replacing by id, returned objects being copies, replacing
 * the whole list, case-insensitive search, sorting and deleting. They also check that events saved
 * with their location do not appear among the leads.
 */
package no.midatix.ateacommunity.data.lead.datasource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import no.midatix.ateacommunity.common.App;
import no.midatix.ateacommunity.common.dagger.AppComponent;
import no.midatix.ateacommunity.data.event.Event;
import no.midatix.ateacommunity.data.event.EventPosition;
import no.midatix.ateacommunity.data.event.datasource.LocalEventDataSource;
import no.midatix.ateacommunity.data.lead.Lead;

@RunWith(RobolectricTestRunner.class)
public class LocalLeadDataSourceTest {

    private AppComponent component;
    private LocalLeadDataSource leads;

    @Before
    public void setUp() {
        component = ((App) RuntimeEnvironment.getApplication()).getAppComponent();
        // commit() writes synchronously, so the profile naming event e1 is in place before the
        // store is created on the next line.
        component.provideContext().getSharedPreferences("LocalUserProfileDataSource", 0).edit()
                .putString("profile_preferences", "{\"current_event_id\":\"e1\"}").commit();
        leads = new LocalLeadDataSource(component.providePerEventConfig());
    }

    private static Lead lead(String id, String name) {
        Lead lead = new Lead();
        lead.setId(id);
        lead.setName(name);
        return lead;
    }

    @Test
    public void replacesByPrimaryKeyAndReturnsDetachedCopies() {
        // With false the list is added to what is stored; the next line then replaces lead "1" by
        // its id.
        leads.saveOrUpdate(Arrays.asList(lead("1", "Kari Nordmann"), lead("2", "Ola Hansen")), false);
        leads.saveOrUpdate(lead("1", "Kari Berg"));

        Lead stored = leads.getDataById("1");
        assertEquals("Kari Berg", stored.getName());
        // Still two leads, because saving id "1" again replaced it instead of adding a third.
        assertEquals(2, leads.getDataList().size());
        // Changing the returned object does not change the stored lead, as the next line shows.
        stored.setName("changed");
        assertEquals("Kari Berg", leads.getDataById("1").getName());

        // With true the given list replaces everything, so only lead "3" is left.
        leads.saveOrUpdate(Arrays.asList(lead("3", "Per")), true);
        assertEquals(1, leads.getDataList().size());
    }

    @Test
    public void searchesSortsAndDeletes() {
        leads.saveOrUpdate(Arrays.asList(lead("1", "Ola Hansen"), lead("2", "Kari Olsen"), lead("3", "Per Berg")), false);

        // "ol" matches "Ola Hansen" and "Kari Olsen" but not "Per Berg", so the match ignores
        // case.
        List<Lead> found = leads.searchByName("ol");
        assertEquals(2, found.size());
        // Sorted by name, "Kari Olsen" comes before "Ola Hansen" and "Per Berg".
        assertEquals("Kari Olsen", leads.getAllSorted().get(0).getName());

        leads.deleteWithId("2");
        assertNull(leads.getDataById("2"));
        assertEquals(2, leads.getDataList().size());
    }

    @Test
    public void eventsKeepTheirLocationAndStoresAreSeparate() {
        LocalEventDataSource events = new LocalEventDataSource(component.provideGlobalConfig());
        Event event = new Event("e1", "Atea Community", "Oslo", null, Event.KIND_UPCOMING);
        EventPosition position = new EventPosition();
        // A radius of 250.4 comes back as 250 from getVenueRadius.
        position.realmSet$radius(250.4);
        event.realmSet$location(position);
        events.saveOrUpdate(Arrays.asList(event), true);

        assertEquals(250, events.getDataById("e1").getVenueRadius());
        // Saving an event added nothing to the lead store.
        assertEquals(0, leads.getDataList().size());
    }
}
