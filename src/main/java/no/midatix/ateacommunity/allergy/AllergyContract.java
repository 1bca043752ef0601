/*
 * Pairs the allergy screen's view and presenter: the presenter takes the typed text to save, and
 * the view offers showSaved for confirming it.
 */
package no.midatix.ateacommunity.allergy;

import no.midatix.ateacommunity.common.view.BasePresenter;
import no.midatix.ateacommunity.common.view.BaseView;

public interface AllergyContract {

    interface View extends BaseView<AllergyContract.Presenter> {

        void showSaved();
    }

    interface Presenter extends BasePresenter {

        void saveAllergy(String allergyText);
    }
}
