/*
 * Wires an ActivityResultActionManager to a StartActivityForResult launcher.
 */
package ru.valronor.common.core.utils

import android.content.Intent
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

class ActivityResultUtils {

    companion object {

        fun buildActivityResultActionManager(): ActivityResultActionManager {
            return ActivityResultActionManager()
        }

        /**
         * AndroidX requires registerForActivityResult to be called before the caller is started,
         * so this belongs in setup code such as a field initializer or onCreate.
         */
        fun buildActivityResultLauncher(
            activityResultCaller: ActivityResultCaller,
            activityResultActionManager: ActivityResultActionManager
        ): ActivityResultLauncher<Intent> {

            return activityResultCaller.registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { activityResultActionManager(it.data) }
        }



    }

}
