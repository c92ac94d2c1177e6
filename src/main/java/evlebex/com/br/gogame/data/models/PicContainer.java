/*
 * Pairs a Pic with an int mode; the mode can change later, but the pic is fixed at construction.
 */
package evlebex.com.br.gogame.data.models;

public class PicContainer {

    int mode;
    Pic pic;

    public PicContainer(int mode, Pic pic) {
        this.mode = mode;
        this.pic = pic;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public Pic getPic() {
        return pic;
    }
}
