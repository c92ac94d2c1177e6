/*
 * Dialog button listener that runs the confirm callback first and then dismisses the dialog.
 */
package evlebex.com.br.gogame.ui.groups.activities

import android.content.DialogInterface

class GroupActivityShowOptionsForWish222Closure(val confirm: () -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        confirm()
        di.dismiss()
    }

}
