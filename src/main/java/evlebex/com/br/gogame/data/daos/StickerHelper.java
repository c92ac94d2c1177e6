package evlebex.com.br.gogame.data.daos;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import evlebex.com.br.gogame.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The chat stickers bundled with the app. A sticker is sent as its name between colons
 * (":circle:"); the key of each entry here is the bare name.
 */
public class StickerHelper {

    private static final Map<String, Integer> STICKERS = new LinkedHashMap<>();

    static {
        STICKERS.put("circle", R.drawable.sticker_circle);
        STICKERS.put("square", R.drawable.sticker_square);
        STICKERS.put("triangle", R.drawable.sticker_triangle);
        STICKERS.put("diamond", R.drawable.sticker_diamond);
        STICKERS.put("ring", R.drawable.sticker_ring);
        STICKERS.put("cross", R.drawable.sticker_cross);
    }

    private StickerHelper() {
    }

    /**
     * Every sticker by name, in a fixed order.
     */
    public static Map<String, Drawable> getAllStickers(Context context) {
        Map<String, Drawable> stickers = new LinkedHashMap<>();
        for (Map.Entry<String, Integer> entry : STICKERS.entrySet()) {
            stickers.put(entry.getKey(), ContextCompat.getDrawable(context, entry.getValue()));
        }
        return stickers;
    }

    /**
     * The sticker of that name, or null when there is none.
     */
    public static Drawable getSticker(String path, Context context) {
        Integer res = path == null ? null : STICKERS.get(path);
        return res == null ? null : ContextCompat.getDrawable(context, res);
    }
}
