/*
 * Observes the DAO's getAll result with this page as lifecycle owner, passing
 * scrollCommentsCallback through ObserverWrapper.
 */
package ru.valronor.activities.modPage

import ru.valronor.roomModels.AppDb

fun ModPage.observeDaoCoroutine() {
    AppDb
        .getInstance(applicationContext)
            .getDao()
                .getAll()
                    .observe(
                        this,
                            ObserverWrapper(scrollCommentsCallback())
                    )
}
