/*
 * Extension helpers that clamp, default and normalise Offset values against other offsets and
 * rectangles.
 */
package app.geometry

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.isUnspecified
import kotlin.math.min

// Clamps each coordinate between the matching coordinates of a and b.
fun Offset.lerp(a: Offset, b: Offset): Offset = Offset(x.coerceIn(a.x, b.x), y.coerceIn(a.y, b.y))

fun Offset.takeOrElse(producer: () -> Offset): Offset =
    when {
        isUnspecified -> producer()
        else -> this
    }

val Offset.minComponent: Float get() = min(x, y)

/**
 * The top-left corner maps to (0, 0) and the bottom-right corner to (1, 1).
 */
fun Offset.relativeToRect(rect: Rect) = (this - rect.topLeft).let {
    Offset(it.x / rect.width, it.y / rect.height)
}

/**
 * The center maps to (0, 0) and each edge to -1 or 1.
 */
fun Offset.relativeToRectScaled(rect: Rect) = (this - rect.center).let {
    Offset(it.x / rect.width, it.y / rect.height) * 2f
}
