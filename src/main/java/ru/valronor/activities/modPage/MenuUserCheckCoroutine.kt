/*
 * Starts menu observation only when a user exists. It launches in the page's lifecycleScope, and
 * from there the observer is registered on the main thread.
 */
package ru.valronor.activities.modPage

import android.view.Menu
import sources.PageCountSource
import androidx.lifecycle.lifecycleScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

fun ModPage.menuUserCheckCoroutine(
    source: PageCountSource,
    stringRef: Ref.ObjectRef<String>,
    menu: Menu
) {
    if(userExists()) {
        lifecycleScope.launch {
            menuDispatchCoroutine(source, stringRef, menu)
        }
    }
}
