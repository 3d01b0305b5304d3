/*
 * Draws the coins page in Compose: the balance, a rewarded-ad button with a wait timer, premium
 * offers priced in coins, and a premium countdown. CoinsScreen collects the view model's state and
 * turns each user action into an event. ForCoinScreen picks the error, shimmer or content layout
 * from that state and turns one-shot effects into toasts. In the content layout a pull sets a
 * refreshing flag that every effect clears, and the ad flow goes from loading flag to load request
 * to showing on load to a reward event. Time strings are parsed by parsePremiumInstant and kept
 * live by coroutine ticks.
 */
package ru.valronor.feature.coins_page.presentation

import android.app.Activity
import android.widget.Toast

import android.content.Context

import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.findNavController

import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.rewarded.Reward
import com.yandex.mobile.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener
import com.yandex.mobile.ads.rewarded.RewardedAdLoader

import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

import ru.valronor.R
import ru.valronor.common.coreui.compose.tools.shimmer
import ru.valronor.common.coreui.compose.ui.cardColor
import ru.valronor.common.coreui.compose.ui.textColor
import ru.valronor.feature.coins_page.domain.CoinsScreenContent
import ru.valronor.feature.coins_page.presentation.events.CoinsEffect
import ru.valronor.feature.coins_page.presentation.events.CoinsEvents

