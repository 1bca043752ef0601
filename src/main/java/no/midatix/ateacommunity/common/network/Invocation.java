package no.midatix.ateacommunity.common.network;

import retrofit2.Call;

/**
 * A request in progress, which its owner can cancel.
 */
public class Invocation<T> {

    private final Call<T> call;

    private Invocation(Call<T> call) {
        this.call = call;
    }

    public static <T> Invocation<T> getInstance(Call<T> call) {
        return new Invocation<>(call);
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }
}
