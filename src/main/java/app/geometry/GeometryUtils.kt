/*
 * Stateless geometry helpers for Compose offsets. polarToRotated clamps a point into the unit disc
 * through cartesianToPolar, which packs the angle into x and the radius into y; rotatePoint then
 * rebuilds x and y, and toDiamond stretches the disc onto the square, which shearOffset maps back
 * onto the disc.
 */
package app.geometry

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt

object GeometryUtils {
    // Smallest rectangle that contains all of the given rectangles.
    fun reduce(rectangles: List<Rect>): Rect = rectangles.reduce { total, rect ->
        Rect(
            left = min(total.left, rect.left),
            top = min(total.top, rect.top),
            right = max(total.right, rect.right),
            bottom = max(total.bottom, rect.bottom)
        )
    }

    /**
     * For n = 6, sin(π/6) = 0.5 gives 0.5 / 0.5 = 1.
     */
    fun gapRatio(n: Int): Float = sin(PI.toFloat() / n).let { it / (1 - it) }
    /**
     * Uses at least 2 and adds sin instead of subtracting it, so n = 2 gives 0.5 and n = 6 gives
     * 0.5 / 1.5 ≈ 0.33.
     */
    fun gapRatioClamped(n: Int): Float = sin(PI.toFloat() / max(n, 2)).let { it / (1 + it) }

    // Returns (angle, radius), with the radius clamped to 1.
    private fun cartesianToPolar(point: Offset): Offset {
        val (x, y) = point
        // Shifting by 2π puts the angle in (-2π, 0]: for (0, 1), atan2 gives π/2 and the result
        // -3π/2 points the same way.
        return Offset(
            x = -((-atan2(y, x) + (2 * PI).toFloat()) % (2 * PI).toFloat()),
            y = hypot(x, y).coerceIn(0f, 1f)
        )
    }

    fun degreesToRadians(degrees: Float): Float = degrees * PI.toFloat() / 180f

    // Elliptical grid mapping from the unit disc onto the square.
    private fun toDiamond(a: Offset): Offset {
        val x2 = a.x * a.x
        val y2 = a.y * a.y
        val r2 = 2f + x2 - y2
        val s2 = 2f - x2 + y2
        // For (√2/2, √2/2), u = w = 4 and v = t = 0, giving the corner (1, 1); max(…, 0) keeps
        // float rounding from passing sqrt a negative value, which would give NaN.
        val u = r2 + 2f * sqrt(2f) * a.x
        val v = r2 - 2f * sqrt(2f) * a.x
        val w = s2 + 2f * sqrt(2f) * a.y
        val t = s2 - 2f * sqrt(2f) * a.y
        return Offset(
            x = 0.5f * sqrt(max(u, 0f)) - 0.5f * sqrt(max(v, 0f)),
            y = 0.5f * sqrt(max(w, 0f)) - 0.5f * sqrt(max(t, 0f))
        )
    }

    // Converts (angle, radius) back to cartesian coordinates before mapping.
    private fun rotatePoint(point: Offset): Offset =
        toDiamond(Offset(cos(point.x) * point.y, point.y * sin(point.x)))

    fun polarToRotated(point: Offset): Offset = rotatePoint(cartesianToPolar(point))

    @Composable
    fun toSp(value: Float): TextUnit = with(LocalDensity.current) { value.toSp() }

    /**
     * Sends (1, 1) to about (0.707, 0.707), the point toDiamond sends to (1, 1).
     */
    fun shearOffset(offset: Offset) = Offset(
        x = offset.x * sqrt(1 - offset.y * offset.y / 2),
        y = offset.y * sqrt(1 - offset.x * offset.x / 2)
    )
}
