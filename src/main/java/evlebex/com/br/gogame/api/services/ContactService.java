/*
 * Declares two POST endpoints that send language and token headers with a JSON body map. Each
 * carries a retry annotation with a 20000 timeout.
 */
package evlebex.com.br.gogame.api.services;

import com.orhanobut.wasp.http.RetryPolicy;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ContactService {

    /**
     * Both paths begin with a slash, so they resolve from the host root and drop any path segment
     * in the base URL.
     */
    @RetryPolicy(timeout = 20000)
    @POST("/supports/tickets")
    Observable<Object> askForHelp(@Header("Language") String language, @Header("Authorization") String token, @Body Map params);

    @RetryPolicy(timeout = 20000)
    @POST("/index.php/v1/Server/contactEmail")
    Observable<Object> sendEmail(@Header("Language") String language, @Header("Authorization") String token, @Body Map params);
}
