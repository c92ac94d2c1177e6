/*
 * Lazily builds and caches two Retrofit clients, one per backend base URL, that share one OkHttp
 * setup: 20-second connect and 30-second read timeouts, body-level logging with the Authorization
 * header masked, Gson for bodies and RxJava 2 call adapters. Both getters are static synchronized
 * methods, so they lock the same class monitor and concurrent first calls create only one instance
 * of each.
 */
package evlebex.com.br.gogame.api.old;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.concurrent.TimeUnit;

import evlebex.com.br.gogame.api.Header;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit instances of the old Rx repositories: one for the PHP backend, one for the node backend.
 */
public class RetrofitBuilder {

    private static final String PHP_URL = "https://backend.example/index.php/";
    private static final String NODE_URL = "https://node-backend.example/";

    private static Retrofit php;
    private static Retrofit node;

    /**
     * The null check and the build run under the lock, so two threads asking at once cannot each
     * build their own PHP instance.
     */
    public static synchronized Retrofit instancePhp() {
        if (php == null) php = build(PHP_URL);
        return php;
    }

    public static synchronized Retrofit instanceNode() {
        if (node == null) node = build(NODE_URL);
        return node;
    }

    private static Retrofit build(String baseUrl) {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // BODY level logs every header as well as the bodies, so without this line the token would
        // appear in the log output.
        interceptor.redactHeader(Header.AUTHORIZATION);
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
