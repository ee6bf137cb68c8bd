/*
 * Retrofit callback for string calls that forwards each outcome to the indicator of the given
 * LoadingView, logging the error when no response arrived.
 */
package app.net;

import retrofit2.Call;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;

import app.log.ErrorLogger;

public class StringCallback implements retrofit2.Callback<String> {

    public final LoadingView parent;

    public StringCallback(LoadingView parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void onFailure(@NotNull Call<String> call, @NotNull Throwable thr) {
        ErrorLogger.log(thr);
        // Code 1 is never a real HTTP status, so it marks a call that failed without any response.
        parent.indicator.onFailure(1);
    }

    @Override
    public void onResponse(@NotNull Call<String> call, @NotNull Response<String> res) {
        // A 2xx response counts as success; any other status is reported with its code.
        if (res.isSuccessful()) {
            parent.indicator.onSuccess();
        } else {
            parent.indicator.onFailure(res.code());
        }
    }

}
