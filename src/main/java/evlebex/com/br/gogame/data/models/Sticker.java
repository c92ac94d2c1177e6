package evlebex.com.br.gogame.data.models;

import android.graphics.drawable.Drawable;

/**
 * A chat sticker: code is the text sent (":name:"), image the drawable shown.
 */
public class Sticker {

    private String code;
    private Drawable image;

    public Sticker() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Drawable getImage() {
        return image;
    }

    public void setImage(Drawable image) {
        this.image = image;
    }
}
