/*
 * Dialog button listener that dismisses the dialog first and then runs the cancel callback.
 */
package evlebex.com.br.gogame.ui.groups.activities

import android.content.DialogInterface

class GroupActivityShowOptionsForWish222Closure2(val cancel: () -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
        cancel()
    }

}
