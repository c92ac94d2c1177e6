/*
 * Wraps a value with a loading, success or failure status and an optional message; only the
 * companion factories can create instances.
 */
package evlebex.com.br.gogame.api.repositories

abstract class Resource<T> private constructor(
    val status: Status,
    val data: T?,
    val message: String?
) {

    protected class Success<T>(data: T?, message: String? = null) :
        Resource<T>(Status.SUCCESS, data, message)

    protected class Loading<T>(data: T? = null) : Resource<T>(Status.LOADING, data, null)

    protected class Failure<T>(message: String?, data: T? = null) :
        Resource<T>(Status.FAILURE, data, message)

    companion object {

        fun <T> success(data: T?, message: String? = null): Resource<T> = Success(data, message)

        fun <T> failure(message: String?, data: T? = null): Resource<T> = Failure(message, data)

        fun <T> loading(data: T? = null): Resource<T> = Loading(data)
    }

    /**
     * If this resource holds data, returns a failure with the other resource's message and this
     * data, so a failed refresh keeps the cached list; otherwise returns the other resource.
     */
    fun cache(resource: Resource<T>): Resource<T>{
        return data?.let {
            failure(resource.message, it)
        } ?: resource
    }

    enum class Status { LOADING, SUCCESS, FAILURE }
}
