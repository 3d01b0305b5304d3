/*
 * Suspend action on a SettingsViewModel. Variant 0 passes an ExternalLink for the stored support
 * link, or a fixed address when none is stored, to runAction. Other variants copy the repository's
 * install method into the view-model state.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

public class SupportLinkLambda(
    private val viewModel: SettingsViewModel,
    private val variant: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                var str = viewModel.settingsRepository.getSupportLink()
                if (str == null) {
                    str = "https://t.me/example_support"
                }
                viewModel.runAction(CollectorDelegate(viewModel, ExternalLink(str), null, 17))
            }
            else -> {
                val installMethod = viewModel.settingsRepository.getInstallMethod()
                viewModel.state.update { it.copy(installMethod = installMethod) }
            }
        }
    }
}
