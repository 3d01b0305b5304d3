package ru.valronor.activities.modPage

import android.view.MenuItem
import androidx.lifecycle.Observer
import entities.Event
import ru.valronor.roomModels.AppDb

suspend fun ModPage.favoriteToggleCoroutine(id: Int, item: MenuItem) {
    // Registers an observer that removes itself at its first event, so each tap toggles once.
    val event = AppDb.getDb(applicationContext).getDao().getEvent()
    event.observe(this, object : Observer<Event> {
        override fun onChanged(value: Event) {
            event.removeObserver(this)
            FavoriteToggleCallback(this@favoriteToggleCoroutine, id, item)(value)
        }
    })
}
