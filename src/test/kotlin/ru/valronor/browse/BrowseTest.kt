package ru.valronor.browse

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import ru.valronor.R
import ru.valronor.common.core.utils.adapter.CompositeAdapter
import ru.valronor.testing.ProgramTest

/** The browse jobs' tests: lists read from their adapters, taps on their rows as a person taps. */
abstract class BrowseTest : ProgramTest() {

    fun list(id: Int): RecyclerView = activity.findViewById(id)

    inline fun <reified T> items(listId: Int): List<T> =
        (list(listId).adapter as CompositeAdapter).currentList.filterIsInstance<T>()

    /** Taps the view [viewId] (or the whole row) of the row that shows [item] in [list]. */
    fun tapRow(list: RecyclerView, item: Any, viewId: Int? = null) {
        val position = (list.adapter as CompositeAdapter).currentList.indexOf(item)
        list.scrollToPosition(position)
        idleUntil { list.findViewHolderForAdapterPosition(position) != null }
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        (viewId?.let { row.findViewById<View>(it) } ?: row).performClick()
    }

    /** The mod page is another part's: it opens as a blank screen, so only the navigation to it is checked. */
    fun blankModPage() {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.childFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className.endsWith(".ModPageFragment")) Fragment() else super.instantiate(classLoader, className)
        }
    }
}
