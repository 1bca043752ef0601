/*
 * Dagger module that hands the nav drawer view passed to its constructor to anything needing a
 * NavDrawerContract.View.
 */
package no.midatix.ateacommunity.main;

import dagger.Module;
import dagger.Provides;

import no.midatix.ateacommunity.main.drawer.NavDrawerContract;

@Module
public class NavDrawerModule {

    private final NavDrawerContract.View view;

    public NavDrawerModule(NavDrawerContract.View view) {
        this.view = view;
    }

    @Provides
    NavDrawerContract.View provideNavDrawerView() {
        return view;
    }
}
