/*
 * Stores the installed-mod catalog in two places: first as an index through the shared service,
 * then in the application's preferences. If saveIndex throws, the preferences are not updated. The
 * cast requires the context's application to be ValroNorApplication.
 */
package ru.valronor.common.core.utils

import android.content.Context
import ru.valronor.app.ValroNorApplication
import ru.valronor.common.core.model.InstalledModModel

object CatalogHelper {
    suspend fun saveCatalog(
        context: Context,
        catalog: List<InstalledModModel>,
        sharedService: SharedService.SharedServiceScope
    ) {
        sharedService.saveIndex(catalog)

        (context.applicationContext as ValroNorApplication)
            .preferencesService
            .setInstalledMods(catalog)
    }
}
