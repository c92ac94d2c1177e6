/*
 * Holds one action row whose five values are fixed at construction and only read back afterwards.
 * The texts and icon are shown in the row, and the stored listener is handed over for the button.
 * The action itself therefore lives in whoever built the option.
 */
package evlebex.com.br.gogame.data.models;

import android.view.View;

/**
 * One action row of SteamAdapter: title, description, button text, icon URL and the button's
 * click listener.
 */
public class SteamOption {

    private String title;
    private String desc;
    private String buttonText;
    private String icon;
    private View.OnClickListener listener;

    public SteamOption(String title, String desc, String buttonText, String icon, View.OnClickListener listener) {
        this.title = title;
        this.desc = desc;
        this.buttonText = buttonText;
        this.icon = icon;
        this.listener = listener;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getIcon() {
        return icon;
    }

    public View.OnClickListener getListener() {
        return listener;
    }
}