/**
 * Shows one of three layouts for the state and owns the flags that must outlive recompositions:
 * the refresh flag, the error-toast gate and, in the content branch, the ad-loading and ad-error
 * flags. It turns each effect into a toast and clears the refresh flag. The content layout needs
 * an Activity host because the ad is shown on it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ForCoinScreen(
    state: CoinsScreenState,
    effect: SharedFlow<CoinsEffect>,
    onWatchAd: () -> Unit,
    onRefreshing: () -> Unit,
    onRetry: () -> Unit,
    onClickAuth: () -> Unit,
    onClickBuy: (days: Int) -> Unit,
    onChangeAdMode: (Boolean) -> Unit
) {
    // Captured once here and reused by the effect collector below, which only starts once.
    val context = LocalContext.current
    // Resolved during composition because stringResource cannot be called from the coroutine that
    // handles effects.
    val errorMessage = stringResource(id = R.string.serverError)

    // Gates the server-error toast: once one is shown it becomes false and further ErrorAlert
    // effects stay silent until a buy sets it again.
    var resetOnce by remember { mutableStateOf(true) }
    // True from a pull until the next effect of any kind arrives, and drives both the pull
    // modifier and the indicator.
    var refreshing by remember { mutableStateOf(false) }

    // Keyed on Unit, so one collector runs for as long as this composable stays composed, and
    // recompositions do not restart it.
    LaunchedEffect(Unit) {
        effect.collect { effect ->
            when (effect) {
                is CoinsEffect.SuccessRewardAlert -> {
                    // The reward count is both the plural quantity and the format argument, so 1
                    // and 5 pick different plural forms that contain the number.
                    Toast.makeText(
                        context,
                        context.resources.getQuantityString(
                            R.plurals.ads_show,
                            effect.reward,
                            effect.reward
                        ),
                        Toast.LENGTH_SHORT
                    ).show()
                    // Every branch clears the flag, so the pull indicator stops after any effect
                    // and not only after a refresh result.
                    refreshing = false
                }

                is CoinsEffect.WaitLimitTime -> {
                    // The wait time comes from the effect as it is and is put into the string
                    // unchanged.
                    Toast.makeText(
                        context,
                        context.getString(R.string.waitLimitTime, effect.time),
                        Toast.LENGTH_SHORT
                    ).show()
                    refreshing = false
                }

                is CoinsEffect.ErrorAlert -> {
                    // Only the first error after a reset makes a toast; the flag is still cleared
                    // below either way.
                    if (resetOnce) {
                        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT)
                            .show()
                        resetOnce = false
                    }
                    refreshing = false
                }

                is CoinsEffect.LowCoins -> {
                    // Shows the shortfall: a price of 150 with a balance of 100 puts 50 into the
                    // message.
                    Toast.makeText(
                        context,
                        context.getString(
                            R.string.need_more_coins,
                            (effect.afterCoins - effect.coins)
                        ),
                        Toast.LENGTH_SHORT
                    ).show()
                    refreshing = false
                }

                is CoinsEffect.SuccessBuyProduct -> {
                    Toast.makeText(context, context.getString(R.string.successBuyProduct), Toast.LENGTH_SHORT)
                        .show()
                    refreshing = false
                }

                // RefreshEnd, and WatchAd, which this screen does not use: the ad is loaded by its
                // button.
                else -> refreshing = false
            }
        }
    }
    // Error and Loading render stateless layouts; only Content builds the ad and refresh
    // machinery.
    when (state) {
        is CoinsScreenState.Error -> {
            CoinsScreenError(onRetry)
        }

        CoinsScreenState.Loading -> {
            CoinsScreenShimmer()
        }

        is CoinsScreenState.Content -> {
            // Set on a failed load, cleared on a successful one, and watched by the toast effect
            // below.
            var adError by remember { mutableStateOf(false) }
            // True from the ad button's click until the loader reports success or failure; the
            // button shows a spinner meanwhile.
            var adLoading by remember { mutableStateOf(false) }
            // Shared by the pull modifier on the Scaffold and the indicator drawn in the body, so
            // both follow the same gesture.
            val pullState = rememberPullToRefreshState()
            // Flips the refresh flag each time it is called; remembered per pull state so the
            // lambda stays the same across recompositions.
            val dismissState = remember(pullState) { { refreshing = !refreshing } }
            // Requires an Activity host, because the ad is shown on it. The cast throws when none
            // is present.
            val activity = LocalContext.current as Activity
            // A pull first sets the flag so the indicator shows at once, then sends the refresh;
            // an effect clears it later.
            val onRefresh = remember(onRefreshing) {
                {
                    refreshing = true
                    onRefreshing()
                }
            }
            // A plain local rather than state, so it is rebuilt on each recomposition and only
            // links the load callback to the show callbacks below.
            var rewardedAd: RewardedAd? = null
            // Built anew on each composition; whichever instance was given to the last load
            // request gets the result.
            val adLoadListener = object : RewardedAdLoadListener {
                // Ends loading and raises the error flag, which makes the toast effect fire if the
                // flag was false.
                override fun onAdFailedToLoad(error: AdRequestError) {
                    adError = true
                    adLoading = false
                }

                // A loaded ad is shown right away, so one button press means load then show with
                // no second tap.
                override fun onAdLoaded(rewarded: RewardedAd) {
                    adError = false
                    adLoading = false
                    // Kept so the show callbacks can drop it once the ad is dismissed or fails to
                    // show.
                    rewardedAd = rewarded
                    rewardedAd?.apply {
                        setAdEventListener(
                            object : RewardedAdEventListener {
                                override fun onAdShown() {}

                                override fun onAdFailedToShow(error: AdError) {
                                    // A failed show only drops the ad; no flag or toast changes
                                    // here.
                                    rewardedAd = null
                                }

                                override fun onAdDismissed() {
                                    rewardedAd = null
                                }

                                override fun onAdClicked() {}

                                override fun onAdImpression(impressionData: ImpressionData?) {}

                                // The reward itself is credited by the view model: this only sends
                                // the event, so a closed ad without a reward sends nothing.
                                override fun onRewarded(reward: Reward) {
                                    onWatchAd()
                                }
                            }
                        )
                        // Shown on the host Activity cast above.
                        show(activity)
                    }
                }
            }
            // A new loader is created on each composition with the current context.
            val loader = RewardedAdLoader(LocalContext.current)

            // Keyed on the flag, so a toast shows when it turns true; a second failure while it is
            // already true does not show another.
            LaunchedEffect(adError) {
                if (adError) {
                    Toast.makeText(context, context.getString(R.string.serverError), Toast.LENGTH_SHORT)
                        .show()
                }
            }
            // The pull modifier wraps the whole Scaffold so a pull anywhere starts a refresh. The
            // buy callback sets the error-toast gate to whether the balance exceeds its second
            // argument before sending the buy, and the body's refresh callback toggles the flag
            // through dismissState.
            Scaffold(
                modifier = Modifier
                    .fillMaxSize()
                    .pullToRefresh(
                        isRefreshing = refreshing,
                        state = pullState,
                        onRefresh = onRefresh
                    )
                    .windowInsetsPadding(WindowInsets.systemBars),
                topBar = {
                    TopAppBar(
                        title = {
                            Text(stringResource(R.string.coins_page_title))
                        }
                    )
                },
                content = { internalPadding ->

                    CoinsScreenBody(
                        internalPadding = internalPadding,
                        onRefreshing = dismissState,
                        state = state,
                        resetOnce = resetOnce,
                        onClickBuy = { coins, afterCoins ->
                            resetOnce = coins > afterCoins
                            onClickBuy(afterCoins)
                        },
                        context = context,
                        adLoading = adLoading,
                        onAdLoading = { adLoading = true },
                        loader = loader,
                        adInterstitialListener = adLoadListener,
                        onChangeAdMode = {
                            onChangeAdMode(it)
                        },
                        onClickAuth = onClickAuth,
                        pullState = pullState,
                        refreshing = refreshing
                    )

                }
            )
        }
    }
}

/**
 * Full-screen error with the page title and a retry button; the default no-op retry makes it
 * usable with no arguments.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CoinsScreenError(onRetry: () -> Unit = {}) {
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.systemBars),
        topBar = {
            TopAppBar(
                title = {
                    Text(stringResource(R.string.coins_page_title))
                }
            )
        },
        content = { internalPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(internalPadding),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(stringResource(R.string.serverError))
                // The button has only an icon and no text or content description.
                Button(onClick = onRetry) {
                    Icon(Icons.Default.Refresh, contentDescription = null)
                }
            }
        }
    )
}

/**
 * Placeholder for the Loading state that roughly follows the content layout: a title bar with
 * three action slots and one premium card, all shimmering.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CoinsScreenShimmer() {
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.systemBars),
        topBar = {
            TopAppBar(
                title = {
                    Box(
                        modifier = (
                            Modifier
                                .width(120.dp)
                                .height(24.dp).shimmer()
                        )
                    )
                },
                actions = {
                    repeat(3) {
                        // Each placeholder box is 24 dp inside 8 dp of padding, close to the size
                        // of a toolbar icon.
                        Box(
                            modifier = (
                                Modifier
                                    .padding(8.dp)
                                    .size(24.dp).shimmer()
                            )
                        )
                    }
                },
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = Color.Transparent,
                )
            )
        },
        content = { padding ->
            Box(modifier = Modifier.padding(padding)) {
                // Only one card placeholder is drawn, not a scrolling row.
                PremiumCardShimmer()
            }
        }
    )
}

/**
 * Shared gold brush for the premium banner frame, the ad button, the card border, its buy button
 * and the best-offer tag.
 */
