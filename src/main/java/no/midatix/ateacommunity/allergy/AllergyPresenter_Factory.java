/*
 * Builds an AllergyPresenter from three providers: the screen's view, a ticket repository and a
 * user-profile repository. Each get() constructs a new presenter and pulls each dependency from
 * its provider at that moment. create() is only a static way to build this factory. Whether the
 * repositories are shared between presenters depends on how their providers are scoped.
 */
package no.midatix.ateacommunity.allergy;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.midatix.ateacommunity.data.profile.UserProfileRepository;
import no.midatix.ateacommunity.data.ticket.TicketRepository;

public final class AllergyPresenter_Factory implements Factory<AllergyPresenter> {
  private final Provider<AllergyContract.View> viewProvider;

  private final Provider<TicketRepository> repositoryProvider;

  private final Provider<UserProfileRepository> repoProvider;

  public AllergyPresenter_Factory(
      Provider<AllergyContract.View> viewProvider,
      Provider<TicketRepository> repositoryProvider,
      Provider<UserProfileRepository> repoProvider) {  
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public AllergyPresenter get() {  
    // Arguments are passed in the constructor's order: view, ticket repository, then profile
    // repository.
    return new AllergyPresenter(
        viewProvider.get(),
        repositoryProvider.get(),
        repoProvider.get());
  }

  public static Factory<AllergyPresenter> create(
      Provider<AllergyContract.View> viewProvider,
      Provider<TicketRepository> repositoryProvider,
      Provider<UserProfileRepository> repoProvider) {  
    return new AllergyPresenter_Factory(viewProvider, repositoryProvider, repoProvider);
  }
}
