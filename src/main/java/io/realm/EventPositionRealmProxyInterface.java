/*
 * Getter and setter pairs for three stored double fields: latitude, longitude and radius.
 */
package io.realm;


public interface EventPositionRealmProxyInterface {
    public double realmGet$latitude();
    public void realmSet$latitude(double value);
    public double realmGet$longitude();
    public void realmSet$longitude(double value);
    public double realmGet$radius();
    public void realmSet$radius(double value);
}
