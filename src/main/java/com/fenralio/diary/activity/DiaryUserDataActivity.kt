/*
 * Profile screen that shows the user's title, name and email from the package-named preferences,
 * lets the user edit them in a dialog, and lets the user pick, crop and store a profile picture.
 * The picture takes two result round trips. First, a content picker returns a URI under
 * PICK_IMAGE_REQUEST, and UCrop crops it into a temp file in app storage. Second, UCrop's result
 * is shown and saved with ImageSaver under the name the side menu loads. A Pro entry appears once
 * Billing's subscription LiveData reports true.
 */
package com.fenralio.diary.activity

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.fenralio.diary.DiaryApp
import com.fenralio.diary.R
import com.fenralio.diary.model.ImageSaver
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.yalantis.ucrop.UCrop
import java.io.File
import java.io.IOException

class DiaryUserDataActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.diary_user_data)
        findViewById<LinearLayout>(R.id.close).setOnClickListener {
            finish()
        }
        findViewById<LinearLayout>(R.id.edit).setOnClickListener {
            showEditDialog()
        }
        findViewById<RelativeLayout>(R.id.icon).setOnClickListener {
            selectImage()
        }
        val btnPro = findViewById<RelativeLayout>(R.id.openPro)
        // The observer follows this activity's lifecycle. A true value shows the Pro entry and
        // wires its click, but a later false value does not hide it again.
        DiaryApp.INSTANCE.billing.subscription.observe(this) { isSub ->
            if (isSub) {
                btnPro.visibility = View.VISIBLE
                btnPro.setOnClickListener {
                    startActivity(Intent(this, DiaryProAccountActivity::class.java))
                }
            }
        }

        // Restores the saved picture with the same name and directory used by the save in
        // onActivityResult.
        val loadedImage = ImageSaver(this)
            .setFileName("filename.jpg")
            .setExternal(false)
            .setDirectory("dir_name")
            .load()
        if (loadedImage != null) {
            findViewById<View>(R.id.imageView).background = BitmapDrawable(resources, loadedImage)
        }
    }

    /**
     * Missing name or email show as empty text, while a missing art falls back to safira_art. So
     * with nothing stored, the title is that string plus a trailing space.
     */
    private fun setup() {
        val sharedPref = getSharedPreferences(
            packageName,
            MODE_PRIVATE,
        )
        val name = sharedPref.getString("userName", "")
        val email = sharedPref.getString("email", "")
        val art = sharedPref.getString("art", getString(R.string.safira_art))

        findViewById<TextView>(R.id.title).text = art + " " + name
        findViewById<TextView>(R.id.email).text = email
    }

    /**
     * Running setup here refreshes the header every time the screen returns to the front,
     * including after the first onCreate.
     */
    override fun onResume() {
        super.onResume()
        setup()
    }

    /**
     * The dialog is pre-filled from stored values, falling back to resource strings. Its positive
     * button writes all three fields and refreshes the header.
     */
    private fun showEditDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.editing))
        val dialogLayout = LayoutInflater.from(this).inflate(R.layout.edit_name, null, false)
        builder.setView(dialogLayout)

        val sharedPref = getSharedPreferences(
            packageName,
            MODE_PRIVATE,
        )

        dialogLayout.findViewById<TextInputEditText>(R.id.editAddWord).apply {
            setText(sharedPref.getString("userName", getString(R.string.user_name)))
            // Moves the cursor to the end of the pre-filled text.
            setSelection(text!!.length)
        }
        dialogLayout.findViewById<TextInputEditText>(R.id.editAddWord2).apply {
            setText(sharedPref.getString("art", getString(R.string.safira_art)))
            setSelection(text!!.length)
        }
        dialogLayout.findViewById<TextInputEditText>(R.id.editEmail).apply {
            setText(sharedPref.getString("email", getString(R.string.email)))
            setSelection(text!!.length)
        }
        builder.setPositiveButton(getString(R.string.ready)) { _, _ ->
            val nameContainer = dialogLayout.findViewById<TextInputLayout>(R.id.tt)
            val artContainer = dialogLayout.findViewById<TextInputLayout>(R.id.tt2)
            val emailContainer = dialogLayout.findViewById<TextInputLayout>(R.id.editEmailLayout)
            val updateName = nameContainer.editText!!.text.toString()
            val updateArt = artContainer.editText!!.text.toString()
            val updateEmail = emailContainer.editText!!.text.toString()
            // Each apply updates the in-memory preferences at once and writes to disk later, so
            // the setup call below already sees the new values.
            sharedPref.edit().putString("userName", updateName).apply()
            sharedPref.edit().putString("art", updateArt).apply()
            sharedPref.edit().putString("email", updateEmail).apply()
            setup()
        }

        val dialog = builder.create()
        dialog.show()
    }

    /*
    СET IMAGE
     */

    private fun selectImage() {
        // The picker opens only if both storage permissions are already granted. Otherwise this
        // tap shows a hint and requests them under READ_EXTERNAL_STORAGE_REQUEST_CODE, and nothing
        // is picked.
        if (ActivityCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE)
            == PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE)
            == PackageManager.PERMISSION_GRANTED
        ) {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "image/*"
            startActivityForResult(intent, PICK_IMAGE_REQUEST)
        } else {
            Toast.makeText(
                this,
                getString(R.string.grant_permiss),
                Toast.LENGTH_SHORT,
            ).show()
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    READ_EXTERNAL_STORAGE,
                    WRITE_EXTERNAL_STORAGE,
                ),
                READ_EXTERNAL_STORAGE_REQUEST_CODE,
            )
        }
    }

    // photo
    private fun uriToImageFile(uri: Uri): File? {
        // Queries the DATA column for the URI's file path. It returns null when the query gives no
        // cursor or no rows, and closes the cursor on both paths.
        val filePath = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = contentResolver.query(uri, filePath, null, null, null)
        cursor?.let {
            if (it.moveToFirst()) {
                val columnIndex = it.getColumnIndex(filePath[0])
                val picturePath = it.getString(columnIndex)
                it.close()
                return File(picturePath)
            }
            it.close()
        }
        return null
    }

    /**
     * mkdirs also returns false when the folder already exists, so after the first call the error
     * is logged each time, and the folder is returned either way.
     */
    private fun getAlbumStorageDir(albumName: String): File {
        val file = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), albumName)
        if (!file.mkdirs()) {
            Log.e("ImageSaver", "Directory not created")
        }
        return file
    }

    private var currentPhotoPath: String? = null
    /**
     * The name is temp_ plus the current millis, plus random characters added by createTempFile,
     * ending in .jpg inside the images folder. It throws IOException if the file can't be created.
     */
    private fun getImageFile(): File = File.createTempFile(
        "temp_${System.currentTimeMillis()}",
        ".jpg",
        getAlbumStorageDir("images"),
    )

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or data-less result from either request ends in the load-failure toast.
        if (data != null && resultCode == RESULT_OK) {
            // Second round trip: UCrop's output URI is decoded to a bitmap, then shown and saved.
            if (requestCode == UCrop.REQUEST_CROP) {
                val uri = UCrop.getOutput(data)
                uri?.let {
                    uriToImageFile(it)
                }
                val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, uri)
                try {
                    findViewById<View>(R.id.imageView).background = BitmapDrawable(resources, bitmap)
                    // Uses the same file name, internal flag and directory that onCreate and the
                    // side menu load, so the picture shows on both screens.
                    ImageSaver(this)
                        .setFileName("filename.jpg")
                        .setExternal(false)
                        .setDirectory("dir_name")
                        .save(bitmap)
                } catch (ex: IOException) {
                    ex.printStackTrace()
                } // End of saving
            } else if (requestCode == PICK_IMAGE_REQUEST) {
                // First round trip: the picked URI is the crop source and a new temp file is the
                // crop destination.
                val selectedUri = data.data
                val file: File
                try {
                    file = getImageFile()
                } catch (ex: IOException) {
                    ex.printStackTrace()
                    // If no temp file can be made, the pick is dropped without a toast.
                    return
                }
                val uri = Uri.fromFile(file)
                val options = UCrop.Options()
                options.setToolbarColor(Color.parseColor("#78a55c"))
                options.setStatusBarColor(Color.parseColor("#78a55c"))
                options.setToolbarTitle(getString(R.string.crop_image))
                // A null picked URI starts no crop and shows no toast.
                selectedUri?.let {
                    // A 9:9 ratio gives a square crop of at most 400 by 400 pixels. start launches
                    // UCrop, whose result returns here under UCrop.REQUEST_CROP.
                    UCrop.of(it, uri)
                        .withAspectRatio(9f, 9f)
                        .withMaxResultSize(400, 400)
                        .withOptions(options)
                        .start(this)
                }
            }
        } else {
            Toast.makeText(
                this,
                getString(R.string.echec_load),
                Toast.LENGTH_LONG,
            ).show()
        }
    }

    // permissions
    val PICK_IMAGE_REQUEST = 123455345
    /**
     * PICK_IMAGE_REQUEST above matches picker results in onActivityResult, and this code tags the
     * storage permission request made by selectImage.
     */
    val READ_EXTERNAL_STORAGE_REQUEST_CODE = 6543567
}
