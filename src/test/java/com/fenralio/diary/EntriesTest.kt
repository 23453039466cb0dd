/*
 * Drives the diary's entry screens end to end under Robolectric. Each test first writes its cards
 * to BaseCard's file, then builds MainActivity and reads the list fragment back through the
 * RecyclerView's children. It opens DiaryToCreateActivity from whatever intent the list started.
 * All helpers share the application's files directory and preferences, and list reads go through
 * cards(), which idles the main looper before looking. Saves are checked twice: once in the
 * cardList file through a fresh BaseCard, and once on screen after pausing and resuming the main
 * activity.
 */
package com.fenralio.diary

import android.app.Activity
import android.content.Intent
import android.graphics.*
import android.net.Uri
import android.view.*
import android.widget.*
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import com.divyanshu.draw.activity.DrawingActivity
import com.fenralio.diary.activity.*
import com.fenralio.diary.fragment.MainFragment
import com.fenralio.diary.model.*
import jp.wasabeef.richeditor.RichEditor
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.*
import java.io.*
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * The 1500dp screen height lets the list lay out many cards at once, since list reads only see
 * children that are attached.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1500dp")
class EntriesTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every card's id is "id" plus its title, with smiles[1], a blue background and yellow text,
     * which are the colours the list test reads back.
     */
    private fun card(title: String, text: String = "", date: String = "Jan 5, 2025", tags: String = "") =
        Card("id$title", title, text, date, smiles[1], Color.BLUE, Color.YELLOW, tags)
    /**
     * Replaces the whole stored list; MainActivity shows it newest first, so the last card passed
     * ends up on top.
     */
    private fun store(vararg cards: Card) = BaseCard(app).writeCardsToFile(arrayListOf(*cards))
    private fun saved() = BaseCard(app).getCards!!
    /**
     * Runs main-looper tasks posted for the next 200 ms so that delayed list and dialog updates
     * take effect.
     */
    private fun idle() = ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }
    private fun MainActivity.list() = supportFragmentManager.fragments.first { it is MainFragment } as MainFragment
    private fun MainActivity.view(id: Int) = list().requireView().findViewById<View>(id)
    /**
     * Idles before reading so pending adapter changes are laid out; only attached children come
     * back, which is why the screen is tall and the list test scrolls.
     */
    private fun MainActivity.cards() = (view(R.id.recycler) as ViewGroup).let { r -> idle(); (0 until r.childCount).map { r.getChildAt(it) } }
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun MainActivity.titles() = cards().map { it.text(R.id.cardMainTitle) }
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    private fun open(intent: Intent) = Robolectric.buildActivity(DiaryToCreateActivity::class.java, intent).setup().get()
    private fun latest() = ShadowAlertDialog.getLatestAlertDialog()
    /**
     * Only the prefix is compared, so any image inserted as a JPEG data URL passes whatever its
     * bytes are.
     */
    private fun RichEditor.insertedImage() = shadowOf(this).lastEvaluatedJavascript.startsWith("javascript:RE.insertImageW('data:image/jpeg;base64,")

    @Test
    fun newEntryTakesItsPartsAsksASmileOnCloseSavesAndShowsFirst() {
        // One older card, so the new entry has to appear ahead of it.
        store(card("old"))
        val mainCtl = main()
        val main = mainCtl.get()
        main.click(R.id.mainButton)
        val create = open(shadowOf(main).nextStartedActivity)
        val editor = create.findViewById<RichEditor>(R.id.mEditor)
        // Robolectric's WebView loads no page, so the finished callback is sent by hand for
        // RichEditor to treat itself as loaded.
        shadowOf(editor).webViewClient.onPageFinished(editor, "file:///android_asset/editor.html")
        idle()
        create.findViewById<EditText>(R.id.editTextHead).setText("Walk")
        editor.html = "by the sea"
        create.click(R.id.openImagePicker)
        val ask = shadowOf(create).lastRequestedPermission
        // The first requested permission is denied (-1) and the second granted (0); the picker is
        // still expected to open.
        create.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(-1, 0))
        val picker = shadowOf(create).nextStartedActivityForResult.intent
        val uri = Uri.parse("content://media/picture/1")
        // An 8 by 8 PNG is served for the picked URI; the editor inserts it as JPEG data, which is
        // what insertedImage checks.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(create.contentResolver).registerInputStream(uri, png.toByteArray().inputStream())
        shadowOf(create).receiveResult(picker, Activity.RESULT_OK, Intent().setData(uri))
        assertTrue(editor.insertedImage())
        // Each toolbar button opens a popup menu whose item runs the matching RE JavaScript
        // command in the editor.
        for ((button, item, js) in listOf(Triple(R.id.alignButton, R.id.alignCenter, "setJustifyCenter"),
                Triple(R.id.actionInsertList, R.id.setBullets, "setBullets"), Triple(R.id.formatFont, R.id.font_bold, "setBold"))) {
            create.click(button)
            ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(item, 0)
            assertEquals("javascript:RE.$js();", shadowOf(editor).lastEvaluatedJavascript)
        }
        create.click(R.id.openDrawEditor)
        val draw = shadowOf(create).nextStartedActivityForResult.intent
        val drawing = Robolectric.buildActivity(DrawingActivity::class.java, draw).setup().get()
        ((drawing.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(1)).performClick()
        // The drawing screen's own result code and intent are handed back to the editor unchanged.
        shadowOf(create).receiveResult(draw, shadowOf(drawing).resultCode, shadowOf(drawing).resultIntent)
        assertTrue(editor.insertedImage())
        create.click(R.id.createTags)
        latest().findViewById<EditText>(R.id.editAddWord).setText("sea walk")
        // Button -1 is DialogInterface.BUTTON_POSITIVE, which adds the typed tags.
        latest().getButton(-1).performClick()
        idle()
        create.click(R.id.createColors)
        latest().findViewById<GridView>(R.id.gridView1).performItemClick(null, 9, 0)
        // Closing asks for a smile in a grid dialog; item 3 becomes smiles[3], and choosing it
        // saves the entry and finishes the activity.
        create.click(R.id.close)
        (shadowOf(latest()).view as GridView).performItemClick(null, 3, 0)
        assertTrue(create.isFinishing)
        // Each card takes eight lines, so 16 lines means the old card plus exactly one new one.
        assertEquals(16, File(app.filesDir, "cardList").readLines().size)
        // #455A64 from color_array gives its inverse #BAA59B as the text colour.
        assertEquals(listOf("Walk", "by the sea", "sea walk", smiles[3], 0xFF455A64.toInt(), 0xFFBAA59B.toInt()),
            with(saved().last()) { listOf(title, text, tags, smile, backgroundColor, textColor) })
        // One new entry brings 100 bonuses, starting from an unset preference.
        assertEquals(100, app.getSharedPreferences(app.packageName, 0).getInt("countBonuses", 0))
        // The list reloads on resume, putting the new entry first.
        mainCtl.pause().resume()
        assertEquals(listOf("Walk", "old"), main.titles())
    }

    @Test
    fun tappedCardOpensAndSavesInPlace() {
        store(card("first"), card("second"))
        val mainCtl = main()
        val main = mainCtl.get()
        // The list is newest first, so child 1 is "first", the older card.
        main.cards()[1].performClick()
        val edit = open(shadowOf(main).nextStartedActivity)
        val head = edit.findViewById<EditText>(R.id.editTextHead)
        assertEquals("first", head.text.toString())
        head.setText("edited")
        edit.click(R.id.close)
        // The edit replaces the title at the card's own file position and keeps its id.
        assertEquals(listOf("idfirst" to "edited", "idsecond" to "second"), saved().map { it.id to it.title })
        mainCtl.pause().resume()
        assertEquals(listOf("second", "edited"), main.titles())
    }

    @Test
    fun listShowsNewestFirstWithoutImagesWithOwnTagsSmileColours() {
        val image = "<img src=\"data:image/jpeg;base64,AB/+\" alt=\"image\" width=\"320\">"
        // 30 cards carrying images plus "new" force the list to scroll; each card's tag is "t"
        // plus its index.
        store(*Array(30) { card("c$it", "a${image}b<img src=\"x\"/>c", tags = "t$it") }, card("new"))
        val main = main().get()
        val first = main.cards()[0] as CardView
        assertEquals(listOf("new", smiles[1]), listOf(first.text(R.id.cardMainTitle), first.text(R.id.cardMainSmile)))
        assertEquals(listOf(Color.YELLOW, Color.BLUE), listOf(first.findViewById<TextView>(R.id.cardMainTitle).currentTextColor, first.cardBackgroundColor.defaultColor))
        // Both img tags are stripped from the preview, the data-URL one and the plain one, leaving
        // abc.
        assertEquals("abc", main.cards()[1].text(R.id.cardMainText))
        // After scrolling, reused views must show their own card's single tag, derived from the
        // title: "c12" gives "t12".
        main.view(R.id.recycler).scrollBy(0, 3000)
        for (shown in main.cards()) {
            val tags = shown.findViewById<ViewGroup>(R.id.layoutTags)
            assertEquals(listOf("t" + shown.text(R.id.cardMainTitle).drop(1)), (0 until tags.childCount).map { tags.getChildAt(it).text(R.id.tagText) })
        }
    }

    @Test
    fun searchFiltersAsYouTypeOpensTheRightCardAndClosesToAll() {
        // With nothing stored, opening search only shows the record_yet toast.
        main().get().view(R.id.search).performClick()
        assertEquals(app.getString(R.string.record_yet), ShadowToast.getTextOfLatestToast())
        store(card("Sea", "waves"), card("Town", "streets by the SEA"), card("Hills"))
        val main = main().get()
        val field = main.view(R.id.editTextSearch) as EditText
        // Opens search; from here each text change refilters the list.
        main.view(R.id.search).performClick()
        field.setText("zzz")
        assertEquals(app.getString(R.string.nothin_found) + " :(", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf<String>(), main.titles())
        field.setText("sea")
        // Matching ignores case and looks at title or text: "Sea" matches by title, "Town" by
        // "SEA" in its text, and "Hills" drops out.
        assertEquals(listOf("Town", "Sea"), main.titles())
        main.cards()[1].performClick()
        // The extra is the card's position in the full newest-first list (Hills 0, Town 1, Sea 2),
        // not its place in the filtered list or in the file.
        assertEquals(2, shadowOf(main).nextStartedActivity.getIntExtra("selectedPosition", -1))
        // A second tap closes search, restores every card, clears the field and resets the icon.
        main.view(R.id.search).performClick()
        assertEquals(listOf("Hills", "Town", "Sea", ""), main.titles() + field.text.toString())
        assertEquals(R.drawable.search_alt_2, shadowOf(main.view(R.id.search).background).createdFromResId)
    }

    @Test
    fun dateFilterShowsOneDayOrAnInclusiveRangeOrSaysNone() {
        val today = java.text.SimpleDateFormat("MMM d, yyyy", java.util.Locale.ENGLISH).format(java.util.Date())
        store(card("d5"), card("d6", date = "Jan 6, 2025"), card("d8", date = "Jan 8, 2025"), card("now", date = today))
        val main = main().get()
        main.view(R.id.selectDate).performClick()
        idle()
        // The second child of the dialog's third child is clicked with no day picked, which leaves
        // only the entry dated today.
        val calendar = main.supportFragmentManager.findFragmentByTag("TAG_SLYCALENDAR") as DialogFragment
        ((calendar.requireView() as ViewGroup).getChildAt(2) as ViewGroup).getChildAt(1).performClick()
        assertEquals(listOf("now"), main.titles())
        fun day(d: Int) = Calendar.getInstance().apply { clear(); set(2025, Calendar.JANUARY, d) }
        // Both ends are included: 5 to 6 January keeps d5 and d6 but not d8.
        main.list().onDataSelected(day(5), day(6), 0, 0)
        assertEquals(listOf("d6", "d5"), main.titles())
        // A single day (null end) with no entries shows the title_record toast instead.
        main.list().onDataSelected(day(7), null, 0, 0)
        assertEquals(app.getString(R.string.title_record), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun longPressDeleteRemovesTheCardAndLeavesOthersWhole() {
        val text = "x<img src=\"data:image/jpeg;base64,QQ==\" alt=\"image\" width=\"320\"/>"
        store(card("keep", text), card("drop"))
        val main = main().get()
        // The list is newest first, so the held card is "drop".
        val held = main.cards()[0]
        // Down, then a full second of looper time, longer than the long-press timeout, then up.
        held.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        held.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 1f, 1f, 0))
        idle()
        assertNull(shadowOf(main).nextStartedActivity) // the long press is not also a tap
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.delete, 0)
        assertEquals(listOf("keep"), main.titles())
        // The remaining card's text, image included, is saved unchanged.
        assertEquals(listOf("keep" to text), saved().map { it.title to it.text })
    }

    @Test
    fun cardFileKeepsLineBreaksAsHashesAndDropsAPartialRecord() {
        store(card("a", "one\ntwo"), card("b"))
        val file = File(app.filesDir, "cardList")
        // Line index 2 holds the first card's text, with its newline written as ###.
        assertEquals("one###two", file.readLines()[2])
        // Appends a partial record of only two lines at the end of the file.
        file.appendText("id\ntitle\n")
        // Reading turns ### back into newlines and ignores the incomplete trailing record.
        assertEquals(listOf("a" to "one\ntwo", "b" to ""), saved().map { it.title to it.text })
    }
}
