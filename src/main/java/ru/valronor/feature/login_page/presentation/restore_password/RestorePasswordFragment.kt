/*
 * Screen where the user enters an e-mail to restore a password. A click on the restore button puts
 * the button into a loading state and sends the e-mail to the view model. The base class callbacks
 * onError or onSuccessful end that loading state. On success the screen moves on to the code-entry
 * screen and passes along both the e-mail and the password that were typed.
 */
package ru.valronor.feature.login_page.presentation.restore_password

import android.os.Build
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.transition.MaterialSharedAxis
import ru.valronor.R
import ru.valronor.app.ValroNorApplication
import ru.valronor.common.core.base.BaseFragment
import ru.valronor.databinding.FragmentResorePasswordBinding
import ru.valronor.feature.login_page.di.LoginComponent
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod

class RestorePasswordFragment :
    BaseFragment<RestorePasswordViewModel, FragmentResorePasswordBinding>(
        FragmentResorePasswordBinding::inflate
    ) {

    /**
     * The factory lambda runs lazily, on the first access of viewModel.
     */
    override val viewModel: RestorePasswordViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When this screen is popped, a reversed Z-axis animation plays. Views whose transition
        // name is toolBar are left out, so the toolbar stays still.
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false).apply {
            excludeTarget("toolBar", true)
        }

        val preferencesService = (requireActivity().application as ValroNorApplication).preferencesService
        // Builds the login component from the application's preferences service and the resources,
        // then fills this fragment's injected fields.
        LoginComponent.init(preferencesService, resources).inject(this)
    }

    /**
     * HapticFeedbackConstants.REJECT needs API level 30, which is why this method is marked for
     * that level.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    override fun onError(error: String, subText: String) {
        super.onError(error, subText)
        binding.progressBar.visibility = View.GONE
        binding.restoreButton.text = resources.getString(R.string.restore)
        binding.restoreButton.isClickable = true
        // Only the error string "500" shows the user-not-found message and a reject vibration. Any
        // other error just restores the button.
        when (error) {
            "500" -> {
                Toast.makeText(requireContext(), resources.getString(R.string.userNotExist), Toast.LENGTH_LONG).show()
                requireView().performHapticFeedback(HapticFeedbackConstants.REJECT)
            }
        }
    }

    override fun onSuccessful(type: String) {
        super.onSuccessful(type)

        // These are set right before navigating, so the forward Z-axis exit and its reverse on
        // return apply to the move to the code screen.
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true).apply {
            excludeTarget("toolBar", true)
        }
        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false).apply {
            excludeTarget("toolBar", true)
        }

        binding.progressBar.visibility = View.GONE
        binding.restoreButton.text = resources.getString(R.string.restore)
        binding.restoreButton.isClickable = true

        // The e-mail and password are read from the fields at this moment. The password goes on to
        // the next screen even though the restore request never used it.
        findNavController().navigate(
            RestorePasswordFragmentDirections.actionRestorePasswordFragmentToRestoreCodeFragment(
                email = binding.emailTextInput.text.toString(),
                password = binding.passwordTextInput.text.toString()
            )
        )
    }

    @RequiresApi(Build.VERSION_CODES.R)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.showPassword.setOnClickListener {
            val input = binding.passwordTextInput
            // Switches a masked field to readable text, and switches any other state back to
            // masked.
            input.transformationMethod =
                if (input.transformationMethod is PasswordTransformationMethod) HideReturnsTransformationMethod.getInstance()
                else PasswordTransformationMethod.getInstance()
            // Puts the cursor after the last character once the transformation has changed.
            input.setSelection(input.length())
        }
        binding.backButton.setOnClickListener { findNavController().popBackStack() }
        // The loading state lasts until onSuccessful or onError restores the button.
        binding.restoreButton.setOnClickListener {
            binding.progressBar.visibility = View.VISIBLE
            binding.restoreButton.text = ""
            // The label is blanked and clicks are blocked, so a second request cannot start while
            // this one is running.
            binding.restoreButton.isClickable = false
            viewModel.restorePassword(binding.emailTextInput.text.toString())
        }
    }
}
