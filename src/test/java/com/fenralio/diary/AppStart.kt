/*
 * Each step opens the activity named by the intent the previous screen started. Between steps the
 * main looper is idled for a fixed span of virtual time so that posted and delayed work can run.
 * show walks the visible view tree for texts and draws the root into a bitmap.
 */
package com.fenralio.diary

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenralio.diary.activity.biometric.BiometricActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Starts the app as a phone's launcher does and goes on as a user would: splash, PIN, main screen.
 * Each screen reached is printed with its visible texts and saved as target/screens/NAME.png.
 * Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val splash = open(launch)
        // Idles 200 ms of looper time so that work the splash posts with a delay can run before
        // its started intent is read.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        val pin = open(shadowOf(splash).nextStartedActivity) as BiometricActivity
        // Taps the digits 1, 2, 3 and 4 in order, and the idle that follows lets the PIN screen
        // start the next activity.
        for (id in listOf(R.id.button1, R.id.button2, R.id.button3, R.id.button4)) {
            pin.findViewById<View>(id).performClick()
        }
        ShadowLooper.idleMainLooper()
        val main = open(shadowOf(pin).nextStartedActivity)
        // Any dialog shown over the main screen is captured as well.
        ShadowDialog.getLatestDialog()?.let { show("Dialog on ${main.javaClass.simpleName}", it) }
    }

    private fun open(intent: Intent): Activity {
        // The class comes from the intent's component, so this follows whichever activity the
        // previous screen started.
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().get()
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        show(activity.javaClass.simpleName, activity.window.decorView)
        return activity
    }

    private fun show(name: String, dialog: Dialog) = show(name, dialog.window!!.decorView)

    private fun show(name: String, root: View) {
        val texts = ArrayList<String>()
        fun walk(v: View) {
            // isShown is false when the view or any of its ancestors is not visible, so hidden
            // branches are skipped whole.
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) texts += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        println("Screen $name: ${texts.joinToString(" | ")}")
        // Width and height are kept at least 1 because createBitmap rejects a size of zero, which
        // a view that was never laid out would have.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Spaces become underscores, so "Dialog on MainActivity" is saved as
        // Dialog_on_MainActivity.png.
        val file = File("target/screens/${name.replace(' ', '_')}.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
