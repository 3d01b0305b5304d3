/*
 * Bridges video lifecycle events to an ad page view. It posts or cancels the page's delayed
 * pending action and mirrors mute state on the mute button. It pauses the raw player's timer when
 * the video pauses and resumes the player when it plays, except media type 10, which stops all
 * countdowns. Only the first start sets up the countdown button, timers, mute button and icon.
 * Every start marks the ad as played where it applies, notifies the icon holder, and posts any
 * queued page and base events for flushing.
 */
package sg.bigo.ads.ui;

import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;

import sg.bigo.ads.R;
import sg.bigo.ads.ad.interstitial.AdCountDownButton;
import sg.bigo.ads.adpage.PopPage;
import sg.bigo.ads.api.VideoController;
import sg.bigo.ads.api.VideoLifecycleCallback;
import sg.bigo.ads.core.AdContext;
import sg.bigo.ads.core.ExtendedAd;
import sg.bigo.ads.data.BaseAdData;
import sg.bigo.ads.data.PopPageData;
import sg.bigo.ads.imageloader.NetImageLoader;
import sg.bigo.ads.media.RawPlayer;
import sg.bigo.ads.nativead.NativeIconHolder;
import sg.bigo.ads.utils.CountdownBase;
import sg.bigo.ads.utils.ResourceUtils;
import sg.bigo.ads.utils.StringUtils;

public final class VideoEventListener implements VideoLifecycleCallback {

    public final AdPageView target;
    public final VideoController videoController;
    public final boolean hideMuteButton;
    public final AdContext adContext;

    public VideoEventListener(AdPageView target, VideoController videoController, boolean hideMuteButton, AdContext adContext) {
        this.target = target;
        this.videoController = videoController;
        this.hideMuteButton = hideMuteButton;
        this.adContext = adContext;
    }

    @Override
    public final void cancelPendingAction() {
        // Removes the action only when the flag says one is posted, then clears the flag so
        // schedulePendingAction can post again.
        AdPageView adPageView = target;
        if (adPageView.pendingActionPosted) {
            adPageView.handler.removeCallbacks(adPageView.pendingAction);
            adPageView.pendingActionPosted = false;
        }
    }

    @Override
    public final void schedulePendingAction() {
        AdPageView adPageView = target;
        // Only media type 0 schedules the action, 5000 ms after the call, and never while one is
        // already posted.
        if (adPageView.getMediaType() == 0 && !adPageView.pendingActionPosted) {
            adPageView.handler.postDelayed(adPageView.pendingAction, 5000);
            adPageView.pendingActionPosted = true;
        }
    }

    @Override
    public final void onMuteChange(boolean muted) {
        if (target.muteButton != null) {
            // Picks the mute or unmute drawable to match the new state; without a mute button
            // nothing happens.
            target.muteButton.setBackgroundResource(muted ? R.drawable.bigo_ad_ic_media_mute : R.drawable.bigo_ad_ic_media_unmute);
        }
    }

    @Override
    public final void onVideoPause() {
        ActionHost actionHost = target.actionHost;
        if (actionHost != null) {
            actionHost.onVideoPaused();
        }
        RawPlayer rawPlayer = target.rawPlayer;
        if (rawPlayer != null) {
            CountdownBase countdown = rawPlayer.timer;
            // Pauses the player's timer only while it is running, meaning it is neither finished
            // nor already paused.
            if (countdown != null && !countdown.finished && !countdown.isPaused()) {
                rawPlayer.timer.pause();
            }
        }
    }

    @Override
    public final void onVideoPlay() {
        ActionHost actionHost = target.actionHost;
        if (actionHost != null) {
            actionHost.onVideoResumed();
        }
        // Media type 10 ends the countdown and keeps all timers and the video paused
        if (target.getMediaType() == 10) {
            AdCountDownButton adCountDownButton = target.countDownButton;
            if (adCountDownButton != null) {
                CountdownBase countdownBase = adCountDownButton.timer;
                if (countdownBase != null) {
                    // The button's timer is cancelled rather than paused, and its done and close
                    // flags are forced on before refreshState applies them.
                    countdownBase.cancel();
                }
                adCountDownButton.countdownDone = true;
                adCountDownButton.closeEnabled = true;
                adCountDownButton.refreshState(true);
            }
            VideoController videoController = target.getVideoController();
            CountdownBase event = target.closeTimer;
            if (event != null) {
                event.pause();
            }
            event = target.extraTimer;
            if (event != null) {
                event.pause();
            }
            event = target.startTimer;
            if (event != null) {
                event.pause();
            }
            event = target.skipTimer;
            if (event != null) {
                event.pause();
            }
            // The video is paused only if it is playing at that moment.
            if (videoController != null && videoController.isPlaying()) {
                videoController.pause();
            }
        } else {
            // For every other media type, playing again resumes the raw player, if there is one.
            RawPlayer rawPlayer = target.rawPlayer;
            if (rawPlayer != null) {
                rawPlayer.resume();
            }
        }
    }

