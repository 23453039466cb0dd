/*
 * Robolectric tests for the account screens and for the review prompt on back press, driven by
 * real clicks. Each test checks the results through started intents, dialogs, toasts and shared
 * preferences. open runs an activity through its whole start-up, and every click idles the main
 * looper so posted work finishes before the assertions. Intents that activities start are only
 * queued, so a test that continues on the next screen builds it by hand from the captured intent.
 * The avatar test draws with native graphics and polls while ucrop works on other threads.
 */
package com.fenralio.diary

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.*
import com.fenralio.diary.activity.*
import com.fenralio.diary.fragment.MainFragment
import com.fenralio.diary.model.ImageSaver
import com.google.android.material.textfield.TextInputLayout
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.fakes.RoboMenu
import org.robolectric.shadows.*
import java.io.File
import androidx.appcompat.app.AlertDialog as XDialog

@RunWith(RobolectricTestRunner::class)
class AccountTest {

    /**
     * setup drives create, start, post-create, resume and visible, so views are laid out and ready
     * for clicks.
     */
    private inline fun <reified T : Activity> open(intent: Intent? = null): T =
        Robolectric.buildActivity(T::class.java, intent).setup().get()

    /**
     * Idles after the click so that dialogs, toasts and intents queued by the handler exist before
     * the next assertion.
     */
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick().also { ShadowLooper.idleMainLooper() }

    /**
     * Each call takes the intent off the queue, so a second call returns the next intent, or null.
     */
    private fun Activity.started() = shadowOf(this).nextStartedActivity

    /**
     * The preference file named after the package, which the review tests seed and read.
     */
    private fun Activity.prefs() = getSharedPreferences(packageName, 0)

    /**
     * The avatar location these tests read back. load returns null until something is saved there.
     */
    private fun avatar(context: Activity) = ImageSaver(context).setFileName("filename.jpg").setDirectory("dir_name")

    /** Back on the main screen: the title of the dialog it shows. */
    private fun MainActivity.back(): String {
        onBackPressed()
        ShadowLooper.idleMainLooper()
        // Reads the title view of the newest dialog, so pressing back must have shown an AppCompat
        // alert.
        return ShadowDialog.getLatestDialog().findViewById<TextView>(androidx.appcompat.R.id.alertTitle).text.toString()
    }

