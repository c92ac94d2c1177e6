/*
 * Converts between User and String, using User's String constructor one way and its toString the
 * other.
 */
package evlebex.com.br.gogame.util.converters

import evlebex.com.br.gogame.data.models.user.User

class UserTypeConverter {

    fun stringToUser(data: String): User {
        return User(data)
    }

    fun userToString(value: User): String {
        return value.toString()
    }
}
