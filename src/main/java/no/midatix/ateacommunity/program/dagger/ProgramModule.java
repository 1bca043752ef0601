/*
 * Hands the view given at construction to the graph whenever ProgramContract.View is requested.
 */
package no.midatix.ateacommunity.program.dagger;

import dagger.Module;
import dagger.Provides;

import no.midatix.ateacommunity.program.ProgramContract;

@Module
public class ProgramModule {
    private final ProgramContract.View view;

    public ProgramModule(ProgramContract.View view) {
        this.view = view;
    }

    @Provides
    ProgramContract.View provideView() {
        return view;
    }
}
