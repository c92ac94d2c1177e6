/*
 * Wraps the group calls of GroupsService in callback-style methods. Each method builds a service
 * call from its arguments and hands it to the inherited enqueue together with a success handler
 * and an error handler. The handlers pass the unwrapped result or the error string to the caller's
 * callbacks. Most methods unwrap response.result inline, and several also log errors under the
 * "group" tag first. Four methods instead pass named closure objects built from the caller's
 * callbacks.
 */
package evlebex.com.br.gogame.api.clients

import android.util.Log
import evlebex.com.br.gogame.api.services.GroupsService
import evlebex.com.br.gogame.data.models.Group
import evlebex.com.br.gogame.ui.groups.enums.UserStatus
import evlebex.com.br.gogame.ui.groups.model.AddUserFromGroupRequest
import evlebex.com.br.gogame.ui.groups.model.CreateGroupDataResonse
import evlebex.com.br.gogame.ui.groups.model.CreateGroupRequest
import evlebex.com.br.gogame.ui.groups.model.JoinGroupRequest
import evlebex.com.br.gogame.ui.groups.model.RemoveUserFromGroupRequest
import evlebex.com.br.gogame.ui.view.search.dtos.GroupFilterDTO
import evlebex.com.br.gogame.ui.view.search.dtos.GroupResponseDTO
import evlebex.com.br.gogame.ui.view.search.dtos.UserDTO

/**
 * The injected groupsService is the only field the class declares, and every method delegates its
 * request to it. Sending goes through enqueue from WebClient.
 */
class GroupWebClient(
    private val groupsService: GroupsService
) : WebClient() {
    /**
     * Searches groups. The query is wrapped in a GroupFilterDTO body, while console and offset are
     * passed to the service as separate arguments, unchanged and including a null console.
     */
    fun apply(
        query: String?,
        console: String?,
        offset: Int,
        onSuccess: (
            data: List<Group>
        ) -> Unit,
        onError: (errorMesage: String) -> Unit
    ) {
        val call = groupsService.apply(GroupFilterDTO(query), console = console, offset = offset)

        enqueue(
            call,
            onSuccess = {
                val listGroups = it.result.groups.map { groupDTO -> groupDTO.toModel() }
                onSuccess(listGroups)
            },
            onError = onError
        )
    }

    fun getUserStatus(groupId: String, onSuccess: (UserStatus) -> Unit, onError: (String) -> Unit) {
        val call = groupsService.getUserStatus(groupId)

        enqueue(call, onSuccess = {
            onSuccess(it.result ?: UserStatus.NOT_ASSIGNED)
        }, onError)
    }

    fun fetchUsersGroup(
        groupId: String,
        onSuccess: (users: List<UserDTO>) -> Unit,
        onError: (error: String) -> Unit
    ) {
        val call = groupsService.fetchUsersGroup(groupId)

        enqueue(
            call,
            onSuccess = { response -> onSuccess(response.result) },
            onError = {
                Log.i("group", it)
                onError(it)
            }
        )
    }

    fun joinGroup(
        groupId: String,
        onSuccess: (message: String) -> Unit,
        onError: (error: String) -> Unit
    ) {
        val call = groupsService.joinGroup(JoinGroupRequest(groupId))

        enqueue(
            call,
            onSuccess = { response -> onSuccess(response.result) },
            onError = {
                Log.i("group", it)
                onError(it)
            }
        )
    }

    fun fetchGroups(
        userId: String,
        onSuccess: (response: GroupResponseDTO) -> Unit,
        onError: (error: String) -> Unit
    ) {
        val call = groupsService.fetchGroups(userId)

        enqueue(
            call,
            onSuccess = { response -> onSuccess(response.result) },
            onError = {
                Log.i("group", it)
                onError(it)
            }
        )
    }

    fun createGroup(
        request: CreateGroupRequest,
        onSuccess: (response: CreateGroupDataResonse) -> Unit,
        onError: (error: String) -> Unit
    ) {
        val call = groupsService.createGroup(request)

        enqueue(
            call,
            onSuccess = { response -> onSuccess(response.result) },
            onError = {
                Log.i("group", it)
                onError(it)
            }
        )
    }

    fun updateGroup(
        request: CreateGroupRequest,
        onSuccess: (response: Any?) -> Unit,
        onError: (error: String) -> Unit
    ) {
        val call = groupsService.updateGroup(request)

        // Named closure objects built from onSuccess and onError are passed here instead of
        // lambdas. They follow the call positionally.
        enqueue(
            call,
            GroupWebClientUpdateGroupClosure(onSuccess),
            GroupWebClientUpdateGroupClosure2(onError)
        )
    }

    fun removeUserFormGroup(
        request: RemoveUserFromGroupRequest,
        onSuccess: (result: List<String>) -> Unit,
        onError: (error: String) -> Unit
    ) {
        // The caller's request object is handed to the service's removerUserGroup as built, and
        // the result reaches the caller through the closure objects below.
        val call = groupsService.removerUserGroup(request)
        enqueue(
            call,
            GroupWebClientRemoveUserFormGroupClosure(onSuccess),
            GroupWebClientRemoveUserFormGroupClosure2(onError)
        )
    }

    fun removeUsersFormGroup(
        groupId: String,
        map: HashMap<String, ArrayList<Int>>,
        onSuccess: (result: List<String>) -> Unit,
        onError: (error: String) -> Unit
    ) {
        // groupId and map go to the service as separate arguments. The map is passed as given,
        // with no checks, so an empty map is sent as empty.
        val call = groupsService.removerUsersGroup(groupId, map)

        enqueue(call, GroupWebClientRemoveUsersFormGroupClosure(onSuccess), GroupWebClientRemoveUsersFormGroupClosure2(onError))
    }

    fun removeGroup(
        groupId: String,
        onSuccess: (response: Any?) -> Unit,
        onError: (error: String) -> Unit
    ) {
        val call = groupsService.removeGroup(groupId)

        // As in updateGroup, the success and error callbacks reach enqueue only through the
        // closure objects.
        enqueue(
            call, GroupWebClientRemoveGroupClosure(onSuccess), GroupWebClientRemoveGroupClosure2(onError)
        )
    }

    fun exitGroup(
        groupId: String,
        onSuccess: (response: Any) -> Unit,
        onError: (error: String) -> Unit
    ) {
        val call = groupsService.exitGroup(groupId)

        enqueue(call,
            onSuccess = { response ->
                onSuccess(response.result)
                Log.i("exitGroup WebClient", response.result.toString())
            },
            onError = {
                Log.i("exitGroup WebClient", it)
                onError(it)
            })
    }

    fun addUserFormGroup(
        request: AddUserFromGroupRequest,
        onSuccess: (result: String) -> Unit,
        onError: (error: String) -> Unit
    ) {
        val call = groupsService.addUserGroup(request)

        // The service's string result goes straight to onSuccess, and errors are logged under
        // "group" before being forwarded.
        enqueue(
            call,
            onSuccess = { response -> onSuccess(response.result) },
            onError = {
                Log.i("group", it)
                onError(it)
            }
        )
    }
}
