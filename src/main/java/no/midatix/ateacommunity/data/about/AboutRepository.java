/*
 * Loads the About data through the remote data source and passes its outcome on to a repository
 * callback. It then wraps the underlying Retrofit call in an Invocation that the caller can hold.
 */
package no.midatix.ateacommunity.data.about;

import javax.inject.Inject;

import no.midatix.ateacommunity.common.api.ApiCallback;
import no.midatix.ateacommunity.common.api.RepoCallback;
import no.midatix.ateacommunity.common.network.Invocation;
import no.midatix.ateacommunity.data.about.datasource.RemoteAboutDataSource;

import retrofit2.Call;

public class AboutRepository {

    private final RemoteAboutDataSource remoteDataSoure;

    @Inject
    public AboutRepository(RemoteAboutDataSource remoteDataSoure) {
        this.remoteDataSoure = remoteDataSoure;
    }

    /**
     * The request starts at once inside the data source. Success and failure each reach the
     * callback through its dispatch methods, and the returned Invocation wraps that same Call.
     */
    public Invocation<About> getAbout(final RepoCallback<About> callback) {
        Call<About> call = remoteDataSoure.getAbout(new ApiCallback<About>() {
            @Override
            public void onDataLoaded(About data) {
                callback.dispatchDataLoaded(data);
            }

            @Override
            public void onDataNotAvailable(Throwable error) {
                callback.dispatchDataNotAvailable(error);
            }
        });

        return Invocation.getInstance(call);
    }
}
