/*
 * Keeps two lists of Pic, profile pictures and backgrounds; both start empty, and the getters
 * return the live lists.
 */
package evlebex.com.br.gogame.data.models;

import java.util.ArrayList;
import java.util.List;

public class ProfileImageList {

    private List<Pic> pics = new ArrayList<>();
    private List<Pic> bgs = new ArrayList<>(); // Plural de BG (background)

    public List<Pic> getPics() {
        return pics;
    }

    public List<Pic> getBgs() {
        return bgs;
    }
}
