package ru.valronor.activities.modPage

import android.view.MenuItem
import ru.valronor.roomModels.AppDb

suspend fun ModPage.favoriteToggleCoroutine(id: Int, item: MenuItem) {
    // Registers an observer, so the toggle runs on every later event too.
    AppDb.getDb(applicationContext).getDao().getEvent().observe(this,
        ObserverWrapper(FavoriteToggleCallback(this, id, item)))
}
