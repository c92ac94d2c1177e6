/*
 * Dialog button listener that just dismisses its dialog, whichever button was pressed.
 */
package evlebex.com.br.gogame.ui.view.games

import android.content.DialogInterface

internal object GameDetailActivityAskIfGameIsClearedClosure2 : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
