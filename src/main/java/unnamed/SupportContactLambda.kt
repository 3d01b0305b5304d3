/*
 * Reads the support link from the settings repository on the IO dispatcher, falls back to a fixed
 * link when it is null, and opens it with the controller's context.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public object SupportContactLambda {
    public suspend fun showSupport(controller: SupportController) {
        val link = withContext(Dispatchers.IO) { supportLink(controller) }
        LinkUtils.openLink(controller.context, link)
    }

    public suspend fun supportLink(controller: SupportController): String =
        controller.settingsRepository.supportLink() ?: "https://t.me/example_support"
}
