/*
 * Shows one mod's page and drives what a person can do there: read its details, rate it, add it to
 * favorites, share it, delete it and install it. onCreate builds the dependency component from the
 * navigation argument id and injects this fragment. onViewCreated then puts skeletons over the
 * details, starts the view model's loads and wires observers for ratings, favorites, the
 * deprecated-APK flag and full-screen ads. An install click passes one-time warnings, then goes
 * straight to openModDownload for premium users, or shows a full-screen ad and starts
 * ModPageDownloadTimer with this fragment. openModDownload picks the target game and either opens
 * a PC mod's link or hands the archive URL to downloadMod, which downloads with a cancellable
 * progress dialog and asks the view model to install it.
 */
package ru.valronor.feature.current_mod_page.presentation

import android.animation.ObjectAnimator
import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.text.format.Formatter
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.net.toUri
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.chip.Chip
import com.google.android.material.color.MaterialColors
import com.google.android.material.transition.MaterialSharedAxis
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader
import com.yandex.mobile.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener
import com.yandex.mobile.ads.rewarded.RewardedAdLoader
import koleton.Koleton
import koleton.skeleton.TextViewSkeleton
import koleton.skeleton.ViewSkeleton
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.io.File
import ru.valronor.R
import ru.valronor.app.ValroNorApplication
import ru.valronor.common.core.ads.AdService
import ru.valronor.common.core.base.BaseFragment
import ru.valronor.common.core.constants.Game
import ru.valronor.common.core.model.InstalledModModel
import ru.valronor.common.core.utils.AlertDialogUtils
import ru.valronor.common.core.utils.DialogsManager
import ru.valronor.common.core.utils.InstallDialogsHelper
import ru.valronor.common.core.utils.InstallHelper.Companion.getTmpDownloadsDir
import ru.valronor.common.core.utils.InterfaceUtils
import ru.valronor.common.core.utils.PackagesUtils
import ru.valronor.common.core.utils.PreferencesService
import ru.valronor.common.core.utils.image_loader.ImageLoader
import ru.valronor.common.coreui.view.image_carousel.ImageCarouselAdapter
import ru.valronor.databinding.FragmentModPageBinding
import ru.valronor.feature.current_mod_page.di.CurrentModComponent
import ru.valronor.feature.current_mod_page.domain.model.ModModel

/**
 * The ad fields are internal, so ad code outside the class can read and set them. onDestroyView
 * clears most of them together with the countdown timer.
 */
