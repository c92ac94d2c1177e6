/*
 * Names the roles and states a user can have in a group.
 */
package evlebex.com.br.gogame.ui.groups.enums

enum class UserStatus {
    ADMIN, BANNED, INVITED, FOUNDER, NOT_ASSIGNED
}
