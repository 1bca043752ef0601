/*
 * Holds the allergy view given at construction and hands that same instance to Dagger whenever the
 * view is requested.
 */
package no.midatix.ateacommunity.allergy;

import android.support.annotation.NonNull;

import dagger.Module;
import dagger.Provides;

@Module
public class AllergyModule {

    private final AllergyContract.View view;

    public AllergyModule(@NonNull AllergyContract.View view) {
        this.view = view;
    }

    @Provides
    AllergyContract.View provideAllergyView() {
        return view;
    }
}
