package ru.valronor.feature.current_mod_page.presentation

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.asFlow
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader
import com.yandex.mobile.ads.rewarded.RewardedAdLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.withContext
import ru.valronor.R
import ru.valronor.common.core.utils.PreferencesService
import ru.valronor.common.core.utils.image_loader.ImageLoader
import ru.valronor.feature.coins_page.presentation.YandexMetricaPreferences

// The mod page's work on its stored and loaded data, started by ModPageFragment.onViewCreated.

/**
 * The page's view as far as the stored data decides it: whether the person is logged in (rating).
 */
internal suspend fun loadLocalData(preferencesService: PreferencesService, fragment: ModPageFragment) {
    val isLoggedIn = preferencesService.isLoggedIn
    withContext(Dispatchers.Main) {
        if (fragment.view != null) fragment.setRatingButtons(isLoggedIn)
    }
}

/**
 * Shows the mod each time it, the installed mods or the premium status change.
 */
internal suspend fun observeLocalData(preferencesService: PreferencesService, fragment: ModPageFragment) {
    combine(
        fragment.viewModel.observeModLiveData().asFlow(),
        preferencesService.installedModsFlow,
        preferencesService.userSubFlow
    ) { mod, installedMods, isPremium -> Triple(mod, installedMods.find { it.id == mod.id }, isPremium) }
        .collect { (mod, installedMod, isPremium) ->
            withContext(Dispatchers.Main) {
                fragment.viewModel.loadIsDeprecatedForModAPK()
                fragment.setModMetadata(mod, installedMod, isPremium)
            }
        }
}

/**
 * The favourite button adds or removes the mod, showing its progress meanwhile.
 */
internal suspend fun observeFavorites(preferencesService: PreferencesService, fragment: ModPageFragment) {
    withContext(Dispatchers.Main) {
        fragment.binding.favoriteButton.setOnClickListener { fragment.viewModel.addDeleteFavorites() }
        fragment.viewModel.observeFavoritesIcon().observe(fragment.viewLifecycleOwner, Observer {
            fragment.binding.favoriteButton.isClickable = it.isClickable
            fragment.binding.addToFavoritesProgress.visibility = if (it.isLoading) View.VISIBLE else View.GONE
            fragment.binding.favoriteButton.setImageResource(it.iconResource)
        })
    }
}

/**
 * Checks whether the mod is a favourite once it has loaded.
 */
internal suspend fun observeFavoritesStatus(fragment: ModPageFragment) {
    fragment.viewModel.observeModLiveData().asFlow().collect {
        withContext(Dispatchers.Main) { fragment.viewModel.checkFavoritesStatus() }
    }
}

/**
 * The comments' part of the page: their number and the last comment; a tap opens the comments.
 */
internal suspend fun observeModComments(fragment: ModPageFragment) {
    fragment.viewModel.observeModLiveData().asFlow().collect { mod ->
        withContext(Dispatchers.Main) {
            val binding = fragment.binding
            binding.commentsTextView.text = mod.comments
            binding.lastCommentTextView.text = mod.lastCommentText.ifBlank { fragment.getString(R.string.mod_page_no_comments) }
            if (mod.lastCommentAuthorAvatar.isNotBlank()) {
                ImageLoader.loadCircleImage(binding.lastCommentAutorImageView, mod.lastCommentAuthorAvatar, fragment.requireContext())
            }
            val openComments = View.OnClickListener {
                fragment.navigateToFragment(
                    ModPageFragmentDirections.actionModPageFragmentToCommentsFragment(mod.id, mod.mainCommentCount)
                )
            }
            binding.commentsFrameLayout.setOnClickListener(openComments)
            binding.lastCommentTextView.setOnClickListener(openComments)
        }
    }
}

/**
 * Loads the full-screen ad shown before a download, for a person without premium: a rewarded one
 * when the person earns coins by it, else an interstitial one.
 */
internal suspend fun prepareFullScreenAd(preferencesService: PreferencesService, fragment: ModPageFragment) {
    if (preferencesService.getUserSub()) return
    val isRewarded = preferencesService.getRewardedAdMode() && preferencesService.isLoggedIn
    withContext(Dispatchers.Main) {
        val context = fragment.context ?: return@withContext
        if (isRewarded) {
            val listener = ModPageRewardedAdLoadListener(fragment)
            fragment.rewardedAdLoadListener = listener
            fragment.rewardedAdLoader = RewardedAdLoader(context).also {
                it.loadAd(AdRequest.Builder("YOUR_REWARDED_AD_UNIT_ID").build(), listener)
            }
        } else {
            val listener = ModPageInterstitialAdLoadListener(fragment)
            fragment.interstitialAdLoadListener = listener
            fragment.interstitialAdLoader = InterstitialAdLoader(context).also {
                it.loadAd(AdRequest.Builder("YOUR_INTERSTITIAL_AD_UNIT_ID").build(), listener)
            }
        }
        fragment.viewModel.setFullScreenAdNeedToShowStatus()
    }
}

/**
 * Tells the app's metrics that the ad's reward was received.
 */
internal suspend fun reportRewardReceived(preferencesService: PreferencesService) {
    YandexMetricaPreferences.getInstance(preferencesService).sendGetReward()
}
