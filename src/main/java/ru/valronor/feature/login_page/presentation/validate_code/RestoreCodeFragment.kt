/*
 * Runs the code step of password recovery. The entered code and the email argument go to the view
 * model's restorePassword. An "input" success then sends the same code, with the password and
 * email arguments, to setNewPassword. A "setPassword" success opens a fresh login screen. Both
 * overrides switch on the same tag strings the view model passes to handleResult and handleError,
 * so those tags must stay in step. Wrong codes are counted in attemptsLeft, and the screen closes
 * at zero or when setting the password fails.
 */
package ru.valronor.feature.login_page.presentation.validate_code

import android.os.Build
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.google.android.material.transition.MaterialSharedAxis
import ru.valronor.R
import ru.valronor.app.ValroNorApplication
import ru.valronor.common.core.base.BaseFragment
import ru.valronor.databinding.FragmentRestoreCodeBinding
import ru.valronor.feature.login_page.di.LoginComponent

@StabilityInferred(parameters = 0)
class RestoreCodeFragment : BaseFragment<RestoreCodeViewModel, FragmentRestoreCodeBinding>(
    FragmentRestoreCodeBinding::inflate
) {

    /**
     * Starts at 3 for each new instance and drops only on a "500" input error; e.g. the first
     * wrong code leaves 2 and shows the tryCount text followed by 2, the third reaches 0 and
     * leaves.
     */
    var attemptsLeft = 3

    /**
     * The factory is read only on first access of viewModel, so that access has to come after
     * onCreate has run inject(this).
     */
    override val viewModel: RestoreCodeViewModel by viewModels(factoryProducer = {
        viewModelFactory
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Backward Z-axis transition for when this fragment is popped; views with the transition
        // name toolBar are left out.
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false).apply {
            excludeTarget("toolBar", true)
        }

        val preferencesService = (requireActivity().application as ValroNorApplication).preferencesService
        // Runs after super.onCreate and before onViewCreated first touches the view model.
        LoginComponent.init(preferencesService, resources).inject(this)
    }

    @RequiresApi(Build.VERSION_CODES.R)
    override fun onError(error: String, subText: String) {
        super.onError(error, subText)
        when(subText){
            "setPassword" -> {
                Toast.makeText(requireContext(), resources.getString(R.string.serverError), Toast.LENGTH_LONG).show()
                requireView().performHapticFeedback(HapticFeedbackConstants.REJECT)
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            "input" -> {
                when(error){
                    // Wrong code: spend one attempt, leave the screen when none are left
                    "500" -> {
                        attemptsLeft-=1
                        if(attemptsLeft==0){
                            Toast.makeText(requireContext(),resources.getString(R.string.tryFail),Toast.LENGTH_LONG).show()
                            requireView().performHapticFeedback(HapticFeedbackConstants.REJECT)
                            requireActivity().onBackPressedDispatcher.onBackPressed()
                        }else{
                            binding.codeInput.setError(resources.getString(R.string.tryCount)+attemptsLeft)
                            requireView().performHapticFeedback(HapticFeedbackConstants.REJECT)
                        }
                    }
                }
                // Set on every input error, whatever the code; tapping the field then clears the
                // shown error.
                binding.codeInput.setOnClickListener(codeInputClickListener)
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.R)
    override fun onSuccessful(type: String) {
        super.onSuccessful(type)
        when(type){
            "setPassword" -> {
                Toast.makeText(requireContext(), resources.getString(R.string.passwordChanged), Toast.LENGTH_LONG).show()
                requireView().performHapticFeedback(HapticFeedbackConstants.CONFIRM)
                // Set before navigate so these transitions apply to this move away from the
                // screen.
                reenterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false).apply {
                    excludeTarget("toolBar", true)
                }
                exitTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true).apply {
                    excludeTarget("toolBar", true)
                }
                // Popping up to loginFragment inclusively removes the existing login screen and
                // everything above it, this one included, before a new one is pushed.
                findNavController().navigate(
                    R.id.loginFragment,
                    null,
                    NavOptions.Builder()
                        .setPopUpTo(R.id.loginFragment, true)
                        .build())
            }
            "input" -> {
                // Sends the code still in the field with the password and email from the
                // navigation arguments.
                viewModel.setNewPassword(
                    binding.codeInput.code,
                    RestoreCodeFragmentArgs.fromBundle(requireArguments()).password,
                    RestoreCodeFragmentArgs.fromBundle(requireArguments()).email
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.codeInput.requestFocus()
        binding.backButton.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // Each time this fires, the current code and the email argument go to restorePassword,
        // whose outcome is tagged input.
        binding.codeInput.addOnCompleteListener {
            viewModel.restorePassword(
                binding.codeInput.code,
                RestoreCodeFragmentArgs.fromBundle(requireArguments()).email
            )
        }
    }

    /**
     * Touches binding only when clicked, so it is safe to build with the fragment.
     */
    private val codeInputClickListener = View.OnClickListener {
        binding.codeInput.setError(null)
    }
}
