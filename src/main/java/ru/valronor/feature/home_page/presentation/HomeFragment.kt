/*
 * Shows the home page as a vertical list of mod sections, sending taps to the mod page and errors
 * to the error screen. onCreate injects the fragment through HomeComponent, which must come before
 * viewModel is first read. onViewCreated sets up insets and the list, then asks the view model for
 * the first load and the premium status. It then listens for page data, which fills the inner
 * sub-adapter, and for reload signals, which clear the list and fetch it again.
 */
package ru.valronor.feature.home_page.presentation

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.valronor.R
import ru.valronor.app.ValroNorApplication
import ru.valronor.common.core.base.BaseFragment
import ru.valronor.common.core.utils.adapter.CompositeAdapter
import ru.valronor.common.core.utils.adapter.itemdecorations.MarginVerticalDecoration
import ru.valronor.common.coreui.view.mods_list.ItemsListModel
import ru.valronor.databinding.FragmentMainBinding
import ru.valronor.feature.home_page.di.HomeComponent

class HomeFragment  : BaseFragment<HomeViewModel, FragmentMainBinding>(
    FragmentMainBinding::inflate
) {

    /**
     * The factory is read lazily on first access of viewModel, so viewModel must not be touched
     * before the inject call in onCreate.
     */
    override val viewModel: HomeViewModel by viewModels { viewModelFactory }
    private val adapter: CompositeAdapter by lazy {
        InnerAdaptersFactory.createVerticalHomePageAdapter(object : HomeClickListener {
            override fun onFilteringButtonClick(filteringMode: (() -> Unit)) {
                // Emptying the inner list first keeps stale items off screen; new ones return only
                // through the LiveData observer in onViewCreated.
                adapter.singleSubAdapter(INTERNAL_ADAPTER_ID)?.setItems(listOf())
                filteringMode.invoke()
            }

            override fun onModClick(post: ItemsListModel) {
                findNavController().navigate(HomeFragmentDirections.actionTabHomeToModPageFragment(post.post))
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val preferencesService = ((requireActivity().application) as ValroNorApplication).preferencesService

        HomeComponent.init(
            appResources = resources,
            preferencesService = preferencesService
        ).inject(this)


    }

    override fun onDestroyView() {
        // The adapter is a fragment field that outlives the view, so detaching it lets the
        // destroyed RecyclerView be released.
        binding.homePageRecyclerView.adapter = null
        super.onDestroyView()
    }
    override fun onError(error: String, subText: String) {
        val action = HomeFragmentDirections.actionTabHomeToErrorFragment(error, subText, bottomBarItem = R.id.tab_home)
        navigateToErrorScreen(action, R.id.tab_home)
    }




    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With a 24 px status bar and a 48 px navigation bar, the toolbar gets 24 px on top and
        // the scroll view 48 px at the bottom. The insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            val statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            val navigationBarHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            binding.toolBar.setPadding(0, statusBarHeight, 0, 0)
            binding.scrollView.updatePadding(bottom = navigationBarHeight)
            insets
        }

        with(binding.toolBar) { setupMainToolBar(this) }

        with(binding.homePageRecyclerView) {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = this@HomeFragment.adapter
            setHasFixedSize(true)
            addItemDecoration(MarginVerticalDecoration(32))
        }

        // A numeric last path segment means the activity was opened from a link; the page is not loaded then
        val startUri = requireActivity().intent?.data?.lastPathSegment?.toIntOrNull()

        // No data, no last segment or a non-numeric one such as "abc" gives null, and the page
        // loads; "42" gives 42, and it does not.
        if (startUri == null) {
            // The first-start call loads only while no page data is held, so a recreated view over
            // the same view model keeps its list without refetching.
            viewModel.getHomePageOnFirstStart(resources.getString(R.string.getTopMods), resources.getString(R.string.getLastMods), resources.getString(R.string.getLastUpdatedMods))
        }

        viewModel.getPremiumStatus()


        // Collecting in the view lifecycle scope stops on view destruction, so the binding is
        // never touched after it is gone. It starts at once (not at the looper's next turn), so it
        // already listens when the premium check above answers: the flow keeps no event for later.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main.immediate) {
            viewModel.needToUpdatePage.collect {
                    binding.homePageRecyclerView.smoothScrollToPosition(0)
                    adapter.singleSubAdapter(INTERNAL_ADAPTER_ID)?.setItems(listOf())
                    // The unconditional load is used here because data is already held when a
                    // reload is asked for.
                    viewModel.getHomePageListItems(resources.getString(R.string.getTopMods), resources.getString(R.string.getLastMods), resources.getString(R.string.getLastUpdatedMods))
            }
        }

        // LiveData hands its latest value to a new observer, so a recreated view refills the list
        // at once.
        viewModel.observeHomePageLiveData().observe(viewLifecycleOwner) { data ->
            adapter.singleSubAdapter(INTERNAL_ADAPTER_ID)?.setItems(data)
        }
    }
}
