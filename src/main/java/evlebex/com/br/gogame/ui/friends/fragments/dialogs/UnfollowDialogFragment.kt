/*
 * Shows a confirmation dialog for unfollowing the User passed in the arguments under USER_KEY. The
 * confirm button hands that user's id to unfollowClickListener and then dismisses, while cancel
 * only dismisses. Arguments must be set before the dialog is created.
 */
package evlebex.com.br.gogame.ui.friends.fragments.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import evlebex.com.br.gogame.R
import evlebex.com.br.gogame.data.models.user.User
import evlebex.com.br.gogame.databinding.DialogFragmentUnfollowBinding
import evlebex.com.br.gogame.ui.fragments.dialogs.BaseDialogFragment

class UnfollowDialogFragment : BaseDialogFragment() {

    companion object {
        const val TAG = "unfollow_dialog"

        const val USER_KEY = "user_key"
    }

    private val binding: DialogFragmentUnfollowBinding by lazy {
        DialogFragmentUnfollowBinding.inflate(layoutInflater)
    }

    private val user: User by lazy {
        // The !! throws on the first access, in onCreateDialog, if the arguments or the User under
        // USER_KEY are missing.
        arguments?.getParcelable<User>(USER_KEY)!!
    }

    /**
     * Defaults to a no-op, so confirming before a caller assigns this only dismisses the dialog.
     */
    var unfollowClickListener: (userId: String) -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding.user = user

        val context = requireContext()

        return AlertDialog.Builder(context).apply {
            setView(binding.root)

            setPositiveButton(R.string.unfollow_button) { _, _ ->
                unfollowClickListener.invoke(user.id)
                dismiss()
            }

            setNegativeButton(R.string.cancel) { _, _ ->
                dismiss()
            }

            // The nickname gets an "@" prefix, so nickname "ana" fills the string's placeholder
            // with "@ana".
            binding.message.text = context.getString(R.string.unfollow_sure_thing, "@${user.nickname}")
        }.create()
    }
}
