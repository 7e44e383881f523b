/*
 * Redraws a bitmap for Picasso as a rounded rectangle of the same size, inset by margin pixels on
 * every side, so the border and corners stay transparent.
 */
package ui

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.squareup.picasso.Transformation

class RoundedTransform(private val radius: Int, private val margin: Int) : Transformation {
    override fun transform(source: Bitmap): Bitmap {
        val paint = Paint()
        paint.isAntiAlias = true
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val output =
            Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        // For a 100x100 source with margin 5, the rounded rectangle spans 5 to 95 on both axes.
        canvas.drawRoundRect(
            RectF(
                margin.toFloat(),
                margin.toFloat(),
                (source.width - margin).toFloat(),
                (source.height - margin).toFloat()
            ),
            radius.toFloat(),
            radius.toFloat(),
            paint
        )
        if (source != output) {
            source.recycle()
        }

        return output
    }

    /**
     * Picasso uses this key for caching, so it must change whenever radius or margin does.
     */
    override fun key(): String {
        return "rounded(radius=$radius, margin=$margin)"
    }
}
