/*
 * Robolectric tests for the calendar tab. Each test writes diary cards straight to storage through
 * BaseCard, opens the main screen and taps its second menu button. It then reads the week strip,
 * the day marks, the selected cell and the card list from the fragment's views. Weeks run Monday
 * to Sunday throughout. The last test checks CalendarUtils' week rules directly on the week that
 * begins on Monday 30 December 2024.
 */
package com.fenralio.diary

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenralio.diary.activity.DiaryToCreateActivity
import com.fenralio.diary.activity.MainActivity
import com.fenralio.diary.fragment.CalendarFragment
import com.fenralio.diary.model.BaseCard
import com.fenralio.diary.model.Card
import com.fenralio.diary.util.CalendarUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class CalendarTest {
    private val ctx = RuntimeEnvironment.getApplication()
    // Entries are dated as DiaryToCreateActivity dates them.
    private val format = DateTimeFormatter.ofPattern("MMM d, yyyy", Locale(ctx.getString(R.string.lang), ctx.getString(R.string.LANG)))
    private val today = LocalDate.now()
    /**
     * with(MONDAY) stays inside the ISO week, so on a Sunday it goes back six days rather than
     * forward one.
     */
    private val monday = today.with(DayOfWeek.MONDAY)
    /**
     * Kept so later steps can reach the activity and its fragment manager after openCalendar
     * returns.
     */
    private lateinit var main: ActivityController<MainActivity>
    private val cells = listOf(R.id.linear_1, R.id.linear_2, R.id.linear_3, R.id.linear_4, R.id.linear_5, R.id.linear_6, R.id.linear_7)

    /**
     * Each card gets the id "id TITLE", the title, a note ending in an inline image tag, and the
     * formatted date. The other fields are blank or zero. The tests expect the note to show
     * without the image tag.
     */
    private fun write(vararg entries: Pair<LocalDate, String>) = BaseCard(ctx).writeCardsToFile(entries.mapTo(ArrayList()) { (day, title) ->
        Card("id $title", title, "$title note<img src=\"data:image/png;base64,AA\"/>", day.format(format), "", 0, 0, "") })

    private fun openCalendar(): View {
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.get().findViewById<View>(R.id.menuButton2).performClick()
        ShadowLooper.idleMainLooper()
        return main.get().supportFragmentManager.fragments.first { it is CalendarFragment }.requireView()
    }

    private fun View.click(id: Int) = findViewById<View>(id).performClick().also { ShadowLooper.idleMainLooper() }
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun View.days() = listOf(R.id.p1, R.id.p2, R.id.p3, R.id.p4, R.id.p5, R.id.p6, R.id.p7).map { text(it) }
    private fun View.marks() = listOf(R.id.q1, R.id.q2, R.id.q3, R.id.q4, R.id.q5, R.id.q6, R.id.q7)
        .map { shadowOf(findViewById<ImageView>(it).drawable).createdFromResId }
    /**
     * Index of the first cell with a background, taken as the selected day, or -1 when no cell has
     * one.
     */
    private fun View.selected() = cells.indexOfFirst { findViewById<View>(it).background != null }
    /**
     * Reads the RecyclerView's current child views, which are the cards laid out on screen.
     */
    private fun View.listed() = findViewById<RecyclerView>(R.id.recycler_card).let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
    private fun View.titles() = listed().map { it.text(R.id.cardMainTitle) }
    /**
     * Two-digit days of the week starting at the given Monday. For example, Monday 30 December
     * 2024 gives 30, 31, 01 and so on to 05.
     */
    private fun week(monday: LocalDate) = (0..6L).map { "%02d".format(monday.plusDays(it).dayOfMonth) }

    @Test
    fun stripShowsTodaysWeekWithCountMarksAndTodaysEntries() {
        // t is today's index, 0 for Monday to 6 for Sunday. next and after wrap within the same
        // week, so on a Saturday (t = 5) next is Sunday and after is that week's Monday.
        val t = today.dayOfWeek.value - 1
        val next = monday.plusDays((t + 1) % 7L)
        val after = monday.plusDays((t + 2) % 7L)
        write(today to "A", today to "B", next to "C", after to "D", after to "E", after to "F", today.minusWeeks(1) to "Old")
        val v = openCalendar()
        assertEquals(week(monday), v.days())
        assertEquals(t, v.selected())
        // Expected marks by count: two entries give q2 (today), one gives q1 (next day), three
        // give q3 (the day after), and none gives q4. The entry from a week earlier must not
        // count.
        val marks = (0..6).map { mapOf(t to R.drawable.q2, (t + 1) % 7 to R.drawable.q1, (t + 2) % 7 to R.drawable.q3)[it] ?: R.drawable.q4 }
        assertEquals(marks, v.marks())
        // Today's cards are listed in reverse of the order written, B before A.
        assertEquals(listOf("B", "A"), v.titles())
        assertEquals(listOf("B note", "A note"), v.listed().map { it.text(R.id.cardMainText) })
        // The month name is expected in English, whatever the lang resources say.
        val month = today.month.getDisplayName(TextStyle.FULL, Locale.ENGLISH)
        assertEquals(month, v.text(R.id.calendarMonth))
        assertEquals("%02d %s, %d".format(today.dayOfMonth, month, today.year), v.text(R.id.date453))
    }

    @Test
    fun daysAndStepsSelectAndPastTheWeekEndsMoveTheWeek() {
        write(monday to "Mon", monday.plusDays(6) to "Sun", monday.plusWeeks(1) to "Next", monday.minusDays(1) to "Before")
        val v = openCalendar()
        // Tapping Sunday's cell twice must leave it selected.
        v.click(cells[6])
        v.click(cells[6])
        assertEquals(6, v.selected())
        assertEquals(listOf("Sun"), v.titles())
        v.click(R.id.tomorrow) // past Sunday: the next week's Monday
        assertEquals(week(monday.plusWeeks(1)), v.days())
        assertEquals(0, v.selected())
        assertEquals(listOf("Next"), v.titles())
        // The next week's Monday has one entry, so its mark is q1.
        assertEquals(R.drawable.q1, v.marks()[0])
        v.click(R.id.yesterday)
        assertEquals(week(monday), v.days())
        assertEquals(listOf("Sun"), v.titles())
        v.click(cells[0])
        v.click(R.id.yesterday) // before Monday: the last week's Sunday
        assertEquals(week(monday.minusWeeks(1)), v.days())
        assertEquals(6, v.selected())
        assertEquals(listOf("Before"), v.titles())
        v.click(R.id.tomorrow)
        v.click(R.id.tomorrow) // inside the week only the selection moves
        assertEquals(week(monday), v.days())
        assertEquals(1, v.selected())
        assertEquals(emptyList<String>(), v.titles())
    }

    @Test
    fun pickedDateShowsItsWeekAndEntries() {
        // 29 February 2024 is a Thursday and 3 March 2024 a Sunday, so both fall in the week of
        // Monday 26 February.
        write(LocalDate.of(2024, 2, 29) to "Leap", LocalDate.of(2024, 3, 3) to "March")
        val v = openCalendar()
        v.click(R.id.active_calendar)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        assertEquals(listOf(today.year, today.monthValue - 1, today.dayOfMonth), picker.datePicker.let { listOf(it.year, it.month, it.dayOfMonth) })
        // DatePicker months are zero-based, so 1 means February, just as monthValue - 1 is
        // compared above.
        picker.updateDate(2024, 1, 29)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("26", "27", "28", "29", "01", "02", "03"), v.days())
        assertEquals(3, v.selected())
        assertEquals("29 February, 2024", v.text(R.id.date453))
        assertEquals(listOf("Leap"), v.titles())
        // Thursday and Sunday, indices 3 and 6, have one entry each, so both get q1.
        assertEquals(listOf(R.drawable.q1, R.drawable.q1), listOf(v.marks()[3], v.marks()[6]))
        // Made again, the strip falls back to the week's first day, as today is not in it, and the header follows.
        val fragments = main.get().supportFragmentManager
        val calendar = fragments.fragments.first { it is CalendarFragment }
        fragments.beginTransaction().detach(calendar).commitNow()
        fragments.beginTransaction().attach(calendar).commitNow()
        assertEquals("26 February, 2024", calendar.requireView().text(R.id.date453))
    }

    @Test
    fun tappedEntryOpensForEditingAndTheSavedChangeShows() {
        write(today to "First", today to "Second", today.minusDays(8) to "Other")
        val v = openCalendar()
        // Row 1 is First, because cards are listed in reverse order.
        v.listed()[1].performClick()
        val editor = Robolectric.buildActivity(DiaryToCreateActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup().get()
        val title = editor.findViewById<TextView>(R.id.editTextHead)
        assertEquals("First", title.text.toString())
        title.text = "First, edited"
        editor.findViewById<View>(R.id.close).performClick()
        // The test expects close to save the edit and a pause and resume of the main screen to
        // refresh the list.
        main.pause().resume()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("Second", "First, edited"), v.titles())
    }

    @Test
    fun weekRulesOfCalendarUtils() {
        // Monday 30 December 2024 to Sunday 5 January 2025, a week that crosses the year.
        val week = (0..6L).map { LocalDate.of(2024, 12, 30).plusDays(it) }
        for ((i, day) in week.withIndex()) {
            assertEquals(i, CalendarUtils.whichDayIs(day))
            assertEquals(week, CalendarUtils.daysInWeek(day))
            // sundayForDate gives the Sunday just before the week for Monday to Saturday, and the
            // date itself on Sunday.
            assertEquals(if (i < 6) LocalDate.of(2024, 12, 29) else day, CalendarUtils.sundayForDate(day))
        }
        // numberMonth is zero-based: 0 for January through 11 for December.
        assertEquals((0..11).toList(), (1..12).map { CalendarUtils.numberMonth(LocalDate.of(2025, it, 1)) })
        // dayMonthFromDate gives the two-digit day of the month: 5 January gives 05 and 31
        // December gives 31.
        assertEquals(listOf("05", "31"), listOf(week[6], week[1]).map { CalendarUtils.dayMonthFromDate(it) })
    }
}
