/*
 * Shows an error screen whose texts and behaviour all come from the fragment's arguments, read
 * through ErrorFragmentArgs.fromBundle. When the view is created it fills the main text and the
 * optional sub text, sets the host MainActivity's bottom bar item and toolbar/navigation bar
 * visibility, and routes the retry button through the back-press handler. That handler is added to
 * the activity's back dispatcher in onResume and removed in onPause, so it acts only while this
 * fragment is resumed. It either pops back to the destination given by peviousFragment or finishes
 * the activity when that value is 0.
 */
package ru.valronor.feature.error_screen.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

import com.google.android.material.transition.MaterialSharedAxis

import ru.valronor.app.MainActivity
import ru.valronor.databinding.FragmentErrorViewBinding

class ErrorFragment : Fragment() {
    private var binding: FragmentErrorViewBinding? = null

    /**
     * Enabled from construction; it serves both the system back press and the retry button, so
     * both leave the screen the same way.
     */
    private val backPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // 0 is the argument's default when no destination was passed; any other value is used
            // as a back stack destination id.
            if (ErrorFragmentArgs.fromBundle(requireArguments()).peviousFragment != 0) {
                val navController = NavHostFragment.findNavController(this@ErrorFragment)
                // With inclusive = false the target destination stays on the stack and becomes
                // current, while everything above it, including this fragment, is popped.
                navController.popBackStack(
                    ErrorFragmentArgs.fromBundle(requireArguments()).peviousFragment,
                    false
                )
            } else {
                // With no target to return to, leaving the error screen closes the whole activity.
                requireActivity().finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentErrorViewBinding.inflate(inflater, container, false)

        // Valid only between onCreateView and onDestroyView; binding is cleared there.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Paired with the re-add in onResume: the callback is detached while the fragment is not
        // resumed, and each resume adds it again so it is the most recently added callback on the
        // dispatcher.
        backPressedCallback.remove()
    }

    override fun onResume() {
        super.onResume()
        requireActivity().onBackPressedDispatcher.addCallback(backPressedCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.errorTextView.text =
            ErrorFragmentArgs.fromBundle(requireArguments()).errorText

        val bottomBarItem = ErrorFragmentArgs.fromBundle(requireArguments()).bottomBarItem
        val disableToolAndNavigationBars =
            ErrorFragmentArgs.fromBundle(requireArguments()).disableToolAndNavigationBars

        // 0 leaves the bottom bar selection unchanged. If the host is not a MainActivity the cast
        // throws, and the exception is ignored so the error text is still shown.
        if (bottomBarItem != 0) try {
            (requireActivity() as MainActivity).setNavigationBarItem(
                bottomBarItem
            )
        } catch (ignored: Exception) {
        }

        try {
            // One of the two bar states is set on every view creation, so the bars never keep the
            // state left by the previous screen; a failed cast is ignored as above.
            if (disableToolAndNavigationBars) (requireActivity() as MainActivity).setToolBarAndNavigationBarGone() else (requireActivity() as MainActivity).setToolBarAndNavigationBarVisible()
        } catch (ignored: Exception) {
        }

        val subText = ErrorFragmentArgs.fromBundle(requireArguments()).subText
        // An empty sub text hides the view with GONE, so it takes no layout space.
        if (subText != "") {
            binding!!.errorSubTextView.visibility = View.VISIBLE
            binding!!.errorSubTextView.text = subText
        } else binding!!.errorSubTextView.visibility = View.GONE

        // Retry does exactly what back does: pop to peviousFragment, or finish the activity when
        // it is 0.
        binding!!.tryAgainButton.setOnClickListener { backPressedCallback.handleOnBackPressed() }
    }
}
