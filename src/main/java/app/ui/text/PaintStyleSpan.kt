/*
 * A text span that makes glyphs draw filled or outlined, following a Compose DrawStyle. Because it
 * implements UpdateAppearance, it changes how text is painted, not how it is measured. Fill sets
 * the paint to fill. A Stroke sets the paint to stroke and copies its width and miter. Its join
 * and cap are mapped onto the Android enums, and any unmatched value falls back to miter join and
 * butt cap.
 */
package app.ui.text

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin

class PaintStyleSpan(
    private val style: DrawStyle
) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(paint: TextPaint?) {
        // A null paint is left untouched.
        if (paint == null) return
        // There is no else branch, so a DrawStyle that is neither Fill nor a Stroke leaves the
        // paint as it was.
        when (style) {
            Fill -> paint.style = Paint.Style.FILL
            is Stroke -> {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = style.width
                paint.strokeMiter = style.miter
                paint.strokeJoin = when (style.join) {
                    StrokeJoin.Miter -> Paint.Join.MITER
                    StrokeJoin.Round -> Paint.Join.ROUND
                    StrokeJoin.Bevel -> Paint.Join.BEVEL
                    else -> Paint.Join.MITER
                }
                paint.strokeCap = when (style.cap) {
                    StrokeCap.Butt -> Paint.Cap.BUTT
                    StrokeCap.Round -> Paint.Cap.ROUND
                    StrokeCap.Square -> Paint.Cap.SQUARE
                    else -> Paint.Cap.BUTT
                }
                // Removes any path effect already on the paint, so the outline is drawn as one
                // continuous line.
                paint.pathEffect = null
            }
        }
    }
}
