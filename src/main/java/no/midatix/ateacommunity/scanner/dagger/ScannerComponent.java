/*
 * Declares the scanner screen's dependency graph: the view from ScannerModule, the lead and
 * profile repository modules, and dependencies exposed by AppComponent, used to inject
 * ScannerActivity.
 */
package no.midatix.ateacommunity.scanner.dagger;

import dagger.Component;

import no.midatix.ateacommunity.common.dagger.AppComponent;
import no.midatix.ateacommunity.data.lead.LeadRepositoryModule;
import no.midatix.ateacommunity.data.profile.UserProfileRepositoryModule;
import no.midatix.ateacommunity.scanner.ScannerActivity;

@Component(
    modules = {ScannerModule.class, UserProfileRepositoryModule.class, LeadRepositoryModule.class},
    dependencies = {AppComponent.class})
public interface ScannerComponent {
    void inject(ScannerActivity scannerActivity);
}
