/*
 * Lifecycle contract for presenters, in which start is deprecated and stop ends their work.
 */
package no.midatix.ateacommunity.common.view;

public interface BasePresenter {

    @Deprecated
    void start();

    void stop();

}
