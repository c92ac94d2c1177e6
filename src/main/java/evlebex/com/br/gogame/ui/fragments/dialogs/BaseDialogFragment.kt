/*
 * Empty abstract DialogFragment subclass that adds no behaviour of its own.
 */
package evlebex.com.br.gogame.ui.fragments.dialogs

import androidx.fragment.app.DialogFragment

abstract class BaseDialogFragment : DialogFragment()
