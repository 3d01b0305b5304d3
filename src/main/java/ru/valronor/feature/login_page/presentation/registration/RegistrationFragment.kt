/*
 * Registration screen: it collects a user name, e-mail and password, checks that all are filled
 * and the privacy box is ticked, then locks the form and asks RegistrationViewModel to register. A
 * registration success reported through onSuccessful starts a login with the same name and
 * password. The login result arrives through loginStatus and either opens the profile or goes to
 * onError. onError unlocks the form and picks a toast from the status code.
 */
package ru.valronor.feature.login_page.presentation.registration

import android.os.Build
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.fragment.app.viewModels
import com.google.android.material.transition.MaterialSharedAxis
import ru.valronor.R
import ru.valronor.app.ValroNorApplication
import ru.valronor.common.core.base.BaseFragment
import ru.valronor.databinding.FragmentRegistrationBinding
import ru.valronor.feature.login_page.di.LoginComponent
import android.content.Intent
import android.net.Uri
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.navigation.fragment.findNavController

class RegistrationFragment : BaseFragment<RegistrationViewModel, FragmentRegistrationBinding>(FragmentRegistrationBinding::inflate) {
    /**
     * The factory is read only on first access to viewModel, in onViewCreated, so the injection in
     * onCreate has already filled it.
     */
    override val viewModel: RegistrationViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shared-axis Z transition played when this screen is left going back; the view with
        // transition name toolBar is excluded from it.
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false).apply {
            excludeTarget("toolBar", true)
        }
        LoginComponent.init((requireActivity().application as ValroNorApplication).preferencesService, resources).inject(this)
    }

    /**
     * HapticFeedbackConstants.REJECT needs API 30, and this method can reach onError, so it
     * carries the same requirement.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.observeLoginStatus().observe(viewLifecycleOwner) { success ->
            if (success == null) return@observe
            // Cleared first, so that coming back to this screen does not act on it again.
            viewModel.clearLoginStatus()
            // The profile opens with default arguments: own account, userId 0. A failed login
            // calls onError with an empty code and subText login, so the form unlocks but no
            // registration toast is shown.
            if (success) findNavController().navigate(RegistrationFragmentDirections.actionRegistrationFragmentToProfileFragment())
            else onError("", "login")
        }
        binding.backButton.setOnClickListener { findNavController().popBackStack() }
        binding.showPassword.setOnClickListener {
            val input = binding.passwordTextInput
            input.transformationMethod =
                if (input.transformationMethod is PasswordTransformationMethod) HideReturnsTransformationMethod.getInstance()
                else PasswordTransformationMethod.getInstance()
            // Changing the transformation method can move the cursor, so it is put back at the end
            // of the text.
            input.setSelection(input.length())
        }
        binding.privacy.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(resources.getString(R.string.privacyPolicy))))
        }
        binding.registerButton.setOnClickListener {
            val userName = binding.loginTextInput.text.toString()
            val email = binding.emailNameTextInput.text.toString()
            val password = binding.passwordTextInput.text.toString()
            // Checks run in order, so an empty field takes precedence over an unticked privacy box
            // and each tap shows at most one toast.
            when {
                userName.isEmpty() || email.isEmpty() || password.isEmpty() ->
                    Toast.makeText(requireContext(), resources.getString(R.string.fillAllFields), Toast.LENGTH_LONG).show()
                !binding.privacyCheckBox.isChecked ->
                    Toast.makeText(requireContext(), resources.getString(R.string.acceptPrivacy), Toast.LENGTH_LONG).show()
                else -> {
                    // Locked until onError restores the inputs or the login after it succeeds.
                    binding.progressBar.visibility = View.VISIBLE
                    binding.registerButton.apply {
                        text = ""
                        isClickable = false
                    }
                    binding.loginTextInput.isClickable = false
                    binding.emailNameTextInput.isClickable = false
                    binding.passwordTextInput.isClickable = false
                    // Argument order is name, password, then e-mail, not the order the fields were
                    // read in.
                    viewModel.registration(userName, password, email)
                }
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.R)
    override fun onError(error: String, subText: String) {
        super.onError(error, subText)
        // Runs for both failed registration and failed login, before the form is unlocked.
        requireView().performHapticFeedback(HapticFeedbackConstants.REJECT)
        binding.progressBar.visibility = View.GONE
        binding.registerButton.apply {
            text = resources.getString(R.string.register)
            isClickable = true
        }
        binding.loginTextInput.isClickable = true
        binding.emailNameTextInput.isClickable = true
        binding.passwordTextInput.isClickable = true
        // Only registration failures get a toast here: 401 means the name or e-mail is taken, and
        // any other code, e.g. 500, gets the generic server error.
        if(subText == "registration"){
            if(error == "401")
                Toast.makeText(requireContext(), resources.getString(R.string.emailOrUserNameExists), Toast.LENGTH_LONG).show()
            else
                Toast.makeText(requireContext(), resources.getString(R.string.serverError), Toast.LENGTH_LONG).show()
        }
    }

    override fun onSuccessful(type: String) {
        super.onSuccessful(type)
        if(type == "registration"){
            // The fields were locked during the request, so their values are still the ones just
            // registered.
            viewModel.login(
                userName = binding.loginTextInput.text.toString(),
                password = binding.passwordTextInput.text.toString(),
            )
        }
    }
}
