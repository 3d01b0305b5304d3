/*
 * Shows the user's favourite mods as an endless vertical list, with a back button and a progress
 * indicator. In onCreate it builds FavoritesComponent, passing in its own deleteFromFavorites, and
 * injects itself. The view model then delivers pages through LiveData. A FavoritesScrollListener
 * requests further pages and records the page reached in scrollState, which is kept across
 * recreation in the saved state Bundle.
 */
package ru.valronor.feature.favorites_page.presentation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import ru.valronor.R
import ru.valronor.app.ValroNorApplication
import ru.valronor.common.core.base.BaseFragment
import ru.valronor.common.core.utils.adapter.CompositeAdapter
import ru.valronor.common.core.utils.adapter.DelegateAdapterItem
import ru.valronor.common.core.utils.adapter.itemdecorations.MarginVerticalDecoration
import ru.valronor.common.coreui.view.mod_item.ModsItemDelegateAdapter
import ru.valronor.databinding.FragmentFavoritesBinding
import ru.valronor.feature.favorites_page.di.FavoritesComponent

class FavoritesFragment : BaseFragment<FavoritesViewModel, FragmentFavoritesBinding>(
    FragmentFavoritesBinding::inflate
) {

    /**
     * Resolved lazily through the injected viewModelFactory, so it must not be read before inject
     * runs in onCreate.
     */
    override val viewModel: FavoritesViewModel by viewModels { viewModelFactory }

    internal var scrollState = 1

    private var modsList = emptyList<DelegateAdapterItem>()
    /**
     * Built on first use; the data arrives through setItems.
     */
    private val modsAdapter by lazy {
        CompositeAdapter.Builder()
            .add(ModsItemDelegateAdapter {
                // Opens the mod page for the clicked item, passing its post as the id argument.
                findNavController().navigate(FavoritesFragmentDirections.actionFavoritesFragmentToModPageFragment(it.post))
            })
            .build()
    }
    private val modsLayoutManager by lazy { LinearLayoutManager(context) }

    private val scrollListener by lazy {
        // The listener keeps this fragment to reach its view model, binding and scrollState.
        FavoritesScrollListener(this, modsLayoutManager, 1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (requireActivity().application as ValroNorApplication).preferencesService
            .also {
                FavoritesComponent.init(
                    resources,
                    it,
                    ::deleteFromFavorites
                ).inject(this)
            }
        // Injection comes before super.onCreate so the factory is already set when base-class code
        // runs.
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        // The adapter and layout manager are lazy fields that outlive the view. Detaching them
        // lets the next view reuse them, because a layout manager still attached to one
        // RecyclerView cannot be set on another.
        binding.modsScrollRecyclerView.adapter = null
        binding.modsScrollRecyclerView.layoutManager = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("scrollState", scrollState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        savedInstanceState?.let { scrollState = it.getInt("scrollState")}

        binding.backButton.setOnClickListener {
            findNavController().popBackStack()
        }

        with(binding.modsScrollRecyclerView) {
            addItemDecoration(MarginVerticalDecoration(32))
            layoutManager = modsLayoutManager
            adapter = modsAdapter
            addOnScrollListener(scrollListener)
        }
        //Load the first portion of mods
        viewModel.getModsScrollOnFirstStart(resources.getString(R.string.getLastMods), 1)

        // The view model skips the first-start load once a list has been posted, so a recreated
        // view only re-observes the retained list here.
        viewModel.observeModsLiveData().observe(viewLifecycleOwner) {
            modsList = it
            modsAdapter.setItems(modsList)
            binding.progressIndicator.hide()
            binding.modsScrollRecyclerView.translationX = 0f
        }

        // While a deletion runs, the list is hidden and the progress indicator shown.
        viewModel.observeDeletionInProgress().observe(viewLifecycleOwner) {
            binding.progressIndicator.visibility = if (it) View.VISIBLE else View.GONE
            binding.modsScrollRecyclerView.visibility = if (it) View.GONE else View.VISIBLE
        }
    }

    private fun deleteFromFavorites(post: Int, position: Int) {
        viewModel.deleteFromFavorites(post, position)
    }
}
