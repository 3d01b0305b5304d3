/*
 * Turns each database event into a menu update. Every call starts updateMenu on the IO dispatcher,
 * so the observer callback returns at once without waiting for the work.
 */
package ru.valronor.activities.modPage

import android.view.Menu
import sources.PageCountSource
import entities.Event
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MenuObserverCallback(
    private val source: PageCountSource,
    private val stringRef: Ref.ObjectRef<String>,
    private val page: ModPage,
    private val menu: Menu
) : (Event) -> Unit {
    override fun invoke(e: Event) {
        // A new scope is made for each event and kept nowhere, so nothing here cancels the
        // launched update.
        CoroutineScope(Dispatchers.IO).launch { updateMenu(source, e, stringRef, page, menu) }
    }
}
