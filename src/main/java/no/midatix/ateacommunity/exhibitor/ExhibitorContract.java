package no.midatix.ateacommunity.exhibitor;

import no.midatix.ateacommunity.common.view.BasePresenter;
import no.midatix.ateacommunity.common.view.BaseView;
import no.midatix.ateacommunity.data.exhibitor.Exhibitor;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface ExhibitorContract {

    interface View extends BaseView<Presenter> {
        void showExhibitor(Exhibitor exhibitor);
    }

    interface Presenter extends BasePresenter {
        void loadExhibitor();
    }
}
