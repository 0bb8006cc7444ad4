/*
 * Adds a badge centred on the top-right corner of the content, drawn after the content so it sits
 * on top. Text "0" or null adds nothing, blank text draws a plain dot, and other text is drawn in
 * white over a dot or a pill. The drawing lambda is remembered against every input, so it is
 * rebuilt only when one of them changes, and it is then handed to drawWithContent.
 */
package com.selbelia.hrplus.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selbelia.hrplus.common.theme.background
import com.selbelia.hrplus.common.theme.white

@Composable
fun Modifier.redPoint(
        pointSize: Dp,
        color: Color = background,
        text:String? = "",
        textSize: TextUnit = 12.sp,
        offset: Offset = Offset.Zero
): Modifier {
    val measure = rememberTextMeasurer()
    // Since the text measurer and color are among the keys, a change to any of them also gives a
    // new lambda.
    val onDraw = remember<ContentDrawScope.() -> Unit>(text, offset, textSize, measure, pointSize, color) {
        draw@{
            drawContent()
            // "0" is treated as a zero count and shows no badge.
            if (text == "0") {
                return@draw
            }
            if (text != null) {
                val gl = drawContext
                val size = gl.size
                // The canvas save and restore keep the offset translation from affecting later
                // drawing, and the size read just above is put back afterwards.
                gl.canvas.save()
                gl.transform.translate(left = offset.x, top = offset.y)
                // The anchor is the right edge at the top, so half of the badge hangs outside the
                // content bounds.
                val start = Offset(x = this.size.width, y = 0f)
                if (text.isBlank()) {
                    drawCircle(
                        color = color,
                        radius = (pointSize / 2).toPx(),
                        center = start
                    )
                } else {
                    val gap = 3.dp.toPx()
                    val textLayoutResult = measure.measure(
                        text = text,
                        style = TextStyle(
                            color = white,
                            fontSize = textSize
                        )
                    )
                    // Subtracting half the text size centres the text on the anchor.
                    val textOffset =
                        start - Offset(
                            x = (textLayoutResult.size.width / 2f),
                            y = (textLayoutResult.size.height / 2f)
                        )
                    // When the text plus a 3dp gap on each side is wider than pointSize, the badge
                    // becomes a pill. At density 1 with a 16dp point, 14px text needs 14 + 6 = 20,
                    // so it is drawn as a 20x16 rect with corner radius 8, which gives fully round
                    // ends; narrower text gets the circle.
                    if (textLayoutResult.size.width
                                + gap * 2 > pointSize.toPx()
                    ) {
                        val size = Size(textLayoutResult.size.width + gap * 2, pointSize.toPx())
                        drawRoundRect(
                            color = color,
                            size = size,
                            topLeft = start - Offset(size.width / 2, size.height / 2),
                            cornerRadius = CornerRadius(size.height / 2, size.height / 2)
                        )
                    } else drawCircle(
                        color = color,
                        radius = (pointSize / 2).toPx(),
                        center = start
                    )
                    drawText(textLayoutResult = textLayoutResult, topLeft = textOffset)
                }
                gl.canvas.restore()
                gl.size = size
            }
        }
    }
    return drawWithContent(onDraw)
}
