/*
 * Declares paired read and write accessors for a lead record's nine properties, each read through
 * its realmGet$ method and written through its realmSet$ method.
 */
package io.realm;

public interface LeadRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$position();
    public void realmSet$position(String value);
    public String realmGet$notes();
    public void realmSet$notes(String value);
    public String realmGet$company();
    public void realmSet$company(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$phoneNumber();
    public void realmSet$phoneNumber(String value);
    /**
     * in_contact is the only primitive boolean property, so unlike the eight String properties it
     * cannot hold null.
     */
    public boolean realmGet$in_contact();
    public void realmSet$in_contact(boolean value);
    public String realmGet$imageUrl();
    public void realmSet$imageUrl(String value);
}
