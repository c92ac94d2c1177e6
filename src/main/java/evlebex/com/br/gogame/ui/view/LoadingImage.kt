/*
 * Shows an animated loading GIF: the init block has Glide load the loading drawable as a GIF into
 * this ImageView. show and hide only toggle visibility, and hiding uses GONE, so the view takes up
 * no layout space.
 */
package evlebex.com.br.gogame.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import evlebex.com.br.gogame.R

class LoadingImage @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle:Int = 0)
    : ImageView(context, attributeSet, defStyle) {

    init {
        Glide.with(context).asGif().load(R.drawable.loading).into(this)
    }

    fun show() {
        this.visibility = View.VISIBLE
    }

    fun hide() {
        this.visibility = View.GONE
    }
}
