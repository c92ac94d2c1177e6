/*
 * Room type converter that turns a List of User into JSON text with a shared Gson instance and
 * parses such text back into User objects.
 */
package evlebex.com.br.gogame.util.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import evlebex.com.br.gogame.data.models.user.User;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/***
 * Abstrai o parser entre um objeto genérico de {@link List} e uma {@link String}.
 */
public class UserListTypeConverter {

    private static Gson gson = new Gson();

    @TypeConverter
    public static List<User> stringToObjectList(String data) {

        // Null gives a new mutable ArrayList rather than null, so callers can iterate and append
        // without a check.
        if (data == null) {
            return new ArrayList<>();
        }

        Type listType = new TypeToken<List<User>>() {}.getType();

        return gson.fromJson(data, listType);
    }

    @TypeConverter
    public static String objectListToString(List<User> objects) {
        return gson.toJson(objects);
    }
}
