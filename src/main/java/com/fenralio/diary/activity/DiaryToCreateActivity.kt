/*
 * Lets the user write a new diary entry or edit a saved one, with a rich-text body, a title, a
 * mood smile, a background colour, tags and inline images. onCreate either builds a fresh Card
 * with a random UUID and today's formatted date, or loads one from BaseCard when a
 * "selectedPosition" extra is given. The dialogs and popup menus change the shared card field or
 * the editor directly. onSave then copies the editor HTML and the title into the card, writes the
 * whole list back, exports it when the subscription check is true, adds bonuses and finishes.
 * Gallery and drawing images are JPEG-compressed at quality 10 and embedded in the HTML as base64
 * data URIs.
 */
package com.fenralio.diary.activity

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.toColorInt
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope

import com.fenralio.diary.DiaryApp
import com.fenralio.diary.R
import com.fenralio.diary.adapter.DataAdapter
import com.fenralio.diary.model.BaseCard
import com.fenralio.diary.model.Card
import com.fenralio.diary.model.smiles
import com.divyanshu.draw.activity.DrawingActivity
import com.google.android.material.textfield.TextInputLayout
import com.skydoves.colorpickerview.ColorPickerDialog
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener

import java.io.ByteArrayOutputStream
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.UUID

import jp.wasabeef.richeditor.RichEditor

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class DiaryToCreateActivity : AppCompatActivity() {


    /**
     * Request code passed to startActivityForResult for DrawingActivity; onActivityResult only
     * handles results that carry this code.
     */
    private val REQUEST_CODE_DRAW: Int = 656365


    /**
     * Registered as a property initializer so registration happens before the activity starts,
     * which the Activity Result API requires. The callback uses activityResultLauncher, which is
     * declared below but is initialized by the time any permission result arrives.
     */
    private val readExternalStoreRequest = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {

        // One granted permission is enough. For example, on Android 13+ a granted
        // READ_MEDIA_IMAGES opens the picker even if READ_EXTERNAL_STORAGE was denied.
        if (it.containsValue(true)) {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "image/*"
            val chooser = Intent.createChooser(intent, "Files Chooser")
            activityResultLauncher.launch(chooser)
        }
    }


    /**
     * Receives the file chooser result. A non-OK result or a missing URI is ignored, and an
     * undecodable image makes the let block return without inserting anything.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.data?.let { val bitmap = uriToBitmap(it)?: return@let
                    setupImage(bitmap)}
            }
        }


    private lateinit var mEditor: RichEditor
    private lateinit var openImagePicker: LinearLayout
    private lateinit var editTextHead: EditText
    private lateinit var openDrawEditor: LinearLayout

    private lateinit var createDate: TextView
    private lateinit var createSmile: TextView
    private lateinit var createTags: TextView

    private lateinit var createColors: LinearLayout


    /**
     * -1 means a new entry. Any other value is an index into the card list in reversed,
     * newest-first order.
     */
    private var selectedPosition: Int = -1
    /**
     * Set once the user picks a smile from the dialog. The close button checks it to decide
     * whether a new entry still needs a smile before saving.
     */
    private var selectSmale: Boolean = false
    /**
     * The one entry that every dialog and onSave changes. onCreate assigns it before any click
     * listener can run.
     */
    private lateinit var card: Card

    private lateinit var close: LinearLayout

    val APP_PREFS_NAME: String = DiaryToCreateActivity::class.java.`package`.name


    /**
     * Must run after setContentView and before onCreate attaches listeners, or the lateinit views
     * would be read uninitialized.
     */
    private fun initIdentif() {

        mEditor = findViewById(R.id.mEditor)
        openImagePicker = findViewById(R.id.openImagePicker)
        openDrawEditor = findViewById(R.id.openDrawEditor)
        createSmile = findViewById(R.id.createSmile)
        createColors = findViewById(R.id.createColors)
        close = findViewById(R.id.close)
        createTags = findViewById(R.id.createTags)
        createDate = findViewById(R.id.createDate)
        editTextHead = findViewById(R.id.editTextHead)


    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.diary_to_create)
        initIdentif()
        mEditor.setHtml("")
        mEditor.setEditorFontSize(18)
        mEditor.setEditorFontColor(Color.DKGRAY)
        mEditor.setEditorBackgroundColor(Color.WHITE)
        mEditor.setBackgroundColor(Color.WHITE)
        mEditor.setPlaceholder("Text")
        mEditor.setPadding(10, 10, 10, 10)
        openImagePicker.setOnClickListener {
            selectImage()
        }
        openDrawEditor.setOnClickListener {


            val intent: Intent = Intent(this, DrawingActivity::class.java)
            startActivityForResult(intent, REQUEST_CODE_DRAW)

        }

        createSmile.setOnClickListener {
            showSmileDialog(false)
        }
        createColors.setOnClickListener {
            onChooseColor()
        }

        close.setOnClickListener {
            // A new entry with no smile chosen opens the smile dialog in save mode, so picking a
            // smile also saves. An edited entry, or one with a smile already chosen, saves at
            // once.
            if (!selectSmale && selectedPosition == -1)
                showSmileDialog(true) else onSave()
        }

        createTags.setOnClickListener {
            showTagsDialog()
        }

        // The locale is built from the lang and LANG string resources, so the month abbreviation
        // follows the app's resource language, not the device default.
        val dtf = DateTimeFormatter.ofPattern(
            "MMM d, yyyy",
            Locale(getString(R.string.lang), getString(R.string.LANG))
        )

        val formatDate = LocalDate.now().format(dtf)

        // Default card for a new entry: random UUID, empty text fields, today's date, the first
        // smile, a default background colour, white as the other colour and empty tags.
        card =
            Card(UUID.randomUUID().toString(), "", "", formatDate, smiles[0], "#c6c5ba".toColorInt(), Color.WHITE, "")

        createDate.text = formatDate

        selectedPosition = intent.getIntExtra("selectedPosition", -1)


        // The stored list is reversed so the position matches newest-first order. For example,
        // stored [A, B, C] becomes [C, B, A], and position 0 picks C, the last card written.
        // getCards!! throws if the store returns null.
        if (selectedPosition != -1) {
            val bdCards = BaseCard(this)
            val cards = bdCards.getCards!!
            cards.reverse()
            card = cards[selectedPosition]
            setupCard(card)
        }

        alignButtonsSetup()
        alignListSetup()
        formatFontSetup()

    }


    private fun alignButtonsSetup() {
        val alignButton = findViewById<LinearLayout>(R.id.alignButton)
        val popupMenu = PopupMenu(this, alignButton)
        popupMenu.inflate(R.menu.popup_menu)
        popupMenu.setOnMenuItemClickListener { item: MenuItem ->
            when (item.itemId) {
                R.id.alignLeft -> mEditor.setAlignLeft()
                R.id.alignCenter -> mEditor.setAlignCenter()
                R.id.alignRight -> mEditor.setAlignRight()
            }
            // The chosen alignment is already applied before false is returned from the listener.
            return@setOnMenuItemClickListener false
        }
        // setForceShowIcon exists only from API 29. Below that the menu shows without its icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) popupMenu.setForceShowIcon(true)
        alignButton.setOnClickListener { popupMenu.show() }
    }

    private fun alignListSetup() {
        val alignButton = findViewById<LinearLayout>(R.id.actionInsertList)
        val popupMenu = PopupMenu(this, alignButton)
        popupMenu.inflate(R.menu.list_insert_menu)
        // Each item first focuses the editor, so bullets or numbering apply where the editor's
        // cursor is.
        popupMenu.setOnMenuItemClickListener { item: MenuItem ->
            mEditor.focusEditor()
            when (item.itemId) {
                R.id.setBullets -> mEditor.setBullets()
                R.id.setNumbers -> mEditor.setNumbers()
            }
            return@setOnMenuItemClickListener false
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) popupMenu.setForceShowIcon(true)
        alignButton.setOnClickListener { popupMenu.show() }
    }

    /**
     * Tints the selected-colour indicator with OVERLAY blending, so the shape of the
     * color_selected drawable stays visible under the card colour.
     */
    private fun setupSelectedColorIndicator(color: Int) {
        findViewById<ImageView>(R.id.selectColor).apply {
            setImageResource(R.drawable.color_selected)
            setColorFilter(color, PorterDuff.Mode.OVERLAY)
        }
    }



    /**
     * Applies the picked colour to the editor's text. Its preference name differs from the
     * mood-colour picker's, so the two pickers keep separate stored state in the library.
     */
    private fun onChooseFontColor(view: View) {
        ColorPickerDialog.Builder(this)
            .setTitle("Цвет шрифта")
            .setPreferenceName("MyFontColorPickerDialog")
            .setPositiveButton(getString(R.string.confirm), ColorEnvelopeListener { envelope, _ ->
                mEditor.setTextColor(envelope.color)
            })
            .setNegativeButton(getString(R.string.cancel)) { dialogInterface, i -> dialogInterface.dismiss() }
            .attachAlphaSlideBar(false)
            .attachBrightnessSlideBar(true)
            .setBottomSpace(12) // set a bottom space between the last slidebar and buttons.
            .show()

    }


    /**
     * Every item focuses the editor first. Style items toggle formatting, size items set one fixed
     * size each, and the colour item opens the font colour picker.
     */
    private fun formatFontSetup() {
        val formatFontButton = findViewById<LinearLayout>(R.id.formatFont)
        val popupMenu = PopupMenu(this, formatFontButton)
        popupMenu.inflate(R.menu.text_format_menu)
        popupMenu.setOnMenuItemClickListener { item: MenuItem ->
            mEditor.focusEditor()
            when (item.itemId) {
                R.id.font_under_line -> mEditor.setUnderline()
                R.id.font_italic -> mEditor.setItalic()
                R.id.font_bold -> mEditor.setBold()
                R.id.font_strikethrough -> mEditor.setStrikeThrough()
                R.id.font_superscript -> mEditor.setSuperscript()
                R.id.font_subscript -> mEditor.setSubscript()
                R.id.font_size_12 -> mEditor.setFontSize(12)
                R.id.font_size_16 -> mEditor.setFontSize(16)
                R.id.font_size_18 -> mEditor.setFontSize(18)
                R.id.font_size_20 -> mEditor.setFontSize(20)
                R.id.font_size_25 -> mEditor.setFontSize(25)
                R.id.font_size_28 -> mEditor.setFontSize(28)
                R.id.font_size_30 -> mEditor.setFontSize(30)
                R.id.font_size_36 -> mEditor.setFontSize(36)
                R.id.font_color -> onChooseFontColor(formatFontButton)
            }
            return@setOnMenuItemClickListener false
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) popupMenu.setForceShowIcon(true)
        formatFontButton.setOnClickListener { popupMenu.show() }


    }

    private fun selectImage() {
        // On API 33+ READ_MEDIA_IMAGES is requested as well, because media reads there use that
        // permission. Below that only READ_EXTERNAL_STORAGE is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Для Android 13 и выше
            readExternalStoreRequest.launch(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.READ_MEDIA_IMAGES,
                )
            )
        } else {
            // для Android 12 и ниже
            readExternalStoreRequest.launch(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                )
            )
        }
    }

    /**
     * Focusing first puts the image at the editor's cursor. The image is compressed to JPEG at
     * quality 10 to keep the base64 string, and so the stored HTML, small.
     */
    private fun setupImage(bitmap: Bitmap) {
        mEditor.focusEditor()


        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 10, stream)

        val byteArray = stream.toByteArray()

        // NO_WRAP keeps the base64 text on a single line, so it can sit inside a data URI in the
        // editor's HTML.
        val s: String = Base64.encodeToString(byteArray, Base64.NO_WRAP)

        mEditor.showContextMenu()
        // Inserted with width 320 through the extension below, which adds the JPEG data URI
        // prefix.
        mEditor.insertImageBase64(s, "image", 320)

        kotlin.runCatching {
            stream.close()

        }
    }


    /**
     * Handles only the drawing screen's result. The PNG-or-other bytes come from the "bitmap"
     * extra, and !! throws if that extra is missing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Получаем байтовый массив изображения из Intent
        if (data != null) {
            if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_DRAW) {
                val byteArray = data.getByteArrayExtra("bitmap")!!

                // Преобразуем байтовый массив в Bitmap
                val bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)

                // Вставляем изображение в RichEditor
                setupImage(bitmap)
            }
        }
    }


    /**
     * decodeStream returns null when the content is not a decodable image. The picker callback
     * treats that as nothing to insert.
     */
    private fun uriToBitmap(uri: Uri): Bitmap? {
        val inputStream = contentResolver.openInputStream(uri)
        val bmp = BitmapFactory.decodeStream(inputStream)
        inputStream?.close()
        return bmp
    }


    /**
     * Shows the stored date, smile, title, HTML body and background colour. The text colour is
     * kept in the card but not shown here.
     */
    private fun setupCard(card: Card) {
        createDate.text = card.date
        createSmile.text = card.smile
        editTextHead.setText(card.title)
        mEditor.setHtml(card.text)
        setupSelectedColorIndicator(card.backgroundColor)
    }


    /**
     * The list is reloaded from BaseCard on every save, so it is written back from the current
     * stored state plus this card.
     */
    private fun onSave() {

        card.text = mEditor.html

        card.title = editTextHead.editableText.toString()
        val databaseClient = BaseCard(this)
        val cards = databaseClient.getCards!!
        // A new card is appended at the storage end, so it becomes position 0 in the reversed
        // order the editor uses.
        if (selectedPosition == -1) {
            cards.add(card)
        } else {
            // Reverse, replace, reverse restores storage order. With stored [A, B, C] and position
            // 0, C is replaced and the list is written back as [A, B, C'].
            cards.reverse()
            cards[selectedPosition] = card
            cards.reverse()
        }

        databaseClient.writeCardsToFile(cards)

        // Waits for the first value of the subscription LiveData. Export runs only when that value
        // is exactly true, and a null realTimeBase skips it.
        lifecycleScope.launch{
            val subscription = DiaryApp.INSTANCE.billing.subscription.asFlow().first()
            if (subscription == true)
                DiaryApp.INSTANCE.realTimeBase?.export(cards)



        }
        // Every save adds 100 bonuses, whether the entry is new or edited.
        incBonuses(100)
        this.finish()
    }

    /**
     * Reads countBonuses with a default of 0, adds the bonus and writes with apply, which saves
     * asynchronously. For example, 300 becomes 400.
     */
    private fun incBonuses(bonus: Int) {

        val prefs: SharedPreferences = getSharedPreferences(packageName, MODE_PRIVATE)

        val p = prefs.getInt("countBonuses", 0)

        prefs.edit().putInt("countBonuses", p + bonus).apply()
        Toast.makeText(this, "+" + bonus + " bonuses", Toast.LENGTH_SHORT).show()
    }

    /**
     * The field starts with the current tags and the cursor at the end. Only the positive button
     * changes card.tags, and they are persisted only when onSave runs later.
     */
    private fun showTagsDialog() {
        val dialog = AlertDialog.Builder(this)
        dialog.setTitle("Управление хэштегами")

        val inflater = LayoutInflater.from(this)


        val view: View = inflater.inflate(R.layout.add_tags, null, false)
        dialog.setView(view)

        val editAddWord = view.findViewById<EditText>(R.id.editAddWord)
        editAddWord.setText(card.tags)
        editAddWord.setSelection(editAddWord.text.length)

        dialog.setPositiveButton("Сохранить") { _, _ ->

            val textFieldt = view.findViewById<TextInputLayout>(R.id.tt)
            // Reads the value through the editText of TextInputLayout tt, not through editAddWord.
            val textField = textFieldt.editText
            card.tags = textField!!.text.toString()

            Log.e(" card!!.tags", card.tags)
        }
        dialog.setNegativeButton("Отмена", null)

        dialog.create().show()
    }


    /**
     * Shows the colour_array strings in a grid. A tap sets the background colour, the inverted
     * text colour and the indicator, then closes the dialog. The negative button closes it with no
     * change.
     */
    private fun onChooseColor() {

        val dialog =
            AlertDialog.Builder(this).setNegativeButton((getString(R.string.no_color_dialog)), null)
                .create()
        val dialogView = LayoutInflater.from(this).inflate(
            R.layout.color_picker_dialog, findViewById(R.id.colorPickerDialogLayout), false
        )

        val colorArray = resources.getStringArray(R.array.color_array)
        val adapter = DataAdapter(applicationContext, R.layout.grid_item, colorArray.toList())
        val gridView = dialogView.findViewById<GridView>(R.id.gridView1)

        gridView.adapter = adapter


        gridView.setOnItemClickListener { _, _, position, _ ->
            val item = adapter.getItem(position)
            // toColorInt parses a colour string such as "#RRGGBB" and throws on a string it cannot
            // parse.
            val intColor = item.toColorInt()

            card.backgroundColor = intColor

            card.textColor = getTextColor(intColor)

            setupSelectedColorIndicator(intColor)
            dialog.dismiss()
        }


        dialog.setView(dialogView)
        dialog.show()
    }

    /**
     * Converts dp to pixels and truncates the result. For example, 10dp at density 2.75 gives
     * 27.5, returned as 27.
     */
    fun convertDpToPixels(dp: Float, context: Context): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics
        ).toInt()
    }

    /**
     * Picker variant that sets the card's background colour and its inverted text colour but does
     * not update the selected-colour indicator.
     */
    private fun onChooseColor(dialogView: View) {
        ColorPickerDialog.Builder(this)
            .setTitle("Цвет настроения")
            .setPreferenceName("MyColorPickerDialog")
            .setPositiveButton(getString(R.string.confirm), ColorEnvelopeListener { envelope, _ ->
                card.backgroundColor = envelope.color
                card.textColor = getTextColor(envelope.color)
            })
            .setNegativeButton(getString(R.string.cancel)) { dialogInterface, i -> dialogInterface.dismiss() }
            .attachAlphaSlideBar(false)
            .attachBrightnessSlideBar(true)
            .setBottomSpace(12) // set a bottom space between the last slidebar and buttons.
            .show()

    }

    /**
     * Inverts each RGB channel and drops alpha. For example, red 200, green 100, blue 0 becomes
     * 55, 155, 255, returned as an opaque colour.
     */
    private fun getTextColor(intColor: Int): Int {
        Log.e("intColor", intColor.toString())

        val red = Color.red(intColor)
        val green = Color.green(intColor)
        val blue = Color.blue(intColor)
        val invertedRed = 255 - red
        val invertedGreen = 255 - green
        val invertedBlue = 255 - blue


        Log.e("invertednvertedGree", "$invertedRed, $invertedGreen, $invertedBlue")

        return getIntFromColor(invertedRed, invertedGreen, invertedBlue)
    }

    /**
     * Shows the smiles in a five-column grid. Picking one updates the card and its label and marks
     * a smile as chosen. With runSave true, the pick also saves and finishes the activity.
     */
    private fun showSmileDialog(runSave: Boolean) {
        val gridView = GridView(this)
        val dialog = AlertDialog.Builder(this).create()
        gridView.adapter = ArrayAdapter(this, R.layout.simple_list_item_1, smiles)
        gridView.numColumns = 5
        gridView.setOnItemClickListener { _, _, position, _ ->
            card.smile = smiles[position]
            createSmile.text = card.smile
            selectSmale = true
            dialog.dismiss()
            if (runSave)
                onSave()
        }
        dialog.setView(gridView)
        dialog.setTitle("Смайл настроения")
        dialog.show()
    }

    // Packs the RGB components into an opaque ARGB color.
    private fun getIntFromColor(red: Int, green: Int, blue: Int): Int {
        // The masks keep each channel in its own byte, and -0x1000000 sets alpha to 0xFF. For
        // example, (55, 155, 255) becomes 0xFF379BFF.
        return (red shl 16 and 0x00FF0000) or -0x1000000 or (green shl 8 and 0x0000FF00) or (blue and 0x000000FF)
    }

}

/**
 * Wraps the base64 text in a data URI labelled image/jpeg, which matches the JPEG compression done
 * in setupImage.
 */
private fun RichEditor.insertImageBase64(base64: String, alt: String, width: Int) =
    insertImage("data:image/jpeg;base64,$base64", alt, width)
