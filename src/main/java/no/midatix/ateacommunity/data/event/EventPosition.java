/*
 * Stores an event's latitude, longitude and radius as Realm-storable, serializable doubles, with
 * getRadius giving the radius as a rounded int.
 */
package no.midatix.ateacommunity.data.event;

import io.realm.EventPositionRealmProxyInterface;
import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

@RealmClass
public class EventPosition implements RealmModel, Serializable, EventPositionRealmProxyInterface {

    public double latitude;

    public double longitude;

    public double radius;

    public EventPosition() {
        // Injects the Realm object context only when this instance is a proxy.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getRadius() {
        // Math.round rounds half up to a long before the int cast: 149.5 gives 150 and 149.4 gives
        // 149.
        return (int) Math.round(realmGet$radius());
    }

    /**
     * Plain field accessors; a proxy subclass can override them.
     */
    @Override
    public double realmGet$latitude() {
        return latitude;
    }

    @Override
    public double realmGet$longitude() {
        return longitude;
    }

    @Override
    public double realmGet$radius() {
        return radius;
    }

    @Override
    public void realmSet$latitude(double latitude) {
        this.latitude = latitude;
    }

    @Override
    public void realmSet$longitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public void realmSet$radius(double radius) {
        this.radius = radius;
    }
}
