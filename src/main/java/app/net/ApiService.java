package app.net;

import com.mediamain.android.ig.d;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiService {

    /**
     * Posts the raw string body to the base URL's root path.
     */
    @POST("/")
    d<String> post(@Body String data);

}