val goldGradient = Brush.horizontalGradient(
    listOf(
        Color(0xFFF7D781),
        Color(0xFFB8860B),
    )
)

/**
 * One spec for both directions, so scrolls to either end take the same 1200 ms with a fast start
 * and a slow stop.
 */
private val smoothScrollSpec = tween<Float>(
    durationMillis = 1200,
    easing = FastOutSlowInEasing
)

/**
 * Scrolls by a distance far beyond any real list; the list stops at its end, so this ends at the
 * last item instead of scrolling a fixed amount.
 */
suspend fun LazyListState.smoothScrollToEnd() {
    animateScrollBy(100_000f, animationSpec = smoothScrollSpec)
}

/**
 * Mirror of smoothScrollToEnd; the list stops at offset zero.
 */
suspend fun LazyListState.smoothScrollToStart() {
    animateScrollBy(-100_000f, animationSpec = smoothScrollSpec)
}

/**
 * Starts an asynchronous load whose result reaches the listener; with a null loader no request is
 * made and the listener is never called.
 */
private fun loadRewardedAd(loader: RewardedAdLoader?, listener: RewardedAdLoadListener) {
    loader?.loadAd(AdRequest.Builder("YOUR_AD_UNIT_ID").build(), listener)
}

/**
 * Gold-framed card with the time left on premium as a live countdown. Draws nothing when the
 * string cannot be parsed.
 */
