/*
 * Checks the profile tab's weekly chart and award stars against stored entries and the
 * countBonuses preference. Each test seeds the card file or the preferences first. openProfile
 * then builds MainActivity, switches to the third tab and returns the ProfileFragment view. It
 * keeps the controller in main, which later tests pause and resume to reload the profile or query
 * for started activities. A star counts as lit when its alpha is full, and a gold award counts
 * when it is visible.
 */
package com.fenralio.diary

import android.content.Context
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.db.williamchart.view.LineChartView
import com.fenralio.diary.activity.DiaryToCreateActivity
import com.fenralio.diary.activity.MainActivity
import com.fenralio.diary.fragment.ProfileFragment
import com.fenralio.diary.model.BaseCard
import com.fenralio.diary.model.Card
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private val ctx = RuntimeEnvironment.getApplication()
    /**
     * Uses the same preference file and countBonuses key that the app writes, so values put here
     * are what the profile reads.
     */
    private val prefs = ctx.getSharedPreferences(ctx.packageName, Context.MODE_PRIVATE)
    private lateinit var main: ActivityController<MainActivity>
    private val stars = listOf(R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5)
    private val golds = listOf(R.id.u1Gold, R.id.u3Gold, R.id.u4Gold, R.id.u5Gold)

    private fun openProfile(): View {
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // menuButton3 switches the pager to the profile tab.
        main.get().findViewById<View>(R.id.menuButton3).performClick()
        return main.get().supportFragmentManager.fragments.first { it is ProfileFragment }.requireView()
    }

    private fun View.lit() = stars.count { findViewById<View>(it).alpha == 1f }
    private fun View.golds() = golds.count { findViewById<View>(it).visibility == View.VISIBLE }
    private fun View.earned() = findViewById<TextView>(R.id.countStars).text.toString()

    @Test
    fun chartDrawsTheEntriesOfTheLastSevenDays() {
        // Entries are dated as DiaryToCreateActivity dates them: 3 today, 2 yesterday, 1 two days and 1 nine days ago.
        val format = DateTimeFormatter.ofPattern("MMM d, yyyy", Locale(ctx.getString(R.string.lang), ctx.getString(R.string.LANG)))
        BaseCard(ctx).writeCardsToFile(listOf(0L, 0, 0, 1, 1, 2, 9).mapTo(ArrayList()) {
            Card(UUID.randomUUID().toString(), "t", "x", LocalDate.now().minusDays(it).format(format), "", 0, 0, "") })
        val chart = openProfile().findViewById<LineChartView>(R.id.lineChart)
        val scale = ArrayList<Float>()
        // Records every y-axis label value the chart formats, so the smallest and largest recorded
        // values are the axis bounds.
        chart.labelsFormatter = { scale += it; "" }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        // Point k is weekday k, Monday 0; its height relative to the lowest and highest point gives its value.
        val heights = HashMap<Int, Float>()
        // Records each point's screen y by index; the loop below finds the points by sweeping a
        // touch across the chart's whole width at mid height.
        chart.onDataPointTouchListener = { k, _, y -> heights[k] = y }
        for (x in 0 until chart.width) chart.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x.toFloat(), chart.height / 2f, 0))
        // Screen y grows downward, so the largest y is the lowest point.
        val (low, high) = heights.values.max() to heights.values.min()
        // Maps each y back linearly between the axis bounds, with maxOf guarding a flat line. For
        // example, with the lowest y at 300, the highest at 100 and an axis from 0 to 3, a point
        // at y 200 reads 1.5.
        val values = (0..6).map { scale.min() + (low - heights[it]!!) / maxOf(low - high, 1f) * (scale.max() - scale.min()) }
        // This week's days up to today show their counts; later days and empty ones plot 0.1.
        val today = LocalDate.now().dayOfWeek.value - 1
        val counts = listOf(3f, 2f, 1f, 0f, 0f, 0f, 0f)
        // On a Wednesday (today 2), point 0 reads counts[2] = 1, point 1 reads 2, point 2 reads 3,
        // and points 3 to 6 read 0.1; the entry from nine days ago never shows.
        val expected = (0..6).map { k -> if (k <= today && counts[today - k] > 0) counts[today - k] else 0.1f }
        for (k in 0..6) assertEquals("point $k", expected[k], values[k], 0.01f)
    }

    @Test
    fun savedEntriesBringBonusesThatLightStarsWhichTellTheirThresholds() {
        BaseCard(ctx).writeCardsToFile(arrayListOf(Card("1", "t", "x", "Jan 1, 2024", "", 0, 0, "")))
        // Starts just under the third threshold.
        prefs.edit().putInt("countBonuses", 9_900).commit()
        val editor = Robolectric.buildActivity(DiaryToCreateActivity::class.java,
            Intent(ctx, DiaryToCreateActivity::class.java).putExtra("selectedPosition", 0)).setup().get()
        // Closing the edited entry saves it and lifts the count to at least 10 000.
        editor.findViewById<View>(R.id.close).performClick()
        val v = openProfile()
        ShadowLooper.idleMainLooper()
        assertEquals(3, v.lit())
        // With the third star lit, only the first two gold marks show.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE), golds.map { v.findViewById<View>(it).visibility })
        assertEquals("You have earned 3 of 5 awards", v.earned())
        // Thresholds are shown with digits grouped by spaces.
        val thresholds = listOf("1 000", "5 000", "10 000", "50 000", "100 000")
        for ((star, text) in stars.zip(thresholds)) {
            v.findViewById<View>(star).performClick()
            assertEquals("$text бонусов", ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun getMoreSharesTheStoreLinkAndAddsAThousandBonuses() {
        val v = openProfile()
        ShadowLooper.idleMainLooper()
        v.findViewById<View>(R.id.getMore).performClick()
        // The chooser is started by the main activity that hosts the profile.
        val chooser = shadowOf(main.get()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.fenralio.diary", share.getStringExtra(Intent.EXTRA_TEXT))
        // Starting from nothing, one share gives exactly 1000, the first threshold.
        assertEquals(1000, prefs.getInt("countBonuses", 0))
        assertEquals(listOf(1, 1, "You have earned 1 of 5 awards"), listOf(v.lit(), v.golds(), v.earned()))
    }

    @Test
    fun eachStarAndGoldAwardStartsExactlyAtItsThreshold() {
        val v = openProfile()
        val edges = listOf(0 to 0, 999 to 0, 1000 to 1, 4999 to 1, 5000 to 2, 9999 to 2, 10_000 to 3,
            49_999 to 3, 50_000 to 4, 99_999 to 4, 100_000 to 5)
        for ((bonuses, count) in edges) {
            prefs.edit().putInt("countBonuses", bonuses).commit()
            // Pausing and resuming makes the profile read the new count.
            main.pause().resume()
            // Gold marks trail stars by one from two stars upward: 2 stars show 1 gold, 5 stars
            // show 4.
            val golds = if (count > 1) count - 1 else count
            assertEquals("$bonuses", listOf(count, golds, "You have earned $count of 5 awards"), listOf(v.lit(), v.golds(), v.earned()))
        }
    }
}
