/*
 * Runnable that pairs a kind code with a payload and a target, and run() switches on kind to do
 * one of nine deferred jobs. Those jobs post surface or frame messages to a TimeLineElement
 * handler, create or attach an OMID ad session, remove a loading view, queue work for a bound
 * service, finish that service's connection, or send a bundle to it. Cases 6 and 7 share
 * StatusHandler state: case 6 queues tasks in pendingTasks and starts binding, and case 7 stores
 * the connected service, clears binding and drains the queue. Each case casts payload and target,
 * so the objects given must match the kind.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;

import com.google.android.gms.internal.playcore_hsdp.zzc;
import com.iab.omid.library.appodeal.adsession.AdSession;
import com.iab.omid.library.appodeal.adsession.AdSessionConfiguration;
import com.iab.omid.library.appodeal.adsession.AdSessionContext;
import com.iab.omid.library.appodeal.adsession.CreativeType;
import com.iab.omid.library.appodeal.adsession.ImpressionType;
import com.iab.omid.library.appodeal.adsession.Owner;
import com.iab.omid.library.appodeal.adsession.Partner;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TaskRunnable implements Runnable {
    /**
     * Picks the branch in run(): 0 to 7 are explicit cases, and any other value runs the default
     * service call.
     */
    public final int kind;
    public final Object payload;
    public final Object target;

    /**
     * Takes kind first; the four-argument constructor below fills the same fields from a different
     * argument order.
     */
    public TaskRunnable(int kind, Object payload, Object target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Cases 0 to 2 differ only in the message code and target type sent: 111 with a
            // SurfaceTexture, 110 with a SurfaceHolder, 107 with a FrameInfo.
            case 0: {
                TimeLineElement timeLineElement = (TimeLineElement) this.payload;
                TimeLineElement.prepare(timeLineElement);
                // The handler is looked up after prepare; if it is still null, no message is sent
                // and the target is dropped.
                if (TimeLineElement.getHandler(timeLineElement) != null) {
                    TimeLineElement.getHandler(timeLineElement).obtainMessage(111, (SurfaceTexture) this.target).sendToTarget();
                }
                return;
            }
            case 1: {
                TimeLineElement timeLineElement = (TimeLineElement) this.payload;
                TimeLineElement.prepare(timeLineElement);
                if (TimeLineElement.getHandler(timeLineElement) != null) {
                    TimeLineElement.getHandler(timeLineElement).obtainMessage(110, (SurfaceHolder) this.target).sendToTarget();
                }
                return;
            }
            case 2: {
                TimeLineElement timeLineElement = (TimeLineElement) this.payload;
                TimeLineElement.prepare(timeLineElement);
                if (TimeLineElement.getHandler(timeLineElement) != null) {
                    TimeLineElement.getHandler(timeLineElement).obtainMessage(107, (FrameInfo) this.target).sendToTarget();
                }
                return;
            }
            case 3: {
                // The payload must be a WebViewDisplayHelper, used here through its OmidSession
                // type.
                OmidSession omidSession = (WebViewDisplayHelper) this.payload;
                try {
                    Partner partner = OmidPartners.partner;
                    // Creation is skipped when no partner is registered or the session already
                    // holds an adSession.
                    if (partner != null && omidSession.adSession == null) {
                        Owner owner = Owner.NATIVE;
                        // Native owner fills both owner slots; the target web view becomes the
                        // HTML context, with empty strings for its last two arguments.
                        omidSession.createSession(AdSessionConfiguration.createAdSessionConfiguration(CreativeType.HTML_DISPLAY, ImpressionType.BEGIN_TO_RENDER, owner, owner, false),
                                AdSessionContext.createHtmlAdSessionContext(partner, (WebView) this.target, "", ""));
                    }
                    return;
                } catch (Throwable t) {
                    ErrorLogger.log(t);
                    return;
                }
            }
            case 4: {
                ViewGroup viewGroup = (ViewGroup) this.target;
                try {
                    OmidSession omidSession = (OmidSession) this.payload;
                    AdSession adSession = omidSession.adSession;
                    // Without a session, only a weak reference to the view is stored, which does
                    // not keep the view from being collected.
                    if (adSession != null) {
                        adSession.registerAdView(viewGroup);
                        OmidSession.logEvent("registerAdView");
                        return;
                    }
                    omidSession.adViewReference = new WeakReference<>(viewGroup);
                    return;
                } catch (Throwable t) {
                    ErrorLogger.log(t);
                    return;
                }
            }
            case 5: {
                LoadingPanel loadingPanel = (LoadingPanel) this.target;
                View view = (View) this.payload;
                Log.i("HsdpLoadingPanel", "hideLoading");
                try {
                    // Removal is tried only while the view has a parent; a RuntimeException from
                    // the window manager is logged, and loadingView is cleared either way.
                    if (view.getParent() != null) {
                        WindowManager windowManager = (WindowManager) loadingPanel.windowManager;
                        windowManager.removeView(view);
                    }
                } catch (RuntimeException e) {
                    Log.e("HsdpLoadingPanel", "Error removing view from WindowManager", e);
                }
                loadingPanel.loadingView = null;
                return;
            }
            case 6: {
                StatusHandler manager = (StatusHandler) this.target;
                Runnable task = (Runnable) this.payload;
                // With a service and no bind under way, the task runs at once; while binding it is
                // queued; with neither, it is queued and a bind starts.
                if (manager.service != null || manager.binding) {
                    if (manager.binding) {
                        if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
                            Log.i("ServiceConnMgrImpl", "Waiting to bind to the service.");
                        }
                        ArrayList pending = (ArrayList) manager.pendingTasks;
                        // Locks the pending list because case 7 drains it under the same lock.
                        synchronized (pending) {
                            pending.add(task);
                        }
                        return;
                    }
                    task.run();
                    return;
                }
                if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
                    Log.i("ServiceConnMgrImpl", "Initiate binding to the service.");
                }
                ArrayList pending = (ArrayList) manager.pendingTasks;
                synchronized (pending) {
                    pending.add(task);
                }
                BinderConnection binderConnection = new BinderConnection(manager);
                manager.connection = binderConnection;
                // binding is set before bindService, so a task arriving in between is queued and
                // does not start a second bind.
                manager.binding = true;
                // If bindService returns false, binding is reset and every queued task, this one
                // included, is thrown away unrun.
                if (((Context) manager.context).bindService((Intent) manager.intent, binderConnection, 65)) {
                    return;
                }
                if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
                    Log.i("ServiceConnMgrImpl", "Failed to bind to the service.");
                }
                manager.binding = false;
                ArrayList failed = (ArrayList) manager.pendingTasks;
                synchronized (failed) {
                    failed.clear();
                }
                return;
            }
            case 7: {
                BinderConnection binderConnection = (BinderConnection) this.target;
                StatusHandler manager = binderConnection.manager;
                // The raw binder passes through the service factory before anything else reads
                // manager.service.
                manager.service = (IInterface) ((ServiceInterfaceFactory) manager.serviceFactory).asInterface((IBinder) this.payload);
                Log.i("ServiceConnMgrImpl", "notifyOnConnected");
                // Writes one log line per registered listener; no listener method is called.
                for (PrewarmClient listener : (CopyOnWriteArrayList<PrewarmClient>) (CopyOnWriteArrayList) manager.listeners) {
                    Log.i("HsdpClientImpl", "HSDP bound service connected");
                }
                if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
                    Log.i("ServiceConnMgrImpl", "linkToDeath");
                }
                try {
                    ((IInterface) manager.service).asBinder().linkToDeath((ServiceDeathRecipient) manager.deathRecipient, 0);
                } catch (RemoteException e) {
                    Log.e("ServiceConnMgrImpl", "linkToDeath failed", e);
                }
                // Clearing binding first lets case 6 run later tasks directly instead of queueing
                // them.
                manager.binding = false;
                synchronized ((ArrayList) manager.pendingTasks) {
                    ArrayList pending = (ArrayList) manager.pendingTasks;
                    // Only the tasks queued before this point are run.
                    int size = pending.size();
                    for (int index = 0; index < size; index++) {
                        ((Runnable) pending.get(index)).run();
                    }
                    ((ArrayList) manager.pendingTasks).clear();
                }
                return;
            }
            default: {
                // Every kind outside 0 to 7 lands here: the bundle and the client's callback are
                // written into a parcel from the proxy and passed to zzb with 4.
                PrewarmClient prewarmClient = (PrewarmClient) this.target;
                Bundle bundle = (Bundle) this.payload;
                try {
                    HsdpService hsdpService = (HsdpService) (IInterface) prewarmClient.connectionManager.service;
                    // If no service is bound yet, the call is skipped without an error.
                    if (hsdpService != null) {
                        PrewarmCallback callback = prewarmClient.callback;
                        com.google.android.gms.internal.playcore_hsdp.zza proxy = (HsdpServiceProxy) hsdpService;
                        Parcel parcel = proxy.zza();
                        zzc.zzc(parcel, bundle);
                        zzc.zzd(parcel, callback);
                        proxy.zzb(4, parcel);
                        return;
                    }
                    return;
                } catch (DeadObjectException e) {
                    Log.e("HsdpClientImpl", "hsdpService is dead", e);
                    return;
                } catch (RemoteException e) {
                    Log.e("HsdpClientImpl", "Failed to call hsdpService.endSession", e);
                    return;
                }
            }
        }
    }

    // The boolean only tells this constructor's argument order apart from the other one.
    public TaskRunnable(Object target, Object payload, boolean marker, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
}
