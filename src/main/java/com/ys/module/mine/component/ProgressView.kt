/*
 * A plain View that draws one filled rectangle from its left edge, as wide as progress says;
 * setting progress redraws it at once.
 */
package com.ys.module.mine.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A thin bar; [progress] (0..100) fills that share of its width.
 */
class ProgressView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint().apply { color = Color.parseColor("#1565C0") }

    var progress = 0
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        // width * progress is an Int product that is then divided as a float, so a 300 px view at
        // 40 draws to 120f.
        canvas.drawRect(0f, 0f, width * progress / 100f, height.toFloat(), paint)
    }
}
