/*
 * Declares one callback that opens a private chat for a given nickname.
 */
package evlebex.com.br.gogame.ui.view.profile;

public interface NewChatView {

    void callNewChatPrivate(String nickname);
}
