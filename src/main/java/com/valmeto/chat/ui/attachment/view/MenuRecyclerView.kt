/*
 * Configures itself as a fixed-size, three-column grid with MenuGridDecoration between items, so
 * callers only attach an adapter.
 */
package com.valmeto.chat.ui.attachment.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmeto.chat.ui.attachment.decoration.MenuGridDecoration

class MenuRecyclerView : RecyclerView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    private val spanCount = 3

    /**
     * Initializers and init run in declaration order after the super constructor, so manager
     * exists when init assigns it.
     */
    private val manager = GridLayoutManager(context, spanCount)

    //Setup Recyclerview with GridLayoutManager and ItemDecoration to align the side of the items
    init {
        // Tells RecyclerView that adapter changes never alter its own size, so it can skip
        // relaying out itself.
        setHasFixedSize(true)
        layoutManager = manager
        addItemDecoration(MenuGridDecoration())
    }
}
