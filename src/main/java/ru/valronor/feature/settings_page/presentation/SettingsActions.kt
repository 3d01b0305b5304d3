package ru.valronor.feature.settings_page.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.valronor.common.core.utils.AppLanguage
import ru.valronor.common.core.utils.InstallDialogsHelper
import ru.valronor.common.core.utils.LanguageManager
import ru.valronor.common.core.utils.PreferencesService

/**
 * The install method's choice, the stored one selected; the chosen one is stored.
 */
class InstallationMethodAction(
    private val preferencesService: PreferencesService,
    private val installDialogsHelper: InstallDialogsHelper,
    private val fragment: SettingsFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val selected = preferencesService.getInstallMethod()?.id ?: 0
        installDialogsHelper.showMethodSelector(
            positiveButtonAction = { fragment.viewModel.setInstallMethod(it) },
            negativeButtonAction = {},
            checkBox = false,
            selectedItemIndex = MutableLiveData(selected),
        )
    }
}

/**
 * The language dialog's answer (0 Russian, 1 English): a new language is stored, applied, and
 * the program starts again in it.
 */
class LanguageSelectionCallback(private val fragment: SettingsFragment) : (Int) -> Unit {
    override fun invoke(index: Int) {
        val language = if (index == 0) AppLanguage.RU else AppLanguage.EN
        if (language == fragment.viewModel.language.value) return
        fragment.lifecycleScope.launch {
            fragment.viewModel.setLanguage(language).join()
            LanguageManager.applyLanguage(fragment.requireContext(), language.name.lowercase())
            fragment.restartApp()
        }
    }
}

/**
 * While the screen shows, the theme the view model holds is the one applied.
 */
class ViewCreatedLaunchAction(private val fragment: SettingsFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.theme.collect { fragment.setTheme(it) }
    }
}
