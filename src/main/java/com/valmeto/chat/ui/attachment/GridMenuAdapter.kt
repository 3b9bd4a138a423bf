/*
 * Shows Menu entries, each a title and a drawable, as RecyclerView items and reports taps through
 * an optional callback. The constructor copies the caller's list, so later edits to that list
 * don't reach the adapter. onCreateViewHolder inflates item_menu through MenuViewHolder.create,
 * then onBindViewHolder fills the holder via bind and attaches the tap listener.
 */
package com.valmeto.chat.ui.attachment

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valmeto.chat.R

class GridMenuAdapter(menus: ArrayList<Menu>, private val onMenuClick: ((Menu) -> Unit)? = null)
    : RecyclerView.Adapter<GridMenuAdapter.MenuViewHolder>() {

    /**
     * Holds a display name and a drawable resource id; as a data class, two entries with the same
     * name and id compare equal.
     */
    data class Menu(val name: String, @DrawableRes val drawable: Int)

    private val data = ArrayList(menus)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder = MenuViewHolder.create(parent, viewType)

    override fun getItemCount(): Int = data.size

    /**
     * A tap hands the tapped item to onMenuClick, read at click time from the holder's position.
     */
    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        holder.bind(data[position])
        holder.itemView.setOnClickListener { onMenuClick?.invoke(data[holder.adapterPosition]) }
    }

    class MenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        companion object {
            @LayoutRes
            val LAYOUT = R.layout.item_menu

            fun create(parent: ViewGroup, viewType: Int): MenuViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // Passing parent with attachToRoot false gives the item the parent's layout params
                // without adding it, since RecyclerView adds item views itself.
                val layout = layoutInflater.inflate(LAYOUT, parent, false)
                return MenuViewHolder(layout)
            }
        }


        @SuppressLint("SetTextI18n")
        fun bind(menu: Menu) = with(itemView) {
            // Views are looked up by id on every bind, so item_menu must contain textview_title
            // and imageview_icon.
            val textView = findViewById<AppCompatTextView>(R.id.textview_title)
            textView.text = menu.name

            val imageView = findViewById<AppCompatImageView>(R.id.imageview_icon)
            // The resource id is resolved against the item's context, so the drawable follows that
            // context's theme.
            imageView.setImageDrawable(ContextCompat.getDrawable(context, menu.drawable))

        }


    }

    interface GridMenuListener{
        fun dismissPopup()
    }
}
