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
        val e = file

        if (!e.exists()) {
            if (e.createNewFile()) {
                true
            } else e.createNewFile()
        }
    }

    // Чтение с файла
    fun getGetStars(): ArrayList<String>? {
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

    // Запись в файл
    fun writeCardsToFile(cardList: ArrayList<String>) {
        try {
            // With append set to false the file is truncated, so the list replaces its contents.
            val writer = BufferedWriter(OutputStreamWriter(FileOutputStream(file, false)))
            for (item in cardList) {
                writer.append(item)
                writer.append(newLine)
            }
            writer.flush()
            writer.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
