/*
 * Observes the stored user, tied to the screen's lifecycle; each emission runs
 * HideAuthShowProgress.
 */
package ru.valronor.activities

import ru.valronor.roomModels.AppDb

class ObserveUserDaoCoroutine(
    private val user: User,
) {
    fun execute() {
        AppDb.getDatabase(user).dao.loadUser().observe(user, HideAuthShowProgress(user))
    }
}
