/*
 * Receives the result of the first post request started by MainScroll.getMainPage. A
 * ConnectionException failure hides the scroll view, and any other failure changes nothing. A
 * passing response builds a MainPageViewHolder sized to the current window and installs it on the
 * recycler view. The progress bar and the scroll view's visibility are left to the second
 * request's callback.
 */
package ru.valronor.activities.mainPage.fragments

import android.view.View
import android.widget.ScrollView
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref
import network.ConnectionException
import ru.valronor.jsonData.Post
import ru.valronor.viewholders.MainPageViewHolder
import xg.a0_2
import xg.b_2
import xg.d_2

class MainPageCallback(
    private val scrollView: ScrollView?,
    private val scroll: MainScroll,
    private val adapter: Ref.ObjectRef<MainPageViewHolder>,
    private val recyclerView: RecyclerView?,
) : d_2<List<Post>> {

    override fun a(call: b_2<List<Post>>, t: Throwable) {
        if (t is ConnectionException) {
            scrollView?.visibility = View.GONE
        }
    }

    override fun b(call: b_2<List<Post>>, response: a0_2<List<Post>>) {
        if (response.a.g == 200 && response.b != null && scroll.screenSize != null) {
            val width: Int = scroll.screenSize!!.width()
            val height: Int = scroll.screenSize!!.height()
            // The holder is stored in the shared ObjectRef, so the fragment's ref sees the same
            // instance. The cast expects response.b to be a MutableList at runtime.
            adapter.element = MainPageViewHolder(response.b as MutableList<Post>, width, height)
            recyclerView?.adapter = adapter.element
            recyclerView?.setItemViewCacheSize(0)
        }
    }
}
