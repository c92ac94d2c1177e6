/*
 * Holds one app-wide LiveData text value that any screen can observe or set.
 */
package evlebex.com.br.gogame.ui.event.session

import androidx.lifecycle.MutableLiveData

object EventSession {
    var typeAdapterUser: MutableLiveData<String> = MutableLiveData()
}
