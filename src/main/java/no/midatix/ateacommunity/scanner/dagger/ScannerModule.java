/*
 * Supplies the scanner view to the graph; the view is given when the module is constructed, so
 * each module instance serves one screen.
 */
package no.midatix.ateacommunity.scanner.dagger;

import dagger.Module;
import dagger.Provides;

import no.midatix.ateacommunity.scanner.ScannerContract;

@Module
public class ScannerModule {
    private final ScannerContract.View view;

    public ScannerModule(ScannerContract.View view) {
        this.view = view;
    }

    @Provides
    ScannerContract.View provideScannerView() {
        return view;
    }
}
