/*
 * Passes the screen's view into the injection graph: the caller supplies the view to the
 * constructor, and each request for ProgramDetailsContract.View returns that same instance.
 */
package no.midatix.ateacommunity.program.details.dagger;

import dagger.Module;
import dagger.Provides;

import no.midatix.ateacommunity.program.details.ProgramDetailsContract;

@Module
public class ProgramDetailsModule {

    private final ProgramDetailsContract.View view;

    public ProgramDetailsModule(ProgramDetailsContract.View view) {
        this.view = view;
    }

    @Provides
    ProgramDetailsContract.View provideView() {
        return view;
    }
}
