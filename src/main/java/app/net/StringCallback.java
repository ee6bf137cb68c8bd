package app.net;

import com.mediamain.android.ig.d;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;

import app.log.ErrorLogger;

public class StringCallback extends com.mediamain.android.g0.a_2<String> {

    public final LoadingView parent;

    public StringCallback(LoadingView parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void onFailure(@NotNull d<String> call, @NotNull Throwable thr) {
        // Failures are logged, then reported to the indicator with code 1.
        ErrorLogger.log(thr);
        parent.indicator.onFailure(1);
    }

    @Override
    public void onResponse(@NotNull d<String> call, @NotNull Response<String> res) {
        // Any delivered response counts as success; its status code is not checked.
        parent.indicator.onSuccess();
    }

}
