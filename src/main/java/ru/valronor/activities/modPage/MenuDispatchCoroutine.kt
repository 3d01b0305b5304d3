/*
 * Moves to the main dispatcher before the menu observer is registered, so that the lifecycle-bound
 * observe call runs on the main thread and not on the caller's thread.
 */
package ru.valronor.activities.modPage

import android.view.Menu
import sources.PageCountSource
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ModPage.menuDispatchCoroutine(source: PageCountSource,
                                          stringRef: Ref.ObjectRef<String>,
                                          menu: Menu
) {
    withContext(Dispatchers.Main) {
        menuDbObserverCoroutine(source, stringRef, menu)
    }
}
