/*
 * Hosts the manager screen in a Compose view and turns its search, favourites and profile
 * callbacks into navigation. onCreate builds the Dagger component and injects viewModelFactory.
 * The lazy viewModel delegate reads that factory on first access, so injection has to come first.
 * onResume asks the view model to reload premium status, installed-APK, shared-service, version
 * and mod-title data whenever the screen comes back to the front.
 */
package ru.valronor.feature.manager_page.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.transition.MaterialSharedAxis
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.valronor.R
import ru.valronor.app.ValroNorApplication
import ru.valronor.common.core.base.di.ViewModelFactory
import ru.valronor.feature.coins_page.presentation.RootApplicationTheme
import ru.valronor.feature.manager_page.di.ManagerComponent

class ManagerFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Plays a reversed Z-axis transition when this fragment is popped, and leaves out views
        // whose transition name is "toolBar".
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false).apply {
            excludeTarget("toolBar", true)
        }
        // This has to run before onCreateView reads viewModel, because the delegate's factory
        // lambda reads the lateinit viewModelFactory, which throws if it is not yet set.
        ManagerComponent.init((requireActivity().application as ValroNorApplication).preferencesService)
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, rather
            // than when the ComposeView detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                RootApplicationTheme {
                    Surface(color = MaterialTheme.colorScheme.background) {
                        ManagerScreen(
                            viewModel = viewModel,
                            onSearchClick = ::openSearch,
                            onFavoritesClick = ::openFavorites,
                            onProfileClick = ::openProfile,
                        )
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // These calls run on every resume, so data that changed while another screen or app was in
        // front is reloaded; several of them take a Context.
        viewModel.getPremiumStatus()
        viewModel.loadIsModdedAPKInstalled(requireContext())
        viewModel.loadSharedServiceState(requireContext())
        viewModel.loadVersions(requireContext())
        viewModel.migrateInstalledModTitles(requireContext())
    }

    /**
     * The favourites screen reads no arguments.
     */
    private fun openFavorites() {
        findNavController().navigate(R.id.favoritesFragment)
    }

    private fun openProfile() {
        val preferencesService = (requireActivity().application as ValroNorApplication).preferencesService
        // Preferences are read off the main thread; navigation must then go back to Main because
        // NavController is main-thread only. The profile reads ProfileFragmentArgs.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val accountId = preferencesService.getAccountId()
            withContext(Dispatchers.Main) {
                // A null account id is sent as 0.
                findNavController().navigate(R.id.profileFragment, bundleOf("isUserAccount" to true, "userId" to (accountId ?: 0)))
            }
        }
    }

    private fun openSearch() {
        // Set just before navigating, so that coming back from search plays the reversed Z-axis
        // transition, with toolBar excluded as in onCreate.
        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false).apply {
            excludeTarget("toolBar", true)
        }
        findNavController().navigate(R.id.searchFragment)
    }

    /**
     * Created on first access and kept for the fragment's lifetime. Reading it before injection in
     * onCreate throws UninitializedPropertyAccessException.
     */
    val viewModel: ManagerViewModel by viewModels(factoryProducer = { viewModelFactory })
}
