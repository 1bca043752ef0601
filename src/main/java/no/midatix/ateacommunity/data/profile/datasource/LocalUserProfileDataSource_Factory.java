/*
 * Builds a new LocalUserProfileDataSource on every get, pulling a Context and a Gson from the two
 * providers at that moment. The static create method only wraps the providers. Nothing is resolved
 * until get is called, so each instance gets whatever the providers return then.
 */
package no.midatix.ateacommunity.data.profile.datasource;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalUserProfileDataSource_Factory implements Factory<LocalUserProfileDataSource> {
    private final Provider<Context> contextProvider;
    private final Provider<Gson> gsonProvider;

    public LocalUserProfileDataSource_Factory(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public LocalUserProfileDataSource get() {
        return new LocalUserProfileDataSource(contextProvider.get(), gsonProvider.get());
    }

    public static Factory<LocalUserProfileDataSource> create(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
        return new LocalUserProfileDataSource_Factory(contextProvider, gsonProvider);
    }
}
