/*
 * Shows a vertical list of game entries and ad banners and opens a game's mods screen when one is
 * tapped. In onCreate the fragment builds the DI component and injects itself, which must happen
 * before onViewCreated first reads viewModel, because the viewModels delegate only asks for
 * viewModelFactory on first access. onViewCreated asks GamesViewModel to load the list and sends
 * each emitted list to the composite adapter. Errors from the view model arrive through onError
 * and lead to the error screen.
 */
package ru.valronor.feature.games_page.presentation

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.valronor.R
import ru.valronor.app.ValroNorApplication
import ru.valronor.common.core.base.BaseFragment
import ru.valronor.common.core.utils.adapter.CompositeAdapter
import ru.valronor.common.core.utils.adapter.itemdecorations.MarginVerticalDecoration
import ru.valronor.common.coreui.view.ad_banner.AdBannerDelegateAdapter
import ru.valronor.common.coreui.view.game_item.GameItemDelegateAdapter
import ru.valronor.databinding.FragmentGamesBinding
import ru.valronor.feature.games_page.di.GamesComponent

class GamesFragment : BaseFragment<GamesViewModel, FragmentGamesBinding>(FragmentGamesBinding::inflate) {

    override val viewModel: GamesViewModel by viewModels { viewModelFactory }

    /**
     * Created on first access in onViewCreated and kept for the fragment's whole life, across view
     * recreations; a tapped game's gameId becomes the navigation argument.
     */
    private val gamesAdapter by lazy {
        CompositeAdapter.Builder()
            .add(GameItemDelegateAdapter { game ->
                navigateToFragment(GamesFragmentDirections.actionTabGamesToModsScrollFragment(game.gameId))
            })
            .add(AdBannerDelegateAdapter())
            .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val app = requireActivity().application as ValroNorApplication
        GamesComponent.init(
            resources.getString(R.string.getGames),
            app.preferencesService,
            resources
        ).inject(this)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets the root's bottom margin to the system bar inset; returning CONSUMED stops these
        // insets from reaching child views.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = insets.bottom
            }
            WindowInsetsCompat.CONSUMED
        }

        setupMainToolBar(binding.toolBar)

        binding.gamesRecyclerView.setHasFixedSize(true)
        binding.gamesRecyclerView.addItemDecoration(MarginVerticalDecoration(16))
        binding.gamesRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = gamesAdapter
        }

        // Loading restarts every time the view is recreated; the observer is bound to
        // viewLifecycleOwner, so it is removed when the view is destroyed.
        viewModel.getGamesList()
        viewModel.observeGamesLiveData().observe(viewLifecycleOwner) { games ->
            gamesAdapter.submitList(games)
        }
    }

    /**
     * The error screen gets tab_home as the previous fragment and keeps tab_games selected in the
     * bottom bar.
     */
    override fun onError(error: String, subText: String) {
        val directions = GamesFragmentDirections.actionTabGamesToErrorFragment(
            errorText = error,
            subText = subText,
            peviousFragment = R.id.tab_home,
            bottomBarItem = R.id.tab_games,
        )
        navigateToErrorScreen(directions, R.id.tab_games)
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached before the destroyed RecyclerView goes
        // away and the old view tree stays unreachable through it.
        binding.gamesRecyclerView.adapter = null
        super.onDestroyView()
    }
}
