/*
 * Paints a horizontal linear gradient over eight evenly spaced colour stops across the view's full
 * width. Touches go to an optional listener: start on down, stop on up or cancel, and a colour for
 * every event. colorAt repeats the gradient's linear interpolation in code, so the reported colour
 * matches the pixel under the finger.
 */
package com.braberia.word.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A horizontal strip of colours, black through the hues to white; touching it reports the colour
 * under the finger.
 */
class ColorPickerView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    interface OnColorPickerChangeListener {
        fun onColorChanged(picker: ColorPickerView?, color: Int)
        fun onStartTrackingTouch(picker: ColorPickerView?)
        fun onStopTrackingTouch(picker: ColorPickerView?)
    }

    private val colors = intArrayOf(
        Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.WHITE
    )
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var listener: OnColorPickerChangeListener? = null

    fun setOnColorPickerChangeListener(listener: OnColorPickerChangeListener) {
        this.listener = listener
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // The shader is rebuilt on each size change so the gradient spans the current width; null
        // positions spread the stops evenly.
        paint.shader = LinearGradient(0f, 0f, w.toFloat(), 0f, colors, null, Shader.TileMode.CLAMP)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> listener?.onStartTrackingTouch(this)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> listener?.onStopTrackingTouch(this)
        }
        // This runs for every action, including down and up, after the start or stop callback.
        listener?.onColorChanged(this, colorAt(event.x))
        // Returning true claims the whole gesture, so move and up events keep arriving here.
        return true
    }

    /** The colour at x px from the left edge: the gradient between its two neighbouring stops. */
    fun colorAt(x: Float): Int {
        // Width is at least 1 so an unmeasured view does not divide by zero. On a 700 px strip, x
        // = 150 gives 150/700 × 7 = 1.5, which means halfway from red to yellow.
        val position = (x / width.coerceAtLeast(1)).coerceIn(0f, 1f) * (colors.size - 1)
        // At x ≥ width the position is 7, so the index is clamped to 6 with fraction 1, which
        // yields white and keeps index + 1 in range.
        val index = position.toInt().coerceAtMost(colors.size - 2)
        val fraction = position - index
        val from = colors[index]
        val to = colors[index + 1]
        // Interpolates one 8-bit channel; for the 1.5 case green is 0 + 255 × 0.5 = 127.5,
        // truncated to 127, so the colour is rgb(255, 127, 0), always opaque.
        fun mix(shift: Int) = ((from shr shift and 0xff) + ((to shr shift and 0xff) - (from shr shift and 0xff)) * fraction).toInt()
        return Color.rgb(mix(16), mix(8), mix(0))
    }
}