@Composable
fun PremiumActiveBanner(premiumUntil: String) {
    // Parsed again only when the input string changes.
    val premiumInstant = remember(premiumUntil) { parsePremiumInstant(premiumUntil) }
    // Called before the early return, so its state and ticking coroutine are set up even when the
    // banner draws nothing.
    val left = rememberPremiumRemaining(premiumInstant)
    if (premiumInstant == null) return
    // A 2 dp padding over the gradient, with a 14 dp inner corner inside a 16 dp outer one, leaves
    // a thin gold border.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(goldGradient, RoundedCornerShape(16.dp))
            .padding(2.dp)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(14.dp))
                .padding(16.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    imageVector = Icons.Default.Star,
                    contentDescription = null,
                    tint = Color(0xFFFFC107),
                    modifier = Modifier.size(28.dp)
                )
                Spacer(modifier = Modifier.width(12.dp))
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = stringResource(R.string.premium_activated),
                        style = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Bold)
                    )
                    Spacer(modifier = Modifier.height(6.dp))
                    Text(
                        text = stringResource(R.string.left_time, left),
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.primary
                    )
                }
            }
        }
    }
}

/**
 * Ad button with three faces: a spinner while enabled is true, an mm:ss countdown while
 * premiumUntil lies in the future, and otherwise the reward with a coin icon. It can be pressed
 * only when enabled is false and no countdown runs.
 */
@Composable
fun RewardedAdButtonWithTimer(
    premiumUntil: String?,
    rewards: Int,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // The clock the countdown reads; both effects below only update it, and each write recomposes
    // the button.
    val now = remember { mutableStateOf(Instant.now()) }
    // Parsed on each composition; null for a null, blank or unparseable string, which means no
    // wait.
    val premiumInstant = parsePremiumInstant(premiumUntil)
    val hasPremium = premiumInstant?.isAfter(now.value) == true

    // Minutes are not wrapped into hours: 125 s left gives "02:05" and 90 minutes gives "90:00".
    val remaining = if (hasPremium) {
        val dur = Duration.between(now.value, premiumInstant)
        val min = dur.toMinutes()
        val sec = dur.seconds % 60
        "%02d:%02d".format(min, sec)
    } else null

    // Ticks every second so the countdown moves; restarted only when the input string changes.
    LaunchedEffect(premiumUntil) {
        while (true) {
            now.value = Instant.now()
            delay(1000)
        }
    }

    // Sleeps until the parsed time, then ticks hourly; a time already past gives a negative delay,
    // which returns at once.
    LaunchedEffect(premiumInstant) {
        val initialDelayMs = if (premiumInstant != null) {
            Duration.between(Instant.now(), premiumInstant).toMillis()
        } else 3_600_000L
        delay(initialDelayMs)

        while (true) {
            now.value = Instant.now()
            delay(3_600_000)
        }
    }

    // The layout size is set before the height, so the gradient covers the whole 60 dp button.
    Button(
        onClick = onClick,
        enabled = enabled.not() && hasPremium.not(),
        modifier = Modifier
            .fillMaxWidth()
            .background(goldGradient, RoundedCornerShape(20.dp))
            .height(60.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
        ),
        shape = RoundedCornerShape(20.dp)
    ) {
        // The spinner wins over the countdown, and the countdown wins over the reward.
        when {
            enabled -> {
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .size(36.dp),
                    color = Color.Black,
                    strokeWidth = 3.dp
                )
            }

            remaining != null -> {
                Text(remaining, color = Color.Black, fontWeight = FontWeight.Bold)
            }

            else -> {
                Text("$rewards", color = Color.Black, fontWeight = FontWeight.Bold)
                Spacer(modifier = Modifier.width(5.dp))
                Icon(
                    painterResource(R.drawable.coinn),
                    null,
                    tint = MaterialTheme.colorScheme.primaryContainer,
                    modifier = Modifier.size(28.dp)
                )
            }
        }
    }
}

/**
 * One premium offer: its title, its period in words, two feature lines and a buy button with the
 * price in coins, plus a gold corner tag when isBestOffer is true. The caller supplies the width
 * through modifier.
 */
