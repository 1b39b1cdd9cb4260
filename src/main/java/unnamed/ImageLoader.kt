package unnamed

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads images from URLs into views with Glide. */
object ImageLoader {
    val instance: ImageLoader get() = this

    fun load(context: Context?, url: String?, view: ImageView) = loadImage(context, url, view)

    fun loadImage(context: Context?, url: String?, view: ImageView) {
        if (context == null || (context is Activity && context.isDestroyed)) return
        Glide.with(context).load(url).into(view)
    }
}
