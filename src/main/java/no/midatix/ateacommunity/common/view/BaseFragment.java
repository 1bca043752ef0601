/*
 * Base fragment that inflates the subclass's layout, binds its views with ButterKnife and reports
 * the screen to analytics on every resume. onCreate builds the Analytics object that onResume
 * later uses, and onDestroyView releases the bindings made in onCreateView. Subclasses supply the
 * layout and the analytics name. Helpers show a long Snackbar error, reach the application's
 * AppComponent and report whether the fragment is added and not being removed.
 */
package no.midatix.ateacommunity.common.view;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import no.midatix.ateacommunity.analytics.Analytics;
import no.midatix.ateacommunity.common.App;
import no.midatix.ateacommunity.common.dagger.AppComponent;

public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;

    protected Analytics analytics;

    @LayoutRes
    public abstract int getLayout();

    protected abstract String getAnalyticsName();

    public BaseFragment() {
        // An empty argument Bundle is set at construction, so subclasses and callers can put
        // arguments into getArguments without checking for null.
        setArguments(new Bundle());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(getLayout(), container, false);
        // The Unbinder is kept so that onDestroyView can release these bindings when the view is
        // destroyed while the fragment itself lives on.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics = new Analytics(getContext());
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        analytics.setCurrentScreen(getActivity(), getAnalyticsName(), this.getClass());
    }

    /**
     * A NullPointerException raised while building or showing the Snackbar is caught and only its
     * stack trace is printed, so the message is dropped and the caller does not crash.
     */
    public void showError(final String msg) {
        try {
            Snackbar
                    .make(getView(), msg, Snackbar.LENGTH_LONG)
                    .show();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Get the {@link no.midatix.ateacommunity.common.dagger.AppComponent}.
     *
     * @return The {@link no.midatix.ateacommunity.common.dagger.AppComponent}.
     */
    public AppComponent getAppComponent() {
        // This needs an attached fragment, because getContext is null once the fragment is
        // detached, and the application object must be an App.
        return ((App) getContext().getApplicationContext()).getAppComponent();
    }

    public boolean isValid() {
        // This is true only while the fragment is added to its activity and is not in the middle
        // of being removed.
        return isAdded() && !isRemoving();
    }

}
