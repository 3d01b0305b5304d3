/*
 * Observes the database event stream for as long as the page's lifecycle lasts, passing events to
 * a MenuObserverCallback inside an ObserverWrapper.
 */
package ru.valronor.activities.modPage

import android.view.Menu
import sources.PageCountSource
import kotlin.jvm.internal.Ref
import ru.valronor.roomModels.AppDb

suspend fun ModPage.menuDbObserverCoroutine(
    source: PageCountSource,
    stringRef: Ref.ObjectRef<String>,
    menu: Menu
) {
    AppDb.getDb(applicationContext).getDao().getEvent().observe(this,
        ObserverWrapper(MenuObserverCallback(source, stringRef, this, menu)))
}
