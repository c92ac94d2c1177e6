/*
 * Base for the Retrofit clients: enqueue runs a call asynchronously and turns each outcome into
 * one onSuccess or onError call, using a JSON error body's "result" text when parsable and fixed
 * messages otherwise.
 */
package evlebex.com.br.gogame.api.clients

import kotlin.io.readText
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class WebClient {

    protected fun <T> enqueue(call: Call<T>, onSuccess: (T) -> Unit, onError: (String) -> Unit) {
        call.enqueue(object : Callback<T> {

            override fun onResponse(call: Call<T>, response: Response<T>) {
                if (!response.isSuccessful) {
                    // For a non-2xx status, the error body's message is used, or UNEXPECTED_ERROR
                    // if there is no body. The return stops the success branch from also running.
                    response.errorBody()?.let { onError(errorMessage(it)) } ?: onError(UNEXPECTED_ERROR)
                    return
                }
                // A success status with a null body, such as a 204, is still reported as an error.
                response.body()?.let { onSuccess(it) } ?: onError(UNEXPECTED_ERROR)
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                t.printStackTrace()
                onError(CONNECTION_ERROR)
            }
        })
    }

    private fun errorMessage(errorBody: ResponseBody): String {
        return try {
            // For example, the body {"result":"Invalid token"} yields Invalid token. Plain text,
            // or an object without result, throws JSONException and gives REQUEST_ERROR.
            val jsonObject = JSONObject(errorBody.charStream().readText())
            jsonObject.getString(RESULT)
        } catch (exception: JSONException) {
            exception.printStackTrace()
            REQUEST_ERROR
        }
    }

    companion object {
        const val DEFAULT_LIMIT = 10
        const val DEFAULT_OFFSET = 0
        private const val UNEXPECTED_ERROR = "Erro inesperado"
        private const val CONNECTION_ERROR = "Falha de comunicação. Verifique sua conexão..."
        private const val REQUEST_ERROR = "Erro a efetuar solicitação. Tente novamente..."
        private const val RESULT = "result"
    }
}
