/*
 * Callback that asks its implementer to refresh its values.
 */
package evlebex.com.br.gogame.ui.view.games;

public interface OnSelectedPage {
    public void updateValues();

}
