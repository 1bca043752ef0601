// Stand-in for Realm's io.realm.RealmQuery: conditions on fields or dotted link paths, kept on the query itself.
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Keeps each condition as a predicate, and findAll tests every stored object of the class against
 * all of them.
 */
public class RealmQuery<E> {

    private interface Condition {
        boolean matches(Object object);
    }

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Condition> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return equal(fieldName, value);
    }

    private RealmQuery<E> equal(final String fieldName, final Object value) {
        conditions.add(new Condition() {
            @Override
            public boolean matches(Object object) {
                Object actual = Realm.valueAt(object, fieldName);
                return value == null ? actual == null : value.equals(actual);
            }
        });
        return this;
    }

    /**
     * Matches a String field against a pattern where * stands for any text and ? for one character.
     */
    public RealmQuery<E> like(final String fieldName, String value, Case casing) {
        StringBuilder regex = new StringBuilder();
        for (char c : value.toCharArray()) {
            if (c == '*') {
                regex.append(".*");
            } else if (c == '?') {
                regex.append('.');
            } else {
                regex.append(Pattern.quote(String.valueOf(c)));
            }
        }
        int flags = Pattern.DOTALL | (casing == Case.INSENSITIVE ? Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE : 0);
        final Pattern pattern = Pattern.compile(regex.toString(), flags);
        conditions.add(new Condition() {
            @Override
            public boolean matches(Object object) {
                Object actual = Realm.valueAt(object, fieldName);
                return actual != null && pattern.matcher(actual.toString()).matches();
            }
        });
        return this;
    }

    /**
     * Copies the matches into a fixed list, unlike Realm, whose results stay live and update as
     * the store changes.
     */
    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        for (E object : realm.table(clazz)) {
            boolean all = true;
            for (Condition condition : conditions) {
                all &= condition.matches(object);
            }
            if (all) {
                found.add(object);
            }
        }
        return new RealmResults<>(realm, found);
    }

    public E findFirst() {
        RealmResults<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }
}
