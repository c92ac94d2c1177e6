package evlebex.com.br.gogame.data.models;

/**
 * Answer of the node backend to POST v2.7.10/chats: the id of the chat created (or found).
 */
public class NewChatNode {

    private int id;

    public int getId() {
        return id;
    }
}
