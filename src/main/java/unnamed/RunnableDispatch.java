/*
 * Runnable that packs a receiver, up to three arguments and an opcode, then in run() casts them to
 * the types the chosen case expects and calls that case's helper. Most cases only cast and forward
 * to one static method on an ad or tracking class. Case 3 carries its own logic: it normalizes a
 * link, reads flags from its bmcp parameter, and either hands the link to background or
 * main-thread resolution or launches it directly with a VIEW intent, reporting through a callback.
 * Because fields are untyped, the objects given to the constructor must match the opcode's case,
 * or run() throws ClassCastException.
 */
package unnamed;

import android.net.Uri;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinFullscreenAdViewObserver;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinAd;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public final class RunnableDispatch implements Runnable {
    /**
     * Values 0 to 15 have their own cases; any other value, negative ones included, runs the
     * default branch.
     */
    public final int opcode;
    public final Object receiver;
    public final Object argument1;
    public final Object argument2;
    public final Object argument3;

    public RunnableDispatch(Object receiver, Object first, Object second, Object third, int op) {
        this.opcode = op;
        this.receiver = receiver;
        this.argument1 = first;
        this.argument2 = second;
        this.argument3 = third;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0:
                com.applovin.impl.sdk.d.b((com.applovin.impl.sdk.d) receiver, (File) argument1, (com.applovin.impl.sdk.d.c) argument2, (com.applovin.impl.sdk.d.a) argument3);
                return;
            case 1:
                com.applovin.impl.g1.c((com.applovin.impl.g1) receiver, (AppLovinNativeAdImpl) argument1, (android.app.Activity) argument2, (android.net.Uri) argument3);
                return;
            case 2:
                com.applovin.impl.g1.d((com.applovin.impl.g1) receiver, (com.applovin.impl.adview.a) argument1, (android.app.Activity) argument2, (android.net.Uri) argument3);
                return;
            case 3:
                // Case 3 reports FAILED for an empty link, a failed normalization, an unparsable
                // link or a failed launch, and OPENED after a successful startActivity.
                LinkOpener owner = (LinkOpener) receiver;
                android.content.Context context = (android.content.Context) argument1;
                android.net.Uri uri = (android.net.Uri) argument2;
                OpenResultCallback callback = (OpenResultCallback) argument3;
                // getClass() on a null reference throws NullPointerException, so these calls act
                // as null checks.
                owner.getClass();
                String url = uri.toString();
                OpenResult failed = OpenResult.FAILED;
                if (url == null || url.length() == 0) {
                    callback.execute(failed);
                    return;
                }
                // The application context feeds the background and main-thread routes, while the
                // direct launch below uses the context passed in.
                android.content.Context applicationContext = context.getApplicationContext();
                applicationContext.getClass();
                // The normalized link drives flag parsing and the hand-off routes; the direct
                // launch uses the raw url, possibly with bmcp stripped.
                String sanitized = Constants.normalizeUrl(url);
                if (sanitized == null || sanitized.length() == 0) {
                    callback.execute(failed);
                    return;
                }
                Uri parsed = null;
                // A parse failure is swallowed and leaves parsed null, which yields an empty flag
                // set and so the hand-off route.
                try {
                    parsed = FontFamilyBase.parseUri(sanitized);
                } catch (Throwable ignored) {
                }
                // Flags come from the underscore-separated "bmcp" query parameter.
                Set modes;
                if (parsed == null) {
                    modes = EmptySet.INSTANCE;
                } else {
                    String param = parsed.getQueryParameter("bmcp");
                    if (param == null) param = "";
                    // For bmcp=lraw_rcp the pieces are lraw and rcp; a doubled underscore gives a
                    // blank piece, which the filter below drops.
                    Iterable split = StringsUtils.split(param, new String[]{"_"}, 0, 6);
                    ArrayList filtered = new ArrayList();
                    for (Object item : split) {
                        String s = (String) item;
                        if (!StringsUtils.isBlank(s)) filtered.add(item);
                    }
                    // Collecting into a set makes repeated flags count once.
                    modes = ListUtils.toSet(filtered);
                }
                // Without the lraw flag the link is handed off with the callback rather than
                // launched here, and the method returns right after queuing it.
                if (!modes.contains("lraw")) {
                    if (AndroidCompat.requiresBackgroundResolve(sanitized)) {
                        // A new single-thread executor is created on each call and is shut down
                        // once its task is queued, so its thread ends when the task finishes.
                        ExecutorService executor = Executors.newSingleThreadExecutor();
                        executor.execute(new LinkResolveTask(applicationContext, sanitized, callback, 1));
                        executor.shutdown();
                    } else {
                        HandlerExecutor handler = MainThread.executor;
                        MainThread.dispatch(LinkRequests.create(applicationContext, sanitized), callback);
                    }
                    return;
                }
                // With rcp as well as lraw, the raw url loses its bmcp parameter before launch, so
                // the opened link does not carry the flags.
                if (modes.contains("rcp")) {
                    Uri redirectSrc = null;
                    try {
                        // The original url is parsed here, not the normalized one, so the launched
                        // link keeps its raw form apart from the removed parameter.
                        redirectSrc = FontFamilyBase.parseUri(url);
                    } catch (Throwable ignored) {
                    }
                    // If this parse fails, url stays as it was and the parse below decides whether
                    // the launch goes ahead.
                    if (redirectSrc != null) {
                        // Rebuild the link without the "bmcp" parameter.
                        Collection keys = (Collection) ArrayUtils.toCollection(new String[]{"bmcp"});
                        if (!keys.isEmpty()) {
                            // clearQuery drops every parameter; the copy step then puts back those
                            // whose names are not in keys.
                            android.net.Uri.Builder builder = redirectSrc.buildUpon().clearQuery();
                            builder.getClass();
                            FontFamilyBase.copyQueryExcept(builder, redirectSrc, keys);
                            redirectSrc = builder.build();
                            redirectSrc.getClass();
                        }
                        url = redirectSrc.toString();
                        url.getClass();
                    }
                }
                // A null result here, for either the rebuilt or the raw url, ends the case with
                // FAILED.
                Uri resolved = null;
                try {
                    resolved = FontFamilyBase.parseUri(url);
                } catch (Throwable ignored) {
                }
                if (resolved == null) {
                    callback.execute(failed);
                    return;
                }
                Object launchResult;
                try {
                    android.content.Intent intent = new android.content.Intent("android.intent.action.VIEW", resolved);
                    // 0x10000000 is Intent.FLAG_ACTIVITY_NEW_TASK, which startActivity needs when
                    // the context is not an Activity.
                    intent.setFlags(0x10000000);
                    context.startActivity(intent);
                    callback.execute(OpenResult.OPENED);
                    // Unit marks success and ResultFailure wraps the throwable, for example
                    // ActivityNotFoundException when no app handles the link.
                    launchResult = Unit.INSTANCE;
                } catch (Throwable error) {
                    launchResult = new ResultFailure(error);
                }
                // The catch also covers an exception thrown by callback.execute(OPENED), in which
                // case the callback then receives FAILED too.
                if (ResultUtils.exceptionOrNull(launchResult) != null) {
                    callback.execute(failed);
                }
                return;
            case 4:
                // From here each case casts the receiver and the three arguments in field order
                // onto the helper's parameters; case 11 is the one exception to that order.
                com.applovin.impl.mediation.h.o((com.applovin.impl.mediation.h) receiver, (MaxAdapter.OnCompletionListener) argument1, (MaxAdapterInitializationParameters) argument2, (android.app.Activity) argument3);
                return;
            case 5:
                com.applovin.impl.mediation.h.g((com.applovin.impl.mediation.h) receiver, (MaxAdapterResponseParameters) argument1, (MaxAdFormat) argument2, (android.app.Activity) argument3);
                return;
            case 6:
                com.applovin.impl.i2.a((com.applovin.impl.i2) receiver, (String) argument1, (com.applovin.impl.h2) argument2, (JSONObject) argument3);
                return;
            case 7:
                com.applovin.impl.j.a((com.applovin.impl.j) receiver, (com.applovin.impl.j.b) argument1, (String) argument2, (String) argument3);
                return;
            case 8:
                // The receiver is a ValueHolder here, and the n51 instance travels in argument1.
                yads.n51.a((ValueHolder) receiver, (yads.n51) argument1, (String) argument2, (yads.i51) argument3);
                return;
            case 9:
                com.my.tracker.obfuscated.p2.a((com.my.tracker.obfuscated.p2) receiver, (com.my.tracker.obfuscated.u2) argument1, (Boolean) argument2, (com.my.tracker.obfuscated.f3) argument3);
                return;
            case 10:
                // The receiver is an ArrayList here, passed as the helper's first parameter.
                com.my.tracker.obfuscated.q0.b((ArrayList) receiver, (String) argument1, (com.my.tracker.obfuscated.q0.b) argument2, (android.content.Context) argument3);
                return;
            case 11:
                com.applovin.impl.r2 host = (com.applovin.impl.r2) receiver;
                android.view.ViewGroup container = (android.view.ViewGroup) argument1;
                // argument1, the container, is moved to the last parameter of the call, after the
                // activity and observer.
                com.applovin.impl.r2.c(host, (android.app.Activity) argument2, (AppLovinFullscreenAdViewObserver) argument3, container);
                return;
            case 12:
                com.applovin.impl.s1.e((com.applovin.impl.s1) receiver, (String) argument1, (String) argument2, (Throwable) argument3);
                return;
            case 13:
                yads.u9.a((yads.a14) receiver, (String) argument1, (Map) argument2, (yads.pc4) argument3);
                return;
            case 14:
                com.vungle.ads.internal.v2.a((com.vungle.ads.internal.v2) receiver, (android.content.Context) argument1, (String) argument2, (AdCallback) argument3);
                return;
            case 15:
                com.my.target.v2.a((com.my.target.v2) receiver, (com.my.target.p3) argument1, (com.my.target.kj.a) argument2, (String) argument3);
                return;
            default:
                // The receiver here is an ad view event listener, not an SDK object.
                com.applovin.impl.x2.q((com.applovin.adview.AppLovinAdViewEventListener) receiver, (AppLovinAd) argument1, (AppLovinAdView) argument2, (AppLovinAdViewDisplayErrorCode) argument3);
        }
    }
}
