/*
 * Provides one shared instance that adjusts the OkHttp and Retrofit builders passed to it, giving
 * connect, read and write timeouts of ten seconds each and converters for plain strings and Gson
 * JSON.
 */
package app.net;

import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class HttpConfig extends com.mediamain.android.f0.a_2 {

    public static HttpConfig instance;

    static {
        instance = new HttpConfig();
    }

    @NotNull
    @Override
    public OkHttpClient.Builder setHttpClientBuilder(@NotNull OkHttpClient.Builder builder) {
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(10, TimeUnit.SECONDS);
        builder.writeTimeout(10, TimeUnit.SECONDS);
        return builder;
    }

    @NotNull
    @Override
    public Retrofit.Builder setRetrofitBuilder(@NotNull Retrofit.Builder builder) {
        // Scalars is registered before Gson so String bodies and responses travel as raw text,
        // since Retrofit uses the first factory that accepts a type.
        builder.addConverterFactory(ScalarsConverterFactory.create());
        builder.addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()));
        return builder;
    }

}
