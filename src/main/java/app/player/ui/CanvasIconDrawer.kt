/*
 * Draws one of four icons in a single color into any DrawScope, with kind choosing the shape and
 * any value above 2 falling through to the last branch. Every position and stroke width is a
 * fraction of the canvas size, so the same instance scales to whatever size it is drawn at.
 * Because the class is itself a (DrawScope) -> Unit, an instance can be passed anywhere such a
 * draw lambda is expected.
 */
package app.player.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

class CanvasIconDrawer(
    private val color: Color,
    private val kind: Int,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        when (kind) {
            0 -> { // magnifier: ring plus diagonal handle
                // Stroke and radius come from minDimension so a non-square canvas still gets a
                // round ring and even strokes; on 100x100 that is a 13 px stroke and a 35 px
                // radius centred at (42, 42).
                val strokeWidth = drawScope.size.minDimension * 0.13f
                val radius = drawScope.size.minDimension * 0.35f
                val cx = drawScope.size.width * 0.42f
                val cy = drawScope.size.height * 0.42f
                drawScope.drawCircle(
                    color = color,
                    radius = radius,
                    center = Offset(cx, cy),
                    style = Stroke(width = strokeWidth),
                )
                // The handle starts radius*0.7 down and right of the centre, close to the ring at
                // 45 degrees, and runs to the 92% corner, so on 100x100 it runs from (66.5, 66.5)
                // to (92, 92).
                val handle = radius * 0.7f
                drawScope.drawLine(
                    color = color,
                    start = Offset(cx + handle, cy + handle),
                    end = Offset(drawScope.size.width * 0.92f, drawScope.size.height * 0.92f),
                    strokeWidth = strokeWidth,
                    cap = StrokeCap.Round,
                )
            }
            1 -> { // x / close
                val strokeWidth = drawScope.size.minDimension * 0.13f
                // Both diagonals are inset 20% from every edge, so the round caps stay inside the
                // canvas.
                drawScope.drawLine(
                    color = color,
                    start = Offset(drawScope.size.width * 0.2f, drawScope.size.height * 0.2f),
                    end = Offset(drawScope.size.width * 0.8f, drawScope.size.height * 0.8f),
                    strokeWidth = strokeWidth,
                    cap = StrokeCap.Round,
                )
                drawScope.drawLine(
                    color = color,
                    start = Offset(drawScope.size.width * 0.8f, drawScope.size.height * 0.2f),
                    end = Offset(drawScope.size.width * 0.2f, drawScope.size.height * 0.8f),
                    strokeWidth = strokeWidth,
                    cap = StrokeCap.Round,
                )
            }
            2 -> { // pause
                val barW = drawScope.size.width * 0.18f
                val gap = drawScope.size.width * 0.18f
                val h = drawScope.size.height * 0.7f
                // Two bars plus the gap span 54% of the width and 70% of the height, centred both
                // ways; on 100x100 startX is 23 and startY is 15.
                val startX = (drawScope.size.width - (barW * 2 + gap)) / 2f
                val startY = (drawScope.size.height - h) / 2f
                val stroke = barW
                // Round caps extend half a stroke past each endpoint, so the ends are pulled in by
                // stroke/2 to keep the bar within h; the first bar's centre is x 32 on a 100-wide
                // canvas.
                drawScope.drawLine(
                    color = color,
                    start = Offset(startX + stroke / 2, startY + stroke / 2),
                    end = Offset(startX + stroke / 2, startY + h - stroke / 2),
                    strokeWidth = stroke,
                    cap = StrokeCap.Round,
                )
                // The second bar sits one bar and one gap further right, centre x 68 on 100 wide.
                drawScope.drawLine(
                    color = color,
                    start = Offset(startX + barW + gap + stroke / 2, startY + stroke / 2),
                    end = Offset(
                        startX + barW + gap + stroke / 2,
                        startY + h - stroke / 2
                    ),
                    strokeWidth = stroke,
                    cap = StrokeCap.Round,
                )
            }
            else -> { // play
                drawScope.drawPath(
                    path = Path().apply {
                        moveTo(drawScope.size.width * 0.22f, drawScope.size.height * 0.12f)
                        lineTo(drawScope.size.width * 0.88f, drawScope.size.height * 0.5f)
                        lineTo(drawScope.size.width * 0.22f, drawScope.size.height * 0.88f)
                        close()
                    },
                    color = color,
                )
            }
        }
    }
}
