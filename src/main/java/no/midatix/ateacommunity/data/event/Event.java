/*
 * Holds one event as a Realm-storable, serializable record with venue details, start date, kind
 * and an EventPosition location. Constructors and helper getters read and write state only through
 * the realmGet$/realmSet$ accessors, so a Realm proxy subclass that overrides them sees every
 * change. The venue helpers delegate to the nested EventPosition, and getStartDate turns the
 * stored Date into display text.
 */
package no.midatix.ateacommunity.data.event;

import io.realm.EventRealmProxyInterface;
import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RealmClass
public class Event implements RealmModel, Serializable, EventRealmProxyInterface {

    /**
     * String values for kind; kind is a free String field, so nothing here limits it to these two.
     */
    public static final String KIND_UPCOMING = "upcoming";
    public static final String KIND_ARCHIVED = "archived";

    /**
     * Realm uses id as the primary key, so two stored events cannot share the same id.
     */
    @PrimaryKey
    public String id;

    public String title;
    public String city;
    public String venueName;
    public String venueImageUrl;
    public String venueGoogleMapUrl;
    public String venueDescription;
    public String venueAddress;

    public String kind;
    public Date startDate;

    /**
     * Nested Realm object holding the venue coordinates and radius that the getVenue helpers below
     * read.
     */
    public EventPosition location;

    /**
     * Both flags default to false until set through their setters.
     */
    public boolean hasBusStopsToEvent;
    public boolean hasBusStopsFromEvent;

    public Event() {
        // The object context is injected before the setters below run, so on a proxy those calls
        // reach the overridden accessors with the context in place.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Only id, title, city, startDate and kind are set here; the other fields keep Java
        // defaults (null or false).
        realmSet$id(null);
        realmSet$title(null);
        realmSet$city(null);
        realmSet$startDate(null);
        realmSet$kind(null);
    }

    public Event(String id, String title, String city, Date startDate, String kind) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(id);
        realmSet$title(title);
        realmSet$city(city);
        realmSet$startDate(startDate);
        realmSet$kind(kind);
    }

    public String getStartDate() {
        // Pattern "d. MMM yyyy" in the device locale: 5 March 2024 under an English locale gives
        // "5. Mar 2024". A new formatter is built per call, and startDate must be non-null.
        SimpleDateFormat formatter = new SimpleDateFormat("d. MMM yyyy", Locale.getDefault());
        return formatter.format(realmGet$startDate());
    }

    public String getKind() {
        return realmGet$kind();
    }

    public double getVenueLatitude() {
        // Requires location to be set; with a null location this throws NullPointerException.
        return realmGet$location().realmGet$latitude();
    }

    public double getVenueLongitude() {
        return realmGet$location().realmGet$longitude();
    }

    public int getVenueRadius() {
        // Delegates to EventPosition.getRadius, which rounds the stored double radius to the
        // nearest int.
        return realmGet$location().getRadius();
    }

    /**
     * Accessors required by the proxy interface; on a plain Event they just read and write the
     * public fields, while a proxy subclass can override them.
     */
    @Override
    public String realmGet$city() {
        return city;
    }

    @Override
    public boolean realmGet$hasBusStopsFromEvent() {
        return hasBusStopsFromEvent;
    }

    @Override
    public boolean realmGet$hasBusStopsToEvent() {
        return hasBusStopsToEvent;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$kind() {
        return kind;
    }

    @Override
    public EventPosition realmGet$location() {
        return location;
    }

    @Override
    public Date realmGet$startDate() {
        return startDate;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$venueAddress() {
        return venueAddress;
    }

    @Override
    public String realmGet$venueDescription() {
        return venueDescription;
    }

    @Override
    public String realmGet$venueGoogleMapUrl() {
        return venueGoogleMapUrl;
    }

    @Override
    public String realmGet$venueImageUrl() {
        return venueImageUrl;
    }

    @Override
    public String realmGet$venueName() {
        return venueName;
    }

    @Override
    public void realmSet$city(String city) {
        this.city = city;
    }

    @Override
    public void realmSet$hasBusStopsFromEvent(boolean hasBusStopsFromEvent) {
        this.hasBusStopsFromEvent = hasBusStopsFromEvent;
    }

    @Override
    public void realmSet$hasBusStopsToEvent(boolean hasBusStopsToEvent) {
        this.hasBusStopsToEvent = hasBusStopsToEvent;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$kind(String kind) {
        this.kind = kind;
    }

    @Override
    public void realmSet$location(EventPosition location) {
        this.location = location;
    }

    @Override
    public void realmSet$startDate(Date startDate) {
        this.startDate = startDate;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$venueAddress(String venueAddress) {
        this.venueAddress = venueAddress;
    }

    @Override
    public void realmSet$venueDescription(String venueDescription) {
        this.venueDescription = venueDescription;
    }

    @Override
    public void realmSet$venueGoogleMapUrl(String venueGoogleMapUrl) {
        this.venueGoogleMapUrl = venueGoogleMapUrl;
    }

    @Override
    public void realmSet$venueImageUrl(String venueImageUrl) {
        this.venueImageUrl = venueImageUrl;
    }

    @Override
    public void realmSet$venueName(String venueName) {
        this.venueName = venueName;
    }
}
