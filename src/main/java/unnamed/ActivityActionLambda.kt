/*
 * Switches to the main dispatcher and runs a MainThreadBlock built from the stored action code,
 * handler, customization installer and activity, with null as its second argument.
 */
package unnamed

import android.app.Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public class ActivityActionLambda(
    private val ActivityAction: Int,
    private val action: ActionHandler,
    private val browserCustomizationInstaller: CustomizationInstaller,
    private val activity: Activity
) {
    public suspend fun run() {
        withContext(
            Dispatchers.Main,
            MainThreadBlock(this.ActivityAction, null, this.action, this.browserCustomizationInstaller, this.activity)
        )
    }
}
