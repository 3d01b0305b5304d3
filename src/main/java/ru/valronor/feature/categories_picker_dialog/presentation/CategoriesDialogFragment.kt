/*
 * Shows a bottom sheet that lists categories from the view model and sends the tapped category's
 * id back to the caller as a fragment result. onCreate runs injection before the view model is
 * first read. onViewCreated then sets up the list and subscribes to the data. onDestroyView
 * detaches the adapter again.
 */
package ru.valronor.feature.categories_picker_dialog.presentation

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import ru.valronor.common.core.base.BaseBottomSheetDialogFragment
import ru.valronor.common.core.utils.adapter.CompositeAdapter
import ru.valronor.common.core.utils.adapter.itemdecorations.MarginVerticalDecoration
import ru.valronor.common.coreui.view.more_item.MoreItemDelegateAdapter
import ru.valronor.databinding.FragmentCategoriesBinding
import ru.valronor.feature.categories_picker_dialog.di.CategoriesComponent

class CategoriesDialogFragment : BaseBottomSheetDialogFragment<
        CategoriesDialogViewModel,
        FragmentCategoriesBinding>(FragmentCategoriesBinding::inflate) {

    companion object {
        const val REQUEST_KEY = "REQUEST_KEY"
    }

    /**
     * The delegate creates the view model on first access, so that access has to come after
     * onCreate has injected viewModelFactory.
     */
    override val viewModel: CategoriesDialogViewModel by viewModels { viewModelFactory }

    /**
     * Created once per fragment instance and reused each time the view is recreated.
     */
    private val compositeAdapter by lazy {
        CompositeAdapter.Builder()
            .add(MoreItemDelegateAdapter { category ->
                // The picked category's id goes back to the screen that opened the sheet.
                setFragmentResult(REQUEST_KEY, bundleOf(REQUEST_KEY to category.itemId))
                // Closes the sheet right after the result is sent, so each opening delivers at
                // most one pick.
                dismiss()
            })
            .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new component is built on every onCreate, including after recreation.
        CategoriesComponent.init(appResources = resources).inject(fragment = this)
    }

    override fun onDestroyView() {
        // The adapter lives longer than the view, so it is cleared here and the destroyed
        // RecyclerView is released.
        binding.categoriesRecyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val manager = LinearLayoutManager(requireContext())
        with(binding.categoriesRecyclerView) {
            addItemDecoration(MarginVerticalDecoration(32))
            layoutManager = manager
            adapter = compositeAdapter
        }

        // Because the observer is tied to viewLifecycleOwner, updates stop when the view is
        // destroyed and are not submitted while no view exists.
        viewModel.observeMoreLiveData().observe(viewLifecycleOwner) { result ->
            compositeAdapter.submitList(result)
        }
    }
}
