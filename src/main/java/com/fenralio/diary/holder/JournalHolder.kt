/*
 * Fills one list row's card view from a Card: title, date and emoji as plain text, the body parsed
 * as HTML, one text colour on three views, one inflated chip per space-separated tag, then the
 * card's background colour.
 */
package com.fenralio.diary.holder

import android.app.Activity
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.fenralio.diary.R
import com.fenralio.diary.model.Card

class JournalHolder (itemView: View): RecyclerView.ViewHolder(itemView) {

    fun bindCard(card: Card) {
        val title = itemView.findViewById<TextView>(R.id.cardMainTitle)
        val text = itemView.findViewById<TextView>(R.id.cardMainText)
        val date = itemView.findViewById<TextView>(R.id.cardMainDate)
        val smile = itemView.findViewById<TextView>(R.id.cardMainSmile)
        title.text = card.title
        date.text = card.date
        // Html.fromHtml reads card.text as markup, so tags stored in the text are rendered.
        text.text = Html.fromHtml(card.text)
        title.setTextColor(card.textColor)
        text.setTextColor(card.textColor)
        date.setTextColor(card.textColor)
        smile.text = card.smile
        // Отобразить тэги; a recycled holder still has the tags of its last card.
        val layoutTags = itemView.findViewById<LinearLayout>(R.id.layoutTags)
        layoutTags.removeAllViews()
        if (!card.tags.isEmpty()) {
            // Splitting on a single space turns "work home" into two chips, while two spaces in a
            // row give an empty chip between them.
            val tags = card.tags.split(" ")
            for (item in tags) {
                val viewTag: View =
                    (itemView.rootView.context as Activity).layoutInflater.inflate(R.layout.layout_tag, null, false)
                val textViewTag = viewTag.findViewById<TextView>(R.id.tagText)
                val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                // Margins are raw pixels, 10 on each side, not dp.
                params.setMargins(10, 0, 10, 0)
                textViewTag.text = item
                layoutTags.addView(viewTag, params)
            }
        }
        // Отобразить фон
        val layout = itemView as CardView
        layout.setCardBackgroundColor(card.backgroundColor)
    }
}
