/*
 * Adapts an ImageView as a drawable target, reading and writing the image through the view itself.
 */
package app.image

import android.graphics.drawable.Drawable
import android.widget.ImageView

open class ImageViewTarget(override val view: ImageView) :
    ViewTarget() {
    override fun getDrawable(): Drawable? = view.drawable
    override fun setDrawable(drawable: Drawable?) = view.setImageDrawable(drawable)

    /**
     * Two targets are equal when they wrap the same view.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ImageViewTarget && view == other.view
    }

    override fun hashCode(): Int = view.hashCode()
}
