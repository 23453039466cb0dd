package com.fenralio.diary.model

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Saves a bitmap as PNG to a file in a directory of the app's private storage, or of its external
 * files directory when external is set.
 */
class ImageSaver(private val context: Context) {
    private var fileName = "image.png"
    private var directory = "images"
    private var external = false

    fun setFileName(fileName: String): ImageSaver = apply { this.fileName = fileName }

    fun setDirectory(directory: String): ImageSaver = apply { this.directory = directory }

    fun setExternal(external: Boolean): ImageSaver = apply { this.external = external }

    @Throws(IOException::class)
    fun save(bitmap: Bitmap) {
        val file = createFile()
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    // Null when the file does not exist or cannot be decoded.
    fun load(): Bitmap? {
        val file = createFile()
        return if (file.exists()) BitmapFactory.decodeFile(file.path) else null
    }

    private fun createFile(): File {
        val dir = if (external) File(context.getExternalFilesDir(null), directory)
        else context.getDir(directory, Context.MODE_PRIVATE)
        return File(dir, fileName)
    }
}
