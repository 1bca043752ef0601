/*
 * Delivers repository results to a view on the main thread, and drops them when the view has been
 * garbage-collected or reports itself invalid. Each dispatch method may be called from any thread.
 * It posts a Runnable to a main-looper Handler, and the view check runs when that Runnable
 * executes, not when it is posted. Subclasses implement onDataLoaded and onCacheLoaded. Errors go
 * through onDataNotAvailable, which turns the throwable into a user-facing string by reflectively
 * picking the handleThrowable overload that matches the error's exact runtime class.
 */
package no.midatix.ateacommunity.common.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;

import java.lang.ref.SoftReference;
import java.lang.reflect.Method;
import java.net.UnknownHostException;

import no.midatix.ateacommunity.R;
import no.midatix.ateacommunity.common.view.BaseView;

public abstract class RepoCallback<T> {

    /**
     * Held softly so the callback does not keep the view alive; the referent may be cleared under
     * memory pressure, after which every dispatch is silently dropped.
     */
    private final SoftReference<BaseView> evilHolder;
    /**
     * Captured once in the constructor and used by the handleThrowable overloads to resolve error
     * strings.
     */
    private final Context context;
    private final Handler dispatcher;

    protected RepoCallback(BaseView view) {
        this.evilHolder = new SoftReference<>(view);
        this.context = view.getContext();
        // Bound to the main looper, so the on* callbacks always run on the UI thread whatever
        // thread called the dispatch method.
        this.dispatcher = new Handler(Looper.getMainLooper());
    }

    public final void dispatchDataLoaded(final T data) {
        dispatcher.post(new Runnable() {
            @Override
            public void run() {
                // Checked inside run(), so a view that became invalid between posting and
                // execution receives nothing.
                if (getView() != null) {
                    onDataLoaded(data);
                }
            }
        });
    }

    public final void dispatchCacheLoaded(final T data) {
        dispatcher.post(new Runnable() {
            @Override
            public void run() {
                if (getView() != null) {
                    onCacheLoaded(data);
                }
            }
        });
    }

    public final void dispatchDataNotAvailable(final Throwable throwable) {
        dispatcher.post(new Runnable() {
            @Override
            public void run() {
                // The view is fetched once and passed on, so the instance that passed the validity
                // check is the one shown the error.
                BaseView view = getView();
                if (view != null) {
                    onDataNotAvailable(view, throwable);
                }
            }
        });
    }

    /**
     * Returns null in two cases: when the soft reference was cleared, and when the view's
     * isValid() is false.
     */
    private BaseView getView() {
        BaseView view = evilHolder.get();
        if (view != null && view.isValid()) {
            return view;
        } else {
            return null;
        }
    }

    public abstract void onDataLoaded(T data);

    public abstract void onCacheLoaded(T data);

    public void onDataNotAvailable(@NonNull BaseView view, Throwable error) {
        // Look up the handleThrowable overload matching the runtime error type, falling back to the generic one
        Method m = null;
        try {
            // getDeclaredMethod matches parameter types exactly. An UnknownHostException finds the
            // network overload, while a subclass of it or any other exception type throws here and
            // leaves m null. A null error also ends up here, because error.getClass() fails.
            m = RepoCallback.class.getDeclaredMethod("handleThrowable", error.getClass());
        } catch (Exception noMethodsForYou) {
        }
        String errorMsg;
        try {
            // When m is null, invoke throws NullPointerException, which is caught below, so every
            // unmatched type falls back to the generic message. For example, a
            // SocketTimeoutException yields error_generic.
            errorMsg = (String) m.invoke(this, error);
        } catch (Exception illegalOrElse) {
            errorMsg = handleThrowable(error);
        }
        view.showError(errorMsg);

    }

    @Keep
    private String handleThrowable(Throwable t) {
        return context.getString(R.string.error_generic);
    }

    @Keep
    private String handleThrowable(UnknownHostException uhex) {
        return context.getString(R.string.error_noNetwork);
    }


}
