package ru.valronor.feature.profile_page.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import ru.valronor.R
import ru.valronor.common.network.di.NetworkModule

/**
 * The profile's editing: the site's own page for it ([R.string.editProfileLink], relative to the
 * backend's base URL), shown in a web view.
 */
class EditProfileFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).apply {
            loadUrl(NetworkModule().provideRetrofit().baseUrl().resolve(getString(R.string.editProfileLink)).toString())
        }
}
