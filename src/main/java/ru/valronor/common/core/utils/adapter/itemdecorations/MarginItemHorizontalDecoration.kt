package ru.valronor.common.core.utils.adapter.itemdecorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [margin] pixels after every item of a horizontal list, and before the first one.
 */
class MarginItemHorizontalDecoration(private val margin: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == 0) outRect.left = margin
        outRect.right = margin
    }
}
