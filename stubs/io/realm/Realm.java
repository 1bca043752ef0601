// Stand-in for Realm's io.realm.Realm (Realm is Android native code, not loadable on the JVM):
// an in-memory object store, one per configuration's file, kept for the life of the process.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Realm {

    public interface Transaction {
        void execute(Realm realm);
    }

    private static final Object LOCK = new Object();
    private static final Map<String, Map<Class<?>, List<Object>>> STORES = new HashMap<>();
    static File directory;

    private final Map<Class<?>, List<Object>> store;

    private Realm(Map<Class<?>, List<Object>> store) {
        this.store = store;
    }

    public static void init(Context context) {
        directory = context.getFilesDir();
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        synchronized (LOCK) {
            Map<Class<?>, List<Object>> store = STORES.get(configuration.getPath());
            if (store == null) {
                store = new HashMap<>();
                STORES.put(configuration.getPath(), store);
            }
            return new Realm(store);
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public void executeTransaction(Transaction transaction) {
        synchronized (LOCK) {
            // Runs the block under one lock but undoes nothing if it throws, unlike Realm, which
            // cancels the transaction and discards its changes.
            transaction.execute(this);
        }
    }

    /**
     * Does nothing in this stub; Realm releases the instance's resources here.
     */
    public void close() {
    }

    /**
     * No write transaction is required here, unlike Realm, which throws outside one.
     */
    public void delete(Class<? extends RealmModel> clazz) {
        synchronized (LOCK) {
            store.remove(clazz);
        }
    }

    /**
     * Works outside a transaction and stores an object without a primary key as a new entry, where
     * Realm throws in both cases.
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        synchronized (LOCK) {
            return copy(object, new IdentityHashMap<Object, Object>(), true);
        }
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> stored = new ArrayList<>();
        for (E object : objects) {
            stored.add(copyToRealmOrUpdate(object));
        }
        return stored;
    }

    /**
     * Copies any object in this stub, while Realm throws when the object is not a valid managed
     * one.
     */
    public <E extends RealmModel> E copyFromRealm(E object) {
        synchronized (LOCK) {
            return copy(object, new IdentityHashMap<Object, Object>(), false);
        }
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copyFromRealm(object));
        }
        return copies;
    }

    @SuppressWarnings("unchecked")
    <E> List<E> table(Class<E> clazz) {
        synchronized (LOCK) {
            List<Object> table = store.get(clazz);
            return table == null ? new ArrayList<E>() : new ArrayList<>((List<E>) table);
        }
    }

    void remove(Object object) {
        synchronized (LOCK) {
            List<Object> table = store.get(object.getClass());
            if (table != null) {
                for (Iterator<Object> it = table.iterator(); it.hasNext(); ) {
                    if (it.next() == object) {
                        it.remove();
                    }
                }
            }
        }
    }

    /**
     * Copies an object and the model objects it links to; when storing, each copy replaces the
     * stored object with the same primary key.
     */
    @SuppressWarnings("unchecked")
    private <E> E copy(E source, Map<Object, Object> copies, boolean storing) {
        if (source == null) {
            return null;
        }
        if (copies.containsKey(source)) {
            return (E) copies.get(source);
        }
        try {
            Constructor<?> constructor = source.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            E copy = (E) constructor.newInstance();
            copies.put(source, copy);
            Field primaryKey = null;
            for (Field field : fields(source.getClass())) {
                Object value = field.get(source);
                field.set(copy, value instanceof RealmModel ? copy(value, copies, storing) : value);
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    primaryKey = field;
                }
            }
            if (storing) {
                List<Object> table = store.get(source.getClass());
                if (table == null) {
                    table = new ArrayList<>();
                    store.put(source.getClass(), table);
                }
                int index = -1;
                for (int i = 0; primaryKey != null && i < table.size(); i++) {
                    Object key = primaryKey.get(table.get(i));
                    if (key != null && key.equals(primaryKey.get(copy))) {
                        index = i;
                    }
                }
                if (index >= 0) {
                    table.set(index, copy);
                } else {
                    table.add(copy);
                }
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /**
     * The value of a field, or of a dotted path through linked objects such as "track.id".
     */
    static Object valueAt(Object object, String path) {
        Object value = object;
        for (String name : path.split("\\.")) {
            if (value == null) {
                return null;
            }
            Field found = null;
            for (Field field : fields(value.getClass())) {
                if (field.getName().equals(name)) {
                    found = field;
                }
            }
            if (found == null) {
                throw new IllegalArgumentException("No field '" + name + "' in " + value.getClass().getName());
            }
            try {
                value = found.get(value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return value;
    }
}
