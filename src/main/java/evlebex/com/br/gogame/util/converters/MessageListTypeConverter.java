/*
 * Room type converter that saves a List of Message as JSON text with a shared Gson instance and
 * rebuilds the Message objects when reading.
 */
package evlebex.com.br.gogame.util.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import evlebex.com.br.gogame.data.models.Message;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/***
 * Abstrai o parser entre um objeto genérico de {@link List} e uma {@link String}.
 */
public class MessageListTypeConverter{

    private static Gson gson = new Gson();

    @TypeConverter
    public static List<Message> stringToMessage(String data) {

        // Null gives a new mutable ArrayList, so callers may append to the result.
        if (data == null) {
            return new ArrayList<>();
        }

        // The anonymous TypeToken keeps the Message element type at runtime, so Gson builds
        // Message objects rather than generic maps.
        Type listType = new TypeToken<List<Message>>() {}.getType();

        return gson.fromJson(data, listType);
    }

    @TypeConverter
    public static String objectListToString(List<Message> objects) {
        return gson.toJson(objects);
    }
}
