/*
 * Declares one Retrofit call that POSTs a map body to the contact email endpoint, and its
 * Completable reports only success or error.
 */
package evlebex.com.br.gogame.api.services.old;

import io.reactivex.Completable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ServerService {
    @POST("v1/Server/contactEmail")
    Completable sendEmail(@Header("Language") String language,
                          @Header("Authorization") String authorization,
                          @Body Map params);
}