    @Override
    public final void onVideoStart() {
        // compareAndSet lets only the first start after waitingFirstStart was set run this setup;
        // later starts go straight to the shared steps below.
        if (target.waitingFirstStart.compareAndSet(true, false)) {
            AdCountDownButton adCountDownButton = target.countDownButton;
            if (adCountDownButton != null) {
                adCountDownButton.start();
                target.countDownButton.setTakeoverTickEvent(true);
                target.scaffoldState.opened = true;
                target.onCountDownStarted();
            }
            videoController.notifyPlayViewRegister();
            target.handleVideoStart();
            // The start timer is cancelled and dropped once the video has started.
            CountdownBase countdownBase = target.startTimer;
            if (countdownBase != null) {
                countdownBase.cancel();
                target.startTimer = null;
            }
            // Close and skip timers resume here only when the view asks for it through
            // resumeTimersOnStart.
            if (target.resumeTimersOnStart) {
                countdownBase = target.closeTimer;
                if (countdownBase != null) {
                    countdownBase.resume();
                }
                countdownBase = target.skipTimer;
                if (countdownBase != null) {
                    countdownBase.resume();
                }
            }
            // The mute button is shown only when the listener was built without hideMuteButton.
            if (target.muteButton != null && !hideMuteButton) {
                target.muteButton.setVisibility(View.VISIBLE);
            }
            if (target.iconContainer != null) {
                IconHolder holder = target.getIconHolder();
                int iconType = target.getIconType();

                PopPage popPage = holder.ad.getPopPage();
                ImageView view = (ImageView) target.iconContainer.findViewById(R.id.inter_icon);
                // Icon setup runs only when the icon view exists and the ad itself has no icon.
                if (view != null && !holder.ad.hasIcon()) {
                    String mediaUrl;
                    // Without a pop page there is no URL, so the icon type decides.
                    if (popPage == null) {
                        mediaUrl = "";
                    } else {
                        mediaUrl = ((PopPageData) popPage).iconUrl;
                    }
                    // A network icon URL wins; otherwise the icon type picks a fallback
                    if (!StringUtils.isEmpty((CharSequence) mediaUrl) && URLUtil.isNetworkUrl(mediaUrl)) {
                        NetImageLoader.load(holder.ad.config.context, null, mediaUrl, ((BaseAdData) holder.ad.getAdInfo()).imageConfig, new IconLoadCallback(view));
                    } else if (iconType == 2) {
                        view.setImageDrawable(ResourceUtils.getDrawable(view.getContext(), R.drawable.bigo_ad_icon_default));
                    } else if (iconType == 1) {
                        holder.iconPending = true;
                        holder.loadIcon(new IconBindRunnable(holder, view));
                    } else if (iconType == 3) {
                        view.setImageDrawable(ResourceUtils.getDrawable(view.getContext(), R.drawable.bigo_ad_icon_novideo_default));
                    }
                }
                // The icon layout is updated whether or not an icon was set above.
                target.updateIconLayout();
            }
            AdPageView adPageView = target;
            boolean muted = videoController.isMuted();
            // On first start the mute button's drawable is synced to the controller's current
            // state and the click handler that toggles mute is attached.
            if (adPageView.muteButton != null) {
                adPageView.muteButton.setBackgroundResource(muted ? R.drawable.bigo_ad_ic_media_mute
                    : R.drawable.bigo_ad_ic_media_unmute);
            }
            if (adPageView.muteButton != null) {
                adPageView.muteButton.setOnClickListener(new MuteClickListener(this));
            }
        }
        // Runs on every start: extended ads in video or playable mode are marked as played.
        if (adContext instanceof ExtendedAd && (target.isVideoMode() || target.isPlayableMode())) {
            ((ExtendedAd) adContext).videoPlayed = true;
        }

        // The icon holder is notified on each start, and native holders also refresh their layout.
        IconHolder holder = target.getIconHolder();
        holder.onMediaStarted();
        if (holder instanceof NativeIconHolder) {
            ((NativeIconHolder) holder).refreshLayout();
        }
        EventQueue pageQueue = target.pageEventQueue;
        // Each non-empty queue is posted for flushing, page queue first and then base queue; empty
        // or missing queues are skipped.
        if (pageQueue != null && !pageQueue.events.isEmpty()) {
            EventQueue.post(target, new QueueFlushTask(pageQueue));
        }
        EventQueue baseQueue = target.baseEventQueue;
        if (baseQueue != null && !baseQueue.events.isEmpty()) {
            EventQueue.post(target, new QueueFlushTask(baseQueue));
        }
    }

    @Override
    public final void onVideoEnd() {
    }
}
