/*
 * Sets a FollowStateCheckBox's checked state from a string parsed by parseBoolean.
 */
package evlebex.com.br.gogame.ui.friends.bindings

import androidx.databinding.BindingAdapter
import evlebex.com.br.gogame.data.extensions.parseBoolean
import evlebex.com.br.gogame.ui.friends.views.FollowStateCheckBox

@BindingAdapter("checked")
fun FollowStateCheckBox.checked(text: String) {
    isChecked = text.parseBoolean()
}
