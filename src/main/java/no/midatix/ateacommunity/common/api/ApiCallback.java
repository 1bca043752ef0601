package no.midatix.ateacommunity.common.api;

/**
 * Callback used for receiving results from network calls.
 * @param <T> The expected result type.
 */
public interface ApiCallback<T> {

    void onDataLoaded(T response);

    void onDataNotAvailable(Throwable error);
}
