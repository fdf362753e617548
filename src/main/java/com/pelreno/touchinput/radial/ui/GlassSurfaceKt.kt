/*
 * Draws a rounded "glass" panel behind its content: an optional blurred backdrop bitmap, then a
 * translucent tint, then the children, centred in a BoxWithConstraints. All sizing and bitmap work
 * happens in the drawWithCache block, so it is redone only when the size changes or state read
 * there changes, not on every draw.
 */
package com.pelreno.touchinput.radial.ui

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.ceil

@Composable
fun GlassSurface(
    modifier: Modifier = Modifier,
    cornerRadius: Dp = Dp.Infinity,
    tintColor: Color = Color.White.copy(alpha = 0.15f),
    backgroundColor: Color = Color.Black.copy(alpha = 0.3f),
    blurRadius: Dp = 1.dp,
    content: @Composable BoxWithConstraintsScope.() -> Unit = {},
) {
    BoxWithConstraints(
        modifier = modifier.drawWithCache {
            val blurRadiusPx: Float = blurRadius.toPx()
            val width: Float = size.width
            val height: Float = size.height
            // A zero-size surface renders no bitmap and no tint; only the children are drawn.
            if ((width <= 0.0f) || (height <= 0.0f)) {
                return@drawWithCache onDrawWithContent { drawContent() }
            }
            // With the default infinite corner radius, a 100x40 px surface gets a 20 px radius,
            // giving a pill shape.
            val size: Size = Size(width, height)
            // Corner radius can't exceed half of the shorter side.
            val cornerRadiusPx: Float = minOf(cornerRadius.toPx(), size.minDimension / 2.0f)
            // A backdrop bitmap is made only when the background is visible and the blur radius is
            // positive.
            val hasTint: Boolean = (backgroundColor.alpha > 0.0f) && (blurRadiusPx > 0.0f)
            // Fractional radii round up to whole pixels, so 2.5 px becomes 3; without a tint it is
            // 0.
            val blurRadiusCeil: Int = ceil(if (hasTint) blurRadiusPx else 0.0f).toInt().coerceAtLeast(0)
            val blurEffect: ImageBitmap? = if (hasTint) {
                // Fractional sizes truncate, and each dimension is at least 1 px.
                RoundRectBlurRenderer.render(
                    size.width.toInt().coerceAtLeast(1),
                    size.height.toInt().coerceAtLeast(1),
                    cornerRadiusPx,
                    backgroundColor,
                    blurRadiusPx,
                    blurRadiusCeil,
                )
            } else {
                null
            }
            // The tint and then the children are drawn over the backdrop.
            onDrawWithContent {
                if (blurEffect != null) {
                    // The bitmap carries padding for the blur, so it starts above and left of the surface.
                    val padding = blurRadiusCeil.toFloat()
                    drawImage(image = blurEffect, topLeft = -Offset(padding, padding))
                }
                drawRoundRect(
                    color = tintColor,
                    topLeft = Offset(0.0f, 0.0f),
                    size = size,
                    cornerRadius = CornerRadius(cornerRadiusPx),
                )
                drawContent()
            }
        },
        contentAlignment = Alignment.Center,
        content = content,
    )
}
