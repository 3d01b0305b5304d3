package ru.valronor.common.core.utils.adapter.itemdecorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [verticalItemSpace] pixels below every item of a vertical list.
 */
class MarginVerticalDecoration(private val verticalItemSpace: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = verticalItemSpace
    }
}
