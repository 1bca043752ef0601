/*
 * Sets the repo field of an AvatarCropFragment from a Provider, fetching a fresh value from the
 * provider on each injection.
 */
package no.midatix.ateacommunity.profile.imagecrop;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.midatix.ateacommunity.data.profile.UserProfileRepository;

public final class AvatarCropFragment_MembersInjector implements MembersInjector<AvatarCropFragment> {
  private final Provider<UserProfileRepository> repoProvider;

  public AvatarCropFragment_MembersInjector(Provider<UserProfileRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public void injectMembers(AvatarCropFragment instance) {
    // A null fragment is rejected with an explicit message instead of failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repo = repoProvider.get();
  }

  public static MembersInjector<AvatarCropFragment> create(Provider<UserProfileRepository> repoProvider) {
      return new AvatarCropFragment_MembersInjector(repoProvider);
  }

  /** Injects any {@code @Inject} annotated fields in the given {@link AvatarCropFragment} instance. */
  public static void injectRepo(AvatarCropFragment instance, Provider<UserProfileRepository> repoProvider) {
    // Same assignment as injectMembers but without the null check.
    instance.repo = repoProvider.get();
  }
}
