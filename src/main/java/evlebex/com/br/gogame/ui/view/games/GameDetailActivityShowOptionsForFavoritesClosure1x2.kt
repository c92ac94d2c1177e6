/*
 * Shared, stateless dialog listener whose only action is dismissing the dialog, for any button.
 */
package evlebex.com.br.gogame.ui.view.games

import android.content.DialogInterface

internal object GameDetailActivityShowOptionsForFavoritesClosure1x2 : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
