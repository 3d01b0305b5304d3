package ru.valronor

import android.view.Gravity
import androidx.drawerlayout.widget.DrawerLayout

/**
 * Callback that slides the drawer open from the start edge.
 */
class OpenDrawerAction(private val layout: DrawerLayout) : () -> Unit {
    override fun invoke() {
        // Throws IllegalArgumentException when no drawer is attached at the start edge
        layout.openDrawer(Gravity.START)
    }
}