@Composable
fun PremiumCard(
    periodCount: Int,
    periodUnit: CoinsScreenContent.PeriodUnit,
    price: Int,
    enabled: Boolean,
    onClickBuy: () -> Unit,
    isBestOffer: Boolean = false,
    modifier: Modifier
) {
    // TopStart keeps the card in place while the tag below is moved to the top end on its own.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.cardColor, RoundedCornerShape(16.dp))
                .border(2.dp, goldGradient, RoundedCornerShape(16.dp))
                .padding(16.dp)
        ) {
            Text(
                stringResource(R.string.premium_title),
                color = MaterialTheme.colorScheme.textColor,
                fontSize = 12.sp
            )
            // Period text comes from formatPeriod, such as 3 with DAYS giving the plural string
            // for three days.
            Text(
                text = formatPeriod(periodCount, periodUnit),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.colorScheme.textColor
            )
            Spacer(Modifier.height(12.dp))
            FeatureRow(stringResource(R.string.premium_no_ads))
            FeatureRow(stringResource(R.string.premium_no_timers))
            Spacer(Modifier.height(16.dp))
            // Disabled follows enabled only; whether the balance covers the price is left to the
            // handler.
            Button(
                onClick = { onClickBuy() },
                enabled = enabled,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(goldGradient, RoundedCornerShape(12.dp)),
                colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
                shape = RoundedCornerShape(12.dp),
                contentPadding = PaddingValues(horizontal = 8.dp, vertical = 8.dp)
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("$price", color = Color.Black, fontWeight = FontWeight.Bold)
                    Spacer(Modifier.width(5.dp))
                    Icon(painterResource(R.drawable.coinn), null, tint = Color.Black, modifier = Modifier.size(18.dp))
                }
            }
        }
        // The tag's corners match the card's 16 dp top end and cut inward with 8 dp at the bottom
        // start.
        if (isBestOffer) {
            Text(
                text = stringResource(R.string.premium_best_offer),
                color = Color.Black,
                fontSize = 10.sp,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .background(
                        brush = goldGradient,
                        shape = RoundedCornerShape(
                            topEnd = 16.dp,
                            bottomStart = 8.dp
                        )
                    )
                    .padding(horizontal = 8.dp, vertical = 4.dp)
            )
        }
    }
}

/**
 * Placeholder with the same 170 dp width, padding and shape as PremiumCard, with bars standing in
 * for the title, period, two feature lines and the button.
 */
@Composable
fun PremiumCardShimmer() {
    Column(
        modifier = Modifier
            .width(170.dp)
            .background(MaterialTheme.colorScheme.cardColor, RoundedCornerShape(16.dp))
            .padding(16.dp)
    ) {
        // Widths of 60, 80 and 70 percent make the lines look uneven.
        Box(
            modifier = (
                Modifier
                    .fillMaxWidth(0.6f)
                    .height(12.dp)).shimmer()
        )
        Spacer(Modifier.height(8.dp))
        Box(
            modifier = (
                Modifier
                    .fillMaxWidth(0.8f)
                    .height(18.dp)).shimmer()
        )
        Spacer(Modifier.height(16.dp))

        // Two bars, one for each feature row of the real card.
        repeat(2) {
            Box(
                modifier = (
                    Modifier
                        .fillMaxWidth(0.7f)
                        .height(10.dp)).shimmer()
            )
            Spacer(Modifier.height(6.dp))
        }

        Spacer(Modifier.height(16.dp))
        Box(
            modifier = (
                Modifier
                    .fillMaxWidth()
                    .height(32.dp)).shimmer()
        )
    }
}

/**
 * One feature line on a premium card: a small star followed by the text.
 */
@Composable
fun FeatureRow(text: String) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier.padding(vertical = 2.dp)
    ) {
        Icon(
            imageVector = Icons.Default.Star,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.textColor,
            modifier = Modifier.size(14.dp)
        )
        Spacer(Modifier.width(4.dp))
        Text(
            text = text,
            fontSize = 11.sp,
            color = MaterialTheme.colorScheme.textColor
        )
    }
}

/**
 * Round 32 dp button with an icon. The padding comes before the size, so the 8 dp on each side
 * lies outside the touch target.
 */
