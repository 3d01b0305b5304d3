/*
 * Shows a paged list of mods in a RecyclerView, asking ModsScrollViewModel for pages and handing
 * each list emitted through LiveData to the adapter. onCreate builds the Dagger component from the
 * navigation tag and injects, so viewModelFactory is set before the lazy viewModel is first read.
 * ModsScrollListener calls loadPage and writes scrollPage as the user nears the end of the list. A
 * category chosen in CategoriesDialogFragment resets paging to page 1. scrollPage and
 * selectedCategory are saved to the state Bundle and read back in onViewCreated.
 */
package ru.valronor.feature.mods_scroll.presentation

import android.os.Bundle
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.transition.MaterialSharedAxis
import ru.valronor.R
import ru.valronor.app.ValroNorApplication
import ru.valronor.common.core.base.BaseFragment
import ru.valronor.common.core.utils.adapter.CompositeAdapter
import ru.valronor.common.core.utils.adapter.itemdecorations.MarginVerticalDecoration
import ru.valronor.databinding.FragmentModsScrollBinding
import ru.valronor.feature.categories_picker_dialog.presentation.CategoriesDialogFragment
import ru.valronor.feature.mods_scroll.di.ModsScrollComponent

/**
 * Фрагмент для отображения страницы
 * прокруткими модами.
 */
class ModsScrollFragment :
    BaseFragment<ModsScrollViewModel, FragmentModsScrollBinding>(FragmentModsScrollBinding::inflate) {

    /**
     * viewModels resolves viewModelFactory only on first access, which must come after inject in
     * onCreate.
     */
    override val viewModel: ModsScrollViewModel by viewModels { viewModelFactory }
    /**
     * Created once per fragment instance, so it outlives each view, and onDestroyView detaches it
     * from the RecyclerView.
     */
    private val adapter by lazy<CompositeAdapter> { ModsScrollAdapter(this@ModsScrollFragment) }
    private val layoutManager by lazy { LinearLayoutManager(requireContext()) }
    /**
     * scrollPage is read only when this lazy listener is first built in onViewCreated, after
     * restoration, so a restored scrollPage of 3 makes the listener start counting from 3.
     */
    private val scrollListener by lazy { ModsScrollListener(this@ModsScrollFragment, layoutManager, scrollPage) }
    var scrollPage = 1
    /**
     * Null means no category filter, and in the saved Bundle that is stored as 0.
     */
    var selectedCategory: Int? = null

    /** Функция для загрузки определённой страницы модов */
    fun loadPage(page: Int) {
        // Passes the getLastMods string resource, the requested page and the current category
        // filter, which may be null.
        viewModel.getModsScroll(resources.getString(R.string.getLastMods), page, selectedCategory)
    }

    /** Функция инициализации компонента ModsScrollComponent
     * [ru.valronor.feature.mods_scroll.di.ModsScrollComponent]
     * */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val preferencesService = (requireActivity().application as ValroNorApplication)
            .getPreferencesService()
        // fromBundle throws IllegalArgumentException if the navigation arguments have no tag.
        val tag = ModsScrollFragmentArgs.fromBundle(requireArguments()).tag
        ModsScrollComponent.init(tag, resources, preferencesService).inject(this)

    }

    /**
     * Функция для обработки ошибки. Навигация на экран ошибки при ошибке загрузки.
     */
    override fun onError(error: String, subText: String) {
        navigateToErrorScreen(
            direction = ModsScrollFragmentDirections.actionModsScrollFragmentToErrorFragment(
                error,
                subText,
                R.id.tab_games,
                R.id.tab_games
            ),
            currentPage = R.id.modsScrollFragment,
        )
    }

    override fun onDestroyView() {
        // The adapter and layout manager outlive the view, so clearing them here drops their hold
        // on the destroyed RecyclerView.
        binding.modsScrollRecyclerView.adapter = null
        binding.modsScrollRecyclerView.layoutManager = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The keys must match the reads in onViewCreated, and a null category is written as 0.
        outState.putInt("scrollState", scrollPage)
        outState.putInt("category", selectedCategory ?: 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each margin is the system bar or cutout inset plus list_padding, so a 24 px status bar
        // with 16 px padding gives a topMargin of 40. The insets are returned unconsumed so other
        // listeners still get them.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _: View, windowInsets: WindowInsetsCompat ->
            val insets = windowInsets.getInsets(
                WindowInsetsCompat.Type.systemBars() or
                        WindowInsetsCompat.Type.displayCutout()
            )
            binding.modsScrollRecyclerView.updateLayoutParams<MarginLayoutParams>{
                topMargin = insets.top + resources.getDimensionPixelSize(R.dimen.list_padding)
                bottomMargin = insets.bottom + resources.getDimensionPixelSize(R.dimen.list_padding)
            }
            windowInsets
        }

        setupMainToolBar(binding.toolBar)

        // The toolbar, found by its transition name "toolBar", is left out of the shared-axis
        // return animation.
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false).apply {
            excludeTarget("toolBar", true)
        }

        // A saved category of 0 is mapped back to null, the no-filter state.
        if (savedInstanceState != null) {
            scrollPage = savedInstanceState.getInt("scrollState")
            selectedCategory = savedInstanceState.getInt("category").let {
                if (it != 0) it
                else null
            }
        }

        binding.modsScrollRecyclerView.apply {
            addItemDecoration(MarginVerticalDecoration(32))
            layoutManager = this@ModsScrollFragment.layoutManager
            adapter = this@ModsScrollFragment.adapter
            addOnScrollListener(scrollListener)
        }

        // Requests page 1 on every onViewCreated, whatever scrollPage was restored.
        viewModel.getModsScrollOnFirstStart(
            resources.getString(R.string.getLastMods),
            1
        )
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed. Each
        // emission hides the progress indicator and submits the whole list.
        viewModel.observeModsLiveData().observe(viewLifecycleOwner) { mods ->
            binding.progressIndicator.isVisible = false
            adapter.submitList(mods)
        }

        binding.filterButton.setOnClickListener {
            navigateToFragment(
                ModsScrollFragmentDirections
                    .actionModsScrollFragmentToCategoriesDialogFragment()
            )
        }
        // The category picked in the bottom sheet reloads the list from its first page, with a
        // scroll listener that counts from there.
        setFragmentResultListener(CategoriesDialogFragment.REQUEST_KEY) { _, result ->
            selectedCategory = result.getInt(CategoriesDialogFragment.REQUEST_KEY)
            scrollPage = 1
            viewModel.clearList()
            // The old listener's paging counters began from an earlier page, so it is removed
            // before one starting at page 1 is added, leaving a single listener to page the list.
            binding.modsScrollRecyclerView.clearOnScrollListeners()
            binding.modsScrollRecyclerView.addOnScrollListener(ModsScrollListener(this, layoutManager, scrollPage))
            loadPage(scrollPage)
        }
    }
}
