/*
 * Room type converter between a List of String and a JSON array string, e.g. ["a","b"], through a
 * shared Gson instance.
 */
package evlebex.com.br.gogame.util.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

/***
 * Abstrai o parser entre um objeto genérico de {@link List} e uma {@link String}.
 */

public class StringTypeConverter{

    private static Gson gson = new Gson();

    @TypeConverter
    public static List<String> stringToObjectList(String data) {
        // Null text gives an immutable empty list; a null list is written as the JSON text "null".
        if (data == null) {
            return Collections.emptyList();
        }

        Type listType = new TypeToken<List<String>>() {}.getType();
        return gson.fromJson(data, listType);
    }

    @TypeConverter
    public static String objectListToString(List<String> objects) {
        return gson.toJson(objects);
    }
}
