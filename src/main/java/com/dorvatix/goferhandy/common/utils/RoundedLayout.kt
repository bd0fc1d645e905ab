package com.dorvatix.goferhandy.common.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.widget.FrameLayout

/** FrameLayout that clips its children to a circle (the map preview while a provider is searched). */
class RoundedLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val path = Path()

    override fun dispatchDraw(canvas: Canvas) {
        path.reset()
        path.addCircle(width / 2f, height / 2f, minOf(width, height) / 2f, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
        canvas.restore()
    }
}
