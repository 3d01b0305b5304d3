/*
 * Turns the comments query Flow into LiveData and observes it on the page's lifecycle with a
 * CommentsObserver. That observer gets index, first, second and a shared Ref.ObjectRef holder it
 * can write into.
 */
package ru.valronor.activities

import androidx.lifecycle.asLiveData
import kotlin.jvm.internal.Ref
import ru.valronor.roomModels.AppDb
import ud.CommentsObserver

fun ModPage.getCommentsObserve(index: Int, first: String, second: String, result: Ref.ObjectRef<String>) {
    val data = AppDb.getInstance(applicationContext).getDao().getComments().asLiveData()
    data.observe(
            this,
            CommentsObserver(context = this, index = index, first = first, second = second, result = result)
    )
}
