/*
 * Wraps each group operation of the web client in a LiveData that starts in the loading state and
 * is replaced by a success or failure result when the client calls back. Every public method
 * follows the same path: it creates a MutableLiveData seeded with Resource.loading(), passes the
 * request and two callbacks to groupWebClient, and returns the LiveData at once. The class keeps
 * no state beyond the client, so each call issues its own request and yields its own LiveData.
 */
package evlebex.com.br.gogame.api.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import evlebex.com.br.gogame.api.clients.GroupWebClient
import evlebex.com.br.gogame.data.models.Group
import evlebex.com.br.gogame.ui.groups.enums.UserStatus
import evlebex.com.br.gogame.ui.groups.model.AddUserFromGroupRequest
import evlebex.com.br.gogame.ui.groups.model.CreateGroupDataResonse
import evlebex.com.br.gogame.ui.groups.model.CreateGroupRequest
import evlebex.com.br.gogame.ui.groups.model.RemoveUserFromGroupRequest
import evlebex.com.br.gogame.ui.view.search.dtos.GroupResponseDTO
import evlebex.com.br.gogame.ui.view.search.dtos.UserDTO
import java.util.ArrayList
import java.util.HashMap

/**
 * This is the only dependency, and all network work and callback delivery belong to the client.
 */
class GroupRepository(
    private val groupWebClient: GroupWebClient
) {

    /**
     * The offset is passed through unchanged, so paging is driven by the caller, and a null query
     * or console is forwarded as null.
     */
    fun applyFilterFor(
        query: String?,
        console: String?,
        offset: Int
    ): LiveData<Resource<List<Group>>> {
        // Seeding with loading means an observer that attaches before the client answers sees
        // loading first. An observer that attaches after the answer receives only the latest
        // value, since LiveData keeps just one.
        val data = MutableLiveData<Resource<List<Group>>>(Resource.loading())
        // Assigning value uses LiveData's setValue, which must run on the main thread, so both
        // callbacks have to be delivered there. If neither callback fires, the LiveData stays in
        // loading.
        this.groupWebClient.apply(query, console, offset, onSuccess = {
            data.value = Resource.success(
                it
            )
        }, onError = {
            data.value = Resource.failure(it)
        })
        // Returned before the request finishes whenever the client works asynchronously.
        return data
    }

    fun getUserStatus(
        groupId: String
    ): LiveData<Resource<UserStatus>> {
        // As in applyFilterFor, each call makes a fresh LiveData, so calling twice for the same
        // group issues two requests and gives two independent results.
        val data = MutableLiveData<Resource<UserStatus>>(Resource.loading())
        this.groupWebClient.getUserStatus(
            groupId,
            onSuccess = {
                data.value = Resource.success(
                    it
                )
            },
            onError = {
                data.value = Resource.failure(it)
            })
        return data
    }

    /**
     * Same wrapping as the other methods, keyed by a user id rather than a group id.
     */
    fun fetchGroups(userId: String): LiveData<Resource<GroupResponseDTO>> {
        val data = MutableLiveData<Resource<GroupResponseDTO>>(Resource.loading())
        this.groupWebClient.fetchGroups(
            userId,
            onSuccess = {
                data.value = Resource.success(
                    it
                )
            },
            onError = {
                data.value = Resource.failure(it)
            })
        return data
    }

    fun createGroup(
        createGroupRequest: CreateGroupRequest
    ): LiveData<Resource<CreateGroupDataResonse>> {
        val data = MutableLiveData<Resource<CreateGroupDataResonse>>(Resource.loading())
        // The request object is forwarded unchanged, and this method does no validation of its
        // own.
        this.groupWebClient.createGroup(createGroupRequest, onSuccess = {
            data.value = Resource.success(
                it
            )
        }, onError = {
            data.value = Resource.failure(it)
        })
        return data
    }

    /**
     * Reuses CreateGroupRequest for updates, and the success payload is typed Any, so callers
     * should not rely on its shape.
     */
    fun updateGroup(
        createGroupRequest: CreateGroupRequest
    ): LiveData<Resource<Any>> {
        val data = MutableLiveData<Resource<Any>>(Resource.loading())

        this.groupWebClient.updateGroup(createGroupRequest,
            onSuccess = {
                data.value = Resource.success(
                    it
                )
            }, onError = {
                data.value = Resource.failure(it)
            })

        return data
    }

    fun removeUserGroup(
        removeUserFromGroupRequest: RemoveUserFromGroupRequest
    ): LiveData<Resource<List<String>>> {
        val data = MutableLiveData<Resource<List<String>>>(Resource.loading())

        // Success carries the list of strings exactly as the client delivers it, and this layer
        // does not inspect or transform it.
        this.groupWebClient.removeUserFormGroup(
            removeUserFromGroupRequest,
            onSuccess = {
                data.value = Resource.success(
                    it
                )
            },
            onError = {
                data.value = Resource.failure(it)
            })

        return data
    }

    /**
     * Bulk variant of removeUserGroup: the map goes to the client as given, with the group id sent
     * separately.
     */
    fun removeUsersGroup(
        groupId: String, map: HashMap<String, ArrayList<Int>>
    ): LiveData<Resource<List<String>>> {
        val data = MutableLiveData<Resource<List<String>>>(Resource.loading())

        this.groupWebClient.removeUsersFormGroup(
            groupId,
            map,
            onSuccess = {
                data.value = Resource.success(
                    it
                )
            },
            onError = {
                data.value = Resource.failure(it)
            })

        return data
    }

    /**
     * Shares the Any-typed result with updateGroup and exitGroup.
     */
    fun removeGroup(
        groupId: String
    ): LiveData<Resource<Any>> {
        val data = MutableLiveData<Resource<Any>>(Resource.loading())

        this.groupWebClient.removeGroup(
            groupId,
            onSuccess = {
                data.value = Resource.success(
                    it
                )
            },
            onError = {
                data.value = Resource.failure(it)
            })

        return data
    }


    /**
     * Same Any-typed wrapping as removeGroup, differing only in which client call is made.
     */
    fun exitGroup(
        groupId: String
    ): LiveData<Resource<Any>> {
        val data = MutableLiveData<Resource<Any>>(Resource.loading())

        this.groupWebClient.exitGroup(
            groupId,
            onSuccess = {
                data.value = Resource.success(
                    it
                )
            },
            onError = {
                data.value = Resource.failure(it)
            })

        return data
    }

    /**
     * Success carries a single String, unlike the removal methods, which yield a list of strings.
     */
    fun addUserGroup(
        addUserFromGroupRequest: AddUserFromGroupRequest
    ): LiveData<Resource<String>> {
        val data = MutableLiveData<Resource<String>>(Resource.loading())

        this.groupWebClient.addUserFormGroup(
            addUserFromGroupRequest,
            onSuccess = {
                data.value = Resource.success(
                    it
                )
            },
            onError = {
                data.value = Resource.failure(it)
            })

        return data
    }

    /**
     * Yields the list of UserDTO that the client returns for the given group id.
     */
    fun fetchUsersGroup(groupId: String): LiveData<Resource<List<UserDTO>>> {
        val data = MutableLiveData<Resource<List<UserDTO>>>(Resource.loading())

        this.groupWebClient.fetchUsersGroup(
            groupId,
            onSuccess = {
                data.value = Resource.success(
                    it
                )
            },
            onError = {
                data.value = Resource.failure(it)
            })

        return data
    }

    /**
     * Success carries a String, as in addUserGroup.
     */
    fun joinGroup(groupId: String): LiveData<Resource<String>> {
        val data = MutableLiveData<Resource<String>>(Resource.loading())

        this.groupWebClient.joinGroup(
            groupId,
            onSuccess = {
                data.value = Resource.success(
                    it
                )
            },
            onError = {
                data.value = Resource.failure(it)
            })

        return data
    }

}
