/*
 * Navigation directions from the platform search screen to event creation. The companion factory
 * wraps a PlatformModel in a private NavDirections whose getArguments packs it into a Bundle under
 * the key platformModel.
 */
package evlebex.com.br.gogame.ui.event.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import evlebex.com.br.gogame.R
import evlebex.com.br.gogame.ui.groups.model.PlatformModel
import java.io.Serializable

class SearchEventPlatformFragmentDirections private constructor() {
  private data class ActionSearchEventPlatformFragmentToCreateEventFragment(
    public val platformModel: PlatformModel
  ) : NavDirections {
    public override fun getActionId(): Int =
      R.id.action_searchEventPlatformFragment_to_createEventFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The check is on the class, not the instance, so Parcelable wins when PlatformModel
        // implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(PlatformModel::class.java)) {
          result.putParcelable("platformModel", this.platformModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PlatformModel::class.java)) {
          // Reached only when PlatformModel is Serializable but not Parcelable.
          result.putSerializable("platformModel", this.platformModel as Serializable)
        } else {
          // Thrown when getArguments runs, not when the directions are built, so construction
          // never fails here.
          throw UnsupportedOperationException(PlatformModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionSearchEventPlatformFragmentToCreateEventFragment(platformModel: PlatformModel):
        NavDirections = ActionSearchEventPlatformFragmentToCreateEventFragment(platformModel)
  }
}
