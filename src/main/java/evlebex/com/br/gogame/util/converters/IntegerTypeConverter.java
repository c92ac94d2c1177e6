/*
 * Room type converter between a List of Integer and its JSON text, such as [1,2,3], using one
 * shared Gson instance.
 */
package evlebex.com.br.gogame.util.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class IntegerTypeConverter {

    private static Gson gson = new Gson();

    @TypeConverter
    public static List<Integer> stringToObjectList(String data) {
        // Null text gives an immutable empty list, while a null list is written as the text
        // "null".
        if (data == null) {
            return Collections.emptyList();
        }

        Type listType = new TypeToken<List<Integer>>() {}.getType();
        return gson.fromJson(data, listType);
    }

    @TypeConverter
    public static String objectListToString(List<Integer> objects) {
        return gson.toJson(objects);
    }
}
