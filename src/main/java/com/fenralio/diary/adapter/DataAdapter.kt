/*
 * Renders each color string in colorsA as a 160-by-160-pixel swatch: getView reuses the recycled
 * view or creates a TextView, then paints its background with the parsed color, and getItem
 * returns the raw string.
 */
package com.fenralio.diary.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

class DataAdapter(context: Context, textViewResourceId: Int, private val colorsA: List<String>) : ArrayAdapter<String>(context, textViewResourceId, colorsA) {

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView: View? = convertView
        if (convertView == null) {
            convertView = TextView(context)

        }
        convertView.layoutParams = ViewGroup.LayoutParams(160, 160)
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        convertView.setBackgroundColor(Color.parseColor(colorsA[position]))
        return convertView
    }

    override fun getItem(position: Int): String {
        return colorsA[position]
    }
}
