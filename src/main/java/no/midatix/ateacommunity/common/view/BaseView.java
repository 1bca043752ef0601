/*
 * Contract a view offers to its presenter of type T, covering validity, context, a loading
 * indicator and error messages.
 */
package no.midatix.ateacommunity.common.view;

import android.content.Context;

public interface BaseView<T> {

    @Deprecated
    void setPresenter(T presenter);

    boolean isValid();

    Context getContext();

    void setLoadingIndicator(boolean active);

    void showError(final String msg);

}
