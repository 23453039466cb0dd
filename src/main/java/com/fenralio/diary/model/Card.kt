/*
 * Holds one diary entry's fields as mutable properties. BaseCard saves and loads all of them
 * except positionInArray, which defaults to -1.
 */
package com.fenralio.diary.model

data class Card(
    var id: String,
    var title: String,
    var text: String,
    var date: String,
    var smile: String,
    var backgroundColor: Int,
    var textColor: Int,
    var tags: String,
    var positionInArray: Int = -1) {

    // Пустой конструктор
    constructor() : this("", "", "", "", "", -1, -1, "")
}

// Массив смайлов
val smiles = arrayOf("\uD83D\uDE0D", "\uD83D\uDE2D", "\uD83D\uDE18",
    "\uD83D\uDE0A", "\uD83D\uDE04", "\uD83D\uDE09", "\uD83D\uDE21",
    "\uD83D\uDE0F", "\uD83D\uDE10", "\uD83E\uDD23", "\uD83E\uDD70",
    "\uD83D\uDE0E", "\uD83E\uDD8A", "\uD83D\uDD25", "\uD83C\uDFA7")
