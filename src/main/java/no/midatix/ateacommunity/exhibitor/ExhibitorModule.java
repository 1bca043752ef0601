/*
 * Dagger module that hands the view given at construction to anything injected with
 * ExhibitorContract.View.
 */
package no.midatix.ateacommunity.exhibitor;

import dagger.Provides;

@dagger.Module
public class ExhibitorModule {
  private final ExhibitorContract.View view;

  public ExhibitorModule(ExhibitorContract.View view) {
    this.view = view;
  }

  @Provides
  ExhibitorContract.View provideExhibitorView() {
    return view;
  }
}
