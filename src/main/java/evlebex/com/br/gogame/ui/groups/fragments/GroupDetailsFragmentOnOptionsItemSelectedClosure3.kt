/*
 * On click, dismisses the dialog and asks the view model to exit its current group;
 * ExitGroupObserver reaches the fragment through this listener.
 */
package evlebex.com.br.gogame.ui.groups.fragments

import android.content.DialogInterface

class GroupDetailsFragmentOnOptionsItemSelectedClosure3(val fragment: GroupDetailsFragment): DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
        fragment
            .groupViewModel
            .exitGroup(fragment.groupViewModel.group.id!!)
            .observe(fragment.requireActivity(), ExitGroupObserver(this))
    }
}
