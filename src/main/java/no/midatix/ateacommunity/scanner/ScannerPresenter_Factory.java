/*
 * Builds ScannerPresenter instances for the dependency graph. Each get call pulls a view, a lead
 * repository and a profile repository from the providers and constructs the presenter. It then
 * passes the presenter through the members injector, which calls setupListeners, so every returned
 * presenter is already registered with its view. The factory caches nothing, so each presenter is
 * built from whatever the providers return at that call.
 */
package no.midatix.ateacommunity.scanner;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import no.midatix.ateacommunity.data.lead.LeadRepository;
import no.midatix.ateacommunity.data.profile.UserProfileRepository;

public final class ScannerPresenter_Factory implements Factory<ScannerPresenter> {
  private final MembersInjector<ScannerPresenter> scannerPresenterMembersInjector;

  private final Provider<ScannerContract.View> viewProvider;

  private final Provider<LeadRepository> leadRepositoryProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  public ScannerPresenter_Factory(
      MembersInjector<ScannerPresenter> scannerPresenterMembersInjector,
      Provider<ScannerContract.View> viewProvider,
      Provider<LeadRepository> leadRepositoryProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider) {
    this.scannerPresenterMembersInjector = scannerPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.leadRepositoryProvider = leadRepositoryProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
  }

  @Override
  public ScannerPresenter get() {
    // Construction must come before member injection, because setupListeners uses the view field
    // that the constructor sets.
    return MembersInjectors.injectMembers(
        scannerPresenterMembersInjector,
        new ScannerPresenter(
            viewProvider.get(), leadRepositoryProvider.get(), userProfileRepositoryProvider.get()));
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static Factory<ScannerPresenter> create(
      MembersInjector<ScannerPresenter> scannerPresenterMembersInjector,
      Provider<ScannerContract.View> viewProvider,
      Provider<LeadRepository> leadRepositoryProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider) {
    return new ScannerPresenter_Factory(
        scannerPresenterMembersInjector,
        viewProvider,
        leadRepositoryProvider,
        userProfileRepositoryProvider);
  }
}
