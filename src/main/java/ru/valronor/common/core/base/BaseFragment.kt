package ru.valronor.common.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.valronor.R
import ru.valronor.common.core.base.di.ViewModelFactory
import ru.valronor.common.coreui.view.tool_bar.ToolBarView
import ru.valronor.common.coreui.view.tool_bar.ToolBarViewModel

/**
 * Base for the screens: inflates [binding] with [inflate], and turns the view model's errors,
 * results and page count into [onError], [onSuccessful] and [pagesCount]. The subclass injects
 * [viewModelFactory] before it first reads [viewModel].
 */
abstract class BaseFragment<VM : BaseViewModel, VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
) : Fragment() {

    abstract val viewModel: VM

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private var _binding: VB? = null

    /** Valid between onCreateView and onDestroyView. */
    val binding: VB get() = _binding!!

    /** The number of pages of the list shown, as the view model last reported it. */
    var pagesCount = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * [error] is an error text or an HTTP status code, [subText] a second text or the type of the
     * request that failed.
     */
    open fun onError(error: String, subText: String) {}

    /** A request of [type] succeeded. */
    open fun onSuccessful(type: String) {}

    /**
     * Opens the error screen by [direction], unless this screen ([currentPage], its destination
     * id) has already been left.
     */
    fun navigateToErrorScreen(direction: NavDirections, currentPage: Int) {
        val navController = findNavController()
        if (navController.currentDestination?.id == currentPage) navController.navigate(direction)
    }

    fun navigateToFragment(direction: NavDirections) {
        findNavController().navigate(direction)
    }

    /** The main screens' tool bar: profile, favourites and search. */
    fun setupMainToolBar(toolBar: ToolBarView) {
        val navController = findNavController()
        toolBar.setItems(
            ToolBarViewModel(
                leftButtonIcon = R.drawable.ic_profile,
                leftButtonAction = { navController.navigate(R.id.profileFragment) },
                secondButtonIcon = R.drawable.ic_bookmark,
                secondButtonAction = { navController.navigate(R.id.favoritesFragment) },
                rightButtonIcon = R.drawable.ic_search,
                rightButtonAction = { navController.navigate(R.id.searchFragment) },
            )
        )
    }

    /**
     * Delivers the view model's errors and results while the view is started: the ui events, the
     * response codes, uncaught coroutine failures (as the generic error) and the page count.
     */
    private fun observeViewModel() {
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.observeUiEvents().collect { event ->
                    when (event) {
                        is BaseViewModel.UiEvent.Error -> onError(event.errorText, event.subText)
                        is BaseViewModel.UiEvent.ResError -> onError(getString(event.errorText), getString(event.subText))
                        is BaseViewModel.UiEvent.Success -> onSuccessful(event.type)
                    }
                }
            }
        }
        viewModel.observeResponseCodeLiveData().observe(owner) { response ->
            if (response.code != 0) {
                viewModel.clearResponseCode()
                onError(response.code.toString(), response.type)
            }
        }
        viewModel.observeCoroutineErrorLiveData().observe(owner) { error ->
            if (error != 0) {
                viewModel.clearException()
                onError(getString(R.string.unidentifiedError), getString(R.string.unknown_exception_text))
            }
        }
        viewModel.observePagesCountLiveData().observe(owner) { pagesCount = it }
    }
}
