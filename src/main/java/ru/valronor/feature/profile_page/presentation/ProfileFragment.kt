/*
 * Shows a profile page, either the signed-in user's own account or another account chosen by a
 * userId argument. onCreate injects dependencies and takes the window's insets controller.
 * onViewCreated then reads the navigation arguments, asks the view model for the matching profile,
 * shows skeleton placeholders and fills the views when the profile LiveData emits. A theme value
 * observed from the view model decides whether status bar changes are applied, and onStop resets
 * the status bar to light.
 */
package ru.valronor.feature.profile_page.presentation

import android.app.UiModeManager
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import coil.load
import com.google.android.material.color.MaterialColors
import koleton.api.hideSkeleton
import koleton.api.loadSkeleton
import ru.valronor.R
import ru.valronor.app.ValroNorApplication
import ru.valronor.common.core.base.BaseFragment
import ru.valronor.databinding.FragmentProfileBinding
import ru.valronor.feature.profile_page.di.ProfileComponent

class ProfileFragment : BaseFragment<ProfileViewModel, FragmentProfileBinding>(FragmentProfileBinding::inflate) {

    /**
     * Held from onCreate until onDestroy, so the activity window is not referenced after the
     * fragment is destroyed.
     */
    private var insetsController: WindowInsetsControllerCompat? = null

    /**
     * Last value from observeTheme; it is null until the first emission, so
     * applyStatusBarAppearance does nothing before then.
     */
    private var statusBarMode: Int? = null
    /**
     * Changes the status bar only when statusBarMode equals 1; any other value, including null,
     * leaves it unchanged.
     */
    private fun applyStatusBarAppearance(lightStatusBars: Boolean) {
        if (statusBarMode == 1) {
            insetsController?.isAppearanceLightStatusBars = lightStatusBars
        }
    }

    /**
     * Resolved lazily, so viewModelFactory must already be injected in onCreate before the first
     * access in onViewCreated or onError.
     */
    override val viewModel: ProfileViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate and must finish before viewModel is first read, because the
        // view model factory comes from this injection.
        ProfileComponent.init(
            (requireActivity().application as ValroNorApplication).preferencesService,
            requireContext().getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        ).inject(this)
        insetsController = WindowCompat.getInsetsController(requireActivity().window, requireActivity().window.decorView)
    }

    override fun onDestroy() {
        insetsController = null
        super.onDestroy()
    }

    override fun onError(error: String, subText: String) {
        super.onError(error, subText)
        // Only the exact pair "401" and "loginUser" logs the user out; other errors get just the
        // base class handling.
        if (error == "401" && subText == "loginUser") viewModel.logout()
    }

    override fun onStart() {
        super.onStart()
        binding.mainImageView.visibility = View.VISIBLE
    }

    override fun onStop() {
        super.onStop()
        // Hidden while stopped and shown again in onStart.
        binding.mainImageView.visibility = View.INVISIBLE
        // Still goes through the statusBarMode check, so it only takes effect when the theme value
        // is 1.
        applyStatusBarAppearance(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.observeTheme().observe(viewLifecycleOwner) { theme ->
            statusBarMode = theme
        }

        binding.backButton.setOnClickListener {
            findNavController().popBackStack()
        }

        // An own-account page loads the signed-in profile and shows the logout and edit actions.
        if (requireArguments().let { ProfileFragmentArgs.fromBundle(it) }.isUserAccount) {
            viewModel.getProfile()

            binding.logoutButton.setOnClickListener { viewModel.logout() }
            binding.logoutButton.visibility = View.VISIBLE

            binding.editProfileButton.visibility = View.VISIBLE
            binding.editProfileButton.setOnClickListener { findNavController().navigate(R.id.editProfileFragment) }

            loadSkeletons()
        } else {
            val accountId = requireArguments().let { ProfileFragmentArgs.fromBundle(it) }.userId
            // A userId of 0 loads nothing: there is no request, no skeletons and no profile
            // observer, and both buttons keep their layout visibility.
            if (accountId != 0) {
                viewModel.getOtherProfile(accountId)

                binding.logoutButton.visibility = View.GONE
                binding.editProfileButton.visibility = View.GONE

                loadSkeletons()
            }
        }

        viewModel.observeLogoutStatus().observe(viewLifecycleOwner) {
            binding.run {
                // true selects colorSecondaryContainer and false selects colorPrimary, each
                // resolved against the button's own theme.
                val color = if (it) com.google.android.material.R.attr.colorSecondaryContainer else androidx.appcompat.R.attr.colorPrimary
                logoutButton.backgroundTintList = ColorStateList.valueOf(MaterialColors.getColor(logoutButton, color))
            }
        }
    }

    /**
     * Puts placeholders on every profile view, then registers the profile observer; it is called
     * only after a profile request has started.
     */
    private fun loadSkeletons() = binding.run {
        userDisplayName.loadSkeleton {
            colorInt(MaterialColors.getColor(userDisplayName, R.attr.colorTagCard))
        }
        firstNameTextView.loadSkeleton(30) {
            colorInt(MaterialColors.getColor(firstNameTextView, R.attr.colorTagCard))
        }
        secondNameTextView.loadSkeleton(30) {
            colorInt(MaterialColors.getColor(secondNameTextView, R.attr.colorTagCard))
        }
        websiteTextView.loadSkeleton(30) {
            colorInt(MaterialColors.getColor(websiteTextView, R.attr.colorTagCard))
        }
        descriptionTextView.loadSkeleton(300) {
            colorInt(MaterialColors.getColor(descriptionTextView, R.attr.colorTagCard))
        }
        userAvatar.loadSkeleton {
            cornerRadius(200F)
            colorInt(MaterialColors.getColor(userAvatar, R.attr.colorTagCard))
        }

        // The texts replace their skeletons as they arrive.
        viewModel.observeLoginProfile().observe(viewLifecycleOwner) {
            // All six skeletons are removed on each emission, before the avatar and the texts are
            // set.
            listOf(userDisplayName, firstNameTextView, secondNameTextView, websiteTextView, descriptionTextView, userAvatar).forEach { view -> view.hideSkeleton() }
            binding.userAvatar.load(it.avatar) { crossfade(true) }
            userDisplayName.text = it.displayName
            firstNameTextView.text = it.firstName
            secondNameTextView.text = it.secondName
            websiteTextView.text = it.website
            descriptionTextView.text = it.aboutUser
        }
    }
}
