// Stand-in for Realm's io.realm.RealmConfiguration: names one in-memory store.
package io.realm;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * Joins the init directory and name into a path; unlike Realm, modules are stored unchecked and
 * deleteRealmIfMigrationNeeded sets nothing.
 */
public class RealmConfiguration {
    private final String path;
    private final List<Object> modules;

    private RealmConfiguration(Builder builder) {
        this.path = new File(builder.directory, builder.name).getPath();
        this.modules = builder.modules;
    }

    public String getPath() {
        return path;
    }

    public static class Builder {
        private final File directory;
        private String name = "default.realm";
        private List<Object> modules;

        public Builder() {
            if (Realm.directory == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
            this.directory = Realm.directory;
        }

        public Builder modules(Object baseModule, Object... additionalModules) {
            Object[] all = new Object[additionalModules.length + 1];
            all[0] = baseModule;
            System.arraycopy(additionalModules, 0, all, 1, additionalModules.length);
            this.modules = Arrays.asList(all);
            return this;
        }

        public Builder name(String name) {
            if (name == null || name.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.name = name;
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
