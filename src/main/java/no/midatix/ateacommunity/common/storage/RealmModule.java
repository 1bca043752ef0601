package no.midatix.ateacommunity.common.storage;

import android.content.Context;
import android.util.Log;

import dagger.Provides;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import no.midatix.ateacommunity.data.profile.datasource.LocalUserProfileDataSource;

/**
 * Provides two Realm: global Realm and single event Realm.
 *
 * <p>Global Realm is a Realm across the application, it contains the event tables.
 *
 * <p>Single event Realm, as you may guess, contain the data associated with a single event.
 */

/*
* Normally, realm is scoped by file.
*
* Because there are both global table and per event tables, need both global and per event realm config.
*/
@dagger.Module
public class RealmModule {

    private static final String TAG = RealmModule.class.getSimpleName();

    @Provides
    @GlobalRealmConfig
    RealmConfiguration provideGlobalConfig(Context context) {
        Log.v(TAG, "RealmModule::provideGlobalConfig()");
        Realm.init(context);

        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.modules(new GlobalSchema());
        builder.name("global");
        builder.deleteRealmIfMigrationNeeded();
        return builder.build();
    }

    @Provides
    @PerEventRealmConfig
    RealmConfiguration providePerEventConfig(Context context, LocalUserProfileDataSource dataSource) {
        Log.v(TAG, "RealmModule::providePerEventConfig()");
        Realm.init(context);

        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.modules(new PerEventSchema());
        builder.name(dataSource.getUserProfile().getCurrentEventId());
        builder.deleteRealmIfMigrationNeeded();
        return builder.build();
    }
}
