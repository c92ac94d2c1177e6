/*
 * Builds Retrofit instances for a fixed base URL with Gson conversion, reusing one stored
 * Retrofit.Builder and giving each build() call a new OkHttp client with timeouts and body
 * logging.
 */
package evlebex.com.br.gogame.api

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitBuilder {

    private val retrofitBuilder: Retrofit.Builder = Retrofit.Builder()
            .baseUrl("https://backend.example/index.php/")
            .addConverterFactory(GsonConverterFactory.create())

    fun build(): Retrofit {

        return retrofitBuilder
                .client(getHttpClient().build())
                .build()
    }

    private fun getHttpClient(): OkHttpClient.Builder {

        val interceptor: HttpLoggingInterceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        // BODY level logs full request and response headers and bodies, so the Authorization value
        // is masked in that output.
        interceptor.redactHeader(Header.AUTHORIZATION)

        return OkHttpClient.Builder()
                .connectTimeout(DEFAULT_CONNECTION_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_WRITE_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_READ_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(interceptor)

    }

    private companion object {
        /**
         * Timeouts in seconds: 20 to connect or write, 30 to read.
         */
        const val DEFAULT_CONNECTION_TIMEOUT_IN_SECONDS = 20L
        const val DEFAULT_WRITE_TIMEOUT_IN_SECONDS = 20L
        const val DEFAULT_READ_TIMEOUT_IN_SECONDS = 30L
    }

}
