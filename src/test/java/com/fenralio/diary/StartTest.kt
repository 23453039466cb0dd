/*
 * Walks through start-up: the splash hands over to BiometricActivity, which creates a four-digit
 * PIN on first use and checks it on later launches before opening MainActivity. Helpers type
 * digits through the PIN pad buttons and read the typed password from the activity-scoped
 * BiometricViewModel. The PIN saved by the first screen in a test is what later screens compare
 * against.
 */
package com.fenralio.diary

import android.app.AlertDialog
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.fenralio.diary.activity.MainActivity
import com.fenralio.diary.activity.SplashScreenActivity
import com.fenralio.diary.activity.biometric.BiometricActivity
import com.fenralio.diary.activity.biometric.BiometricViewModel
import com.fenralio.diary.fragment.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StartTest {

    private fun pinScreen() = Robolectric.buildActivity(BiometricActivity::class.java).setup().get()

    private fun BiometricActivity.type(vararg digits: Int) {
        val buttons = listOf(R.id.button0, R.id.button1, R.id.button2, R.id.button3, R.id.button4,
            R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9)
        // Each digit is an index into buttons, so type(1, 2) taps button1 and then button2.
        digits.forEach { findViewById<TextView>(buttons[it]).performClick() }
    }

    /**
     * ViewModelProvider on the activity returns the same model instance the screen uses.
     */
    private fun BiometricActivity.password() = ViewModelProvider(this)[BiometricViewModel::class.java].password.value

    private fun BiometricActivity.hint() = findViewById<TextView>(R.id.tvHint).text.toString()

    @Test
    fun splashOpensPinThenPinCreatesPasswordAndOpensTheThreeTabs() {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        // The splash waits before starting the PIN screen; 200 ms of looper time lets that start
        // fire.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        assertEquals(BiometricActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)

        val firstRun = pinScreen()
        assertEquals(firstRun.getString(R.string.create_pass), firstRun.hint())
        // Four digits complete the new PIN and open MainActivity straight away.
        firstRun.type(1, 2, 3, 4)
        assertEquals(MainActivity::class.java.name, shadowOf(firstRun).nextStartedActivity.component!!.className)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = main.findViewById<ViewPager>(R.id.viewPager)
        assertEquals(3, pager.adapter!!.count)
        // The main screen's first launch asks for the user's name.
        assertEquals(main.getString(R.string.your_name), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        assert(main.supportFragmentManager.fragments.any { it is MainFragment })
        main.findViewById<android.view.View>(R.id.menuButton3).performClick()
        assertEquals(2, pager.currentItem)

        val laterRun = pinScreen()
        // The same four digits on a later screen match the saved PIN.
        laterRun.type(1, 2, 3, 4)
        assertEquals(MainActivity::class.java.name, shadowOf(laterRun).nextStartedActivity.component!!.className)
    }

    @Test
    fun pinTakesFourDigitsAtMostDeletesAndClearsWhenWrong() {
        val firstRun = pinScreen()
        // Saves 5555 as the PIN; reading the started activity drains it, so the later check sees
        // only new starts.
        firstRun.type(5, 5, 5, 5)
        shadowOf(firstRun).nextStartedActivity
        val pin = pinScreen()
        pin.type(1, 2)
        pin.findViewById<android.view.View>(R.id.buttonDel).performClick()
        // Delete removes the last digit, so "12" becomes "1".
        assertEquals("1", pin.password())
        // "1" plus 3, 4 and 6 makes 1346, a full PIN that fails against 5555, so the hint changes,
        // the input clears and nothing starts.
        pin.type(3, 4, 6)
        assertEquals(pin.getString(R.string.wrong_pass), pin.hint())
        assertEquals("", pin.password())
        assertNull(shadowOf(pin).nextStartedActivity)

        val model = BiometricViewModel()
        // The model on its own caps input at four digits and drops the fifth and sixth.
        for (digit in 1..6) model.addCharPass(digit)
        assertEquals("1234", model.password.value)
    }
}
