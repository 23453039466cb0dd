// Stand-in for the SlyCalendarView date picker, which is not served here: a CalendarView dialog
// that picks one day or, when not single, a first and a last day.
package ru.slybeaver.slycalendarview

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CalendarView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import java.text.DateFormat
import java.util.Calendar

class SlyCalendarDialog : DialogFragment() {
    private var single = false
    private var callback: Callback? = null
    private var backgroundColor = Color.WHITE
    private var selectedTextColor = Color.WHITE
    /**
     * Here selectedColor only tints the Cancel and OK text, and selectedTextColor only the header
     * text. No day in the CalendarView takes these colours, unlike the library, which marks the
     * chosen days with them.
     */
    private var selectedColor = Color.BLACK
    private var headerColor = Color.BLACK
    private var firstDate: Calendar? = null
    private var secondDate: Calendar? = null

    fun setSingle(single: Boolean) = apply { this.single = single }

    fun setCallback(callback: Callback) = apply { this.callback = callback }

    fun setBackgroundColor(color: Int) = apply { backgroundColor = color }

    fun setSelectedTextColor(color: Int) = apply { selectedTextColor = color }

    fun setSelectedColor(color: Int) = apply { selectedColor = color }

    fun setHeaderColor(color: Int) = apply { headerColor = color }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val format = DateFormat.getDateInstance()
        val now = Calendar.getInstance()
        val today = day(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH))
        val calendarView = CalendarView(context).apply { date = today.timeInMillis }
        val header = TextView(context).apply {
            setBackgroundColor(headerColor)
            setTextColor(selectedTextColor)
            textSize = 20f
            setPadding(48, 48, 48, 48)
            text = format.format(today.time)
        }
        // Days are taken at midnight. A tap after a full range starts a new one.
        calendarView.setOnDateChangeListener { _, year, month, dayOfMonth ->
            val date = day(year, month, dayOfMonth)
            val first = firstDate
            if (single || first == null || secondDate != null) {
                firstDate = date
                secondDate = null
            } else if (date.before(first)) {
                firstDate = date
                secondDate = first
            } else {
                secondDate = date
            }
            header.text = listOfNotNull(firstDate, secondDate).joinToString(" – ") { format.format(it.time) }
        }
        val cancel = Button(context).apply {
            setText(android.R.string.cancel)
            setTextColor(selectedColor)
            setOnClickListener {
                callback?.onCancelled()
                dismiss()
            }
        }
        val ok = Button(context).apply {
            setText(android.R.string.ok)
            setTextColor(selectedColor)
            setOnClickListener {
                // With no day tapped, today (where the calendar opens) is taken.
                val first = firstDate ?: today
                // Days are built at midnight, so hours and minutes are always 0 here. The
                // library's dialog has a time picker, and the chosen values are passed instead.
                callback?.onDataSelected(first, secondDate, first.get(Calendar.HOUR_OF_DAY), first.get(Calendar.MINUTE))
                dismiss()
            }
        }
        val buttons = LinearLayout(context).apply {
            gravity = Gravity.END
            addView(cancel)
            addView(ok)
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(backgroundColor)
            addView(header)
            addView(calendarView)
            addView(buttons)
        }
    }

    private fun day(year: Int, month: Int, day: Int) = Calendar.getInstance().apply { clear(); set(year, month, day) }

    interface Callback {
        fun onDataSelected(firstDate: Calendar?, secondDate: Calendar?, hours: Int, minutes: Int)

        fun onCancelled()
    }
}
