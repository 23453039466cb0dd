package com.fenralio.diary.model

import android.content.Context
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter

class BaseStars @Throws(IOException::class) constructor(context: Context){

    private val file = File(context.filesDir, "BaseStars")
    private val newLine = System.getProperty("line.separator")

    // Если файла нет, пытаемся его создать
    init {
        if (!file.exists()) {
            if (file.createNewFile()) {
                true
            } else file.createNewFile()
        }
    }

    // Чтение с файла
    fun getStars(): ArrayList<String>? {
        try {
            val stringArray = ArrayList<String>()
            // Each line is one entry, so an item containing a line break comes back as several.
            val reader = BufferedReader(InputStreamReader(FileInputStream(file)))

            var line = reader.readLine()

            while (line != null) {
                stringArray.add(line)
                line = reader.readLine()
            }
            reader.close()

            return stringArray
        } catch (e: IOException) {
            // Null means the read failed. An empty file gives an empty list.
            return null
        }
    }

    // Запись в файл; a failed write keeps the old file and is thrown to the caller.
    @Throws(IOException::class)
    fun writeStarsToFile(starList: ArrayList<String>) {
        try {
            // The list goes to a new file, which replaces the old one only once it is whole.
            val temp = File(file.path + ".tmp")
            BufferedWriter(OutputStreamWriter(FileOutputStream(temp, false))).use { writer ->
                for (item in starList) {
                    writer.append(item)
                    writer.append(newLine)
                }
                writer.flush()
            }
            if (!temp.renameTo(file)) throw IOException("Cannot replace $file")
        } catch (e: IOException) {
            e.printStackTrace()
            throw e
        }
    }
}
