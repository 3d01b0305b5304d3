package ru.valronor.feature.shizuku_help_page.presentation

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import ru.valronor.R

/**
 * What Shizuku is (the install method that runs as the shell), opened by "What is Shizuku?" from
 * the install-method dialog and the More tab; its button opens Shizuku's page in a browser.
 */
class ShizukuHelpFragment : Fragment(R.layout.fragment_shizuku_help) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageButton>(R.id.shizukuHelpBackButton).setOnClickListener {
            findNavController().navigateUp()
        }
        view.findViewById<Button>(R.id.shizukuHelpLinkButton).setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, getString(R.string.shizukuLink).toUri()))
        }
    }
}
