/*
 * Exposes AllergyModule.provideAllergyView as a Factory. get() calls the module on every request
 * and throws if it returns null, while proxyProvideAllergyView calls the module directly with no
 * null check. Its type matches the view provider that AllergyPresenter_Factory takes.
 */
package no.midatix.ateacommunity.allergy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AllergyModule_ProvideAllergyViewFactory implements Factory<AllergyContract.View> {
  private final AllergyModule module;

  public AllergyModule_ProvideAllergyViewFactory(AllergyModule module) {  
    this.module = module;
  }

  @Override
  public AllergyContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideAllergyView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AllergyContract.View> create(AllergyModule module) {  
    return new AllergyModule_ProvideAllergyViewFactory(module);
  }

  /** Proxies {@link AllergyModule#provideAllergyView()}. */
  public static AllergyContract.View proxyProvideAllergyView(AllergyModule instance) {
    return instance.provideAllergyView();
  }
}
