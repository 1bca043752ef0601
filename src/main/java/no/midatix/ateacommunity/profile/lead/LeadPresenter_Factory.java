/*
 * Builds LeadPresenter objects for dependency injection by holding one Provider for each
 * constructor argument. Each get call asks every provider for a value and passes the five values
 * to the LeadPresenter constructor in a fixed order: context, view, lead repository, user profile
 * repository, analytics. The static create method only wraps providers, so no dependency is
 * resolved before get is called.
 */
package no.midatix.ateacommunity.profile.lead;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.midatix.ateacommunity.analytics.Analytics;
import no.midatix.ateacommunity.data.lead.LeadRepository;
import no.midatix.ateacommunity.data.profile.UserProfileRepository;
import no.midatix.ateacommunity.profile.ProfileContract;

public final class LeadPresenter_Factory implements Factory<LeadPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<ProfileContract.View> viewProvider;

  private final Provider<LeadRepository> leadRepositoryProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public LeadPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<ProfileContract.View> viewProvider,
      Provider<LeadRepository> leadRepositoryProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.viewProvider = viewProvider;
    this.leadRepositoryProvider = leadRepositoryProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public LeadPresenter get() {
    // A new presenter is constructed on every call. Whether its dependencies are shared with other
    // objects depends only on what each provider returns.
    return new LeadPresenter(
        contextProvider.get(),
        viewProvider.get(),
        leadRepositoryProvider.get(),
        userProfileRepositoryProvider.get(),
        analyticsProvider.get());
  }

  /**
   * Stores the providers without calling any of them, so their values are resolved later, on each
   * get.
   */
  public static Factory<LeadPresenter> create(
      Provider<Context> contextProvider,
      Provider<ProfileContract.View> viewProvider,
      Provider<LeadRepository> leadRepositoryProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new LeadPresenter_Factory(
        contextProvider,
        viewProvider,
        leadRepositoryProvider,
        userProfileRepositoryProvider,
        analyticsProvider);
  }
}
