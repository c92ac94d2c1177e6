/*
 * Converts between User and String, using User's String constructor one way and its toString the
 * other.
 */
package evlebex.com.br.gogame.util.converters

import androidx.room.TypeConverter
import evlebex.com.br.gogame.data.models.user.User

class UserTypeConverter {

    @TypeConverter
    fun stringToUser(data: String): User {
        return User(data)
    }

    @TypeConverter
    fun userToString(value: User): String {
        return value.toString()
    }
}
