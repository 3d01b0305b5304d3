/*
 * Holds the callbacks for one activity result. invoke passes a non-null Intent to the action, and
 * onCanceled runs the cancel action; a callback that was never set is skipped.
 */
package ru.valronor.common.core.utils

import android.content.Intent

class ActivityResultActionManager {

    private var action: ((Intent) -> Unit)? = null
    private var cancelAction: (() -> Unit)? = null

    operator fun invoke(result: Intent?) {
        // A null result runs neither the action nor the cancel action.
        result ?: return
        action?.invoke(result)
    }

    fun onCanceled() {
        cancelAction?.invoke()
    }

    fun setAction(action: (Intent) -> Unit) {
        this.action = action
    }

    fun setCancelAction(cancelAction: () -> Unit) {
        this.cancelAction = cancelAction
    }

}
