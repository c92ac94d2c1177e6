/*
 * Holds a follow-state int paired with either a numeric id or a User; each constructor sets only
 * one of the two, leaving the other at 0 or null.
 */
package evlebex.com.br.gogame.util.bus;

import evlebex.com.br.gogame.data.models.user.User;

public class OperationWithUser {

    public int id;
    public int isFollowing;
    public User user;

    public OperationWithUser(int id, int isFollowing){
        this.id = id;
        this.isFollowing = isFollowing;
    }

    public OperationWithUser(int isFollowing, User user){
        this.user = user;
        this.isFollowing = isFollowing;
    }

    public User getUser() {
        return user;
    }
}
