/*
 * Swaps the paint's typeface for the given one whenever text is measured and drawn, and fakes any
 * bold or italic that the old style had but the new typeface lacks.
 */
package com.dorvatix.goferhandy.common.custompalette

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/** Draws the spanned text with the given typeface. */
class CustomTypefaceSpan(family: String, private val newType: Typeface) : TypefaceSpan(family) {

    override fun updateDrawState(ds: TextPaint) = applyCustomTypeFace(ds)

    override fun updateMeasureState(paint: TextPaint) = applyCustomTypeFace(paint)

    private fun applyCustomTypeFace(paint: Paint) {
        val oldStyle = paint.typeface?.style ?: 0
        // Example: an old style of BOLD_ITALIC (3) and a new style of BOLD (1) give fake = 3 and
        // not 1 = 2, so only the italic is faked, with a skew.
        val fake = oldStyle and newType.style.inv()
        if (fake and Typeface.BOLD != 0) paint.isFakeBoldText = true
        if (fake and Typeface.ITALIC != 0) paint.textSkewX = -0.25f
        paint.typeface = newType
    }
}
