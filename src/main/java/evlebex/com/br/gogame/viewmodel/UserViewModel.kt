/*
 * Forwards profile, counter, follower-list and follow-change requests for one fixed user id to
 * Users2Repository, returning its results unchanged.
 */
package evlebex.com.br.gogame.viewmodel

import androidx.lifecycle.ViewModel

import evlebex.com.br.gogame.api.repositories.Users2Repository
import evlebex.com.br.gogame.data.models.user.User

class UserViewModel (
    private val userId: String,
    private val userRepository: Users2Repository
) : ViewModel() {

    fun counters() = userRepository.profileCounter(userId)

    fun profile() = userRepository.details(userId)

    fun setFollowing(status: String) = userRepository.setFollow(userId, status)

    fun update(user: User) = userRepository.update(user)

    fun followers() = userRepository.followers(userId)

    fun following() = userRepository.following(userId)

    /**
     * The userId parameter shadows the property, so the user passed in is targeted; this sends
     * status "0", while follow sends "1".
     */
    fun unfollow(userId: String) = userRepository.setFollow(userId, "0")

    fun follow(userId: String) = userRepository.setFollow(userId, "1")
}
