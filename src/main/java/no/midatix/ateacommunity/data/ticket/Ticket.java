/*
 * Holds one event ticket as Gson reads it from JSON: barcode, serial number, allergies, the bus
 * stops to and from the event, the event and the ticket holder's profile. Whether bus service
 * exists in each direction comes from the event's flags, not from the stop arrays.
 */
package no.midatix.ateacommunity.data.ticket;

import com.google.gson.annotations.SerializedName;

import no.midatix.ateacommunity.data.AbsProfile;
import no.midatix.ateacommunity.data.bustransport.BusStopDetail;
import no.midatix.ateacommunity.data.event.Event;

public class Ticket {
    private String allergies;
    private String barcode;
    /**
     * Gson fills these two arrays from the "bus_stops_to_event" and "bus_stops_from_event" keys; a
     * key missing from the JSON leaves its array null.
     */
    @SerializedName("bus_stops_to_event")
    private BusStopDetail[] comingBusLines;
    @SerializedName("bus_stops_from_event")
    private BusStopDetail[] leavingBusLines;
    private String serialNumber;
    private Event event;
    private AbsProfile user;

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getAllergies() {
        return allergies;
    }

    public void setAllergies(String allergies) {
        this.allergies = allergies;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public BusStopDetail[] getComingBusStops() {
        return comingBusLines;
    }

    public BusStopDetail[] getLeavingBusStops() {
        return leavingBusLines;
    }

    /**
     * False whenever event is null; otherwise the event's flag decides, even if the stop array is
     * null or empty.
     */
    public boolean hasComingBusService() {
        return event != null && event.realmGet$hasBusStopsToEvent();
    }

    /**
     * Same rule as hasComingBusService, using the event's from-event flag.
     */
    public boolean hasLeavingBusService() {
        return event != null && event.realmGet$hasBusStopsFromEvent();
    }

    public AbsProfile getUser() {
        return user;
    }

    public void setUser(AbsProfile user) {
        this.user = user;
    }
}
