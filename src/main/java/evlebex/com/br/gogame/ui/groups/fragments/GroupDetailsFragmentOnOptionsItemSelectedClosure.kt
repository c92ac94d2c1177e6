/*
 * On click, dismisses the dialog and asks the view model to remove its current group;
 * RemoveGroupObserver reaches the fragment through this listener.
 */
package evlebex.com.br.gogame.ui.groups.fragments

import android.content.DialogInterface

class GroupDetailsFragmentOnOptionsItemSelectedClosure(val fragment: GroupDetailsFragment) : DialogInterface.OnClickListener{
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
        fragment.groupViewModel.removeGroup(fragment.groupViewModel.group.id!!)
            .observe(fragment.requireActivity(), RemoveGroupObserver(this))
    }
}
