// Stand-in for Realm's io.realm.RealmModel (Realm is Android native code, not loadable on the JVM).
package io.realm;

/**
 * Marks a class whose objects the store keeps.
 */
public interface RealmModel {
}
