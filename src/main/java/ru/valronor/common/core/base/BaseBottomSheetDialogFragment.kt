package ru.valronor.common.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import ru.valronor.common.core.base.di.ViewModelFactory

/**
 * Base for the bottom sheet dialogs: inflates [binding] with [inflate]; the subclass injects
 * [viewModelFactory] before it first reads [viewModel].
 */
abstract class BaseBottomSheetDialogFragment<VM : BaseViewModel, VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
) : BottomSheetDialogFragment() {

    abstract val viewModel: VM

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private var _binding: VB? = null

    /** Valid between onCreateView and onDestroyView. */
    val binding: VB get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
