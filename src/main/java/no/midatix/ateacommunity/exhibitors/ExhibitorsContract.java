/*
 * Pairs the exhibitor list screen with its presenter. The presenter receives its view through
 * setView and is asked to load through loadExhibitors. The view takes a list through
 * showExhibitors.
 */
package no.midatix.ateacommunity.exhibitors;

import java.util.List;

import no.midatix.ateacommunity.common.view.BasePresenter;
import no.midatix.ateacommunity.common.view.BaseView;
import no.midatix.ateacommunity.data.exhibitor.Exhibitor;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface ExhibitorsContract {

    interface View extends BaseView<Presenter> {

        void showExhibitors(List<Exhibitor> exhibitors);
    }

    interface Presenter extends BasePresenter {

        void setView(View view);

        void loadExhibitors();
    }
}
