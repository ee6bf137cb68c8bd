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
        // Failures are logged, then reported to the indicator with code 1.
        ErrorLogger.log(thr);
        parent.indicator.onFailure(1);
    }

    @Override
    public void onResponse(@NotNull Call<String> call, @NotNull Response<String> res) {
        // Any delivered response counts as success; its status code is not checked.
        parent.indicator.onSuccess();
    }

}
