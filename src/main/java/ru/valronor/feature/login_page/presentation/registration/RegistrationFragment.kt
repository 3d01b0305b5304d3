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
import unnamed.CallbackObserver
import unnamed.ClickListenerAdapter
import unnamed.LoginStatusHandler2
import unnamed.ViewModelFactoryLambda

class RegistrationFragment : BaseFragment<RegistrationViewModel, FragmentRegistrationBinding>(FragmentRegistrationBinding::inflate) {
    override val viewModel: RegistrationViewModel by viewModels(factoryProducer = ViewModelFactoryLambda(this, 29))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toolbar is excluded so it stays in place while the rest of the screen runs the
        // Z-axis return transition.
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false).apply {
            excludeTarget("toolBar", true)
        }
        // The component is built from the application's preferences service and resources, then
        // injects this fragment; it runs in onCreate so it comes before the view model is created
        // in onViewCreated.
        LoginComponent.init((requireActivity().application as ValroNorApplication).preferencesService, resources).inject(this)
    }

    @RequiresApi(Build.VERSION_CODES.R)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The status is observed with viewLifecycleOwner so the observer is dropped when the view
        // is destroyed, not the fragment.
        viewModel.observeLoginStatus().observe(viewLifecycleOwner, CallbackObserver(LoginStatusHandler2(this, 19)))
        binding.backButton.setOnClickListener(ClickListenerAdapter(this, 0))
        binding.showPassword.setOnClickListener(ClickListenerAdapter(this, 1))
        binding.privacy.setOnClickListener(ClickListenerAdapter(this, 2))
        binding.registerButton.setOnClickListener(ClickListenerAdapter(this, 3))
    }

    @RequiresApi(Build.VERSION_CODES.R)
    override fun onError(error: String, subText: String) {
        super.onError(error, subText)
        // REJECT haptics need API 30, which is why this method and onViewCreated carry
        // @RequiresApi(R).
        requireView().performHapticFeedback(HapticFeedbackConstants.REJECT)
        binding.progressBar.visibility = View.GONE
        // Restores the button text and re-enables input after a failed attempt, so the user can
        // submit again.
        binding.registerButton.apply {
            text = resources.getString(R.string.register)
            isClickable = true
        }
        binding.loginTextInput.isClickable = true
        binding.emailNameTextInput.isClickable = true
        binding.passwordTextInput.isClickable = true
        // Only failures tagged "registration" show a toast; a 401 there means the email or user
        // name is taken, and any other code is reported as a server error.
        if(subText == "registration"){
            if(error == "401")
                Toast.makeText(requireContext(), resources.getString(R.string.emailOrUserNameExists), Toast.LENGTH_LONG).show()
            else
                Toast.makeText(requireContext(), resources.getString(R.string.serverError), Toast.LENGTH_LONG).show()
        }
    }

    override fun onSuccessful(type: String) {
        super.onSuccessful(type)
        // A successful registration immediately logs in with the same user name and password still
        // in the inputs.
        if(type == "registration"){
            viewModel.login(
                userName = binding.loginTextInput.text.toString(),
                password = binding.passwordTextInput.text.toString(),
            )
        }
    }
}
