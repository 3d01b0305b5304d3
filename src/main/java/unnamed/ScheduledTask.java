/*
 * Carries an integer kind and three untyped slots, and run() switches on kind to do one of several
 * unrelated jobs. These jobs are: running a runnable off a barred thread, ad-session teardown and
 * error reporting, posting a callable's result to a Handler, forwarding load failures, forwarding
 * a service connection, scheduling display work, and two binder calls that fill a Parcel and send
 * transaction 1. The constructors only fill slots. Each case casts the slots to fixed types, so a
 * slot holding another type makes run() throw ClassCastException.
 */
package unnamed;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.playcore_hsdp.zzc;
import com.google.android.play.core.hsdp.protocol.PrewarmRequest;
import com.iab.omid.library.appodeal.adsession.AdSession;
import com.iab.omid.library.appodeal.adsession.ErrorType;

import java.util.ArrayList;
import java.util.List;

import org.chromium.net.InlineExecutionProhibitedException;

public final class ScheduledTask implements Runnable {

    /**
     * Values 0 through 8 pick their own case; any other value falls to the default prewarm branch.
     */
    public final int kind;
    public Object first;
    public Object second;
    public Object third;

    public ScheduledTask(Object first, Object second, Object third, int i) {
        this.kind = i;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Sets kind 3 and leaves every slot null. first must be set to a Handler before run(), or post
     * throws NullPointerException. A null second is caught in case 3 and delivers a null result.
     */
    public ScheduledTask() {
        this.kind = 3;
    }

    /**
     * Same as the four-argument constructor, but the slots arrive in the order second, third,
     * first.
     */
    public ScheduledTask(Object second, Object third, Object first, boolean b, int i) {
        this.kind = i;
        this.second = second;
        this.third = third;
        this.first = first;
    }

    /**
     * third is the thread the runnable must not run on. first stays null unless run() is called on
     * that thread.
     */
    public ScheduledTask(Thread thread, Runnable runnable) {
        this.kind = 0;
        this.second = runnable;
        this.third = thread;
    }



    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Records an error instead of running inline on the prohibited thread
                if (Thread.currentThread() == this.third) {
                    // The runnable is skipped, and the exception is stored in first rather than
                    // thrown, so run() returns normally.
                    this.first = new InlineExecutionProhibitedException();
                } else {
                    ((Runnable) this.second).run();
                }
                return;
            case 1:
                AdViewController adViewController = (AdViewController) this.first;
                try {
                    // Any Throwable in this sequence is logged and ends the case. If finish()
                    // throws, the delayed runnable is never posted.
                    adViewController.callback = null;
                    adViewController.target = null;
                    AdSession adSession = adViewController.adSession;
                    if (adSession != null) {
                        adSession.finish();
                    }
                    adViewController.logEvent("destroy");
                    Runnable runnable = (Runnable) this.second;
                    // second is optional. When present, it is posted on the Handler in third after
                    // getDestroyDelay().
                    if (runnable != null) {
                        ((Handler) this.third).postDelayed(runnable, adViewController.getDestroyDelay());
                    }
                } catch (Throwable th) {
                    ErrorLogger.log(th);
                }
                return;
            case 2:
                AdViewController adViewController2 = (AdViewController) this.first;
                try {
                    AdSession adSession2 = adViewController2.adSession;
                    // With no session, nothing is reported or logged.
                    if (adSession2 != null) {
                        adSession2.error((ErrorType) this.second, (String) this.third);
                        adViewController2.logEvent("error");
                    }
                } catch (Throwable th2) {
                    ErrorLogger.log(th2);
                }
                return;
            case 3:
                Object obj = null;
                // Any Exception from call() is swallowed and leaves obj null, so the listener
                // still receives a result, null on failure.
                try {
                    obj = ((ResultCallable) this.second).call();
                } catch (Exception e) {
                }
                OnResultListener onResultListener = (OnResultListener) this.third;
                ((Handler) this.first).post(new ResultDispatcher(18, onResultListener, obj));
                return;
            case 4:
                ValueWrapper valueWrapper = (ValueWrapper) this.third;
                LoadError loadError = (LoadError) this.second;
                AdLoader adLoader = (AdLoader) this.first;
                // The dispatcher, cast to AdWebView, is told first, whether or not a listener
                // exists.
                ActionDispatcher actionDispatcher = adLoader.actionDispatcher;
                if (actionDispatcher != null) {
                    ((AdWebView) actionDispatcher).onLoadFailed(loadError);
                }
                if (valueWrapper != null) {
                    // The original error passes through unless all three hold: mode is
                    // PartialLoad, display has started and loading has not completed. In that case
                    // a failure named E becomes LoadError(6, "PartialLoad load failed after
                    // display - E", 0).
                    if (adLoader.loadMode != LoadMode.PartialLoad || !adLoader.displayStarted.get() || adLoader.loadCompleted.get()) {
                        valueWrapper.notifyLoadFailed(adLoader, loadError);
                        return;
                    }
                    String str = adLoader.loadMode + " load failed after display - " + loadError;
                    valueWrapper.notifyLoadFailed(adLoader, new LoadError(6, str, 0));
                    return;
                }
                return;
            case 5:
                ((ServiceConnectionHandler) this.first).onConnected((ComponentName) this.second, (IBinder) this.third);
                return;
            case 6:
                DisplayHelper displayHelper = (DisplayHelper) this.first;
                // Starts PostTask kind 1 through ThreadUtil, then schedules second on the Handler
                // in third after 1000 ms.
                ThreadUtil.execute(new PostTask(displayHelper, 1));
                Runnable runnable2 = (Runnable) this.second;
                ((Handler) this.third).postDelayed(runnable2, 1000L);
                return;
            case 7:
                AdWebView adWebView = (AdWebView) this.first;
                try {
                    AdSession adSession3 = adWebView.adSession;
                    if (adSession3 != null) {
                        adSession3.error((ErrorType) this.second, (String) this.third);
                        AdWebView.logEvent("error");
                    }
                } catch (Throwable th3) {
                    ErrorLogger.log(th3);
                }
                return;
            case 8:
                Bundle bundle = (Bundle) this.third;
                SessionRequest sessionRequest = (SessionRequest) this.second;
                SessionParams sessionParams = (SessionParams) this.first;
                try {
                    // A null statusHandler raises NullPointerException, which the RemoteException
                    // catch does not handle, so it propagates out of run().
                    StatusHandler statusHandler = sessionRequest.statusHandler;
                    if (statusHandler == null) {
                        throw null;
                    }
                    HpoaService hpoaService = (HpoaService) statusHandler.service;
                    if (hpoaService != null) {
                        HpoaServiceProxy hpoaServiceProxy = (HpoaServiceProxy) hpoaService;
                        // The bundle is written before the params, and the receiver reads them in
                        // that order. With no service bound, nothing is sent.
                        Parcel parcel = hpoaServiceProxy.zza();
                        zzc.zzc(parcel, bundle);
                        zzc.zzd(parcel, sessionParams);
                        hpoaServiceProxy.zzb(1, parcel);
                        return;
                    }
                    return;
                } catch (RemoteException e2) {
                    Log.e("HpoaClientImpl", "Failed to call hpoaService.startSession", e2);
                    return;
                }
            default:
                List<PrewarmItem> list = (List) this.third;
                ads_mobile_sdk.o01 adRequestListener = (ads_mobile_sdk.o01) this.first;
                PrewarmClient prewarmClient = (PrewarmClient) this.second;
                try {
                    // With no bound service the branch returns quietly. Otherwise each item
                    // becomes a PrewarmRequest carrying its id, a URL built from id, path and
                    // query, and its extras. The parcel then holds the package name, the request
                    // list and the callback, in that order, sent as transaction 1.
                    HsdpService hsdpService = (HsdpService) prewarmClient.serviceHandle.service;
                    if (hsdpService != null) {
                        String packageName = prewarmClient.context.getPackageName();
                        ArrayList arrayList = new ArrayList();
                        for (PrewarmItem prewarmItem : list) {
                            arrayList.add(new PrewarmRequest(prewarmItem.id, UrlBuilder.build(prewarmItem.id, prewarmItem.path, prewarmItem.query).toString(), prewarmItem.extras));
                        }
                        PrewarmCallback prewarmCallback = new PrewarmCallback(prewarmClient, adRequestListener);
                        RemoteBinderProxy remoteBinderProxy = (RemoteBinderProxy) hsdpService;
                        Parcel prewarmParcel = remoteBinderProxy.zza();
                        prewarmParcel.writeString(packageName);
                        prewarmParcel.writeTypedList(arrayList);
                        zzc.zzd(prewarmParcel, prewarmCallback);
                        remoteBinderProxy.zzb(1, prewarmParcel);
                        return;
                    }
                    return;
                } catch (DeadObjectException e3) {
                    Log.e("HsdpClientImpl", "hsdpService is dead", e3);
                    return;
                } catch (RemoteException e4) {
                    Log.e("HsdpClientImpl", "Failed to call hsdpService.prewarm", e4);
                    return;
                }
        }
    }
}
