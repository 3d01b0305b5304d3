/*
 * Runs the sign-in screen: it injects itself on creation, sends the typed user name and password
 * to LoginViewModel, and reacts to the status it publishes. The login button stays disabled while
 * a request is in flight; true moves to the profile screen and false shows the error text.
 */
package ru.valronor.feature.login_page.presentation.login

import android.os.Build
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.annotation.RequiresApi
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.transition.MaterialSharedAxis
import ru.valronor.app.ValroNorApplication
import ru.valronor.common.core.base.BaseFragment
import ru.valronor.databinding.FragmentLoginBinding
import ru.valronor.feature.login_page.di.LoginComponent

class LoginFragment : BaseFragment<LoginViewModel, FragmentLoginBinding>(FragmentLoginBinding::inflate) {

    override val viewModel: LoginViewModel by viewModels { viewModelFactory }

    @RequiresApi(Build.VERSION_CODES.R)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null status means it was cleared and there is no result to show
        viewModel.observeLoginStatus().observe(viewLifecycleOwner) { success ->
            if (success == null) return@observe
            // Re-enabled on any real result, undoing the disable done when the request was sent.
            binding.loginButton.isEnabled = true

            if (success) {
                findNavController().navigate(LoginFragmentDirections.actionLoginFragmentToProfileFragment())
            } else {
                binding.errorTextView.isVisible = true
            }
        }

        binding.showPassword.setOnClickListener {
            val input = binding.passwordInput
            input.transformationMethod =
                if (input.transformationMethod is PasswordTransformationMethod) {
                    HideReturnsTransformationMethod.getInstance()
                } else {
                    PasswordTransformationMethod.getInstance()
                }
            // Swapping the transformation method can move the cursor, so it is put back at the end
            // of the text.
            input.setSelection(input.length())
        }
        binding.backButton.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.loginButton.setOnClickListener {
            binding.errorTextView.isVisible = false
            // Blocks repeat taps from sending a second request before the first result arrives.
            binding.loginButton.isEnabled = false
            viewModel.login(binding.userNameInput.text.toString(), binding.passwordInput.text.toString())
        }
        binding.restorePassword.setOnClickListener {
            findNavController().navigate(LoginFragmentDirections.actionLoginFragmentToRestorePasswordFragment())
        }
        binding.registrationButton.setOnClickListener {
            findNavController().navigate(LoginFragmentDirections.actionLoginFragmentToRegistrationFragment())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false).apply {
            excludeTarget("toolBar", true)
        }

        val preferencesService = (requireActivity().application as ValroNorApplication).preferencesService
        // Injection happens here, before onViewCreated first reads the lazily created viewModel
        // and, through it, viewModelFactory.
        LoginComponent.init(preferencesService, resources).inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // LiveData hands its last value to the next observer, so without this a stale true would
        // navigate to the profile again when the view is rebuilt.
        viewModel.clearLoginStatus()
    }
}
