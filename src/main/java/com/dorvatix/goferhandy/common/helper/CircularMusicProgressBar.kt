/*
 * setValue stores a clamped value and requests a redraw, and onDraw paints the ring on top of the
 * image.
 */
package com.dorvatix.goferhandy.common.helper

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** Image with a circular progress ring around it (0-100). */
class CircularMusicProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 8f }
    private val bounds = RectF()
    private var progress = 0f

    fun setValue(value: Float) {
        progress = value.coerceIn(0f, 100f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Insetting by half the 8px stroke keeps the ring inside the view: a width of 100 gives
        // bounds from 4 to 96.
        val inset = paint.strokeWidth / 2
        bounds.set(inset, inset, width - inset, height - inset)
        // Starts at -90 degrees, the top, and sweeps clockwise: progress 25 gives a 90-degree arc.
        canvas.drawArc(bounds, -90f, 360f * progress / 100f, false, paint)
    }
}
