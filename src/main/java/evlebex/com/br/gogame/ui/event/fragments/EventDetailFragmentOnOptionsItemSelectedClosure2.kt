/*
 * Dialog button listener that only dismisses the dialog, leaving event and activity untouched.
 */
package evlebex.com.br.gogame.ui.event.fragments

import android.content.DialogInterface

internal object EventDetailFragmentOnOptionsItemSelectedClosure2 : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