@Composable
private fun ArrowOverlay(modifier: Modifier, painter: Painter, onClick: () -> Unit) {
    Box(
        modifier = modifier
            .padding(horizontal = 8.dp)
            .size(32.dp)
            .clickable(onClick = onClick)
            .background(MaterialTheme.colorScheme.secondaryContainer, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painter,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.secondary
        )
    }
}

// Digits only: epoch millis when longer than 10 chars, else epoch seconds; otherwise a local date-time.
fun parsePremiumInstant(input: String?): Instant? {
    // Null, empty or whitespace-only input gives null and no parse is tried.
    if (input.isNullOrBlank()) return null
    return try {
        // Only plain digits take the epoch path; a sign or any other character falls through to
        // the date-time pattern and fails there unless it matches.
        if (input.all { it.isDigit() }) {
            val v = input.toLong()
            // The length picks the unit: "86400" is read as seconds and "12345678901", at eleven
            // digits, as milliseconds.
            if (input.length > 10) {
                Instant.ofEpochMilli(v)
            } else {
                Instant.ofEpochSecond(v)
            }
        } else {
            // Parsed as wall-clock time in the device's zone, so the same string gives different
            // instants on devices in different zones.
            val dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
            val ldt = LocalDateTime.parse(input, dtf)
            ldt.atZone(ZoneId.systemDefault()).toInstant()
        }
    } catch (e: Exception) {
        null
    }
}

/**
 * Returns the time left as days:hours:minutes and keeps it current with a ticking coroutine. Gives
 * "" for a null instant or before the first tick, and the expired text once the instant has
 * passed.
 */
@Composable
fun rememberPremiumRemaining(premiumInstant: Instant?): String {
    // Not keyed on the instant; the effect below overwrites the value when the instant changes.
    val left = remember { mutableStateOf("") }
    // Resolved in composition so the coroutine can use it after the instant passes.
    val expiredText = stringResource(R.string.premium_expired)

    LaunchedEffect(premiumInstant) {
        if (premiumInstant == null) {
            left.value = ""
            return@LaunchedEffect
        }
        while (true) {
            val now = Instant.now()
            // The time counts as passed when now equals the instant or is later; the text is set
            // once and the loop ends.
            if (premiumInstant.isAfter(now) != true) {
                left.value = expiredText
                break
            }
            val dur = Duration.between(now, premiumInstant)
            // Split into parts: 1 day, 2 h, 5 min and 30 s gives "1:02:05"; seconds are dropped
            // and days are not zero-padded.
            val d = dur.toDays()
            val h = dur.minusDays(d).toHours()
            val m = dur.minusDays(d).minusHours(h).toMinutes()
            left.value = "%d:%02d:%02d".format(d, h, m)
            // Ticks every second though only minutes are shown, so a minute change shows up within
            // about one second.
            delay(1000)
        }
    }
    return left.value
}

/**
 * Chooses the plural resource for the unit; the when covers every PeriodUnit value, so a new value
 * would need a branch here.
 */
@Composable
fun formatPeriod(count: Int, unit: CoinsScreenContent.PeriodUnit): String {
    val pluralResId = when (unit) {
        CoinsScreenContent.PeriodUnit.MINUTES -> R.plurals.period_minutes
        CoinsScreenContent.PeriodUnit.HOURS   -> R.plurals.period_hours
        CoinsScreenContent.PeriodUnit.DAYS    -> R.plurals.period_days
        CoinsScreenContent.PeriodUnit.MONTHS  -> R.plurals.period_months
    }
    // The count is both the plural quantity and the format argument.
    return pluralStringResource(id = pluralResId, count = count, count)
}

/**
 * The screen as the fragment shows it: the view model's state and effects, its events sent for
 * the person's actions. Signing in opens the login screen.
 */
