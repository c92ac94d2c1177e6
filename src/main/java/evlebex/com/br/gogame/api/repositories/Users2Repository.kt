/*
 * Wraps each callback-based call of the users web client in a LiveData of Resource, so observers
 * receive the outcome once the client answers. Every method creates a fresh MutableLiveData, gives
 * the client success and failure callbacks that set its value, and returns it before the call
 * completes. Calls share no state, so each observer sees only its own request.
 */
package evlebex.com.br.gogame.api.repositories

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import evlebex.com.br.gogame.api.clients.Users2WebClient
import evlebex.com.br.gogame.data.models.user.ProfileCounter
import evlebex.com.br.gogame.data.models.user.User

class Users2Repository(
    private val userWebClient: Users2WebClient
) {

    /**
     * The returned LiveData holds no value until a callback fires, unlike the read methods below,
     * which start in loading. Success carries null because there is no body.
     */
    fun update(user: User): LiveData<Resource<Void>> {
        val data = MutableLiveData<Resource<Void>>()

        // Assigning value needs the client to run these callbacks on the main thread, since
        // MutableLiveData.setValue requires it.
        userWebClient.update(user,
            onSuccess = { data.value = Resource.success(null)},
            onError = {
                data.value = Resource.failure(it)
            })

        return data
    }

    /**
     * This LiveData also starts empty, and on success it carries the client's response string
     * unchanged.
     */
    fun setFollow(userId: String, status: String): LiveData<Resource<String>> {
        val data = MutableLiveData<Resource<String>>()

        userWebClient.following(userId, status,
            onSuccess = { response ->
                data.value = Resource.success(response)
            }, onError = { errorGetUser ->
                data.value = Resource.failure(errorGetUser)
            })
        return data
    }

    fun details(userId: String):
            LiveData<Resource<User>> {
        // Seeding the LiveData with loading lets an observer show progress at once, before the
        // details arrive.
        val data = MutableLiveData<Resource<User>>(Resource.loading())

        userWebClient.details(userId, onSuccess = {
                data.value = Resource.success(it)
        }, onError = {
            data.value = Resource.failure(it)
        })
        return data
    }

    fun profileCounter(userId: String): LiveData<Resource<ProfileCounter>> {
        val data = MutableLiveData<Resource<ProfileCounter>>(Resource.loading())

        // Before the counter is published, Gson turns it into JSON and it is logged under "tag1".
        userWebClient.profileCounter(userId, onSuccess = { profileCounter ->
            Log.i("tag1", Gson().toJson(profileCounter))
            data.value = Resource.success(profileCounter)
        }, onError = { error ->
            data.value = Resource.failure(error)
        })

        return data
    }

    fun followers(userId: String): LiveData<Resource<List<User>>> {
        val data = MutableLiveData<Resource<List<User>>>(Resource.loading())

        userWebClient.followersOf(userId, onSuccess = { friends ->
            data.value = Resource.success(friends)

        }, onError = {
            data.value = Resource.failure(it)
        })

        return data
    }

    /**
     * This method mirrors followers above and differs only in which client method it calls.
     */
    fun following(userId: String): LiveData<Resource<List<User>>> {
        val data = MutableLiveData<Resource<List<User>>>(Resource.loading())

        userWebClient.followingOf(userId, onSuccess = { friends ->

            data.value = Resource.success(friends)

        }, onError = {
            data.value = Resource.failure(it)
        })

        return data
    }

}
