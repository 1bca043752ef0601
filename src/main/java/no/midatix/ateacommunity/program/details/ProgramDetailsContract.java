/*
 * Pairs the session details view, which only displays a session, with a presenter that takes the
 * session, loads it, toggles its agenda state and is told when a survey is done.
 */
package no.midatix.ateacommunity.program.details;

import no.midatix.ateacommunity.common.view.BasePresenter;
import no.midatix.ateacommunity.common.view.BaseView;
import no.midatix.ateacommunity.data.program.Session;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface ProgramDetailsContract {

    interface View extends BaseView<Presenter> {

        void showSession(Session session);
    }

    interface Presenter extends BasePresenter {

        void setSession(Session session);

        void loadSession();

        void toggleAgenda();

        void onSurveyed();
    }
}
