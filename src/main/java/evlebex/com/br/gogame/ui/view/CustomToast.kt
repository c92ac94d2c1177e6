/*
 * Shows a long, centered toast built from toast_custom_layout instead of the default text view.
 * The caller's title and description are placed in the inflated layout. The isSuccess flag then
 * picks three resources together: the description color, the icon drawable and the container
 * background. Success uses the success color, the check icon and the success background. Failure
 * uses the error color, the alert icon and the error background. Nothing is returned; the toast is
 * shown immediately.
 */
package evlebex.com.br.gogame.ui.view

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import evlebex.com.br.gogame.R

class CustomToast {

     companion object {
        fun createCustomToast(
            context: Context, titleText: String, descriptionText: String?,
            isSuccess: Boolean
        ) {
            val toast = Toast(context)
            val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflated with no parent, so layout parameters declared on the layout's root element
            // are not applied.
            val view = inflater.inflate(R.layout.toast_custom_layout, null)
            // The casts assume the layout has views with these ids of these exact types; a missing
            // id or other type throws here.
            val title: TextView = view.findViewById(R.id.title) as TextView
            val description: TextView = view.findViewById(R.id.text_description) as TextView
            val imageIcon: ImageView = view.findViewById(R.id.image_icon) as ImageView
            val container: ConstraintLayout = view.findViewById(R.id.container) as ConstraintLayout
            title.text = titleText
            description.text = descriptionText

            description.setTextColor(context.resources.getColor(
                if (isSuccess) R.color.success_description else R.color.error_description))

            imageIcon.background = context.resources.getDrawable(
                if (isSuccess) R.drawable.ic_check else R.drawable.ic_alert , null);

            container.background = context.resources.getDrawable(
                if (isSuccess) R.drawable.background_toast_info_success
                else R.drawable.background_toast_info_error, null);

            // Center flags are combined with zero x and y offsets, so the toast sits in the exact
            // middle of the screen.
            toast.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL, 0, 0)
            toast.duration = Toast.LENGTH_LONG
            // Setting a custom view replaces the default toast text.
            toast.view = view
            toast.show()

        }

    }
}
