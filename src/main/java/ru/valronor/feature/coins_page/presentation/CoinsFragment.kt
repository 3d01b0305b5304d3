/*
 * Hosts the coins screen as a Compose view inside a fragment. onCreate injects the fragment
 * through CoinsComponent and starts metrics setup, so the lazily built viewModel can be created
 * from the injected factory. onCreateView binds the view model's state, effect and onEvent to
 * CoinsScreen. onResume reloads through a Retry event when needToRefresh is set, and
 * sendMetricaGetReward reports a reward to the same metrics helper.
 */
package ru.valronor.feature.coins_page.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.valronor.app.ValroNorApplication
import ru.valronor.common.core.base.di.ViewModelFactory
import ru.valronor.feature.coins_page.di.CoinsComponent
import ru.valronor.feature.coins_page.presentation.events.CoinsEvents

class CoinsFragment : Fragment() {

    // Если true, данные перезагружаются в onResume()
    var needToRefresh = false

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Lazy: the factory is read on first access, which happens during composition after onCreate.
     * Reading it before injection throws, because viewModelFactory is lateinit.
     */
    val viewModel: CoinsViewModel by viewModels(
        factoryProducer = {
            viewModelFactory
        },
    )

    internal fun sendMetricaGetReward() {
        val preferencesService = (requireActivity().application as ValroNorApplication).preferencesService
        CoroutineScope(Dispatchers.Main).launch {
            YandexMetricaPreferences.getInstance(preferencesService).sendGetReward()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before anything touches viewModel, since its factoryProducer reads the injected
        // viewModelFactory.
        CoinsComponent.init((requireActivity().application as ValroNorApplication).preferencesService).inject(this)

        val preferencesService = (requireActivity().application as ValroNorApplication).preferencesService
        CoroutineScope(Dispatchers.Main).launch {
            YandexMetricaPreferences.getInstance(preferencesService).init(preferencesService)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, rather
            // than when the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {

                RootApplicationTheme {
                    CoinsScreen(
                        state = viewModel.state,
                        effect = viewModel.effect,
                        sendEvent = viewModel::onEvent,
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (needToRefresh) {
            viewModel.onEvent(CoinsEvents.Retry)
            // Cleared after sending, so later resumes do not reload again until the flag is set
            // anew.
            needToRefresh = false
        }
    }
}