class ModPageFragment : BaseFragment<ModPageViewModel, FragmentModPageBinding>(
	FragmentModPageBinding::inflate
) {
	
	/**
	 * The factory is read lazily on first access, and in this class that access comes after
	 * inject(this) in onCreate.
	 */
	override val viewModel: ModPageViewModel by viewModels { viewModelFactory }
	/**
	 * Assigned in onViewCreated. setModMetadata relies on it, so it must not run before the view
	 * is created.
	 */
	private lateinit var carouselAdapter: ImageCarouselAdapter
	/**
	 * Set in onViewCreated and cleared in onDestroyView.
	 */
	private var adService: AdService? = null
	/**
	 * showFullScreenAd shows this ad only when no rewarded ad is loaded. It clears the field once
	 * the ad is dismissed or fails to show.
	 */
	internal var interstitialAd: InterstitialAd? = null
	internal var interstitialAdLoader: InterstitialAdLoader? = null
	/**
	 * showFullScreenAd prefers this ad over the interstitial one when both are loaded.
	 */
	internal var rewardedAd: RewardedAd? = null
	internal var rewardedAdLoader: RewardedAdLoader? = null
	internal var rewardedAdLoadListener: RewardedAdLoadListener? = null
	internal var interstitialAdLoadListener: InterstitialAdLoadListener? = null
	/**
	 * Obtained in onCreate for the activity window and dropped in onDestroy. setLightStatusBars
	 * reaches it through ?., so a null controller is skipped.
	 */
	private var insetsController: WindowInsetsControllerCompat? = null
	/**
	 * At most one countdown runs at a time: onInstallClick cancels the old timer before starting a
	 * new one, and onDestroyView cancels it.
	 */
	private var countDownTimer: CountDownTimer? = null

	/**
	 * The item touch listener that keeps the image carousel from scrolling by touch.
	 */
	private val disableScrolling = object : RecyclerView.SimpleOnItemTouchListener() {
		// Returning true for ACTION_MOVE lets the listener take every drag, so the carousel never
		// scrolls. Taps without movement still reach the items, so image clicks keep working.
		override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent) = e.action == MotionEvent.ACTION_MOVE
	}
	private var progress: Int = 0
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The Z-axis transition plays when this page is popped. Views with the transition name
		// toolBar are excluded, so the toolbar does not animate with it.
		returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false).apply {
			excludeTarget("toolBar", true)
		}
		// requireArguments throws if the fragment was created without arguments.
		val id = ModPageFragmentArgs.fromBundle(requireArguments()).id
		// The component receives callbacks that point back into this fragment: navigation to the
		// Shizuku help screen, showFullScreenAd, and opening a support page in a browser.
		// inject(this) must run before anything reads viewModel.
		CurrentModComponent.init(
			resources.getString(R.string.getMod),
			id,
			(requireActivity().application as ValroNorApplication).preferencesService,
			requireContext().getSystemService(Context.UI_MODE_SERVICE) as UiModeManager,
			requireActivity(),
			requireContext(),
			{ navigateToFragment(ModPageFragmentDirections.actionModPageFragmentToShizukuHelpFragment()) },
			::showFullScreenAd,
			{ startActivity(Intent(Intent.ACTION_VIEW, "https://support.example".toUri())) },
			(requireActivity().application as ValroNorApplication).safPermissionsHelper
		).inject(this)
		// Kept so setLightStatusBars can switch the status bar icon appearance for the activity
		// window.
		insetsController = WindowCompat.getInsetsController(
			requireActivity().window,
			requireActivity().window.decorView
		)
	}
	
	internal fun loadAd() {
		// Screen size goes from pixels to dp. For example, 1080x2400 px at density 2.75 gives
		// 393x873 dp, so the banner may be at most 873 / 2 = 436 dp high.
		val metrics = resources.displayMetrics
		val heightDp = (metrics.heightPixels / metrics.density).roundToInt()
		val widthDp = (metrics.widthPixels / metrics.density).roundToInt()
		// The banner may take at most half of the screen height
		val maxHeightDp = heightDp / 2
		val adSize = BannerAdSize.inlineSize(requireContext(), widthDp, maxHeightDp)
		// Tied to viewLifecycleOwner. The mod observer in onViewCreated calls loadAd on every
		// non-null emission, so reloading the metadata loads the banner again.
		AdService().loadBannerAd(
			binding.adBannerView,
			adSize,
			"YOUR_BANNER_AD_UNIT_ID",
			viewLifecycleOwner
		)
	}
	
	internal fun loadFullScreenAd(preferencesService: PreferencesService) {
		// prepareFullScreenAd runs on the IO dispatcher in a scope created here, which is tied to
		// neither the fragment nor its view.
		CoroutineScope(Dispatchers.IO).launch {
			prepareFullScreenAd(preferencesService, this@ModPageFragment)
		}
	}
	
	internal fun resolveInstallButtonText(isUpdate: Boolean): String {
		return getString(if (isUpdate) R.string.update else R.string.mod_page_install)
	}
	
	internal fun sendMetricaGetReward(preferencesService: PreferencesService) {
		// The report runs on the main dispatcher in a standalone scope.
		CoroutineScope(Dispatchers.Main).launch {
			reportRewardReceived(preferencesService)
		}
	}
	
	internal fun setRatingActions() {
		// Asks the view model to refresh whether this user has rated, then observes the answer.
		// The observer swaps the progress bar back for the stars. unVote shows only for true, so
		// null counts as not rated.
		viewModel.checkIsRatingSet()
		viewModel.observeIsRatingSet().observe(
			viewLifecycleOwner,
			Observer { isRatingSet ->
				binding.ratingProgressBar.visibility = View.GONE
				binding.ratingTitleTextView.visibility = View.VISIBLE
				binding.ratingStars.visibility = View.VISIBLE
				binding.unVote.visibility = if (isRatingSet == true) View.VISIBLE else View.GONE
			}
		)
	}
	
	/**
	 * The observer in setRatingActions undoes this when the next rating state arrives.
	 */
	fun showRatingLoading() {
		binding.ratingStars.visibility = View.GONE
		binding.unVote.visibility = View.GONE
		binding.ratingTitleTextView.visibility = View.GONE
		binding.ratingProgressBar.visibility = View.VISIBLE
	}
	
	fun navigateToLogin() {
		// The transitions are set before navigating so they apply to this navigation. Views named
		// toolBar and reOpen are excluded. They replace the X-axis ones set by the theme observer.
		reenterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false).apply {
			excludeTarget("toolBar", true)
			excludeTarget("reOpen", true)
		}
		exitTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true).apply {
			excludeTarget("toolBar", true)
			excludeTarget("reOpen", true)
		}
		findNavController().navigate(
			ModPageFragmentDirections.actionModPageFragmentToLoginFragment()
		)
	}
	
	/**
	 * Chooses what to do by the key in subText. Only the three keys below are handled on this
	 * page; any other key opens the error screen with both strings.
	 */
	override fun onError(error: String, subText: String) {
		when (subText) {
			"addDeleteFavorites" -> {
				// Restores the favorite button from the view model's icon state. The progress
				// shows only while that state is loading, and each click calls addDeleteFavorites.
				viewModel.observeFavoritesIcon().observe(
					viewLifecycleOwner,
					Observer {
						binding.favoriteButton.isClickable = it.isClickable
						binding.addToFavoritesProgress.visibility =
							if (it.isLoading) View.VISIBLE else View.GONE
						binding.favoriteButton.setImageResource(it.iconResource)
						binding.favoriteButton.setOnClickListener {
							viewModel.addDeleteFavorites()
						}
					}
				)
			}
			
			"modIsUnavailableOrLinkBroken" -> {
				// Hides the page and shows the inline error layout. Back pops this page. Retry
				// brings the content back and reloads the metadata, whose observers fill the page
				// again.
				binding.appBarLayout.visibility = View.GONE
				binding.contentLayout.visibility = View.GONE
				binding.errorLayout.visibility = View.VISIBLE
				binding.errorText.text = getString(R.string.mod_is_unavailable_or_link_broken)
				binding.errorBackButton.setOnClickListener {
					findNavController().popBackStack()
				}
				binding.errorButton.setOnClickListener {
					binding.errorLayout.visibility = View.GONE
					binding.appBarLayout.visibility = View.VISIBLE
					binding.contentLayout.visibility = View.VISIBLE
					viewModel.loadModMetadata()
				}
			}
			
			"noAccountFavorites" -> {
				// Without an account, the button returns to the empty heart and stays clickable,
				// so a later click calls addDeleteFavorites again.
				binding.favoriteButton.isClickable = true
				binding.addToFavoritesProgress.visibility = View.GONE
				binding.favoriteButton.setImageResource(R.drawable.ic_heart_line)
				binding.favoriteButton.setOnClickListener {
					viewModel.addDeleteFavorites()
				}
			}
			
			else -> {
				// This page's destination id is passed along with the action to the error screen.
				navigateToErrorScreen(
					ModPageFragmentDirections.actionModPageFragmentToErrorFragment(
						error, subText
					), R.id.modPageFragment
				)
			}
		}
	}
	
	override fun onPause() {
		super.onPause()
		viewModel.onPause()
	}
	
	override fun onResume() {
		super.onResume()
		viewModel.onResume()
		// An empty observer keeps this LiveData observed while the view lives. onInstallClick
		// reads its value directly as the default dialog state.
		viewModel.observeNotificationsDialogState().observe(
			viewLifecycleOwner,
			Observer { }
		)
		// onStart sets the scrim animation to 0, so the scrim changes instantly while the page
		// comes back. From here on it animates over 600 ms.
		binding.collapsingToolbarLayout.setScrimAnimationDuration(600)
	}
	
	override fun onStart() {
		super.onStart()
		// onStop hides the header image, so it is shown again here.
		binding.mainImageView.visibility = View.VISIBLE
		binding.collapsingToolbarLayout.setScrimAnimationDuration(0)
		binding.titleTextView.text = viewModel.title
	}
	
	override fun onStop() {
		super.onStop()
		// Hides the header image while the page is not visible; onStart shows it again.
		binding.mainImageView.visibility = View.INVISIBLE
		// Restores light status bar icons when leaving the page, which has an effect only under
		// MODE_NIGHT_NO.
		setLightStatusBars(true)
	}
	
	/**
	 * The theme observer in onViewCreated passes false on every theme value, and onStop passes
	 * true.
	 */
	fun setLightStatusBars(isLight: Boolean) {
		val theme = viewModel.theme
		// Status bar appearance changes only when the theme is MODE_NIGHT_NO; for any other value,
		// including null, it is left alone.
		if (theme != null && theme == AppCompatDelegate.MODE_NIGHT_NO) {
			insetsController?.isAppearanceLightStatusBars = isLight
		}
	}
	
	/**
	 * After a favorite change, the favorites status is rechecked. After setting or removing a
	 * rating, the rating status is rechecked. The existing observers then update the screen; other
	 * types reach only the base class.
	 */
	override fun onSuccessful(type: String) {
		super.onSuccessful(type)
		when (type) {
			"addDeleteFavorites" -> {
				viewModel.checkFavoritesStatus()
			}
			
			"setRating" -> viewModel.checkIsRatingSet()
			"removeRating" -> viewModel.checkIsRatingSet()
		}
	}
	
	@RequiresApi(Build.VERSION_CODES.S)
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		
		// On every theme value, status bar icons are set to non-light, which applies only under
		// MODE_NIGHT_NO. The X-axis reenter and exit transitions are also set, excluding the
		// toolbar.
		viewModel.observeTheme().observe(
			viewLifecycleOwner,
			Observer { nightMode ->
				
				setLightStatusBars(false)
				
				reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false).apply {
					excludeTarget("toolBar", true)
				}
				exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true).apply {
					excludeTarget("toolBar", true)
				}
			}
		)
		
		adService = AdService()
		viewModel.requireView()
		val preferencesService =
			(requireActivity().application as ValroNorApplication).preferencesService
		
		// Local data loads in a scope that is not tied to the view. observeLocalData below runs in
		// the view's lifecycleScope and is cancelled when the view is destroyed.
		CoroutineScope(Dispatchers.IO).launch {
			loadLocalData(preferencesService, this@ModPageFragment)
		}
		viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
			observeLocalData(preferencesService, this@ModPageFragment)
		}
		
		// The carousel's size does not depend on its contents, so adapter changes do not trigger a
		// relayout of the RecyclerView itself.
		binding.imageCarouselView.setHasFixedSize(true)
		
		// The hint appears only under four conditions: animations are on (a duration scale above
		// 0), the collapsing images are past 0.75 progress, their offset is above -1200, and the
		// hint is not already shown. Navigation to the image slider happens either way.
		carouselAdapter = ImageCarouselAdapter { images, position ->
			if (Settings.System.getFloat(
					requireContext().contentResolver,
					Settings.Global.ANIMATOR_DURATION_SCALE, 1f
				) > 0.0f && binding.collapsingImages.offset > -1200 && binding.collapsingImages.progress > 0.75 && binding.snackBarHint.visibility == View.GONE
			) {
				binding.snackBarHint.visibility = View.VISIBLE
			}
			navigateToFragment(
				ModPageFragmentDirections.actionModPageFragmentToImageSliderFragment(images.toTypedArray(), position)
			)
		}
		// Two empty entries fill the carousel until setModMetadata replaces the list with the
		// mod's images.
		binding.imageCarouselView.layoutManager = CarouselLayoutManager()
		carouselAdapter.setImagesList(listOf("", ""))
		binding.imageCarouselView.adapter = carouselAdapter
		// Installed last, after the adapter, so the carousel only reacts to taps.
		binding.imageCarouselView.addOnItemTouchListener(disableScrolling)
		
		// Each statistic view gets a skeleton in the colorTagCard color. The description uses
		// TextViewSkeleton instead, and the author image uses a rounded one.
		val ratingTextView = binding.ratingTextView
		Koleton.skeletonLoader(ratingTextView.context).load(
			ViewSkeleton.Builder(ratingTextView.context).target(ratingTextView)
				.colorInt(MaterialColors.getColor(binding.ratingTextView, R.attr.colorTagCard))
				.build()
		)
		
		val commentsTextView = binding.commentsTextView
		Koleton.skeletonLoader(commentsTextView.context).load(
			ViewSkeleton.Builder(commentsTextView.context).target(commentsTextView)
				.colorInt(MaterialColors.getColor(binding.commentsTextView, R.attr.colorTagCard))
				.build()
		)
		
		val sizeTextView = binding.sizeTextView
		Koleton.skeletonLoader(sizeTextView.context).load(
			ViewSkeleton.Builder(sizeTextView.context).target(sizeTextView)
				.colorInt(MaterialColors.getColor(binding.sizeTextView, R.attr.colorTagCard))
				.build()
		)
		
		val viewsTextView = binding.viewsTextView
		Koleton.skeletonLoader(viewsTextView.context).load(
			ViewSkeleton.Builder(viewsTextView.context).target(viewsTextView)
				.colorInt(MaterialColors.getColor(binding.viewsTextView, R.attr.colorTagCard))
				.build()
		)
		
		val authorTextView = binding.authorTextView
		Koleton.skeletonLoader(authorTextView.context).load(
			ViewSkeleton.Builder(authorTextView.context).target(authorTextView)
				.colorInt(MaterialColors.getColor(binding.authorTextView, R.attr.colorTagCard))
				.build()
		)
		
		val descriptionTextView = binding.descriptionTextView
		Koleton.skeletonLoader(descriptionTextView.context).load(
			TextViewSkeleton.Builder(descriptionTextView.context, 300).target(descriptionTextView)
				.colorInt(MaterialColors.getColor(binding.descriptionTextView, R.attr.colorTagCard))
				.build()
		)
		
		val authorImageView = binding.authorImageView
		Koleton.skeletonLoader(authorImageView.context).load(
			ViewSkeleton.Builder(authorImageView.context).target(authorImageView).cornerRadius(100F)
				.colorInt(MaterialColors.getColor(binding.authorImageView, R.attr.colorTagCard))
				.build()
		)
		
		viewModel.loadIsDeprecatedForModAPK()
		
		// LiveData gives the current value to a new observer, so this catches a result of
		// loadIsDeprecatedForModAPK even if it arrived before.
		viewModel.observeIsDeprecatedForModAPKLiveData().observe(
			viewLifecycleOwner,
			Observer {
				// null means not loaded yet, and the screen is left as it is.
				if (it == null) return@Observer
				// For a deprecated APK mod, the rating controls are hidden in favor of the
				// deprecation message and the pie chart.
				if (it) {
					binding.ratingTitleTextView.isGone = true
					binding.ratingStars.isGone = true
					binding.unVote.isGone = true
					binding.deprecatedModApk.isVisible = true
					binding.divider1.isGone = true
					binding.deprecatedPieChart.isVisible = true
					binding.deprecatedModApkTitle.text =
						getString(R.string.deprecated_mod_message_title)
					binding.deprecatedModApkSubTitle.text =
						getString(R.string.deprecated_mod_message_sub_title)
				} else {
					binding.ratingTitleTextView.isGone = false
					binding.ratingStars.isGone = false
					// unVote returns only when the rating is known to be set; false or null keeps
					// it hidden.
					binding.unVote.isGone = viewModel.observeIsRatingSet().value != true
					binding.deprecatedModApk.isVisible = false
					binding.divider1.isGone = false
					// The same two text views show the ad texts instead of the deprecation
					// message.
					binding.deprecatedModApkTitle.text = getString(R.string.current_mod_page_ad_title)
					binding.deprecatedModApkSubTitle.text = getString(R.string.current_mod_page_ad)
					binding.deprecatedPieChart.isGone = true
					binding.deprecatedPieChart.setOnClickListener {}
				}
			}
		)
		
		viewModel.loadModMetadata()
		viewModel.observeModLiveData().observe(
			viewLifecycleOwner,
			Observer { modModel ->
				if (modModel == null) return@Observer
				// Each non-null mod triggers rating setup, the banner load and the preparation of
				// a full-screen ad.
				setRatingActions()
				loadAd()
				loadFullScreenAd(preferencesService)
			}
		)
		
		// Only false triggers a new preparation; null and true leave the current ad as it is.
		viewModel.observeFullScreenAdNeedToShowStatus().observe(
			viewLifecycleOwner,
			Observer { isNeedToShowFullScreenAd ->
				if (isNeedToShowFullScreenAd == false) {
					loadFullScreenAd(preferencesService)
				}
			}
		)
		
		// These collectors run in the view's lifecycleScope on IO and stop when the view is
		// destroyed.
		viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
			observeFavorites(preferencesService, this@ModPageFragment)
		}
		
		// While loading, the state is ignored, so the spinner stays. Once loaded, the button takes
		// its clickable state and icon and the spinner is hidden.
		viewModel.observeFavoritesStatus().observe(
			viewLifecycleOwner, Observer {
				if (!it.isLoading) {
					binding.favoriteButton.isClickable = it.isClickable
					binding.addToFavoritesProgress.visibility = View.GONE
					binding.favoriteButton.setImageResource(it.iconResource)
				}
			}
		)
		
		viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
			observeFavoritesStatus(this@ModPageFragment)
		}
		
		viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
			observeModComments(this@ModPageFragment)
		}
	}
	
	/**
	 * With a game and a link, the selection is skipped. With nulls, as onInstallClick passes for
	 * premium users, the game comes from gameCode or from the selector.
	 */
	fun openModDownload(
		modModel: ModModel,
		selectedGame: Game?,
		modLink: String?
	) {
		// A PC mod's link opens in a browsable app; any other mod is downloaded and installed into
		// the game's folder.
		val performGameLinkAction = { game: Game, modLinkFromList: String ->
			if (modModel.isPcMod) {
				// CATEGORY_BROWSABLE limits the handlers to apps that may be opened from a web
				// link.
				val linkIntent = Intent(Intent.ACTION_VIEW, modLinkFromList.toUri()).apply {
					addCategory(Intent.CATEGORY_BROWSABLE)
				}
				startActivity(linkIntent)
			} else downloadMod(modModel, game, modLinkFromList)
		}
		
		// Only WOT_BLITZ is excluded. The guards therefore stop only WOT_BLITZ without a
		// blitzHangarModel: TANKS_BLITZ passes, and WOT_BLITZ with a null hangar model returns.
		val canOpenDirectly = { game: Game -> game != Game.WOT_BLITZ }
		
		if (selectedGame != null && modLink != null) {
			// WoT Blitz links are only opened when a hangar model is present
			if (!canOpenDirectly(selectedGame) && (selectedGame != Game.WOT_BLITZ || modModel.blitzHangarModel == null)) {
				return
			}
			performGameLinkAction(selectedGame, modLink)
			return
		}
		
		// The same guard as above, for a game chosen later in the selector.
		val onGameSelectedCallback = onGameSelected@{ game: Game, modLinkFromList: String ->
			if (!canOpenDirectly(game) && (game != Game.WOT_BLITZ || modModel.blitzHangarModel == null)) {
				return@onGameSelected
			}
			performGameLinkAction(game, modLinkFromList)
		}
		
		// Mods for these game codes let the user pick the target game first
		when (modModel.gameCode) {
			// WOT_BLITZ takes modLinkWG and the other games take modLinkLesta. modLink is used
			// only when that link is null, not when it is empty.
			213 -> {
				showGameSelector(modModel) { game ->
					val separatedLink = if (game == Game.WOT_BLITZ) {
						modModel.separatedBlitzLinks?.modLinkWG
					} else {
						modModel.separatedBlitzLinks?.modLinkLesta
					}
					onGameSelectedCallback(game, separatedLink ?: modModel.modLink)
				}
			}
			
			// Every selected game gets the same modLink.
			467 -> {
				showGameSelector(modModel) { game ->
					onGameSelectedCallback(game, modModel.modLink)
				}
			}
			
			else -> {
				// The code must match a Game id; otherwise !! throws a NullPointerException.
				val game =
					Game.entries.find { it.id == modModel.gameCode }!!
				onGameSelectedCallback(game, modModel.modLink)
			}
		}
	}
	
	fun showGameSelector(
		modModel: ModModel, onGameSelectedCallback: (game: Game) -> Unit
	) {
		// The indexes in disabledItemsIndexes and in positiveButtonAction refer to this order: 0
		// is TANKS_BLITZ_MODDED_APK, 1 is TANKS_BLITZ and 2 is WOT_BLITZ.
		val games = arrayOf(Game.TANKS_BLITZ_MODDED_APK, Game.TANKS_BLITZ, Game.WOT_BLITZ)
		val listItems: List<String> = games.map { requireContext().getString(it.stringRes) }
		val mustBeDisabledItems: LinkedHashSet<Int> = linkedSetOf()
		
		if (modModel.moddedAPKRequired) {
			// A mod that needs the modded APK leaves only index 0 selectable.
			mustBeDisabledItems.addAll(listOf(1, 2))
		} else {
			val ruLink = modModel.separatedBlitzLinks?.modLinkLesta
			val wgLink = modModel.separatedBlitzLinks?.modLinkWG
			val wgLinkIsEmpty =
				wgLink.isNullOrBlank() || wgLink.isNullOrBlank()
			// A Lesta link with a blank WG link disables 2, giving {2}. A WG link with a blank
			// Lesta link, or an unsupported sight, disables 0 and 1. Both links blank disables
			// nothing unless the sight is unsupported.
			if (!ruLink.isNullOrBlank() && wgLinkIsEmpty) {
				mustBeDisabledItems.addAll(listOf(2))
			}
			
			if (modModel.unsupportedSight || (ruLink.isNullOrBlank() && !wgLinkIsEmpty)) {
				mustBeDisabledItems.addAll(listOf(0, 1))
			}
		}
		
		// The chosen index is mapped back to the game. The negative and cancel actions do nothing,
		// so no download starts.
		viewModel.dialogsManager.show(
			parametersHolder = AlertDialogUtils.SelectorDialogParameters(
				title = requireContext().resources.getString(R.string.target_game_select),
				positiveButtonAction = { _, position ->
					onGameSelectedCallback(games[position])
				},
				negativeButtonAction = { _, _ ->
				
				},
				onCancelAction = { _, _ ->
				
				},
				variants = listItems,
				disabledItemsIndexes = mustBeDisabledItems
			)
		)
	}
	
	/**
	 * Shows the mod: its texts, images, statistics, tags and buttons. [installedMod] is the mod as
	 * installed, when it is; a person with premium downloads without an ad.
	 */
	internal fun setModMetadata(modModel: ModModel, installedMod: InstalledModModel?, isPremium: Boolean) {
		binding.titleTextView.text = modModel.title
		binding.expandedTitle.text = modModel.title
		binding.descriptionTextView.text = modModel.description
		binding.sizeTextView.text = modModel.size
		binding.ratingTextView.text = modModel.rating
		binding.viewsTextView.text = modModel.views
		binding.authorTextView.text = modModel.author
		ImageLoader.loadCircleImage(binding.authorImageView, modModel.authorAvatar, requireContext())
		ImageLoader.loadImageWithSkeleton(binding.mainImageView, modModel.mainImage, requireContext())
		// images is a comma-separated string: "a.jpg, ,b.jpg" becomes [a.jpg, b.jpg] after
		// trimming and dropping empty entries.
		carouselAdapter.setImagesList(modModel.images.split(",").map { it.trim() }.filter { it.isNotEmpty() })
		carouselAdapter.notifyDataSetChanged()
		// Chips are cleared first, so a repeated call does not duplicate the tags.
		binding.tagsChipGroup.removeAllViews()
		modModel.categories.filter { it.isNotBlank() }.forEach { tag ->
			binding.tagsChipGroup.addView(Chip(requireContext()).apply { text = tag })
		}
		val openAuthor = View.OnClickListener {
			navigateToFragment(ModPageFragmentDirections.actionModPageFragmentToProfileFragment(false, modModel.authorId))
		}
		binding.authorImageView.setOnClickListener(openAuthor)
		binding.authorTextView.setOnClickListener(openAuthor)
		binding.backButton.setOnClickListener { findNavController().popBackStack() }
		binding.shareButton.setOnClickListener {
			val shareIntent = Intent(Intent.ACTION_SEND).apply {
				type = "text/plain"
				putExtra(Intent.EXTRA_TEXT, modModel.link)
			}
			startActivity(Intent.createChooser(shareIntent, getString(R.string.shareMod)))
		}
		// An installed mod can be installed again (or updated) and deleted
		binding.installButtonText.text = if (installedMod == null || viewModel.observeIsDeprecatedForModAPKLiveData().value == true) {
			resolveInstallButtonText(installedMod != null)
		} else getString(R.string.installed)
		binding.installButtonLayout.setOnClickListener { onInstallClick(modModel, isPremium) }
		binding.deleteButton.isVisible = installedMod != null
		binding.deleteButton.setOnClickListener {
			// The mod is deleted only after the user confirms; dismissing the dialog does nothing.
			InstallDialogsHelper(requireContext(), viewModel.dialogsManager).showConfirmDeletionDialog({}) {
				viewModel.delete(requireActivity(), modModel.id)
			}
		}
		// Premium users get no banner.
		binding.adBannerView.isGone = isPremium
	}

	/**
	 * Stars rate the mod and the unvote button takes the rating back; logged out, both lead to the
	 * login screen.
	 */
	internal fun setRatingButtons(isLoggedIn: Boolean) {
		// The star at index 0 sends rating 1, and the one at index 4 sends 5.
		listOf(binding.rate1, binding.rate2, binding.rate3, binding.rate4, binding.rate5).forEachIndexed { index, star ->
			star.setOnClickListener {
				if (!isLoggedIn) return@setOnClickListener navigateToLogin()
				showRatingLoading()
				viewModel.setRating(index + 1)
			}
		}
		binding.unVote.setOnClickListener {
			if (!isLoggedIn) return@setOnClickListener navigateToLogin()
			showRatingLoading()
			viewModel.removeRating()
		}
	}

	/**
	 * The install button: an adult or a PC mod is first confirmed once (the answer is remembered
	 * in [state]); without premium the full-screen ad shows and the download starts after the
	 * countdown.
	 */
	internal fun onInstallClick(
		modModel: ModModel,
		isPremium: Boolean,
		state: NotificationDialogState = viewModel.observeNotificationsDialogState().value ?: NotificationDialogState()
	) {
		// Each warning returns early. Accepting it records the choice in the view model and calls
		// again with a copied state that has the flag set, so the next check passes at once. An
		// adult PC mod shows the adult warning, then the PC one, then proceeds.
		if (state.isModForAdult && !state.isAdultDialogShown) {
			return showWarning(getString(R.string.warning), getString(R.string.adultsWarning)) {
				viewModel.setAdultDialogShownStatus(true)
				onInstallClick(modModel, isPremium, state.copy(isAdultDialogShown = true))
			}
		}
		if (state.isModForPc && !state.isModForPcDialogShown) {
			return showWarning(getString(R.string.warning), getString(R.string.pcModification)) {
				viewModel.setPcModDialogShownStatus(true)
				onInstallClick(modModel, isPremium, state.copy(isModForPcDialogShown = true))
			}
		}
		if (isPremium) return openModDownload(modModel, null, null)
		// showFullScreenAd does nothing unless an ad is due and loaded. The button is locked and
		// shows the wait text while the timer, given this fragment, counts down.
		showFullScreenAd()
		binding.installButtonLayout.isClickable = false
		binding.downloadTimerProgress.visibility = View.VISIBLE
		binding.installButtonText.text = getString(R.string.wait_with_timer)
		countDownTimer?.cancel()
		countDownTimer = ModPageDownloadTimer(modModel, this).start()
	}

	private fun showWarning(title: String, message: String, onAccepted: () -> Unit) {
		viewModel.dialogsManager.show(
			AlertDialogUtils.DefaultDialogParameters(
				title = title,
				message = message,
				positiveButtonTextId = R.string.yes,
				positiveButtonAction = onAccepted,
				negativeButtonTextId = R.string.no
			)
		)
	}

	/**
	 * Shows the loaded full-screen ad, if one is due: the rewarded one (coins for watching) or the
	 * interstitial one.
	 */
	fun showFullScreenAd() {
		// A null or false status skips showing.
		if (viewModel.observeFullScreenAdNeedToShowStatus().value != true) return
		val preferencesService = (requireActivity().application as ValroNorApplication).preferencesService
		// return ends the method here, so the interstitial ad is never shown when a rewarded one
		// is loaded.
		rewardedAd?.let { ad ->
			ad.setAdEventListener(ModPageRewardedAdEventListener(this, preferencesService))
			return ad.show(requireActivity())
		}
		interstitialAd?.let { ad ->
			ad.setAdEventListener(object : InterstitialAdEventListener {
				override fun onAdShown() {}
				// A failure to show is handled like a dismissal, so the ad is dropped and the
				// status is cleared either way.
				override fun onAdFailedToShow(adError: AdError) = onAdDismissed()
				override fun onAdDismissed() {
					// Removing the listener and the field keeps the same ad from being shown
					// twice.
					ad.setAdEventListener(null)
					interstitialAd = null
					viewModel.clearFullScreenAdNeedToShowStatus()
				}
				override fun onAdClicked() {}
				override fun onAdImpression(impressionData: ImpressionData?) {}
			})
			ad.show(requireActivity())
		}
	}

	/**
	 * Downloads the archive at [url] with a progress dialog that can cancel it, then installs it
	 * into [game]'s folder.
	 */
	internal fun downloadMod(modModel: ModModel, game: Game, url: String) {
		val context = requireContext()
		val dialogsManager = viewModel.dialogsManager
		// Stops with an alert when the game's package is not installed on the device.
		if (!PackagesUtils.isPackageInstalled(context, game.pkg)) {
			return InstallDialogsHelper(context, dialogsManager).showNoGamesAlert(game) {}
		}
		// A Blitz mod may need the game's SD client, or a screen of 1080 px, unless its micropatch is out
		val metrics = resources.displayMetrics
		val showSDLCAlert = { message: Int -> dialogsManager.showAlert(getString(R.string.warning), getString(message)) {} }
		// checkSDLC gets the screen size in pixels and two alert callbacks; a false result stops
		// before anything is downloaded.
		if (!viewModel.checkSDLC(game, metrics.widthPixels, metrics.heightPixels, { showSDLCAlert(R.string.sdlc_required) }, { showSDLCAlert(R.string.sdlc_1080p_required) })) {
			return
		}
		// The archive is named by mod id and the URL's last extension: id 42 with a link ending in
		// pack.zip gives 42.zip in the temp downloads folder.
		val archive = File(context.getTmpDownloadsDir(), "${modModel.id}.${url.substringAfterLast('.')}")
		// Both flows feed the progress dialog: progress as a 0..1 fraction and option as the size
		// and speed text.
		val progress = MutableStateFlow(0f)
		val option = MutableStateFlow("")
		var downloadId: ModPageViewModel.DownloadID? = null
		var dialogId: DialogsManager.DialogId? = null
		var isCancelled = false
		// The download's callbacks come from its thread; the screen is changed on the main one
		val onMain = { action: () -> Unit ->
			CoroutineScope(Dispatchers.Main).launch {
				// The progress dialog is dismissed before the action runs, and the action is
				// skipped if the user has cancelled.
				dialogId?.let(dialogsManager::dismiss)
				if (!isCancelled) action()
			}
		}
		// Cancelling sets the flag, cancels the download when its id is known, dismisses the
		// dialog and deletes the partial archive.
		dialogId = dialogsManager.showProgress(progress, option) {
			isCancelled = true
			downloadId?.let(viewModel::cancelDownload)
			dialogId?.let(dialogsManager::dismiss)
			archive.delete()
		}
		// Progress is read bytes over total bytes, so 5 MB of 20 MB gives 0.25; a total of 0 or
		// less gives 0. On failure the archive is deleted before the alert, and on finish the view
		// model installs it into the game's folder.
		downloadId = viewModel.download(
			url,
			archive,
			onProgress = { total, read, speed ->
				progress.value = if (total > 0) read.toFloat() / total else 0f
				option.value = context.getString(
					R.string.mod_page_download_progress,
					Formatter.formatShortFileSize(context, read),
					Formatter.formatShortFileSize(context, total),
					Formatter.formatShortFileSize(context, speed)
				)
			},
			onFailure = {
				archive.delete()
				onMain {
					dialogsManager.showAlert(
						context.getString(R.string.download_error_title),
						context.getString(R.string.download_error_description)
					) {}
				}
			},
			onFinish = { onMain { viewModel.install(archive, game) } }
		)
	}

	/**
	 * Animates the timer bar from its current value to the target over 500 ms. setAutoCancel stops
	 * a running animator on the same target and property, so quick successive calls do not fight.
	 */
	fun setProgressWithAnimation(progress: Int) {
		val animation: ObjectAnimator =
			ObjectAnimator.ofInt(binding.downloadTimerProgress, "progress", binding.downloadTimerProgress.progress, progress)
		animation.duration = 500
		animation.setAutoCancel(true)
		animation.interpolator = DecelerateInterpolator()
		animation.start()
	}
	
	override fun onDestroy() {
		insetsController = null
		// Releases the orientation lock on the activity when the fragment is destroyed.
		with(InterfaceUtils) { requireActivity().unlockOrientation() }
		super.onDestroy()
	}

	override fun onDestroyView() {
		adService = null
		interstitialAd = null
		interstitialAdLoader = null
		rewardedAdLoadListener = null
		interstitialAdLoadListener = null
		// The countdown is cancelled so it does not keep running against this view, and the bar is
		// reset to 0 before the base class runs.
		countDownTimer?.cancel()
		setProgressWithAnimation(0)
		countDownTimer = null
		super.onDestroyView()
	}
}
