package no.midatix.ateacommunity.common.storage;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Annotate a {@link io.realm.RealmConfiguration} that is associated with per event Realm.
 */

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface PerEventRealmConfig {
}
