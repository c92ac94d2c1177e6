/*
 * Converts between Event and String, using Event's String constructor one way and its toString the
 * other.
 */
package evlebex.com.br.gogame.util.converters

import androidx.room.TypeConverter
import evlebex.com.br.gogame.data.models.Event

class GroupTypeConverter {
    @TypeConverter
    fun stringToGroup(data: String): Event {
        return Event(data)
    }

    @TypeConverter
    fun groupToString(value: Event): String {
        return value.toString()
    }
}
