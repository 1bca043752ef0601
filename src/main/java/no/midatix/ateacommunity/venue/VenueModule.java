/*
 * Hands the VenueContract.View given at construction to the dependency graph whenever a view is
 * requested.
 */
package no.midatix.ateacommunity.venue;

import dagger.Module;
import dagger.Provides;

@Module
public class VenueModule {

    private final VenueContract.View view;

    public VenueModule(VenueContract.View view) {
        this.view = view;
    }

    @Provides
    VenueContract.View provideVenueView() {
        return view;
    }
}
