/*
 * A dialog button handler whose only effect is dismissing the dialog.
 */
package evlebex.com.br.gogame.ui.groups.fragments

import android.content.DialogInterface

object GroupDetailsFragmentOnOptionsItemSelectedClosure2 : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
    }
}
