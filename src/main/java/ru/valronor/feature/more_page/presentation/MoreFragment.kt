/*
 * Shows the More tab: a list of title and item rows whose taps open other screens, outside links,
 * or a flow that removes installed mods from a chosen Blitz game. The fragment injects itself
 * through MorePageComponent, then asks MoreViewModel for the rows and feeds them to a
 * CompositeAdapter. Mod removal starts with a game picker. On Android versions below R it deletes
 * the file directly. From R on, it uses the stored install method, either SAF or Shizuku, and asks
 * for one if none is stored. Every path ends with MoreViewModel posting a result string, which the
 * fragment shows as a toast and then clears.
 */
package ru.valronor.feature.more_page.presentation

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.launch
import ru.valronor.R
import ru.valronor.activities.IconLicense
import ru.valronor.activities.RulesActivity
import ru.valronor.app.ValroNorApplication
import ru.valronor.common.core.base.BaseFragment
import ru.valronor.common.core.constants.Game
import ru.valronor.common.core.constants.InstallationMethod
import ru.valronor.common.core.utils.AlertDialogUtils
import ru.valronor.common.core.utils.DialogsManager
import ru.valronor.common.core.utils.InstallDialogsHelper
import ru.valronor.common.core.utils.ShizukuUtils
import ru.valronor.common.core.utils.adapter.CompositeAdapter
import ru.valronor.common.core.utils.adapter.itemdecorations.MarginVerticalDecoration
import ru.valronor.common.coreui.view.list_title.ListTitleDelegateAdapter
import ru.valronor.common.coreui.view.more_item.MoreItemDelegateAdapter
import ru.valronor.common.coreui.view.more_item.MoreItemViewModel
import ru.valronor.databinding.FragmentMoreBinding
import ru.valronor.feature.more_page.di.MorePageComponent

class MoreFragment : BaseFragment<MoreViewModel, FragmentMoreBinding>(FragmentMoreBinding::inflate) {

    /**
     * The factory lambda is only read when viewModel is first used, so it depends on the injection
     * in onCreate having set viewModelFactory.
     */
    override val viewModel: MoreViewModel by viewModels { viewModelFactory }

    /**
     * Built once per fragment instance and kept across view recreations, which is why
     * onDestroyView detaches it from the RecyclerView.
     */
    private val adapter by lazy {
        CompositeAdapter.Builder()
            .add(ListTitleDelegateAdapter())
            .add(MoreItemDelegateAdapter(::onItemClick))
            .build()
    }

    /**
     * The items of MoreItemProvider by their ids: the settings, the premium screen, removing the
     * mods from a game, the licences and the terms of use (the program's own screens of them), and
     * the links, which open in the browser or the app that takes them.
     */
    private fun onItemClick(item: MoreItemViewModel) {
        // An id not matched below falls through to LINKS, and an id missing there does nothing
        // because of the safe call: id 9 opens its page, while an id such as 12 is ignored.
        when (item.itemId) {
            4 -> findNavController().navigate(MoreFragmentDirections.actionTabMoreToSettingsFragment())
            6 -> findNavController().navigate(MoreFragmentDirections.actionTabMoreToPremiumFragment())
            5 -> removeMods()
            1 -> startActivity(Intent(requireContext(), IconLicense::class.java))
            3 -> startActivity(Intent(requireContext(), RulesActivity::class.java))
            else -> LINKS[item.itemId]?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
        }
    }

    /**
     * Blitz finds its mods through the packs cache: deleting it from the chosen game's folder
     * removes them all, by the install method that the settings hold (asked for when none is).
     */
    private fun removeMods() {
        // The picker returns an index into this same list, so the labels and packages stay
        // aligned: index 1 resolves to Game.TANKS_BLITZ.pkg.
        val games = listOf(Game.WOT_BLITZ, Game.TANKS_BLITZ)
        viewModel.dialogsManager.show(
            AlertDialogUtils.SelectorDialogParameters(
                title = getString(R.string.removeMods),
                variants = games.map { getString(it.stringRes) },
                positiveButtonAction = { _, index -> removeModsFrom(games[index].pkg) },
            )
        )
    }

