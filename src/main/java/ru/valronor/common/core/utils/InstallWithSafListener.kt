/*
 * Handles a rejected SAF folder permission with an access error alert whose actions retry the SAF
 * install or clean up.
 */
package ru.valronor.common.core.utils

import ru.valronor.common.core.constants.Game

class InstallWithSafListener(
    private val helper: InstallHelper,
    private val game: Game
) :
    SAFPermissionsHelper.OnPermissionRequestRejected {

    override fun onPermissionRequestRejected(path: String?) {
        helper.installDialogsHelper.showSAFAccessErrorAlert(
            { helper.installWithSAF(game) }, { helper.cleanupAfterInstall() })
    }
}
