/*
 * Retrofit interface posting a raw string body to the base URL root.
 */
package app.net;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiService {

    @POST("/")
    Call<String> post(@Body String data);

}