@Composable
fun CoinsScreen(
    state: StateFlow<CoinsScreenState>,
    effect: SharedFlow<CoinsEffect>,
    sendEvent: (CoinsEvents) -> Unit,
) {
    // Recomposes on each new state; effects go down as a flow and are collected in ForCoinScreen.
    val screenState by state.collectAsState()
    // Taken for navigation: the compose view finds its nav controller through its parent fragment.
    val view = LocalView.current
    ForCoinScreen(
        state = screenState,
        effect = effect,
        onWatchAd = { sendEvent(CoinsEvents.GetReward) },
        onRefreshing = { sendEvent(CoinsEvents.Refresh) },
        onRetry = { sendEvent(CoinsEvents.Retry) },
        onClickAuth = { view.findNavController().navigate(R.id.loginFragment) },
        onClickBuy = { sendEvent(CoinsEvents.GetProduct(it)) },
        onChangeAdMode = { sendEvent(CoinsEvents.ChangeRewardAdMode(it)) },
    )
}

/**
 * The loaded screen: the balance, the rewarded ad with its reward and the wait until the next one,
 * the reward-on-install mode, and the premium offers bought with coins. [onClickBuy] gets the
 * balance and the offer's id.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CoinsScreenBody(
    internalPadding: PaddingValues,
    onRefreshing: () -> Unit,
    state: CoinsScreenState.Content,
    resetOnce: Boolean,
    onClickBuy: (coins: Int, afterCoins: Int) -> Unit,
    context: Context,
    adLoading: Boolean,
    onAdLoading: () -> Unit,
    loader: RewardedAdLoader?,
    adInterstitialListener: RewardedAdLoadListener,
    onChangeAdMode: (Boolean) -> Unit,
    onClickAuth: () -> Unit,
    pullState: PullToRefreshState,
    refreshing: Boolean,
) {
    // The layout reads the content model only; the state wrapper is not used past this line.
    val content = state.content
    // The Box stacks the refresh indicator over the scrolling column and centers it at the top.
    Box(modifier = Modifier.padding(internalPadding).fillMaxSize()) {
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("${content.userCoins}", fontSize = 32.sp, fontWeight = FontWeight.Bold)
                Spacer(Modifier.width(8.dp))
                Icon(painterResource(R.drawable.coinn), null, modifier = Modifier.size(32.dp))
            }
            // The banner needs both the flag and a time string; it still draws nothing if the
            // string does not parse.
            if (content.isPremiumActivated && content.premiumUntil != null) {
                PremiumActiveBanner(content.premiumUntil)
            }
            Text(stringResource(R.string.coins_get_title), fontWeight = FontWeight.Bold)
            // A signed-out user sees a sign-in button instead of the ad button and mode switch.
            if (content.isAuthorized) {
                Text(stringResource(R.string.coins_watch_ad))
                // The wait time before the next manual ad goes in as premiumUntil, so its
                // countdown is the ad cooldown. The loading flag goes in as enabled, which turns
                // on the spinner and disables the button.
                RewardedAdButtonWithTimer(
                    premiumUntil = content.nextManualAdTime,
                    rewards = content.rewardCoins,
                    enabled = adLoading,
                    onClick = {
                        onAdLoading()
                        loadRewardedAd(loader, adInterstitialListener)
                    },
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(stringResource(R.string.coins_watch_ad_install), modifier = Modifier.weight(1f))
                    // Checked state comes from the content, so the switch moves only after new
                    // state arrives.
                    Switch(checked = content.rewardedAdMode, onCheckedChange = onChangeAdMode)
                }
            } else {
                Button(onClick = onClickAuth, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.login_to_get_coins))
                }
            }
            Text(stringResource(R.string.coins_exchange_title), fontWeight = FontWeight.Bold)
            Row(
                modifier = Modifier.horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Offers without a period unit are left out, so the non-null assertion below
                // cannot fail.
                content.premiumSubs.filter { it.periodUnit != null }.forEach { premium ->
                    PremiumCard(
                        periodCount = premium.period,
                        periodUnit = premium.periodUnit!!,
                        price = premium.cost,
                        enabled = content.isAuthorized,
                        onClickBuy = { onClickBuy(content.userCoins, premium.id) },
                        isBestOffer = premium.bestCost,
                        modifier = Modifier.width(170.dp)
                    )
                }
            }
        }
        // Drawn last so it sits above the scrolling content; it reads the same pull state as the
        // Scaffold's modifier.
        PullToRefreshDefaults.Indicator(
            state = pullState,
            isRefreshing = refreshing,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}
