/*
 * Runs one of many unrelated view, ad and loader tasks as a single Runnable: the kind given at
 * construction selects a branch in run, and target is the object that branch casts and acts on.
 * Each kind must be paired with the matching target type, or run fails with ClassCastException.
 * Kinds 3, 6 and 14 repost this same runner to repeat on animation frames or timed ticks until a
 * stop condition holds, and the others do their work once per run. Kind 0 blocks until its thread
 * is interrupted, so it needs a thread of its own.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.biometric.R;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import io.bidmachine.AdRequest;
import io.bidmachine.AdResponse;

import java.lang.ref.ReferenceQueue;
import java.util.WeakHashMap;

public final class ViewTaskRunner implements Runnable {
    public final int kind;
    public final Object target;

    public ViewTaskRunner(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public final void run() {
        Object obj = target;
        switch (kind) {
            case 0: {
                ReferenceCleaner cleaner = (ReferenceCleaner) obj;
                // drains the reference queue for as long as the thread runs
                while (true) {
                    try {
                        while (true) {
                            // remove blocks until a reference is enqueued, and each one is handed
                            // to cleanUp; on interrupt the flag is restored so the owning thread
                            // still sees it, and the loop ends.
                            cleaner.cleanUp((TrackedReference) ((ReferenceQueue) cleaner.queue).remove());
                        }
                    } catch (InterruptedException unused) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
            case 1: {
                io.bidmachine.m manager = io.bidmachine.m.a();
                AdRequest adRequest = (AdRequest) obj;
                AdResponse response = manager.e(adRequest.adRequestParameters);
                // A null response counts as a failure: it is reported with the empty-response
                // error and the request is cancelled; otherwise the response goes to
                // processApiRequestSuccess.
                if (response != null) {
                    adRequest.processApiRequestSuccess(response);
                    return;
                } else {
                    adRequest.processApiRequestFail(RequestErrors.emptyResponse, false);
                    adRequest.cancel();
                    return;
                }
            }
            case 2: {
                HostView hostView = (HostView) obj;
                // Removing itself first keeps a second pending post of this runner from resending
                // the same event.
                hostView.removeCallbacks(this);
                MotionEvent motionEvent = hostView.previousMotionEvent;
                if (motionEvent != null) {
                    int action = motionEvent.getActionMasked();
                    // No event is resent after ACTION_HOVER_EXIT or ACTION_UP. Otherwise
                    // HOVER_MOVE resends HOVER_MOVE, SCROLL resends HOVER_ENTER, HOVER_ENTER
                    // resends HOVER_MOVE and any other action resends ACTION_MOVE.
                    if (!(action == 10 || action == 1)) {
                        int resendAction;
                        if (action != 7) {
                            if (action == 8) {
                                resendAction = 9;
                            } else if (action != 9) {
                                resendAction = 2;
                            } else {
                                resendAction = 7;
                            }
                        } else {
                            resendAction = 7;
                        }
                        hostView.sendSimulatedEvent(motionEvent, resendAction, hostView.eventTime, false);
                    }
                }
                return;
            }
            case 3: {
                AutoScroller autoScroller = (AutoScroller) obj;
                PopupListView listView = autoScroller.targetView;
                ScrollRamp ramp = autoScroller.ramp;
                if (autoScroller.animating) {
                    // A reset restarts the ramp at the current time with no stop time set.
                    if (autoScroller.needsReset) {
                        autoScroller.needsReset = false;
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        ramp.startTime = currentAnimationTimeMillis;
                        ramp.stopTime = -1;
                        ramp.lastDeltaTime = currentAnimationTimeMillis;
                        ramp.stopValue = 0.5f;
                    }
                    // Scrolling goes on while the ramp has not been stopped or is still inside its
                    // ramp-down window after the stop time; once past it, animating is cleared and
                    // no more frames are posted.
                    if (ramp.stopTime <= 0 || AnimationUtils.currentAnimationTimeMillis() <= ramp.stopTime + ramp.rampDownDuration) {
                        if (autoScroller.shouldAnimate()) {
                            // A single ACTION_CANCEL is sent to the list so that its own touch
                            // handling ends while auto-scrolling takes over.
                            if (autoScroller.needsCancel) {
                                autoScroller.needsCancel = false;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                                listView.onTouchEvent(cancelEvent);
                                cancelEvent.recycle();
                            }
                            // lastDeltaTime of 0 means the ramp never started; the error is
                            // reported and the runner is not reposted.
                            if (ramp.lastDeltaTime != 0) {
                                long currentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis();
                                float value = ramp.valueAt(currentAnimationTimeMillis2);
                                long elapsed = currentAnimationTimeMillis2 - ramp.lastDeltaTime;
                                ramp.lastDeltaTime = currentAnimationTimeMillis2;
                                // The scale 4v - 4v² peaks at 1 when v is 0.5. Example: 16 ms
                                // elapsed, v = 0.5 and targetVelocity 0.5 give a delta of (int)
                                // (16 × 1 × 0.5) = 8 pixels.
                                int delta = (int) (elapsed * (value * 4.0f + -4.0f * value * value) * ramp.targetVelocity);
                                autoScroller.targetList.scrollListBy(delta);
                                WeakHashMap animatorMap = ViewProps.animatorMap;
                                // Reposting on the next animation frame keeps the scroll loop
                                // going until one of the stop checks above ends it.
                                listView.postOnAnimation(this);
                                return;
                            }
                            ErrorReporter.report("Cannot compute scroll delta before calling start()");
                            return;
                        }
                        autoScroller.animating = false;
                        return;
                    }
                    autoScroller.animating = false;
                    return;
                }
                return;
            }
            case 4: {
                LazyHolder holder = ((HolderOwner) obj).holder;
                if (holder.updaterTags == null) {
                    // The tags object is created on the first run only and reused after that.
                    holder.updaterTags = new UpdaterTags(27);
                }
                holder.updaterTags.getClass();
                return;
            }
            case 5: {
                SettleTracker tracker = (SettleTracker) obj;
                // Clearing posted first lets the settle step be posted again while this run is in
                // progress.
                tracker.posted = false;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) tracker.behavior;
                DragHelper dragHelper = bottomSheetBehavior.Q;
                if (dragHelper != null) {
                    // While the drag helper is still settling, settling continues toward the same
                    // target state.
                    if (dragHelper.continueSettling()) {
                        tracker.continueSettling(tracker.targetState);
                        return;
                    }
                }
                if (bottomSheetBehavior.P == 2) {
                    bottomSheetBehavior.O(tracker.targetState);
                    return;
                }
                return;
            }
            case 6: {
                CountdownView countdownView = (CountdownView) obj;
                CountdownState state = countdownView.state;
                if (countdownView.progressView != null) {
                    long elapsed = state.elapsed;
                    if (countdownView.isShown()) {
                        // Time advances by 50 ms per tick only while the view is shown, but the
                        // completion check runs on every tick. Example: duration 5000 and elapsed
                        // 2450 become 2500, giving progress 50 and ceil(2500 / 1000.0) = 3 seconds
                        // left.
                        elapsed += 50L;
                        state.elapsed = elapsed;
                        ProgressIndicator progressView = countdownView.progressView;
                        long duration = state.duration;
                        progressView.setProgress((int) (100L * elapsed / duration), (int) Math.ceil((duration - elapsed) / 1000.0));
                    }
                    if (elapsed >= state.duration) {
                        countdownView.finish();
                        // The listener is told of completion only when completionValue is
                        // positive.
                        if (state.completionValue > 0.0f) {
                            CountdownListener listener = countdownView.listener;
                            if (listener != null) {
                                listener.onComplete();
                            }
                        }
                    } else {
                        countdownView.postDelayed(this, 50L);
                    }
                }
                return;
            }
            case 7: {
                androidx.fragment.app.g dialogFragment = (androidx.fragment.app.g) obj;
                dialogFragment.mOnDismissListener.onDismiss(dialogFragment.mDialog);
                return;
            }
            case 8: {
                PopupListView listView = (PopupListView) obj;
                // The pending hover runnable reference is cleared before the drawable state is
                // refreshed.
                listView.pendingHoverRunnable = null;
                listView.drawableStateChanged();
                return;
            }
            case 9: {
                androidx.recyclerview.widget.d scroller = (androidx.recyclerview.widget.d) obj;
                ValueAnimator valueAnimator = scroller.D;
                int state = scroller.E;
                // State 1 cancels the running animator first, state 2 goes straight on, and any
                // other state returns without changes; both accepted states then set E to 3 and
                // animate from the current value to 0 over 500 ms.
                if (state != 1) {
                    if (state != 2) {
                        return;
                    }
                } else {
                    valueAnimator.cancel();
                }
                scroller.E = 3;
                valueAnimator.setFloatValues(new float[]{((Float) valueAnimator.getAnimatedValue()).floatValue(), 0.0f});
                valueAnimator.setDuration(500);
                valueAnimator.start();
                return;
            }
            case 10: {
                FingerprintPrompt prompt = (FingerprintPrompt) obj;
                Context context = prompt.getContext();
                // Without a context the string resource cannot be read, so the dialog is left as
                // it is.
                if (context == null) {
                    Log.w("FingerprintFragment", "Not resetting the dialog. Context is null.");
                    return;
                }
                prompt.promptState.setState(1);
                prompt.promptState.setMessage(context.getString(R.string.fingerprint_dialog_touch_sensor));
                return;
            }
            case 11:
                ((androidx.fragment.app.f) obj).d();
                return;
            case 12:
                ((androidx.fragment.app.s) obj).x(true);
                return;
            case 13: {
                ProgressOverlay overlay = (ProgressOverlay) obj;
                // hidePending is cleared before the fade, and the 400 ms fade to transparent runs
                // only when both view and content exist.
                overlay.hidePending = false;
                View view = overlay.view;
                if (view != null && overlay.content != null) {
                    view.animate().alpha(0.0f).setDuration(400).setListener(overlay.fadeListener).withLayer();
                }
                return;
            }
            case 14: {
                ProgressTimer timer = (ProgressTimer) obj;
                TimerCallback callback = timer.callback;
                long elapsed = timer.elapsed;
                View view = timer.view;
                if (view.isShown()) {
                    // Ticks every 16 ms while the view is shown, with elapsed capped at duration.
                    // Example: duration 5000 and elapsed 4990 give min(5000, 5006) = 5000, so
                    // percent is 100, seconds are 5 of 5, and the completion branch runs.
                    elapsed = Math.min(timer.duration, elapsed + 16L);
                    timer.elapsed = elapsed;
                    long duration = timer.duration;
                    float percent = elapsed * 100.0f / duration;
                    int totalSeconds = (int) (duration / 1000L);
                    int elapsedSeconds = (int) (elapsed / 1000L);
                    ProgressIndicator indicator = callback.controller.progressOverlay;
                    if (indicator != null) {
                        indicator.updateProgress(percent, elapsedSeconds, totalSeconds);
                    }
                }
                if (elapsed >= timer.duration) {
                    MraidController controller = callback.controller;
                    ProgressOverlay overlay = controller.progressOverlay;
                    if (overlay != null) {
                        overlay.complete();
                    }
                    // Auto-close runs only when the view is not released, auto-close is on and
                    // skipDelay is positive.
                    if (!controller.mraidView.released.get() && controller.autoClose && controller.skipDelay > 0.0f) {
                        controller.handleClose();
                    }
                } else {
                    view.postDelayed(this, 16L);
                }
                return;
            }
            case 15: {
                ConnectionEvents events = (ConnectionEvents) obj;
                // The pending handler becomes the active one and the pending slot is emptied
                // before the open-connection action is dispatched.
                events.activeHandler = events.pendingHandler;
                events.pendingHandler = null;
                ConnectionAction action = new ConnectionAction(events, 1);
                events.dispatch(new ConnectionDispatch(events, action, 2), "fireOpenConnection");
                return;
            }
            case 16: {
                AnchoredPopup popup = (AnchoredPopup) obj;
                View anchorView = popup.getAnchorView();
                if (anchorView != null) {
                    // The popup is shown only once its anchor is attached to a window; otherwise
                    // this run does nothing and is not retried.
                    if (anchorView.getWindowToken() != null) {
                        popup.show();
                        return;
                    }
                    return;
                }
                return;
            }
            case 17: {
                ObservableData data = (ObservableData) obj;
                Object pending;
                // The pending value is taken and reset to NOT_SET under the lock, so a later post
                // starts fresh; setValue then runs outside the lock.
                synchronized (data.dataLock) {
                    pending = data.pendingData;
                    data.pendingData = ObservableData.NOT_SET;
                }
                data.setValue(pending);
                return;
            }
            case 18:
                ((LoaderReleaseListener) obj).onLoaderReleased();
                return;
            case 19:
                ((MediaLoaderReleaseListener) obj).onLoaderReleased();
                return;
            case 20: {
                MraidController controller = (MraidController) obj;
                MraidView mraidView = controller.mraidView;
                MraidState mraidViewState = mraidView.getMraidViewState();
                // A resized view is restored by moving the web view back into the MRAID view and
                // returning it to DEFAULT; errors while removing the old children are ignored.
                if (mraidViewState == MraidState.RESIZED) {
                    MraidWebView webView = mraidView.webViewHost.webView;
                    webView.getClass();
                    try {
                        mraidView.removeAllViews();
                    } catch (Throwable ignored) {
                    }
                    AppUtils.addViewSafely(mraidView, webView, null);
                    mraidView.setViewState(MraidState.DEFAULT);
                    return;
                } else if (mraidViewState == MraidState.EXPANDED) {
                    // Closing an expanded view removes the expanded container, restores any
                    // orientation saved earlier and then collapses the view.
                    ViewGroup container = controller.expandedContainer;
                    if (container != null) {
                        container.removeAllViews();
                        ViewParents.detach(container);
                    }
                    controller.expandedContainer = null;
                    Activity activity = controller.getActivity();
                    if (activity != null) {
                        Integer orientation = controller.savedOrientation;
                        if (orientation != null) {
                            activity.setRequestedOrientation(orientation);
                            controller.savedOrientation = null;
                        }
                    }
                    mraidView.collapse();
                    return;
                } else if (mraidView.canHide()) {
                    mraidView.setViewState(MraidState.HIDDEN);
                    MraidListener listener = controller.listener;
                    if (listener != null) {
                        listener.onClosed(controller);
                        return;
                    }
                    return;
                } else {
                    return;
                }
            }
            case 21: {
                ApiRequestTask request = (ApiRequestTask) obj;
                ApiRequestTask._access$100(request);
                // Results are delivered only when a callback is set and the request was not
                // cancelled; any state other than Success goes to onFail.
                if (request.callback != null && !request.isCanceled()) {
                    if (request.currentState == ApiRequestState.Success) {
                        request.callback.onSuccess(request.requestResult);
                        return;
                    } else {
                        request.callback.onFail(request.errorResult);
                        return;
                    }
                }
                return;
            }
            case 22: {
                PendingTask task = (PendingTask) obj;
                task.handler.handle(task);
                return;
            }
            case 23: {
                AdLoadTask task = (PrimaryAdLoadTask) obj;
                // Builds the Google Mobile Ads request from the configured extras with the
                // matching factory, then starts loading; kinds 23 to 26 differ only in task and
                // factory types.
                com.google.android.gms.ads.AdRequest request = ((AdRequestFactory) task.requestFactory).create(((AdUnitConfig) task.config).extras);
                ((LoadResultHandler) task.loadCallback).getClass();
                task.load(request);
                return;
            }
            case 24: {
                AdLoadTask task = (SecondaryAdLoadTask) obj;
                com.google.android.gms.ads.AdRequest request = ((SecondaryAdRequestFactory) task.requestFactory).create(((AdUnitConfig) task.config).extras);
                ((SecondaryLoadResultHandler) task.loadCallback).getClass();
                task.load(request);
                return;
            }
            case 25: {
                AdLoadTask task = (PrimaryAdReloadTask) obj;
                com.google.android.gms.ads.AdRequest request = ((AdRequestFactory) task.requestFactory).create(((AdUnitConfig) task.config).extras);
                ((LoadResultHandler) task.loadCallback).getClass();
                task.load(request);
                return;
            }
            case 26: {
                AdLoadTask task = (SecondaryAdReloadTask) obj;
                com.google.android.gms.ads.AdRequest request = ((SecondaryAdRequestFactory) task.requestFactory).create(((AdUnitConfig) task.config).extras);
                ((SecondaryLoadResultHandler) task.loadCallback).getClass();
                task.load(request);
                return;
            }
            // Completes the load with a null result.
            case 27:
                ((PrimaryLoadCompletion) obj).complete(null);
                return;
            case 28:
                ((SecondaryLoadCompletion) obj).complete(null);
                return;
            // Every kind above 28 falls through to here, so such a runner must hold a
            // StaggeredGridLayoutManager.
            default:
                ((StaggeredGridLayoutManager) obj).checkForGaps();
                return;
        }
    }
}
