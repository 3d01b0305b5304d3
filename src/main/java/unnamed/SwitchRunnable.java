/*
 * Multiplexing Runnable: the int given at construction picks one branch of run, which casts the
 * two stored objects to that branch's types and makes the matching call. Cases 0 to 28 each
 * forward to one ad or analytics SDK method. Case 2 also times a load and reports its outcome. The
 * default branch sets up an io.bidmachine.o instance from a Context. The index and the objects
 * must be paired correctly, because a mismatch fails with ClassCastException only when run
 * executes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.SensorEventListener;
import android.preference.PreferenceManager;
import android.widget.RelativeLayout;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.media.X2;
import com.maticoo.sdk.video.exo.M;
import com.my.target.common.models.ImageData;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;

import io.appmetrica.analytics.billinginterface.internal.ProductInfo;
import io.bidmachine.Debugger;
import io.bidmachine.NetworkRegistry;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SwitchRunnable implements Runnable {
    /**
     * Selects the branch in run; any value outside 0 to 28 runs the default setup branch.
     */
    public final int switchingField;
    /**
     * Always read as the first object of the branch; the default branch treats it as the
     * io.bidmachine.o being set up.
     */
    public final Object thisRef;
    /**
     * Second object of the branch; the default branch treats it as the Context.
     */
    public final Object thisRef9;

    public SwitchRunnable(int i, Object obj, Object obj2) {
        this.switchingField = i;
        this.thisRef = obj;
        this.thisRef9 = obj2;
    }

    @Override
    public final void run() {
        int i = this.switchingField;
        Object obj = this.thisRef9;
        Object obj2 = this.thisRef;
        // Locals are crossed over: obj holds thisRef9 and obj2 holds thisRef, so obj2 is the one
        // passed first.
        switch (i) {
            // Apart from case 2, cases 0 to 28 cast both objects, make one call and return at
            // once.
            case 0:
                yads.fn.a((yads.fn) obj2, (yads.i5) obj);
                return;
            case 1:
                yads.fn.a((yads.fn) obj2, (yads.l4) obj);
                return;
            case 2:
                // Case 2 loads the request through the client's loader and reports the elapsed
                // time and outcome to the loader's reporter. On success it stores a fixed prefix
                // plus request.a.r() in client.f.
                ads_mobile_sdk.g43 client = (ads_mobile_sdk.g43) obj2;
                ads_mobile_sdk.xk2 request = (ads_mobile_sdk.xk2) obj;
                ads_mobile_sdk.vn3 loader = client.a;
                // getClass() throws NullPointerException here if loader is null, before any of its
                // fields are read.
                loader.getClass();
                ads_mobile_sdk.z6 reporter = loader.c;
                // Wall-clock start; each report below passes the milliseconds elapsed since here,
                // e.g. a start at 1000 and an end at 1250 reports 250.
                long startMillis = System.currentTimeMillis();
                try {
                    // The result of a(request) goes straight into the outer a call, and both must
                    // succeed before the success report is made.
                    loader.a(loader.a(request));
                    long elapsed = System.currentTimeMillis() - startMillis;
                    // The success report passes the fixed code 3000 with the elapsed time.
                    reporter.a.a(null, null, 3000, elapsed);
                    TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
                    source.setResult(Boolean.TRUE);
                    source.getTask();
                } catch (ads_mobile_sdk.tn3 tn) {
                    // A tn3 failure reports its own code tn.a, and any other exception reports
                    // 4010. Both then throw StatusException(2), so client.f is left unchanged.
                    reporter.a(tn.a, System.currentTimeMillis() - startMillis, tn);
                    throw new StatusException(2);
                } catch (Exception e) {
                    reporter.a(4010, System.currentTimeMillis() - startMillis, e);
                    throw new StatusException(2);
                }
                // Reached only when the load and its success report completed.
                client.f.set("2.945319811." + request.a.r());
                return;
            case 3:
                yads.g84.a((yads.g84) obj2, (yads.i5) obj);
                return;
            case 4:
                // Here the first object is a yads.v6 and the g84 instance comes second, the
                // reverse of case 3.
                yads.g84.a((yads.v6) obj2, (yads.g84) obj);
                return;
            case 5:
                com.applovin.impl.mediation.h.f((com.applovin.impl.mediation.h) obj2, (Runnable) obj);
                return;
            case 6:
                com.applovin.impl.h0.b((com.applovin.impl.h0) obj2, (SensorEventListener) obj);
                return;
            case 7:
                com.my.target.h6.h((com.my.target.h6) obj2, (ImageData) obj);
                return;
            case 8:
                // As in case 4, the h84 instance is the second argument here, while case 9 passes
                // it first.
                yads.h84.a((yads.l4) obj2, (yads.h84) obj);
                return;
            case 9:
                yads.h84.a((yads.h84) obj2, (yads.uf4) obj);
                return;
            case 10:
                com.ironsource.hb.j((com.ironsource.hb) obj2, (String) obj);
                return;
            case 11:
                com.ironsource.hb.k((com.ironsource.hb) obj2, (com.ironsource.jb) obj);
                return;
            case 12:
                com.ironsource.hb.l((com.ironsource.hb) obj2, (LevelPlayAdError) obj);
                return;
            case 13:
                // The hc instance is the second argument and an X2 comes first.
                com.inmobi.media.hc.a((X2) obj2, (com.inmobi.media.hc) obj);
                return;
            case 14:
                ((com.maticoo.sdk.video.exo.drm.i) obj2).b((M) obj);
                return;
            case 15:
                com.my.tracker.obfuscated.i0.z((com.my.tracker.obfuscated.i0) obj2, (String) obj);
                return;
            case 16:
                com.my.tracker.obfuscated.i0.t((com.my.tracker.obfuscated.i0) obj2, (com.my.tracker.obfuscated.i0.a) obj);
                return;
            case 17:
                com.my.tracker.obfuscated.i0.q((com.my.tracker.obfuscated.i0) obj2, (com.my.tracker.obfuscated.i0.c) obj);
                return;
            case 18:
                com.my.tracker.obfuscated.i0.w((com.my.tracker.obfuscated.i0) obj2, (com.my.tracker.obfuscated.f3) obj);
                return;
            case 19:
                com.my.tracker.obfuscated.i0.o((com.my.tracker.obfuscated.i0) obj2, (Boolean) obj);
                return;
            case 20:
                yads.i84.a((yads.i84) obj2, (yads.bf4) obj);
                return;
            case 21:
                yads.i84.a((yads.i84) obj2, (yads.i5) obj);
                return;
            case 22:
                // Like cases 4 and 8, the owning i84 instance is passed second, after a yads.v6.
                yads.i84.a((yads.v6) obj2, (yads.i84) obj);
                return;
            case 23:
                com.yandex.mobile.ads.mediation.inmobi.imb.a((com.yandex.mobile.ads.mediation.inmobi.imb) obj2, (InMobiBanner) obj);
                return;
            case 24:
                com.yandex.mobile.ads.mediation.mintegral.j.a((com.yandex.mobile.ads.mediation.mintegral.j) obj2, (Activity) obj);
                return;
            case 25:
                io.appmetrica.analytics.billing.impl.j.a((io.appmetrica.analytics.billing.impl.j) obj2, (ProductInfo) obj);
                return;
            case 26:
                com.inmobi.media.j2.a((com.inmobi.media.j2) obj2, (RelativeLayout) obj);
                return;
            case 27:
                com.ironsource.j6.b((com.ironsource.j6) obj2, (LevelPlayAdInfo) obj);
                return;
            case 28:
                com.vungle.ads.internal.load.k.a((com.vungle.ads.internal.load.l) obj2, (Throwable) obj);
                return;
            // The default branch runs every setup step inside one try, so the first failure is
            // logged and the steps after it are skipped.
            default:
                Context context = (Context) obj;
                try {
                    // The Debugger is set up first, before any storage is attached.
                    Debugger.setup(context);
                    StorageHolder storageHolder = ((io.bidmachine.o) obj2).f;
                    // The default shared preferences are wrapped in a PreferenceStorage and
                    // installed as the holder's storage; if they are null, Objects.requireNonNull
                    // throws inside the try.
                    PreferenceStorage preferenceStorage = new PreferenceStorage(Objects.requireNonNull(PreferenceManager.getDefaultSharedPreferences(context)));
                    storageHolder.getClass();
                    storageHolder.storage = preferenceStorage;
                    DataHolder dataHolder = ((io.bidmachine.o) obj2).k;
                    dataHolder.getClass();
                    SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                    // The data holder's primary object is registered as a preference change
                    // listener, so later edits to the default preferences reach it.
                    defaultSharedPreferences.registerOnSharedPreferenceChangeListener((PrefsChangeListener) dataHolder.primary);
                    String[] consentKeys = DataHolder.consentKeys;
                    // Each of the first seven consent keys is replayed once through
                    // onConsentChanged, so values already stored are applied without waiting for a
                    // change. consentKeys needs at least seven entries, or the resulting exception
                    // is caught and logged below.
                    for (int index = 0; index < 7; index++) {
                        dataHolder.onConsentChanged(defaultSharedPreferences, consentKeys[index]);
                    }
                    OnceTask onceTask = ((io.bidmachine.o) obj2).n;
                    // compareAndSet from false to true lets only the first run schedule the
                    // ContextRunnable; later runs find started already true and skip it.
                    if (((AtomicBoolean) onceTask.started).compareAndSet(false, true)) {
                        ExecutorHolder executorHolder = CommonUtils.getInstance();
                        ContextRunnable contextRunnable = new ContextRunnable(1, context, onceTask);
                        try {
                            // Any Throwable from execute is swallowed, so setup carries on even if
                            // the task could not be submitted.
                            executorHolder.executor.execute(contextRunnable);
                        } catch (Throwable ignored) {
                            // a rejected start is ignored
                        }
                    }
                    io.bidmachine.t tVar = ((io.bidmachine.o) obj2).B;
                    StateSource stateSource = tVar.c;
                    // getClass() throws early if tVar.c is null, before the StateCallback is built
                    // from it.
                    stateSource.getClass();
                    tVar.a(new StateCallback(stateSource, 0));
                    // A field value of 0 means "not loaded yet". The stored first-launch time is
                    // read, and if that is also 0 the current time is written and used. The value
                    // is therefore set on the first launch and read back unchanged afterwards.
                    if (((io.bidmachine.o) obj2).z == 0) {
                        SharedPreferences preferences = PreferencesProvider.get(context);
                        long z = PreferenceValues.getLong(preferences, "first_app_launch_ms", 0L);
                        if (z == 0) {
                            z = System.currentTimeMillis();
                            PreferenceValues.putLong(preferences, "first_app_launch_ms", z);
                        }
                        ((io.bidmachine.o) obj2).z = z;
                    }
                    ((io.bidmachine.o) obj2).r.initialize(context);
                    // Core networks are registered before their asynchronous initialization is
                    // started.
                    NetworkRegistry.registerCoreNetworks();
                    NetworkRegistry.initializeNetworksAsync(context, null);
                    ((io.bidmachine.o) obj2).h();
                    ((io.bidmachine.o) obj2).B.c();
                    CoroutineScope2 coroutineScope2 = ScopeHolder.scope;
                    ErrorLogger.debug("BidMachine", "Init Kt");
                    // As the last step, a WarmupRequest is launched on the shared
                    // ScopeHolder.scope.
                    LaunchUtils.launch(ScopeHolder.scope, null, null, new WarmupRequest(2, 6, null), 3);
                } catch (Throwable th) {
                    // Failures from any setup step end here and are logged rather than rethrown.
                    ErrorLogger.error(th);
                }
                return;
        }
    }
}
