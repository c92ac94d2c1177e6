/*
 * Callbacks for chat lists: row taps with their item, and image or link taps with a URL.
 */
package evlebex.com.br.gogame.ui.view.chat.adapter;

public interface OnListClick {
    void onClick(Object object);
    void onImage(String url);
    void onLink(String url);
}
