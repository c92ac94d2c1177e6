/*
 * Gathers string constants in one object so that keys and status values, such as those for games,
 * platforms, events and invitations, are written once and shared.
 */
package evlebex.com.br.gogame.util

object Constants {
    const val GAME_ID = "gameId"
    const val PLATFORM_ID = "platform_id"
    const val EVENT_CREATE = "event_create"
    const val EVENT_ID = "event_id"
    const val EVENT_KEY = "event_key"
    const val EVENT_STATUS = "event_status"
    // INVITE USER TO EVENT
    const val INVITED = "invited"
    const val NO = "no"
    const val ALLSET = "allset"
    const val BANNED = "banned"
    const val PLAYERS = "players"
    const val ADMIN = "admin"

    const val ZINVITED = "zinvited"
}
