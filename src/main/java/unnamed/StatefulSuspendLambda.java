/*
 * Holds thirty small coroutine bodies in one class, chosen by the integer kind and acting on the
 * object in target. create and invoke each build a fresh instance with the same target and kind,
 * so each call gets its own instance. invoke then runs invokeSuspend straight away with Unit as
 * the resumed value. invokeSuspend does the real work: cancelling jobs, launching follow-up
 * coroutines, attaching views, one-time process setup, preference counters, file cleanup and
 * state-flow updates. Kind numbers 0 to 28 must line up across all three switches, and any other
 * value falls to the xa2 branch used for 29.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.UiModeManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;

import androidx.activity.ComponentActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function2;

/**
 * An instance carries no state beyond kind and target. Both are fixed at construction and read by
 * every switch.
 */
public final class StatefulSuspendLambda extends ArityContinuationLambda
        implements Function2 {
    /**
     * Selects the branch. Values 0 to 28 have their own cases, and anything else, including 29,
     * runs the xa2 job-cancelling branch.
     */
    public final int kind;
    /**
     * The object the branch acts on. Its runtime type must match the cast used for kind, or
     * create, invoke and invokeSuspend throw ClassCastException.
     */
    public final Object target;

    /**
     * Returns a copy bound to the given continuation and ignores the first argument. For example,
     * kind 6 with a File target yields a new kind-6 instance holding that File.
     */
    @Override
    public final Continuation create(Object o, Continuation continuation) {
        Object t = this.target;
        int k = this.kind;
        // Each case casts target to the type its kind expects, so a mismatched pair fails here
        // rather than later inside the body.
        switch (k) {
            case 0:
                return new StatefulSuspendLambda((ReceiverHolder) t, continuation, 0);
            case 1:
                return new StatefulSuspendLambda((WorkerHelper) t, continuation, 1);
            case 2:
                return new StatefulSuspendLambda((ConstraintsState) t, continuation, 2);
            case 3:
                return new StatefulSuspendLambda((DownloadState) t, continuation, 3);
            case 4:
                return new StatefulSuspendLambda((ModCacheRepository) t, continuation, 4);
            case 5:
                return new StatefulSuspendLambda((Activity) t, continuation, 5);
            case 6:
                return new StatefulSuspendLambda((File) t, continuation, 6);
            case 7:
                return new StatefulSuspendLambda((ProcessRequest) t, continuation, 7);
            case 8:
                return new StatefulSuspendLambda((ContentHolder) t, continuation, 8);
            case 9:
                return new StatefulSuspendLambda((CacheConfig) t, continuation, 9);
            case 10:
                return new StatefulSuspendLambda((StorageHolder) t, continuation, 10);
            case 11:
                return new StatefulSuspendLambda((ads_mobile_sdk.bz0) t, continuation, 11);
            case 12:
                return new StatefulSuspendLambda((ServiceHolder) t, continuation, 12);
            case 13:
                return new StatefulSuspendLambda((ads_mobile_sdk.d90) t, continuation, 13);
            case 14:
                return new StatefulSuspendLambda((ads_mobile_sdk.td1) t, continuation, 14);
            case 15:
                return new StatefulSuspendLambda((ads_mobile_sdk.fe3) t, continuation, 15);
            case 16:
                return new StatefulSuspendLambda((ads_mobile_sdk.h01) t, continuation, 16);
            case 17:
                StatefulSuspendLambda invocation
                        = new StatefulSuspendLambda((ads_mobile_sdk.ia1) t, continuation, 17);
                return invocation;
            case 18:
                return new StatefulSuspendLambda((ads_mobile_sdk.l23) t, continuation, 18);
            case 19:
                return new StatefulSuspendLambda((ads_mobile_sdk.s52) t, continuation, 19);
            case 20:
                return new StatefulSuspendLambda((ads_mobile_sdk.rf1) t, continuation, 20);
            case 21:
                return new StatefulSuspendLambda((ads_mobile_sdk.vz) t, continuation, 21);
            case 22:
                return new StatefulSuspendLambda((ads_mobile_sdk.qf2) t, continuation, 22);
            case 23:
                return new StatefulSuspendLambda((ads_mobile_sdk.eo) t, continuation, 23);
            case 24:
                return new StatefulSuspendLambda((Application) t, continuation, 24);
            case 25:
                return new StatefulSuspendLambda((ComponentActivity) t, continuation, 25);
            case 26:
                return new StatefulSuspendLambda((ads_mobile_sdk.v82) t, continuation, 26);
            case 27:
                return new StatefulSuspendLambda((ads_mobile_sdk.u30) t, continuation, 27);
            case 28:
                return new StatefulSuspendLambda((ads_mobile_sdk.ur0) t, continuation, 28);
        }
        // Reached for kind 29 and for any value below 0 or above 28.
        return new StatefulSuspendLambda((ads_mobile_sdk.xa2) t, continuation, 29);
    }

    /**
     * Treats the first argument as the receiver and the second as the continuation, builds a fresh
     * instance and runs invokeSuspend at once with Unit. Most kinds return Unit whatever the body
     * produced. Kinds 26, 14, 7 and 5 return the body's result, and 17 returns the target.
     */
    @Override
    public final Object invoke(Object o, Object object2) {
        Continuation continuation;
        CoroutineScope coroutineScope;
        int k = this.kind;
        Object t = this.target;
        Unit unit = Unit.INSTANCE;
        switch (k) {
            default:
                // This cast only checks the receiver's type. A value that is not a CoroutineScope
                // throws ClassCastException before the body runs.
                coroutineScope = (CoroutineScope) o;
                continuation = (Continuation) object2;
                StatefulSuspendLambda invocation
                        = new StatefulSuspendLambda((ads_mobile_sdk.xa2) t, continuation, 29);
                invocation.invokeSuspend(unit);
                return unit;
            case 28:
                coroutineScope = (CoroutineScope) o;
                continuation = (Continuation) object2;
                StatefulSuspendLambda invocation2
                        = new StatefulSuspendLambda((ads_mobile_sdk.ur0) t, continuation, 28);
                invocation2.invokeSuspend(unit);
                return unit;
            case 27:
                coroutineScope = (CoroutineScope) o;
                continuation = (Continuation) object2;
                StatefulSuspendLambda invocation3
                        = new StatefulSuspendLambda((ads_mobile_sdk.u30) t, continuation, 27);
                invocation3.invokeSuspend(unit);
                return unit;
            case 26:
                coroutineScope = (CoroutineScope) o;
                continuation = (Continuation) object2;
                StatefulSuspendLambda invocation4
                        = new StatefulSuspendLambda((ads_mobile_sdk.v82) t, continuation, 26);
                // Returned as it is, so the null the body gives when no layout is held reaches the
                // caller.
                Object ret4 = invocation4.invokeSuspend(unit);
                return ret4;
            case 25:
                coroutineScope = (CoroutineScope) o;
                continuation = (Continuation) object2;
                StatefulSuspendLambda invocation5
                        = new StatefulSuspendLambda((ComponentActivity) t, continuation, 25);
                invocation5.invokeSuspend(unit);
                return unit;
            case 24:
                coroutineScope = (CoroutineScope) o;
                continuation = (Continuation) object2;
                StatefulSuspendLambda invocation6
                        = new StatefulSuspendLambda((Application) t, continuation, 24);
                invocation6.invokeSuspend(unit);
                return unit;
            case 23:
                coroutineScope = (CoroutineScope) o;
                continuation = (Continuation) object2;
                StatefulSuspendLambda invocation7
                        = new StatefulSuspendLambda((ads_mobile_sdk.eo) t, continuation, 23);
                invocation7.invokeSuspend(unit);
                return unit;
            case 22:
                coroutineScope = (CoroutineScope) o;
                continuation = (Continuation) object2;
                StatefulSuspendLambda invocation8
                        = new StatefulSuspendLambda((ads_mobile_sdk.qf2) t, continuation, 22);
                invocation8.invokeSuspend(unit);
                return unit;
            case 21:
                coroutineScope = (CoroutineScope) o;
                continuation = (Continuation) object2;
                StatefulSuspendLambda invocation9
                        = new StatefulSuspendLambda((ads_mobile_sdk.vz) t, continuation, 21);
                invocation9.invokeSuspend(unit);
                return unit;
            case 20:
                coroutineScope = (CoroutineScope) o;
                continuation = (Continuation) object2;
                StatefulSuspendLambda invocation10
                        = new StatefulSuspendLambda((ads_mobile_sdk.rf1) t, continuation, 20);
                invocation10.invokeSuspend(unit);
                return unit;
            case 19:
                coroutineScope = (CoroutineScope) o;
                continuation = (Continuation) object2;
                StatefulSuspendLambda invocation11
                        = new StatefulSuspendLambda((ads_mobile_sdk.s52) t, continuation, 19);
                invocation11.invokeSuspend(unit);
                return unit;
            case 18:
                coroutineScope = (CoroutineScope) o;
                continuation = (Continuation) object2;
                StatefulSuspendLambda invocation12
                        = new StatefulSuspendLambda((ads_mobile_sdk.l23) t, continuation, 18);
                invocation12.invokeSuspend(unit);
                return unit;
            case 17:
                // Kind 17 does not call invokeSuspend. It passes Unit to throwOnFailure and
                // returns the target directly, which is the same value its body returns.
                ads_mobile_sdk.ia1 receiver = (ads_mobile_sdk.ia1) o;
                continuation = (Continuation) object2;
                ads_mobile_sdk.ia1 result;
                new StatefulSuspendLambda(result = (ads_mobile_sdk.ia1) t, continuation, 17);
                CoroutineSupport.throwOnFailure(unit);
                return result;
            case 16:
                coroutineScope = (CoroutineScope) o;
                continuation = (Continuation) object2;
                StatefulSuspendLambda invocation14
                        = new StatefulSuspendLambda((ads_mobile_sdk.h01) t, continuation, 16);
                invocation14.invokeSuspend(unit);
                return unit;
            case 15:
                coroutineScope = (CoroutineScope) o;
                continuation = (Continuation) object2;
                StatefulSuspendLambda invocation15
                        = new StatefulSuspendLambda((ads_mobile_sdk.fe3) t, continuation, 15);
                invocation15.invokeSuspend(unit);
                return unit;
            case 14:
                coroutineScope = (CoroutineScope) o;
                continuation = (Continuation) object2;
                StatefulSuspendLambda invocation16
                        = new StatefulSuspendLambda((ads_mobile_sdk.td1) t, continuation, 14);
                // Returns the container view the body builds around the ad view.
                Object ret16 = invocation16.invokeSuspend(unit);
                return ret16;
            case 13:
                coroutineScope = (CoroutineScope) o;
                continuation = (Continuation) object2;
                StatefulSuspendLambda invocation17
                        = new StatefulSuspendLambda((ads_mobile_sdk.d90) t, continuation, 13);
                invocation17.invokeSuspend(unit);
                return unit;
            case 12:
                coroutineScope = (CoroutineScope) o;
                continuation = (Continuation) object2;
                StatefulSuspendLambda invocation18
                        = new StatefulSuspendLambda((ServiceHolder) t, continuation, 12);
                invocation18.invokeSuspend(unit);
                return unit;
            case 11:
                coroutineScope = (CoroutineScope) o;
                continuation = (Continuation) object2;
                StatefulSuspendLambda invocation19
                        = new StatefulSuspendLambda((ads_mobile_sdk.bz0) t, continuation, 11);
                invocation19.invokeSuspend(unit);
                return unit;
            case 10:
                coroutineScope = (CoroutineScope) o;
                continuation = (Continuation) object2;
                StatefulSuspendLambda invocation20
                        = new StatefulSuspendLambda((StorageHolder) t, continuation, 10);
                invocation20.invokeSuspend(unit);
                return unit;
            case 9:
                // Kinds 9 and 4 take a ScopeWrapper as receiver and kind 2 a
                // ConstraintScopeHolder, rather than a CoroutineScope.
                ScopeWrapper scopeWrapper = (ScopeWrapper) o;
                continuation = (Continuation) object2;
                StatefulSuspendLambda invocation21
                        = new StatefulSuspendLambda((CacheConfig) t, continuation, 9);
                invocation21.invokeSuspend(unit);
                return unit;
            case 8:
                coroutineScope = (CoroutineScope) o;
                continuation = (Continuation) object2;
                StatefulSuspendLambda invocation22
                        = new StatefulSuspendLambda((ContentHolder) t, continuation, 8);
                invocation22.invokeSuspend(unit);
                return unit;
            case 7:
                coroutineScope = (CoroutineScope) o;
                continuation = (Continuation) object2;
                StatefulSuspendLambda invocation23
                        = new StatefulSuspendLambda((ProcessRequest) t, continuation, 7);
                // Returns the resolved value, which the body also stores on the request.
                Object ret23 = invocation23.invokeSuspend(unit);
                return ret23;
            case 6:
                coroutineScope = (CoroutineScope) o;
                continuation = (Continuation) object2;
                StatefulSuspendLambda invocation24
                        = new StatefulSuspendLambda((File) t, continuation, 6);
                invocation24.invokeSuspend(unit);
                return unit;
            case 5:
                coroutineScope = (CoroutineScope) o;
                continuation = (Continuation) object2;
                StatefulSuspendLambda invocation25
                        = new StatefulSuspendLambda((Activity) t, continuation, 5);
                // Returns the new InstallerHelper built by the body.
                Object ret25 = invocation25.invokeSuspend(unit);
                return ret25;
            case 4:
                ScopeWrapper scopeWrapper2 = (ScopeWrapper) o;
                continuation = (Continuation) object2;
                StatefulSuspendLambda invocation26
                        = new StatefulSuspendLambda((ModCacheRepository) t, continuation, 4);
                invocation26.invokeSuspend(unit);
                return unit;
            case 3:
                coroutineScope = (CoroutineScope) o;
                continuation = (Continuation) object2;
                StatefulSuspendLambda invocation27
                        = new StatefulSuspendLambda((DownloadState) t, continuation, 3);
                invocation27.invokeSuspend(unit);
                return unit;
            case 2:
                ConstraintScopeHolder scopeHolder = (ConstraintScopeHolder) o;
                continuation = (Continuation) object2;
                StatefulSuspendLambda invocation28
                        = new StatefulSuspendLambda((ConstraintsState) t, continuation, 2);
                invocation28.invokeSuspend(unit);
                return unit;
            case 1:
                coroutineScope = (CoroutineScope) o;
                continuation = (Continuation) object2;
                StatefulSuspendLambda invocation29
                        = new StatefulSuspendLambda((WorkerHelper) t, continuation, 1);
                invocation29.invokeSuspend(unit);
                return unit;
            case 0:
                coroutineScope = (CoroutineScope) o;
                continuation = (Continuation) object2;
                StatefulSuspendLambda invocation30
                        = new StatefulSuspendLambda((ReceiverHolder) t, continuation, 0);
                invocation30.invokeSuspend(unit);
                return unit;
        }
    }

    /**
     * Runs the body for kind against target in one pass. Each branch first passes the resumed
     * value to throwOnFailure, then returns Unit or a produced value. Kinds 26 and 19 can also
     * return null on an early exit.
     */
    @Override
    public final Object invokeSuspend(Object object) {
        switch (this.kind) {
            default: {
                CoroutineSupport.throwOnFailure(object);
                // Field g must be set before this kind runs. When it is null, throwUninitialized
                // is called with the name, and the throw null after it raises a
                // NullPointerException if that call returns.
                ArrayList renderingJobs = ((ads_mobile_sdk.xa2) this.target).g;
                if (renderingJobs == null) {
                    Objects2.throwUninitialized("renderingJobs");
                    throw null;
                }
                // Size is read once, so jobs appended during the loop are not cancelled. With
                // three jobs, indices 0, 1 and 2 each receive their own CancellationException with
                // the same message.
                int size = renderingJobs.size();
                int i = 0;
                while (i < size) {
                    Object job = renderingJobs.get(i);
                    i++;
                    ((SharedFlowSource) job)
                            .cancel(new CancellationException("Best possible ad config has been rendered, cancelling inflight renderers."));
                }
                return Unit.INSTANCE;
            }
            case 28: {
                CoroutineSupport.throwOnFailure(object);
                ads_mobile_sdk.ur0 flickHolder = (ads_mobile_sdk.ur0) this.target;
                ads_mobile_sdk.d91 inspector = flickHolder.m;
                if (inspector != null) {
                    int flickCount = flickHolder.j;
                    ads_mobile_sdk.ov flags = inspector.i;
                    // Launches only on an exact match between j and the number flags.a returns for
                    // the flick-count key, called with 2. Any other count, smaller or larger, does
                    // nothing, and nothing happens at all when m is null.
                    if (flickCount == ((Number) flags.a(Integer.valueOf(2), "gads:inspector:flick_count",
                            ads_mobile_sdk.fo.a$11)).intValue()) {
                        CoroutineScope scope = inspector.d;
                        ads_mobile_sdk.l81 action = new ads_mobile_sdk.l81(inspector, null, 0);
                        DispatcherHolder dispatcher = DispatcherHolder.main;
                        CoroutineDelays.launch(scope, dispatcher, null, new TaskWrapper(action, null, 9), 2);
                    }
                }
                return Unit.INSTANCE;
            }
            case 27:
                CoroutineSupport.throwOnFailure(object);
                ((ads_mobile_sdk.u30) this.target).c();
                return Unit.INSTANCE;
            case 26: {
                CoroutineSupport.throwOnFailure(object);
                ads_mobile_sdk.v82 holder = (ads_mobile_sdk.v82) this.target;
                // A null R ends this kind with null instead of Unit, and invoke passes that null
                // back to its caller.
                ads_mobile_sdk.rp3 layout = holder.R;
                if (layout != null) {
                    ViewGroup parent = layout.c;
                    ((ads_mobile_sdk.cy0) holder.H.getValue()).n.set(false);
                    // attach the ad view only if it is not already a child of the parent
                    if (parent.indexOfChild(holder.g()) == -1) {
                        // The view must not belong to another parent here, since Android throws
                        // IllegalStateException when a child that already has a parent is added.
                        parent.addView(holder.g(), layout.b, layout.a);
                    }
                    return Unit.INSTANCE;
                }
                return null;
            }
            case 25:
                CoroutineSupport.throwOnFailure(object);
                ((ComponentActivity) this.target).finish();
                return Unit.INSTANCE;
            case 24: {
                CoroutineSupport.throwOnFailure(object);
                ads_mobile_sdk.ru0 webViewInitializer = ads_mobile_sdk.ru0.a;
                Context context = (Application) this.target;
                SharedPreferences prefs = context.getSharedPreferences("GoogleMobileAds", 0);
                int earlyInitCount = prefs.getInt("early_webview_init_count", 0);
                String pathsStr = "";
                String storedProfiles = prefs.getString("early_webview_init_profiles", "");
                // pathsStr keeps the empty default if getString returns null.
                if (storedProfiles != null) {
                    pathsStr = storedProfiles;
                }
                // The set always holds Default. A stored value of "a,b" split on commas gives
                // {Default, a, b}, a blank one gives {Default}, and repeated names collapse
                // because the result is a set.
                Set profiles = StringsUtils.isBlank(pathsStr) ? FileUtils.setOf("Default")
                        : SetOps.plus(FileUtils.setOf("Default"),
                                ListUtils.toSet(StringsUtils.split(pathsStr, new String[]{","}, 0, 6)));
                // Runs ho3.a only while the counter is positive, then lowers it by one. A stored 2
                // triggers this run and the next, leaving 0, and later runs skip the call.
                if (earlyInitCount > 0) {
                    AtomicBoolean started = ads_mobile_sdk.ho3.a;
                    DispatcherHandle defaultDispatcher = DispatcherRegistry.defaultDispatcher;
                    ads_mobile_sdk.ho3.a(context, CoroutineSupport.createScope(DispatcherProvider.io), true, profiles, null);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt("early_webview_init_count", earlyInitCount - 1);
                    // apply writes asynchronously, so the lowered count is visible in memory at
                    // once but may reach disk later.
                    editor.apply();
                }
                return Unit.INSTANCE;
            }
            case 23:
                CoroutineSupport.throwOnFailure(object);
                ((ads_mobile_sdk.eo) this.target).a();
                return Unit.INSTANCE;
            case 22:
                CoroutineSupport.throwOnFailure(object);
                ads_mobile_sdk.qf2.a((ads_mobile_sdk.qf2) this.target);
                return Unit.INSTANCE;
            case 21: {
                CoroutineSupport.throwOnFailure(object);
                ads_mobile_sdk.vz cookieHolder = (ads_mobile_sdk.vz) this.target;
                CookieManager cookieManager = null;
                int uid = android.os.Process.myUid();
                // no CookieManager for root and the listed system uids
                if (uid != 0 && uid != 1000 && uid != 1001 && uid != 1002 && uid != 1027) {
                    cookieManager = CookieManager.getInstance();
                }
                // E is assigned on every run: the CookieManager instance, or null for the excluded
                // uids.
                cookieHolder.E = cookieManager;
                return Unit.INSTANCE;
            }
            case 20: {
                CoroutineSupport.throwOnFailure(object);
                ads_mobile_sdk.rf1 configHolder = (ads_mobile_sdk.rf1) this.target;
                TestDeviceChecker testDeviceChecker = configHolder.p.a();
                Context context = configHolder.a;
                // Exactly one of the two messages is logged per run. The second embeds the ID from
                // getDeviceId in the setTestDeviceIds hint.
                if (testDeviceChecker.isTestDevice(context)) {
                    ads_mobile_sdk.nw.a("This RequestConfiguration is configured as a test device.", null, 6);
                } else {
                    TestDeviceIds deviceIds = ads_mobile_sdk.ax0.f;
                    ads_mobile_sdk.nw.a("Use RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList(\""
                            + TestDeviceIds.getDeviceId(context) + "\")) to get test ads on this device.", null, 6);
                }
                return Unit.INSTANCE;
            }
            case 19: {
                CoroutineSupport.throwOnFailure(object);
                Context context = ((ads_mobile_sdk.s52) this.target).c;
                InitState initState = MediaSource.initState;
                Context applicationContext = context.getApplicationContext();
                // Without an application context this kind reports an error and returns null.
                // started stays unset, so a later run can try again.
                if (applicationContext == null) {
                    ErrorReporter2.report("Application Context cannot be null");
                    return null;
                }
                // started is set before any registration, so later runs that see it true skip the
                // whole block, including after an exception part way through.
                if (!initState.started) {
                    initState.started = true;
                    ads_mobile_sdk.i72 monitor = ads_mobile_sdk.i72.a();
                    SessionRegistry registry = monitor.c;
                    ContentCallback callback = new ContentCallback(8);
                    Handler handler = new Handler();
                    // new Handler() binds to the current thread's Looper, so this branch must run
                    // on a thread that has one. The zi0 built from it is stored in monitor.d.
                    monitor.d = new ads_mobile_sdk.zi0(handler, applicationContext, callback, monitor);
                    ads_mobile_sdk.m6 activityCallbacks = ads_mobile_sdk.m6.d;
                    boolean isApplication = applicationContext instanceof Application;
                    // Activity lifecycle callbacks can only be registered on an Application, so
                    // other context types skip this registration.
                    if (isApplication) {
                        ((Application) applicationContext).registerActivityLifecycleCallbacks(activityCallbacks);
                    }
                    // These lines fill static fields of other classes with the UI mode service,
                    // the display density and the window service. "uimode" and "window" are the
                    // Context service name strings.
                    ads_mobile_sdk.nw.a_5 = (UiModeManager) applicationContext.getSystemService("uimode");
                    WindowManager previousWindowManager = ads_mobile_sdk.v62.a;
                    ads_mobile_sdk.v62.c = applicationContext.getResources().getDisplayMetrics().density;
                    ads_mobile_sdk.v62.a = (WindowManager) applicationContext.getSystemService("window");
                    IntentFilter hdmiFilter = new IntentFilter("android.media.action.HDMI_AUDIO_PLUG");
                    applicationContext.registerReceiver(new BroadcastHandler(1), hdmiFilter);
                    ads_mobile_sdk.pb1.b.a = applicationContext.getApplicationContext();
                    ads_mobile_sdk.p foregroundState = ads_mobile_sdk.p.f;
                    boolean alreadyStarted = foregroundState.c;
                    ads_mobile_sdk.gk lifecycleCallbacks = foregroundState.d;
                    // The foreground object keeps its own c flag, so its callbacks are registered
                    // only if no earlier path has already started it.
                    if (!alreadyStarted) {
                        if (isApplication) {
                            ((Application) applicationContext).registerActivityLifecycleCallbacks(lifecycleCallbacks);
                        }
                        lifecycleCallbacks.c = foregroundState;
                        lifecycleCallbacks.a = true;
                        // a() runs only after c and a are set, and its result is stored in both
                        // the callbacks' b and the foreground object's e.
                        foregroundState.e = lifecycleCallbacks.b = lifecycleCallbacks.a();
                        foregroundState.c = true;
                    }
                    // Only a WeakReference to the context is kept, so this static holder does not
                    // stop it from being collected.
                    ads_mobile_sdk.g03.d.a = new WeakReference<>(applicationContext);
                    IntentFilter screenFilter = new IntentFilter("android.intent.action.SCREEN_OFF");
                    screenFilter.addAction("android.intent.action.SCREEN_ON");
                    // One receiver handles both the screen-off and the screen-on actions.
                    applicationContext.registerReceiver(new EventReceiver(7), screenFilter);
                    // oi3 runs on its own single background thread, off the caller's thread.
                    Executors.newSingleThreadExecutor().execute(new ads_mobile_sdk.oi3(applicationContext, 1));
                }
                return Unit.INSTANCE;
            }
            case 18: {
                CoroutineSupport.throwOnFailure(object);
                ads_mobile_sdk.l23 shakeListener = (ads_mobile_sdk.l23) this.target;
                ads_mobile_sdk.d91 inspector = shakeListener.i;
                if (inspector != null) {
                    int shakeCount = shakeListener.h;
                    ads_mobile_sdk.ov flags = inspector.i;
                    // Same rule as kind 28, but it compares h with the value for the shake-count
                    // key (called with 3), and l81 receives 1 instead of 0.
                    if (shakeCount == ((Number) flags.a(Integer.valueOf(3), "gads:inspector:shake_count",
                            ads_mobile_sdk.fo.a$11)).intValue()) {
                        CoroutineScope scope = inspector.d;
                        ads_mobile_sdk.l81 action = new ads_mobile_sdk.l81(inspector, null, 1);
                        DispatcherHolder dispatcher = DispatcherHolder.main;
                        CoroutineDelays.launch(scope, dispatcher, null, new TaskWrapper(action, null, 9), 2);
                    }
                }
                return Unit.INSTANCE;
            }
            case 17:
                CoroutineSupport.throwOnFailure(object);
                return (ads_mobile_sdk.ia1) this.target;
            case 16: {
                CoroutineSupport.throwOnFailure(object);
                ads_mobile_sdk.h01 viewHolderTask = (ads_mobile_sdk.h01) this.target;
                // The object from d.get() is treated as a View. When it is null the hide step is
                // skipped, but h is still reset.
                View view = (ads_mobile_sdk.cy0) viewHolderTask.b.d.get();
                if (view != null) {
                    // 8 is View.GONE, so the view is hidden and takes no layout space.
                    view.setVisibility(8);
                }
                viewHolderTask.c.h.getAndSet(false);
                return Unit.INSTANCE;
            }
            case 15: {
                DispatcherHolder dispatcher = DispatcherHolder.main;
                CoroutineSupport.throwOnFailure(object);
                ads_mobile_sdk.ae3 tracker = ((ads_mobile_sdk.fe3) this.target).c;
                ads_mobile_sdk.z1 eventType = tracker.b.p0;
                // Only two event types start work. THIRD_PARTY_SDK_CALLBACK launches id3 with 6
                // and drops the job, while ON_AD_SHOW launches id3 with 7 and keeps the job in g.
                // Any other type does nothing.
                if (eventType == ads_mobile_sdk.z1.THIRD_PARTY_SDK_CALLBACK) {
                    CoroutineScope scope = tracker.a;
                    ads_mobile_sdk.id3 task = new ads_mobile_sdk.id3(tracker, null, 6);
                    CoroutineDelays.launch(scope, dispatcher, null, new TaskWrapper(task, null, 9), 2);
                } else if (eventType == ads_mobile_sdk.z1.ON_AD_SHOW) {
                    CoroutineScope scope = tracker.a;
                    ads_mobile_sdk.id3 task = new ads_mobile_sdk.id3(tracker, null, 7);
                    tracker.g = CoroutineDelays.launch(scope, dispatcher, null, new TaskWrapper(task, null, 9), 2);
                }
                return Unit.INSTANCE;
            }
            case 14: {
                CoroutineSupport.throwOnFailure(object);
                ads_mobile_sdk.td1 bannerHolder = (ads_mobile_sdk.td1) this.target;
                // The container is sized from l() and wraps m, and invoke returns this container.
                BannerSize bannerSize = bannerHolder.l();
                View adView = bannerHolder.m;
                Context context = adView.getContext();
                // requireNonNull throws NullPointerException if the view has no context. addView
                // below also throws if m already has a parent.
                ViewGroup container = new ads_mobile_sdk.fv2(Objects.requireNonNull(context), bannerSize);
                container.addView(adView);
                return container;
            }
            case 13: {
                CoroutineSupport.throwOnFailure(object);
                ads_mobile_sdk.b90 consentState = ((ads_mobile_sdk.d90) this.target).c;
                // f becomes true on every run, before the installer check and whatever its
                // outcome.
                consentState.f.getAndSet(true);
                Context context = consentState.a;
                // The installer lookup runs only while e is null. A null installer, or one equal
                // to the app's own package name, is not reported.
                if (consentState.e == null) {
                    String installer = PackageUtils.findInstaller(context, null, false);
                    if (installer != null && !installer.equals(context.getPackageName())) {
                        PackageUtils.report(context, installer, consentState);
                    }
                }
                return Unit.INSTANCE;
            }
            case 12:
                CoroutineSupport.throwOnFailure(object);
                ((ServiceHolder) this.target).stop(3);
                return Unit.INSTANCE;
            case 11: {
                CoroutineSupport.throwOnFailure(object);
                ads_mobile_sdk.bz0 adLoader = (ads_mobile_sdk.bz0) this.target;
                Unit unit;
                // Java monitors are reentrant, so the inner block on the same lock f does not
                // wait. m is read, i is switched to 4 and wy0 is launched, all while f is held.
                synchronized (adLoader.f) {
                    boolean ready;
                    synchronized (adLoader.f) {
                        ready = adLoader.m;
                    }
                    // previous keeps the old value of i so wy0 gets both it and the new 4. For
                    // example, an old 2 launches wy0 with 2 and 4.
                    int previous = adLoader.i;
                    adLoader.i = 4;
                    CoroutineDelays.launch(adLoader.a, null, null,
                            new ads_mobile_sdk.wy0(adLoader, previous, 4, ready, ready, null), 3);
                    unit = Unit.INSTANCE;
                }
                return unit;
            }
            case 10: {
                CoroutineSupport.throwOnFailure(object);
                StorageHolder storageHolder = (StorageHolder) this.target;
                KProperty[] properties = StorageHolder.properties;
                ModPageStateFlow viewStateFlow = storageHolder.viewModel().viewStateFlow;
                ReadOnlyStateFlow readOnlyState = new ReadOnlyStateFlow(viewStateFlow);
                // The name and JVM signature strings identify the renderViewState method this
                // reference points to, which receives each emitted state.
                ViewUpdateFunction updateFunction = new ViewUpdateFunction(2, storageHolder, StorageHolder.class,
                        "renderViewState",
                        "renderViewState(Lcom/obvator/paylib/paylibnative/ui/screens/webpayment/WebPaymentViewState;)V",
                        4, 5);
                // Collection is started in the scope from getLifecycleScope(storageHolder), not in
                // this lambda's continuation.
                AnimationUtils2.collect(new TransformFlow(readOnlyState, updateFunction, 3),
                        ComposeAppUtils.getLifecycleScope(storageHolder));
                return Unit.INSTANCE;
            }
            case 9: {
                CoroutineSupport.throwOnFailure(object);
                ModPageStateFlow stateFlow = ((CacheConfig) this.target).stateFlow;
                Object oldValue;
                Object newValue;
                // retry until the state update is applied without a concurrent change
                do {
                    oldValue = stateFlow.getValue();
                    // The new state is derived from the value just read, so a lost race recomputes
                    // from the current value instead of overwriting another writer's change.
                    newValue = ModPageState.copy$default((ModPageState) oldValue, null, null, false, true, false, 23);
                } while (!stateFlow.compareAndSet(oldValue, newValue));
                return Unit.INSTANCE;
            }
            case 8:
                CoroutineSupport.throwOnFailure(object);
                // The cast to ContentHolderImpl throws ClassCastException for any other
                // ContentHolder.
                ThemeUtils.applyTheme(((ContentHolderImpl) (ContentHolder) this.target).config.isDynamicColorEnabled);
                return Unit.INSTANCE;
            case 7: {
                CoroutineSupport.throwOnFailure(object);
                ProcessRequest processRequest = (ProcessRequest) this.target;
                // The resolved value is both kept on the request and returned, and invoke hands it
                // to its caller.
                return processRequest.result = ProcessUtils.resolve(processRequest.processName, processRequest.timeout);
            }
            case 6:
                CoroutineSupport.throwOnFailure(object);
                FileUtils.delete((File) this.target);
                return Unit.INSTANCE;
            case 5: {
                CoroutineSupport.throwOnFailure(object);
                Activity target = (Activity) this.target;
                Settings2 settings2 = new Settings2();
                // Each call builds a new Settings2 and a new helper, and nothing is cached here.
                return new InstallerHelper(target, settings2);
            }
            case 4: {
                CoroutineSupport.throwOnFailure(object);
                ModPageStateFlow stateFlow = ((ModCacheRepository) this.target).stateFlow;
                Boolean value = Boolean.TRUE;
                stateFlow.setValue(null, value);
                return Unit.INSTANCE;
            }
            case 3: {
                CoroutineSupport.throwOnFailure(object);
                AppConfig appConfig = new AppConfig();
                DownloadState downloadState = (DownloadState) this.target;
                // directory comes from downloadState.directory, and a null directory or one that
                // FileUtils.exists rejects skips cleanup.
                File directory = (File) downloadState.directory;
                FileDeletePredicate predicate = new FileDeletePredicate(appConfig, 7);
                // Cleanup runs only for an existing directory, but the ManagerTask post that
                // follows happens on every run, even when cleanup was skipped or failed.
                if (directory != null && FileUtils.exists(directory)) {
                    // Any Throwable from listing, the predicate or deletion ends cleanup silently,
                    // and files not yet reached stay.
                    try {
                        // listFiles returns null when the path is not a directory or cannot be
                        // read, which leaves nothing to delete.
                        File[] files = directory.listFiles();
                        if (files != null) {
                            for (File file : files) {
                                // Each entry is deleted only when the predicate built from
                                // appConfig returns true.
                                if (file != null && (Boolean) predicate.invoke(file)) {
                                    FileUtils.delete(file);
                                }
                            }
                        }
                    } catch (Throwable e) {}
                }
                ((TaskRunner) downloadState.dispatcher).post("DownloadManager", new ManagerTask(appConfig, 0));
                return Unit.INSTANCE;
            }
            case 2: {
                CoroutineSupport.throwOnFailure(object);
                String logTag = ConstraintTracking.TAG;
                ConstraintsState constraintsState = (ConstraintsState) this.target;
                // The message uses the state's string form and is logged under the
                // ConstraintTracking tag.
                Log.get().log(logTag, "Constraints changed for " + constraintsState);
                return Unit.INSTANCE;
            }
            case 1:
                CoroutineSupport.throwOnFailure(object);
                WorkerHelper.schedule((WorkerHelper) this.target);
                return Unit.INSTANCE;
            case 0:
                CoroutineSupport.throwOnFailure(object);
                ((ReceiverHolder) this.target).release();
                return Unit.INSTANCE;
        }
    }

    /**
     * Passes 2 to the superclass, matching the two-argument invoke, and hands it the continuation.
     * target and kind are set once here and never change.
     */
    public StatefulSuspendLambda(Object obj, Continuation continuation, int i) {
        super(2, continuation);
        target = obj;
        kind = i;
    }
}
