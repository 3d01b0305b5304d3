/*
 * Bundles up to four untyped arguments with an int kind so that one Runnable class can carry many
 * different deferred calls. run() switches on kind, casts the four fields back to the types that
 * branch needs and hands them to a method elsewhere. The constructors differ only in which
 * parameter lands in which field. The static types at each call site therefore decide the
 * overload, and with it the field layout that the chosen kind must match. Two branches also update
 * shared static release counters, held by the audio sink classes, under their lock. Any Throwable
 * leaves run() unchanged through rethrow.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.ConditionVariable;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import androidx.work.impl.WorkDatabase;

import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.EventServiceImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.mediation.MaxAdListener;
import com.google.android.ump.FormError;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.ironsource.Ba;
import com.ironsource.J2;
import com.ironsource.Sc;
import com.ironsource.V0;
import com.ironsource.Va;
import com.ironsource.adapters.fyber.interstitial.FyberInterstitialAdapter;
import com.ironsource.adapters.fyber.rewarded.FyberRewardedAdapter;
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter;
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.mediationsdk.adunit.adapter.listener.InterstitialAdListener;
import com.ironsource.mediationsdk.adunit.adapter.listener.RewardedVideoAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.maticoo.sdk.ad.utils.GpUtil;
import com.maticoo.sdk.bean.AdBean;
import com.my.target.internal.api.internalnativead.InternalNativeAdController;
import com.my.target.internal.api.internalnativead.medialoader.MediaLoaderListener;
import com.my.target.internal.api.internalnativead.models.InternalImageData;
import com.my.target.internal.api.internalnativead.models.InternalNativeBanner;
import com.my.tracker.personalize.PersonalizeApiClient;
import com.my.tracker.personalize.PersonalizeRequest;
import com.my.tracker.personalize.PersonalizeResponse;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.unity3d.mediation.rewarded.LevelPlayReward;

import io.appmetrica.analytics.impl.I0;
import io.appmetrica.analytics.impl.O0;
import io.appmetrica.analytics.plugins.PluginErrorDetails;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class ArgsRunnable implements Runnable {
    /**
     * Selects the branch in run(). It must agree with how the constructor placed the arguments, or
     * a cast in that branch throws ClassCastException.
     */
    public final int kind;
    /**
     * Each branch casts this field to its own type. In many branches it holds the String argument
     * and is passed third or last rather than first.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;

    /**
     * A String passed third is stored in firstArg, not thirdArg.
     */
    public ArgsRunnable(Object second, Object third, String first, Object fourth, int kind) {
        this.kind = kind;
        this.secondArg = second;
        this.thirdArg = third;
        this.firstArg = first;
        this.fourthArg = fourth;
    }

    /**
     * A String in the fourth position becomes firstArg; the other three keep their order in
     * secondArg, thirdArg and fourthArg.
     */
    public ArgsRunnable(Object second, Object third, Object fourth, String first, int kind) {
        this.kind = kind;
        this.secondArg = second;
        this.thirdArg = third;
        this.fourthArg = fourth;
        this.firstArg = first;
    }

    /**
     * This overload takes a String second, so a call whose second argument is statically a String
     * picks it over the all-Object one. That String then goes to firstArg rather than secondArg.
     */
    public ArgsRunnable(Object second, String first, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.secondArg = second;
        this.firstArg = first;
        this.thirdArg = third;
        this.fourthArg = fourth;
    }

    // The flag only tells this overload apart from the one without it.
    public ArgsRunnable(Object third, Object first, Object second, Object fourth, int kind, boolean flag) {
        // Parameters map as third, first, second, fourth, so a caller listing them in field order
        // would swap the first three.
        this.kind = kind;
        this.thirdArg = third;
        this.firstArg = first;
        this.secondArg = second;
        this.fourthArg = fourth;
    }

    /**
     * The two trailing Strings become firstArg and secondArg; the leading two objects fill
     * thirdArg and fourthArg.
     */
    public ArgsRunnable(Object third, Object fourth, String first, String second, int kind) {
        this.kind = kind;
        this.thirdArg = third;
        this.fourthArg = fourth;
        this.firstArg = first;
        this.secondArg = second;
    }

    /**
     * Only this overload stores its arguments in field order.
     */
    public ArgsRunnable(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
        this.fourthArg = fourth;
    }

    /**
     * Always builds a kind 0 task. The list goes to thirdArg and the second String to secondArg,
     * matching the order sendSurvey reads them back in.
     */
    public ArgsRunnable(String stringOne, List listObject, String stringTwo, InternalNativeAdController.OnSurveySentListener listener) {
        this.kind = 0;
        this.firstArg = stringOne;
        this.thirdArg = listObject;
        this.secondArg = stringTwo;
        this.fourthArg = listener;
    }

    /**
     * Throws its argument as it is. The cast to T is unchecked and erased, so checked exceptions
     * pass out of run() even though Runnable.run declares none. The RuntimeException return type
     * only lets callers write throw rethrow(...) so the compiler sees the branch end; the method
     * never returns.
     */
    private static <T extends Throwable>  RuntimeException rethrow( Throwable throwable) throws T {
        throw (T)throwable;
    }

    private final void loadMedia() {
        com.my.target.n8.d((com.my.target.r7)this.firstArg, (MediaLoaderListener)this.secondArg, (InternalNativeBanner)this.thirdArg, (InternalImageData)this.fourthArg);
    }

    /**
     * Reads the fields as first, third, second, fourth, the inverse of how the kind 0 list
     * constructor stored them.
     */
    private final void sendSurvey() {
        com.my.target.l8.c((String)this.firstArg, (List)this.thirdArg, (String)this.secondArg, (InternalNativeAdController.OnSurveySentListener)this.fourthArg);
    }

    @Override
    public final void run() {
        // Catching Throwable and rethrowing it through rethrow leaves the exception type
        // unchanged; nothing is logged or swallowed here.
        try {
            switch (this.kind) {
                case 0:
                    sendSurvey();
                    return;
                case 1:
                    loadMedia();
                    return;
                case 2:
                    Ba.c((Ba)this.firstArg, (J2)this.secondArg, (com.ironsource.d3)this.thirdArg, (Long)this.fourthArg);
                    return;
                case 3: {
                    AudioTrack audioTrack = (AudioTrack)this.firstArg;
                    AudioReleaseListener listener = (AudioReleaseListener)this.secondArg;
                    Handler handler = (Handler)this.thirdArg;
                    AudioTrackSpec spec = (AudioTrackSpec)this.fourthArg;
                    // The finally block runs whether flush or release throws or the return is
                    // reached, so the notification and the counter update always happen.
                    try {
                        audioTrack.flush();
                        audioTrack.release();
                        return;
                    } finally {
                        // The listener is notified with kind 7 only when one was given and the
                        // handler's looper thread is still alive. A non-null listener needs a
                        // non-null handler, or this line throws NullPointerException inside
                        // finally.
                        if (listener != null && handler.getLooper().getThread().isAlive()) {
                            handler.post(new AudioEventRunnable(7, listener, spec));
                        }
                        // The decrement is guarded by the shared lock. With two pending releases,
                        // the first run leaves 1; the second reaches 0, shuts the executor down
                        // and nulls the field.
                        synchronized (AudioTrackSink.releaseLock) {
                            if (--AudioTrackSink.pendingReleases == 0) {
                                AudioTrackSink.releaseExecutor.shutdown();
                                AudioTrackSink.releaseExecutor = null;
                            }
                        }
                    }
                }
                case 4: {
                    AudioTrack audioTrack = (AudioTrack)this.firstArg;
                    AudioReleaseListener listener = (AudioReleaseListener)this.secondArg;
                    Handler handler = (Handler)this.thirdArg;
                    AudioTrackSpec spec = (AudioTrackSpec)this.fourthArg;
                    // Same sequence as kind 3, but it posts kind 8 and counts against the compat
                    // sink's separate lock, counter and executor.
                    try {
                        audioTrack.flush();
                        audioTrack.release();
                        return;
                    } finally {
                        if (listener != null && handler.getLooper().getThread().isAlive()) {
                            handler.post(new AudioEventRunnable(8, listener, spec));
                        }
                        synchronized (AudioTrackSinkCompat.releaseLock) {
                            if (--AudioTrackSinkCompat.pendingReleases == 0) {
                                AudioTrackSinkCompat.releaseExecutor.shutdown();
                                AudioTrackSinkCompat.releaseExecutor = null;
                            }
                        }
                    }
                }
                case 5:
                    EventServiceImpl.b((EventServiceImpl)this.secondArg, (String)this.firstArg, (Map)this.thirdArg, (Map)this.fourthArg);
                    return;
                case 6:
                    // Fields are passed in the order third, fourth, first, second; kind 7 below
                    // uses the same layout.
                    FyberInterstitialAdapter.b((InterstitialAdListener)this.thirdArg, (FyberInterstitialAdapter)this.fourthArg, (String)this.firstArg, (String)this.secondArg);
                    return;
                case 7:
                    FyberRewardedAdapter.c((RewardedVideoAdListener)this.thirdArg, (FyberRewardedAdapter)this.fourthArg, (String)this.firstArg, (String)this.secondArg);
                    return;
                case 8:
                    GpUtil.c((Context)this.secondArg, (String)this.firstArg, (AdBeanCallback)this.thirdArg, (AdBean)this.fourthArg);
                    return;
                case 9:
                    I0.a((I0)this.thirdArg, (String)this.firstArg, (String)this.secondArg, (String)this.fourthArg);
                    return;
                case 10:
                    ImageViewUtils.b((String)this.firstArg, (com.applovin.impl.sdk.l)this.secondArg, (ImageView)this.thirdArg, (Uri)this.fourthArg);
                    return;
                case 11:
                    InMobiSdk.a((Context)this.secondArg, (SdkInitializationListener)this.thirdArg, (String)this.firstArg, (JSONObject)this.fourthArg);
                    return;
                case 12:
                    IronSourceNativeAdAdapter.a((IronSourceNativeAdAdapter)this.secondArg, (JSONObject)this.thirdArg, (NativeAdSmashListener)this.fourthArg, (String)this.firstArg);
                    return;
                case 13:
                    LevelPlayNativeAd.b((LevelPlayNativeAd)this.firstArg, (AdapterNativeAdData)this.secondArg, (AdapterNativeAdViewBinder)this.thirdArg, (AdInfo)this.fourthArg);
                    return;
                case 14:
                    MaxFullscreenAdImpl.r((MaxFullscreenAdImpl)this.firstArg, (Activity)this.secondArg, (Context)this.thirdArg, (com.applovin.impl.i)this.fourthArg);
                    return;
                case 15:
                    MaxFullscreenAdImpl.m((MaxFullscreenAdImpl)this.thirdArg, (String)this.firstArg, (String)this.secondArg, (Activity)this.fourthArg);
                    return;
                case 16:
                    MediationServiceImpl.d((MediationServiceImpl)this.firstArg, (com.applovin.impl.g3)this.secondArg, (Long)this.thirdArg, (MaxAdListener)this.fourthArg);
                    return;
                case 17:
                    O0.a((O0)this.thirdArg, (String)this.firstArg, (String)this.secondArg, (PluginErrorDetails)this.fourthArg);
                    return;
                case 18:
                    PersonalizeApiClient.a((PersonalizeApiClient)this.secondArg, (PersonalizeApiClient.OnCompleteListener)this.thirdArg, (PersonalizeRequest)this.fourthArg, (String)this.firstArg);
                    return;
                case 19:
                    PersonalizeApiClient.c((PersonalizeApiClient)this.firstArg, (PersonalizeApiClient.OnCompleteListener)this.secondArg, (PersonalizeRequest)this.thirdArg, (PersonalizeResponse)this.fourthArg);
                    return;
                case 20: {
                    List<WorkScheduler> schedulers = (List)this.thirdArg;
                    WorkId workId = (WorkId)this.firstArg;
                    WorkConfiguration configuration = (WorkConfiguration)this.secondArg;
                    WorkDatabase database = (WorkDatabase)this.fourthArg;
                    // Every scheduler cancels the id before the single scheduling pass below; an
                    // empty list goes straight to it.
                    for (WorkScheduler scheduler: schedulers) {
                        scheduler.cancel(workId.workSpecId);
                    }
                    WorkSchedulers.schedule(configuration, database, schedulers);
                    return;
                }
                case 21: {
                    TraceRequest request = (TraceRequest)this.firstArg;
                    TraceCallbackHolder callbackHolder = (TraceCallbackHolder)this.secondArg;
                    Collection pending = (Collection)this.thirdArg;
                    ConditionVariable done = (ConditionVariable)this.fourthArg;
                    try {
                        try {
                            TracerService service = TracerService.INSTANCE;
                            // Executes the request through the client held by the service; an
                            // exception from here skips to the re-queue branch.
                            HttpResponse response = ((HttpClient)TracerService.httpClient.getValue()).execute(request);
                            try {
                                int statusCode = response.code;
                                String responseText = ByteText.toText(response.body.bytes);
                                // The body text is logged at the configured level for every reply,
                                // before the status is checked.
                                RequestLogger.log(responseText, TraceDefaults.settings.level, null);
                                // Only status 200 reaches onSuccess. Any other code is logged as
                                // an error, and the pending entries are not put back, because
                                // re-queueing happens only on an exception.
                                if (statusCode == 200) {
                                    ((TraceCallback)callbackHolder.callback).onSuccess();
                                } else {
                                    Log.e("Tracer", "HTTP " + statusCode + ", " + responseText);
                                }
                            } catch (Throwable throwable) {
                                // Closes the response with the failure attached, then rethrows so
                                // the outer catch still re-queues the entries.
                                Closeables.close(response, throwable);
                                throw throwable;
                            }
                            Closeables.close(response, null);
                        } catch (Exception exception) {
                            // A failed upload puts the entries back for a later attempt.
                            TracerService service = TracerService.INSTANCE;
                            TracerService.getPendingStore().addAll(pending);
                        }
                    } finally {
                        // Opens the condition on every path, including Errors that bypass the
                        // Exception catch, so a thread blocked on it is released.
                        done.open();
                    }
                    return;
                }
                case 22:
                    Va.f((Sc)this.secondArg, (LevelPlayReward)this.thirdArg, (String)this.firstArg, (V0.a)this.fourthArg);
                    return;
                case 23: {
                    com.applovin.impl.privacy.cmp.a cmpFlow = (com.applovin.impl.privacy.cmp.a)this.firstArg;
                    FormError formError = (FormError)this.secondArg;
                    // Argument order is third, fourth, first, second.
                    com.applovin.impl.privacy.cmp.a.f((com.applovin.impl.m0)this.thirdArg, (com.applovin.impl.privacy.cmp.a.a_2)this.fourthArg, cmpFlow, formError);
                    return;
                }
                case 24:
                    com.startapp.sdk.internal.a0.a((Context)this.secondArg, (AdEventListener)this.thirdArg, (Ad)this.fourthArg, (String)this.firstArg);
                    return;
                case 25:
                    com.my.tracker.obfuscated.a1.b((Context)this.firstArg, (com.my.tracker.obfuscated.c3)this.secondArg, (com.my.tracker.obfuscated.i0)this.thirdArg, (com.my.tracker.obfuscated.a2)this.fourthArg);
                    return;
                case 26:
                    ((yads.a83) this.firstArg).a((yads.b83)this.secondArg, (yads.x73)this.thirdArg, (yads.h73)this.fourthArg);
                    return;
                case 27:
                    com.vungle.ads.internal.load.c.a((File) this.firstArg, (com.vungle.ads.internal.load.c) this.secondArg, (com.vungle.ads.internal.downloader.l) this.thirdArg, (com.vungle.ads.internal.load.i) this.fourthArg);
                    return;
                case 28:
                    com.vungle.ads.internal.load.c.a((com.vungle.ads.internal.downloader.l) this.firstArg, (com.vungle.ads.internal.load.i) this.secondArg, (com.vungle.ads.internal.load.c) this.thirdArg, (com.vungle.ads.internal.downloader.c) this.fourthArg);
                    return;
                default:
                    // Any kind outside 0 to 28, negatives included, lands here and casts the
                    // fields for this call.
                    com.chartboost.sdk.impl.d.a((com.chartboost.sdk.ads.Ad) this.thirdArg, (com.chartboost.sdk.impl.d) this.fourthArg, (String) this.firstArg, (String) this.secondArg);
                    return;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
}
