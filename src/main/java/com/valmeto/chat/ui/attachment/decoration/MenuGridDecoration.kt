package com.valmeto.chat.ui.attachment.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives every cell of the attachment grid the same spacing, so the columns line up with the
 * card's edges. Each column takes its share of the side spacing.
 */
class MenuGridDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spanCount = (parent.layoutManager as GridLayoutManager).spanCount
        val spacing = (16 * view.resources.displayMetrics.density).toInt()
        val column = parent.getChildAdapterPosition(view) % spanCount
        outRect.left = spacing - column * spacing / spanCount
        outRect.right = (column + 1) * spacing / spanCount
        outRect.top = spacing / 2
        outRect.bottom = spacing / 2
    }
}
