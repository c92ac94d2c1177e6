/*
 * Room type converter that stores a List of Console as one JSON string column through a shared
 * Gson instance, and parses that text back into Console objects.
 */
package evlebex.com.br.gogame.util.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import evlebex.com.br.gogame.data.models.Console;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

/***
 * Abstrai o parser entre um objeto genérico de {@link List} e uma {@link String}.
 */
public class ConsoleTypeConverter {

    private static Gson gson = new Gson();

    @TypeConverter
    public static List<Console> stringToObjectList(String data) {
        // A null column reads as an immutable empty list, so callers can't add to it.
        if (data == null) {
            return Collections.emptyList();
        }
        Type listType = new TypeToken<List<Console>>() {}.getType();
        return gson.fromJson(data, listType);
    }

    @TypeConverter
    public static String objectListToString(List<Console> objects) {
        return gson.toJson(objects);
    }
}
