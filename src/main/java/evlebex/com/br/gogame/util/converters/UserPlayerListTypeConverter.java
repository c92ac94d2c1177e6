/*
 * Room type converter that saves a List of UserPlayerVO as JSON text through a shared Gson
 * instance and rebuilds the objects on read.
 */
package evlebex.com.br.gogame.util.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import evlebex.com.br.gogame.data.models.event.UserPlayerVO;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/***
 * Abstrai o parser entre um objeto genérico de {@link List} e uma {@link String}.
 */

public class UserPlayerListTypeConverter {

    private static Gson gson = new Gson();

    @TypeConverter
    public static List<UserPlayerVO> stringToObjectList(String data) {

        // Null text yields a fresh mutable ArrayList.
        if (data == null) {
            return new ArrayList<>();
        }

        // The TypeToken subclass carries the UserPlayerVO element type, so Gson builds typed
        // objects instead of maps.
        Type listType = new TypeToken<List<UserPlayerVO>>() {}.getType();

        return gson.fromJson(data, listType);
    }

    @TypeConverter
    public static String objectListToString(List<UserPlayerVO> objects) {
        return gson.toJson(objects);
    }
}
