/*
 * Keeps all diary cards in one text file in the app's files directory, eight lines per card in a
 * fixed field order. getCards parses the whole file back into Card objects, and writeCardsToFile
 * rewrites the file from a complete list. Callers therefore load the list, change it and write all
 * of it back, and the field order in the reader and the writer must stay the same.
 */
package com.fenralio.diary.model

import android.content.Context
import android.util.Log
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter

class BaseCard (context: Context){

    private val file = File(context.filesDir, "cardList")
    /**
     * Each card takes exactly this many lines, in the order id, title, text, date, smile,
     * background colour, text colour, tags.
     */
    private val separatorCount = 8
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
    val getCards: ArrayList<Card>?
        get() {
        // This returns null only on IOException. A non-numeric colour line throws
        // NumberFormatException from toInt, which is not caught here.
        try {
            val cards = ArrayList<Card>()
            val stringArray = ArrayList<String>()
            val reader = BufferedReader(InputStreamReader(FileInputStream(file)))

            var line = reader.readLine()
            while (line != null) {
                stringArray.add(line)
                line = reader.readLine()
            }
            reader.close()

            // Integer division drops a trailing partial record. For example, 17 lines give 2 cards
            // and the last line is ignored.
            val arraySize: Int = stringArray.size / separatorCount

            for (i in 0 until arraySize) {
                // All eight fields are overwritten below, and positionInArray stays -1 because it
                // is never stored.
                val card = Card("", "", "", "", "", 0, 0, "", -1)
                for (j in 0 until separatorCount) {
                    val text = stringArray[i * separatorCount + j]
                    when(j){
                        0 -> card.apply { this.id = text }
                        1 -> card.apply { this.title = text }
                        // "###" is turned back into line breaks, so text that really contained
                        // "###" comes back with line breaks instead.
                        2 -> card.apply { this.text = text.replace("###", "\n") }
                        3 -> card.apply { this.date = text }
                        4 -> card.apply { this.smile = text }
                        // Colours are stored as signed decimal Ints, so opaque white is saved as
                        // -1.
                        5 -> card.apply { this.backgroundColor = text.toInt() }
                        6 -> card.apply { this.textColor = text.toInt() }
                        7 -> card.apply { this.tags = text }
                    }
                }
                cards += card
            }
            return cards
        } catch (e: IOException) {
            return null
        }
    }

    // Запись в файл
    fun writeCardsToFile(cardList: ArrayList<Card>) {
        try {
            // The list goes to a new file, which replaces the whole old one only once it is
            // complete, so a failed write keeps the stored cards.
            val temp = File(file.path + ".tmp")
            BufferedWriter(OutputStreamWriter(FileOutputStream(temp, false))).use { writer ->
                for (i in cardList) {
                    for (j in 0 until separatorCount) {
                        val text = when(j){
                            0 -> i.id
                            1 -> i.title
                            // Only the text field is escaped. The other fields must contain no
                            // line breaks, or the eight-lines-per-card layout shifts.
                            2 -> i.text.replace("\n", "###")
                            3 -> i.date
                            4 -> i.smile
                            5 -> i.backgroundColor.toString()
                            6 -> i.textColor.toString()
                            7 -> i.tags
                            else -> ""
                        }
                        Log.e("Записываем " + j,text)
                        writer.append(text)
                        writer.append(newLine)
                    }
                }
                writer.flush()
            }
            // If the rename fails, the old file stays as it was and the exception is caught below.
            if (!temp.renameTo(file)) throw IOException("Cannot replace $file")
        } catch (e: IOException) {
            // Errors are printed and not rethrown, so the caller gets no sign that the write
            // failed.
            e.printStackTrace()
        }
    }
}
