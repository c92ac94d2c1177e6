/*
 * Declares a ViewModel with no state or methods.
 */
package evlebex.com.br.gogame.ui.groups.viewmodels

import androidx.lifecycle.ViewModel

class ListGroupsViewModel : ViewModel()