    private fun answer(button: Int) {
        (ShadowDialog.getLatestDialog() as XDialog).getButton(button).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun sideMenuItemsOpenTheirScreensAndCloseReturns() {
        val main = open<MainActivity>()
        main.click(R.id.menuButton4)
        val menuIntent = main.started()
        // The menu is built from the intent the main screen started, as it would be when opened
        // from the menu button.
        val menu = open<DiarySideMenuActivity>(menuIntent)
        // The same menu instance takes all three clicks, and each must start its own screen.
        // Afterwards the menu must be finishing, so a new instance is needed to test the close
        // button on its own.
        for ((item, screen) in listOf(R.id.sideMenu1 to DiaryUserDataActivity::class,
            R.id.sideMenu2 to DiaryProAccountActivity::class, R.id.sideMenu5 to SupportActivity::class)) {
            menu.click(item)
            assertEquals(screen.java.name, menu.started().component!!.className)
        }
        assertTrue(menu.isFinishing)
        val again = open<DiarySideMenuActivity>(menuIntent)
        again.click(R.id.sideMenuClose)
        assertTrue(again.isFinishing)
    }

    @Test
    fun editSavesArtNameAndEmail() {
        val data = open<DiaryUserDataActivity>()
        val title = data.findViewById<TextView>(R.id.title)
        assertEquals("Writer ", title.text.toString())
        data.click(R.id.edit)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.findViewById<EditText>(R.id.editAddWord).setText("Ann")
        dialog.findViewById<EditText>(R.id.editAddWord2).setText("Poet")
        dialog.findViewById<EditText>(R.id.editEmail).setText("ann@mail.org")
        dialog.getButton(BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        // The title shows the second field before the first: entering Ann and then Poet gives
        // "Poet Ann".
        assertEquals("Poet Ann", title.text.toString())
        assertEquals("ann@mail.org", data.findViewById<TextView>(R.id.email).text.toString())
        // A new instance shows the same title, which proves the edit was stored and not only
        // displayed.
        assertEquals("Poet Ann", open<DiaryUserDataActivity>().findViewById<TextView>(R.id.title).text.toString())
    }

    /** ucrop loads and crops on background threads and hands the result to the main looper. */
    private fun waitFor(done: () -> Boolean) {
        // Polls up to 100 times at 50 ms, about five seconds in all, and returns quietly on
        // timeout, leaving the next assertion to report the failure.
        repeat(100) {
            if (done()) return
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun avatarIsPickedCroppedKeptAndShownEverywhere() {
        val data = open<DiaryUserDataActivity>()
        val screen = shadowOf(data)
        // The first tap is made without storage permissions, so it must show the grant_permiss
        // toast and request both permissions.
        data.click(R.id.icon)
        assertEquals(data.getString(R.string.grant_permiss), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE), screen.lastRequestedPermission.requestedPermissions.toList())
        shadowOf(data.application).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
        data.click(R.id.icon)
        val pick = screen.nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        // A cancelled pick must show the echec_load toast.
        screen.receiveResult(pick, Activity.RESULT_CANCELED, null)
        assertEquals(data.getString(R.string.echec_load), ShadowToast.getTextOfLatestToast())

        // Writes a transparent 20 by 20 PNG, which is handed back as the picked content.
        val png = { file: File -> file.outputStream().use { Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val picture = File(data.cacheDir, "picked.png").also { png(it) }
        screen.receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        val crop = screen.nextStartedActivityForResult.intent
        assertEquals(UCropActivity::class.java.name, crop.component!!.className)
        // The crop screen really runs here. The test waits until the image is in its view, fires
        // its crop menu item, waits for it to finish, and then feeds its result back to the user
        // data screen.
        val cropper = Robolectric.buildActivity(UCropActivity::class.java, crop).setup().get()
        waitFor { cropper.findViewById<ImageView>(com.yalantis.ucrop.R.id.image_view_crop).drawable != null }
        val menu = RoboMenu(cropper).also { cropper.onCreateOptionsMenu(it) }
        cropper.onOptionsItemSelected(menu.findItem(com.yalantis.ucrop.R.id.menu_crop))
        waitFor { cropper.isFinishing }
        screen.receiveResult(crop, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)

        // The cropped image must be saved where avatar() looks, and it must show as a bitmap
        // background on the user data screen, the side menu and the main list.
        assertNotNull(avatar(data).load())
        val list = open<MainActivity>().supportFragmentManager.fragments.first { it is MainFragment }.requireView()
        for (view in listOf(data.window.decorView, open<DiarySideMenuActivity>().window.decorView, list)) {
            assertTrue(view.findViewById<View>(R.id.imageView).background is BitmapDrawable)
        }
    }

    @Test
    fun scrollChoosesPlanAndBuyLeavesNobodySubscribed() {
        val pro = open<DiaryProAccountActivity>()
        val plans = pro.findViewById<HorizontalScrollView>(R.id.hsvTypeSub)
        // subType is private, so the test reads it through reflection.
        val plan = DiaryProAccountActivity::class.java.getDeclaredField("subType").apply { isAccessible = true }
        assertEquals("sub_month", plan.get(pro))
        // Scrolling past half the view's width selects the yearly plan, and exactly half selects
        // the monthly one again. For a width of 400, x = 201 gives sub_year and x = 200 gives
        // sub_month.
        plans.scrollTo(plans.width / 2 + 1, 0)
        assertEquals("sub_year", plan.get(pro))
        plans.scrollTo(plans.width / 2, 0)
        assertEquals("sub_month", plan.get(pro))
        // No activity may start, and the app-wide flag must read false. Billing posts false when
        // setup fails or no subscription is found.
        pro.click(R.id.buy)
        assertNull(pro.started())
        assertEquals(false, DiaryApp.INSTANCE.billing.subscription.value)
    }

    @Test
    fun supportMailsTextAndDeviceCancelAndBackRecordTheWeek() {
        val support = open<SupportActivity>()
        support.findViewById<TextInputLayout>(R.id.editLayout).editText!!.setText("It crashes")
        // Sending must start an ACTION_SEND whose text begins with the typed message and includes
        // the device model and Android release. It must also mark the review complete.
        support.click(R.id.send)
        val mail = support.started()
        assertEquals(Intent.ACTION_SEND, mail.action)
        val text = mail.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.startsWith("It crashes") && Build.MODEL in text && "Android OS ${Build.VERSION.RELEASE}" in text)
        assertTrue(support.prefs().getBoolean(MainActivity.REVIEW_COMPLETE, false))

        // Cancel and back must each store a REVIEW_REPEAT_WEEK time no earlier than the start of
        // the test. Preferences are cleared first so that an older value cannot pass the check.
        val start = System.currentTimeMillis()
        for (back in listOf(false, true)) {
            val other = open<SupportActivity>()
            other.prefs().edit().clear().commit()
            if (back) other.onBackPressed() else other.click(R.id.cancel_button)
            assertTrue(other.prefs().getLong(MainActivity.REVIEW_REPEAT_WEEK, 0) >= start)
            assertTrue(other.isFinishing)
        }
    }

    @Test
    fun backAsksRatingThenCloses() {
        val main = open<MainActivity>()
        // With no review state, back asks whether the user liked the app, and answering no opens
        // the support screen.
        assertEquals(main.getString(R.string.liked_app), main.back())
        answer(BUTTON_NEGATIVE)
        assertEquals(SupportActivity::class.java.name, main.started().component!!.className)
        main.back()
        answer(BUTTON_POSITIVE)
        assertTrue(main.prefs().getBoolean(MainActivity.REVIEW_COMPLETE, false))
        // The in-app review fails here (no Play Store), maybe on another thread.
        var store: Intent? = null
        // Polls up to 100 times at 20 ms for the store intent, idling the looper between checks.
        repeat(100) { if (store == null) { Thread.sleep(20); ShadowLooper.idleMainLooper(); store = main.started() } }
        assertEquals("https://play.google.com/store/apps/details?id=com.fenralio.diary", store!!.dataString)
        // Once the review is complete, back asks about closing instead, and confirming finishes
        // the screen.
        assertEquals(main.getString(R.string.close_news), main.back())
        answer(BUTTON_POSITIVE)
        assertTrue(main.isFinishing)
    }

    @Test
    fun backRules() {
        val main = open<MainActivity>()
        // One day in milliseconds: 86,400,000.
        val day = 24 * 60 * 60 * 1000L
        main.prefs().edit().putBoolean(MainActivity.REVIEW_COMPLETE, true).commit()
        assertEquals(main.getString(R.string.close_news), main.back())
        // A completed review always leads to the close prompt. A repeat time 6 days old still
        // gives the close prompt, while one 8 days old brings the rating question back, so the
        // waiting period lies between 6 and 8 days.
        main.prefs().edit().clear().putLong(MainActivity.REVIEW_REPEAT_WEEK, System.currentTimeMillis() - 6 * day).commit()
        assertEquals(main.getString(R.string.close_news), main.back())
        main.prefs().edit().putLong(MainActivity.REVIEW_REPEAT_WEEK, System.currentTimeMillis() - 8 * day).commit()
        assertEquals(main.getString(R.string.liked_app), main.back())
    }

    @Test
    fun missingAvatarLoadsNull() {
        val menu = open<DiarySideMenuActivity>()
        // Without a saved avatar, load returns null and the side menu keeps a plain colour
        // background.
        assertNull(avatar(menu).load())
        assertTrue(menu.findViewById<View>(R.id.imageView).background is ColorDrawable)
    }
}
