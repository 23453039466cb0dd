// Stand-in for the divyanshu drawing library, which is not served here: a finger draws black
// lines on white, and Done returns the drawing as PNG bytes in the extra "bitmap".
package com.divyanshu.draw.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import java.io.ByteArrayOutputStream

class DrawingActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val drawView = DrawView(this)
        val done = Button(this).apply {
            text = "Done"
            setOnClickListener {
                val png = ByteArrayOutputStream()
                drawView.bitmap?.compress(Bitmap.CompressFormat.PNG, 100, png)
                setResult(RESULT_OK, Intent().putExtra("bitmap", png.toByteArray()))
                finish()
            }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(drawView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(done)
        })
    }

    /**
     * Only black strokes of one fixed width can be drawn here, while the library's DrawingActivity
     * also lets the user pick colours and stroke width and undo or redo strokes.
     */
    private class DrawView(context: Context) : View(context) {
        var bitmap: Bitmap? = null
        private var canvas: Canvas? = null
        private val path = Path()
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK
            style = Paint.Style.STROKE
            strokeWidth = 4 * resources.displayMetrics.density
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }

        override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also {
                it.eraseColor(Color.WHITE)
                canvas = Canvas(it)
            }
        }

        override fun onDraw(canvas: Canvas) {
            bitmap?.let { canvas.drawBitmap(it, 0f, 0f, null) }
            canvas.drawPath(path, paint)
        }

        override fun onTouchEvent(event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> path.moveTo(event.x, event.y)
                MotionEvent.ACTION_MOVE -> path.lineTo(event.x, event.y)
                MotionEvent.ACTION_UP -> {
                    // The finished line goes into the bitmap.
                    path.lineTo(event.x, event.y)
                    canvas?.drawPath(path, paint)
                    path.reset()
                }
            }
            invalidate()
            return true
        }
    }
}
