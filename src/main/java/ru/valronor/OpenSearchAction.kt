/*
 * A no-argument callable that starts SearchActivity from the given MainActivity, using the bar's
 * context to build the intent.
 */
package ru.valronor

import android.content.Intent
import com.vanpra.materialbar.ui.MaterialBar

class OpenSearchAction(private val bar: MaterialBar, private val activity: MainActivity): () -> Unit {
    override fun invoke() {
        val intent = Intent(bar.context, SearchActivity::class.java)
        activity.startActivity(intent)
    }
}
