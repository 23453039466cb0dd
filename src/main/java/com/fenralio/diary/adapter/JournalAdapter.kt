/*
 * Binds a list of Card items to RecyclerView rows inflated from main_card, passing each Card to
 * JournalHolder.bindCard and forwarding taps and long presses, with the row's position, to
 * listeners the caller supplies. Both listeners are lateinit, so setOnItemClickListener and
 * setOnLongItemClickListener must be called before any row is tapped or long-pressed, or the
 * access throws UninitializedPropertyAccessException.
 */
package com.fenralio.diary.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fenralio.diary.R
import com.fenralio.diary.holder.JournalHolder
import com.fenralio.diary.model.Card

class JournalAdapter(private val mItems: ArrayList<Card>) :
    androidx.recyclerview.widget.RecyclerView.Adapter<JournalHolder>() {

    private lateinit var onItemClickListener: OnItemClickListener
    private lateinit var onItemLongClickListener: OnLongItemClickListener


    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    interface OnLongItemClickListener {
        fun onItemClick(position: Int, view: View)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    fun setOnLongItemClickListener(onItemLongClickListener: OnLongItemClickListener) {
        this.onItemLongClickListener = onItemLongClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JournalHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row itself, while the parent
        // still supplies layout params.
        val view = layoutInflater.inflate(R.layout.main_card, parent, false)
        return JournalHolder(view)
    }

    override fun onBindViewHolder(holder: JournalHolder, position: Int) {
        val card = mItems[position]
        holder.bindCard(card)
        // The position handed to both listeners is the one captured when this row was bound.
        holder.itemView.setOnLongClickListener {
            onItemLongClickListener.onItemClick(position, it)
            // Returning true consumes the long press, so the plain click listener does not also
            // fire on release.
            return@setOnLongClickListener true
        }
        holder.itemView.setOnClickListener {
            onItemClickListener.onItemClick(position)
        }
    }

    override fun getItemCount(): Int {
        return mItems.size
    }
}
