/*
 * Shows a search field and an endlessly scrolling list of results. A search from the button or the
 * keyboard's search action calls loadSearchList with page 1, which clears the list, replaces the
 * scroll listener and asks the view model for a new search. Later pages come from the scroll
 * listener's onLoadMore. The view model's LiveData then delivers the accumulated items, which hide
 * the progress indicator and go to the adapter. scrollPage records the last page requested,
 * survives saved state and is passed to each new scroll listener.
 */
package ru.valronor.feature.search_page.presentation

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.transition.MaterialSharedAxis
import ru.valronor.R
import ru.valronor.app.ValroNorApplication
import ru.valronor.common.core.base.BaseFragment
import ru.valronor.common.core.utils.adapter.CompositeAdapter
import ru.valronor.common.core.utils.adapter.EndlessRecyclerViewScrollListener
import ru.valronor.common.core.utils.adapter.itemdecorations.MarginVerticalDecoration
import ru.valronor.databinding.FragmentSearchBinding
import ru.valronor.feature.search_page.di.SearchComponent

class SearchFragment : BaseFragment<SearchViewModel, FragmentSearchBinding>(
    FragmentSearchBinding::inflate
) {

    /**
     * The last page requested for the current query. It starts at 1, goes back to 1 on every new
     * search and is handed to each new scroll listener's constructor.
     */
    private var scrollPage: Int = 1

    override val viewModel: SearchViewModel by viewModels { viewModelFactory }
    /**
     * Being lazy, the adapter is built once per fragment instance and outlives view recreation.
     * Its delegate turns a tapped result's id into navigation to the mod page.
     */
    private val adapter by lazy {
        CompositeAdapter
            .Builder()
            .add(
                SearchAdapterDelegate {id ->
                    findNavController().navigate(
                        SearchFragmentDirections.actionSearchFragmentToModPageFragment(id))
                }
            )
            .build()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Excludes the view whose transition name is toolBar from the Z-axis return transition.
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false).apply {
            excludeTarget("toolBar", true)
        }
        // A new component is built for every fragment instance and injects its fields here, before
        // any view exists.
        SearchComponent.init(
            appResources = this@SearchFragment.resources,
            preferencesService = (requireActivity().application as ValroNorApplication).preferencesService
        ).inject(this)
    }

    override fun onDestroyView() {
        // The adapter lives as long as the fragment, so it is detached here to keep it from
        // referencing the destroyed RecyclerView.
        binding.searchRecyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onError(error: String, subText: String) {
        // Opens the error screen with the tool and navigation bars disabled and passes this
        // destination's id as currentPage.
        navigateToErrorScreen(
            SearchFragmentDirections.actionSearchFragmentToErrorFragment(
                errorText = error,
                subText = subText,
                disableToolAndNavigationBars = true,
            ), currentPage = R.id.searchFragment
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("scrollState", scrollPage)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        savedInstanceState?.let {
            // Read only when saved state exists. getInt returns 0 if the key is missing.
            scrollPage = it.getInt("scrollState")
        }
        val layoutManager = LinearLayoutManager(requireContext())
        binding.searchRecyclerView.also { recyclerView ->
            recyclerView.addItemDecoration(MarginVerticalDecoration(32))
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
            // The first listener starts from scrollPage, which is the restored page after
            // recreation or 1 otherwise.
            recyclerView.addOnScrollListener(scrollListener(layoutManager))
        }
        // Focuses the field and asks for the keyboard so the user can type at once.
        binding.searchText.requestFocus()
        try {
            WindowCompat.getInsetsController(requireActivity().window, binding.searchText)
                .show(WindowInsetsCompat.Type.ime())
        } catch (e: Exception) {
        }

        binding.searchButton.setOnClickListener {
            loadSearchList(1)
        }
        // Only the search action on non-empty text starts a search, and returning false leaves any
        // other action to default handling. The search button has no such text check.
        binding.searchText.setOnEditorActionListener { textView, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_SEARCH &&
                binding.searchText.text.toString().isNotEmpty()
            ) {
                loadSearchList(1)
                true
            } else {
                false
            }
        }

        // Each value is all that the query has found so far, its pages in order.
        viewModel.observeSearchLiveData().observe(viewLifecycleOwner, Observer { data ->
            binding.progressIndicator.visibility = View.GONE
            // An empty list shows the no-result view.
            binding.noResult.visibility = if (data.isEmpty()) View.VISIBLE else View.GONE
            adapter.submitList(data)
        })

        binding.back.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    /**
     * Each call creates a fresh listener that starts counting at the current scrollPage.
     */
    private fun scrollListener(layoutManager: LinearLayoutManager) =
        object : EndlessRecyclerViewScrollListener(layoutManager, scrollPage) {
            override fun onLoadMore(
                page: Int,
                totalItemsCount: Int,
                view: RecyclerView
            ) {
                // Pages beyond pagesCount are ignored. For example, with pagesCount 3 a request
                // for page 4 loads nothing and leaves the progress indicator hidden.
                if (page <= pagesCount) {
                    loadSearchList(page)
                    scrollPage = page
                    // The indicator stays visible until the LiveData observer hides it on the next
                    // delivered list.
                    binding.progressIndicator.visibility =
                        View.VISIBLE
                }
            }
        }

    /**
     * The query text is read at call time, so every page uses whatever the field currently holds.
     * Page 1 starts a new query: from an empty list, with a scroll listener that counts from there.
     */
    private fun loadSearchList(page: Int) {
        if (page == 1) {
            scrollPage = 1
            // Emptying the adapter at once removes the old results before the new query's items
            // arrive.
            adapter.submitList(emptyList())
            // This removes every scroll listener on the view, so the fresh one added next is the
            // only one left.
            binding.searchRecyclerView.clearOnScrollListeners()
            binding.searchRecyclerView.addOnScrollListener(
                scrollListener(binding.searchRecyclerView.layoutManager as LinearLayoutManager)
            )
        }
        (if (page == 1) viewModel::getNewSearch else viewModel::getSearchScroll)(
            resources.getString(R.string.searchLink),
            page,
            binding.searchText.text.toString()
        )
    }
}
