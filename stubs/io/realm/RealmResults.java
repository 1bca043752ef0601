// Stand-in for Realm's io.realm.RealmResults: the stored objects a query found.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;

/**
 * Holds a fixed copy of found objects; deleteAllFromRealm needs no write transaction, unlike
 * Realm, which throws outside one.
 */
public class RealmResults<E> extends ArrayList<E> {
    private final Realm realm;

    RealmResults(Realm realm, Collection<E> found) {
        super(found);
        this.realm = realm;
    }

    public RealmResults<E> sort(final String fieldName) {
        RealmResults<E> sorted = new RealmResults<>(realm, this);
        Collections.sort(sorted, new Comparator<E>() {
            @Override
            @SuppressWarnings("unchecked")
            public int compare(E a, E b) {
                Comparable<Object> x = (Comparable<Object>) Realm.valueAt(a, fieldName);
                Comparable<Object> y = (Comparable<Object>) Realm.valueAt(b, fieldName);
                if (x == null || y == null) {
                    return x == null ? (y == null ? 0 : -1) : 1;
                }
                return x.compareTo(y);
            }
        });
        return sorted;
    }

    public boolean deleteAllFromRealm() {
        for (E object : this) {
            realm.remove(object);
        }
        boolean changed = !isEmpty();
        clear();
        return changed;
    }
}
