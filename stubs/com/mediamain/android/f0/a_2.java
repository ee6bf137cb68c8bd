/*
 * Stand-in for an obfuscated SDK's HTTP base class (that SDK can't be had): a subclass shapes the
 * OkHttp and Retrofit builders, and create() builds both for a base URL and makes a service.
 */
package com.mediamain.android.f0;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public abstract class a_2 {

    public abstract OkHttpClient.Builder setHttpClientBuilder(OkHttpClient.Builder builder);

    public abstract Retrofit.Builder setRetrofitBuilder(Retrofit.Builder builder);

    public <T> T create(String baseUrl, Class<T> service) {
        OkHttpClient client = setHttpClientBuilder(new OkHttpClient.Builder()).build();
        return setRetrofitBuilder(new Retrofit.Builder().baseUrl(baseUrl).client(client)).build().create(service);
    }
}
