/*
 * Handles a rejected SAF access request by showing the SAF access error alert. Its two actions
 * either retry SAF removal or switch to Shizuku on the same fragment, both using the package name
 * stored at construction.
 */
package ru.valronor.feature.more_page.presentation

import ru.valronor.common.core.utils.InstallDialogsHelper
import ru.valronor.common.core.utils.SAFPermissionsHelper

class RemoveModsWithSafListener(
    private val installHelper: InstallDialogsHelper,
    private val fragment: MoreFragment,
    private val filePath: String,
) : SAFPermissionsHelper.OnPermissionRequestRejected {
    override fun onPermissionRequestRejected(path: String?) {
        installHelper.showSAFAccessErrorAlert(
            { fragment.removeModsWithSAF(filePath) },
            { fragment.removeModsWithShizuku(filePath) }
        )
    }
}