    private fun removeModsFrom(packageName: String) {
        // Below Android R the file is deleted with plain File access. The path is relative to
        // external storage, because deleteModsWithBase prepends the storage root. The return keeps
        // the install-method paths for R and above.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            viewModel.deleteModsWithBase("/Android/data/$packageName/files/packs/dvpl_file_info_cache.txt")
            return
        }
        val preferencesService = (requireActivity().application as ValroNorApplication).preferencesService
        // Runs in the view's lifecycle scope, so the work stops if the view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            val removeWith = { method: InstallationMethod ->
                when (method) {
                    InstallationMethod.SAF -> removeModsWithSAF(packageName)
                    InstallationMethod.Shizuku -> removeModsWithShizuku(packageName)
                }
            }
            // A stored method is used directly. Null means none is stored, so the selector
            // appears, saves the picked value through setInstallMethod and then removes with it.
            // Cancelling does nothing.
            preferencesService.getInstallMethod()?.let(removeWith)
                ?: InstallDialogsHelper(requireContext(), viewModel.dialogsManager).showMethodSelector(
                    positiveButtonAction = {
                        viewModel.setInstallMethod(it.value)
                        removeWith(it)
                    },
                    negativeButtonAction = {},
                    checkBox = false,
                )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so viewModelFactory is set before anything could
        // resolve the lazy viewModel.
        MorePageComponent
            .init(
                resources,
                requireContext(),
                (requireActivity().application as ValroNorApplication).preferencesService
            )
            .inject(fragment = this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached here to let the old RecyclerView go.
        binding.moreRecyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The system bars' bottom inset becomes the root's bottom margin and their top inset
        // becomes the toolbar's top padding. Returning CONSUMED stops child views from applying
        // the same insets again.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, windowInsets ->
            val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

            binding.run {
                root.updateLayoutParams<MarginLayoutParams> {
                    bottomMargin = systemBars.bottom
                }

                toolBar.setPadding(0, systemBars.top, 0, 0)
            }

            WindowInsetsCompat.CONSUMED
        }

        setupMainToolBar(binding.toolBar)

        viewModel.observeMoreLiveData().observe(viewLifecycleOwner) { items ->
            adapter.submitList(items)
        }

        binding.moreRecyclerView.apply {
            setHasFixedSize(false)
            addItemDecoration(MarginVerticalDecoration(verticalItemSpace = 10))
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@MoreFragment.adapter
        }

        // LiveData hands its last value to a newly attached observer, so after a toast the value
        // is reset to "". Null or empty results are skipped. Only "success" shows the success
        // text; "notFound" and "error" both show the error text.
        viewModel.observeRemoveModsLiveData().observe(viewLifecycleOwner) { result ->
            if (result.isNullOrEmpty()) return@observe
            val text = if (result == "success") R.string.removeModssuccessfully else R.string.removeModsError
            Toast.makeText(requireContext(), text, Toast.LENGTH_LONG).show()
            viewModel.clearRemoveModsResult()
        }

        // The view model fills the list only once, so a recreated view just receives the rows it
        // already holds.
        viewModel.provideMoreLiveData()
    }

    /**
     * Kept internal so RemoveModsWithSafListener can call it again. A rejected access request goes
     * to that listener, which offers a SAF retry or Shizuku. The task callback deletes the file
     * through the view model.
     */
    internal fun removeModsWithSAF(packageName: String) {
        val safPermissionsHelper = (requireActivity().application as ValroNorApplication).safPermissionsHelper
        val dialogsManager = DialogsManager(requireContext())
        val installDialogsHelper = InstallDialogsHelper(requireContext(), dialogsManager)
        safPermissionsHelper!!.onPermissionRequestRejected =
            RemoveModsWithSafListener(installDialogsHelper, this, packageName)
        safPermissionsHelper.addTask(arrayOf(packageName)) {
            viewModel.deleteModsWithSAF(packageName)
        }
    }

    /**
     * There are three outcomes. If Shizuku is running with permission, the file is deleted by its
     * absolute path. If it is running without permission, the request's callback re-enters this
     * method. If it is not running, a dialog offers to try again or to open the Shizuku help
     * screen.
     */
    fun removeModsWithShizuku(packageName: String) {
        if (ShizukuUtils.isShizukuRunning()) {
            if (ShizukuUtils.isPermissionGranted()) {
                viewModel.deleteModsWithShizuku(
                    "${Environment.getExternalStorageDirectory()}/Android/data/$packageName/files/packs/dvpl_file_info_cache.txt"
                )
                return
            }
            // Retry once the user has answered the permission request
            ShizukuUtils.requestPermission { removeModsWithShizuku(packageName) }
            return
        }
        viewModel.dialogsManager.show(
            AlertDialogUtils.DefaultDialogParameters(
                title = requireContext().getString(R.string.shizuku_not_running_title),
                message = requireContext().getString(R.string.shizuku_not_running_message),
                positiveButtonText = requireContext().getString(R.string.try_again),
                positiveButtonAction = { removeModsWithShizuku(packageName) },
                negativeButtonText = requireContext().getString(R.string.what_is_shizuku),
                negativeButtonAction = {
                    findNavController().navigate(MoreFragmentDirections.actionTabMoreToShizukuHelpFragment())
                },
            )
        )
    }

    /**
     * The keys are disjoint from the ids 1, 3, 4, 5 and 6 handled in onItemClick, so each link id
     * reaches this map.
     */
    private companion object {
        /** The pages that the link items open. */
        val LINKS = mapOf(
            9 to "https://support.example",
            2 to "https://chat.example/community",
            7 to "https://video.example/channel/community",
            10 to "https://clips.example/@community/",
            11 to "https://discord.example/community",
            8 to "http://social.example/community",
        )
    }
}
