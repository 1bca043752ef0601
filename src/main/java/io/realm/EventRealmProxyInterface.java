/*
 * Realm accessor contract for a stored event record: each persisted field gets a realmGet$ and
 * realmSet$ pair, which Realm's proxy classes implement so that reads and writes go through the
 * database rather than plain Java fields. The fields are text columns, a start date, a nested
 * location object and two bus-stop flags.
 */
package io.realm;


public interface EventRealmProxyInterface {
    public String realmGet$city();
    public void realmSet$city(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$kind();
    public void realmSet$kind(String value);
    public String realmGet$venueName();
    public void realmSet$venueName(String value);
    public String realmGet$venueImageUrl();
    public void realmSet$venueImageUrl(String value);
    public String realmGet$venueGoogleMapUrl();
    public void realmSet$venueGoogleMapUrl(String value);
    public String realmGet$venueDescription();
    public void realmSet$venueDescription(String value);
    public String realmGet$venueAddress();
    public void realmSet$venueAddress(String value);
    public java.util.Date realmGet$startDate();
    public void realmSet$startDate(java.util.Date value);
    /**
     * The location is a link to another stored object rather than a plain column.
     */
    public no.midatix.ateacommunity.data.event.EventPosition realmGet$location();
    public void realmSet$location(no.midatix.ateacommunity.data.event.EventPosition value);
    public boolean realmGet$hasBusStopsToEvent();
    public void realmSet$hasBusStopsToEvent(boolean value);
    public boolean realmGet$hasBusStopsFromEvent();
    public void realmSet$hasBusStopsFromEvent(boolean value);
}
