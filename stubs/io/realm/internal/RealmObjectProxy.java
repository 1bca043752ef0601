// Stand-in for Realm's io.realm.internal.RealmObjectProxy: the store keeps plain objects, so none is a proxy.
package io.realm.internal;

/**
 * Declares only realm$injectObjectContext, unlike Realm's interface, which also declares
 * realmGet$proxyState.
 */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
