/*
 * Holds data-binding adapters that load images with Glide and colour a RoundedImageView border by
 * status. downloadAvatar goes through a private overload that uses the default avatar as both
 * placeholder and error image. That overload shows a toast for exceptions thrown while starting
 * the request. Both borderStatus adapters share one mapping: "1" is green, "2" purple, "3" red,
 * and any other value, null included, is dark gray.
 */
package evlebex.com.br.gogame.ui.friends.bindings

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import evlebex.com.br.gogame.R
import evlebex.com.br.gogame.data.models.Status
import evlebex.com.br.gogame.di.GoGameApp
import evlebex.com.br.gogame.ui.widget.RoundedImageView

@BindingAdapter("downloadAvatar")
fun RoundedImageView.downloadAvatar(url: String) {
    val drawable = ContextCompat.getDrawable(context, R.drawable.default_avatar)
    downloadSrc(url, drawable)
}

@BindingAdapter("downloadSrc")
fun ImageView.downloadSrc(url: String) {
    Glide.with(context)
        .load(url)
        .into(this)
}

private fun ImageView.downloadSrc(url: String, drawable: Drawable?) {
    try {
        Glide.with(context)
            .load(url)
            .placeholder(drawable)
            .error(drawable)
            .into(this)
    } catch (e: Exception) {
        // Only exceptions thrown while building or starting the request reach here. A failed load
        // shows the error drawable instead.
        GoGameApp.getInstance().showCustomToast(e.message)
    }
}

/**
 * With requireAll = false, a layout may set only url; data binding then passes 0 for cornerRadius.
 */
@BindingAdapter(value = ["url", "cornerRadius"], requireAll = false)
fun ImageView.downloadSrc(url: String, cornerRadius: Int = 0) {
    Glide.with(context)
        .load(url)
        .apply(RequestOptions.bitmapTransform(RoundedCorners(cornerRadius)))
        .into(this)
}

@BindingAdapter("borderStatus")
fun RoundedImageView.borderStatus(status: Status) {
    // Passes the status string on, so Status objects and plain strings get the same colours.
    borderStatus(status.status)
}

@BindingAdapter("borderStatus")
fun RoundedImageView.borderStatus(status: String?) {
    applyBorderColorFor(status)
}

private fun RoundedImageView.applyBorderColorFor(status: String?) {
    when(status) {
        "1" -> {
            setBorderColor(ContextCompat.getColor(context, R.color.green))
        }
        "2" -> {
            setBorderColor(ContextCompat.getColor(context, R.color.purple))
        }
        "3" -> {
            setBorderColor(ContextCompat.getColor(context, R.color.red))
        }
        else -> { setBorderColor(ContextCompat.getColor(context, android.R.color.darker_gray)) }
    }
}
