/*
 * Bundles thirty small suspend bodies into one two-argument lambda class, and stateIndex picks
 * which body runs (0 through 28; create and invoke send any other index to the last body). create
 * builds a fresh instance for a continuation with the same index. It either copies primary and
 * secondary or, for some indices, takes its first argument as the new secondary. invoke builds
 * such an instance, through create or inline, and runs invokeSuspend on it once. Each body does
 * its work without suspending and returns a value, so one invokeSuspend call finishes it:
 * delivering callbacks, opening a link, decoding a bitmap, wiring views, deleting a cache file or
 * enqueuing summaries.
 */
package unnamed;

import ads_mobile_sdk.h33;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toolbar;

import java.io.File;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function2;

// One suspend lambda class shared by many call sites; stateIndex selects which body runs.
public final class StateCoroutine extends ArityContinuationLambda implements Function2 {

    /**
     * Picks the body in create, invoke and invokeSuspend. create passes it to every new instance,
     * except that its default branch always builds index 29, so an index outside 0 to 28 is
     * treated as 29 from then on.
     */
    public final int stateIndex;

    /**
     * Main operand of the body, such as a callback, view, store or owner object. Its runtime type
     * must match the cast made for the current index, or the body fails with a ClassCastException
     * that invokeSuspend passes on.
     */
    public final Object primary;
    /**
     * Second operand. For indices 3, 6, 8, 11, 13, 17, 19, 26, 27, 28 and 29 it is not captured at
     * construction but set from the argument given to create or invoke, which is why it is not
     * final.
     */
    public Object secondary;

    /**
     * Used by indices 7, 14, 20 and 21, whose primary is a ph0 and whose secondary is an error, a
     * show event, a string or a reward; the arity 2 passed up matches the two invoke arguments.
     */
    public StateCoroutine(ig1 continuation, ads_mobile_sdk.ph0 ph, Object obj, int index) {
        super(2, continuation);
        stateIndex = index;
        primary = ph;
        secondary = obj;
    }

    /**
     * Leaves secondary null; for the indices that take their second operand from the call
     * argument, create and invoke assign it right after this constructor returns.
     */
    public StateCoroutine(Object obj, ig1 continuation, int index) {
        super(2, continuation);
        stateIndex = index;
        primary = obj;
    }

    /**
     * General form used for every index whose two operands are both captured when the lambda is
     * made.
     */
    public StateCoroutine(Object primaryValue, Object secondaryValue, ig1 continuation, int index) {
        super(2, continuation);
        stateIndex = index;
        primary = primaryValue;
        secondary = secondaryValue;
    }

    @Override
    public final ig1 create(Object value, ig1 continuation) {
        int stateIndex = this.stateIndex;
        Object primary = this.primary;
        // Every branch casts primary, and secondary where it is copied, to the type its body
        // expects, so a wrong operand fails here rather than later inside the body.
        switch (stateIndex) {
            case 0:
                return new StateCoroutine((SuccessRelay) primary, this.secondary, continuation, 0);
            case 1:
                return new StateCoroutine((ResultCallback) primary, (ErrorDetails) this.secondary,
                        continuation, 1);
            case 2:
                return new StateCoroutine((ResultCallback) primary, this.secondary,
                        continuation, 2);
            case 3: {
                StateCoroutine state = new StateCoroutine((LinkOpener) primary,
                        continuation, 3);
                state.secondary = value;
                return state;
            }
            case 4:
                return new StateCoroutine((File) primary,
                        (BitmapFactory.Options) this.secondary, continuation, 4);
            case 5:
                return new StateCoroutine((AdContentView) primary, (RenderInfo) this.secondary,
                        continuation, 5);
            case 6: {
                StateCoroutine state = new StateCoroutine((ads_mobile_sdk.hr1) primary,
                        continuation, 6);
                state.secondary = value;
                return state;
            }
            case 7:
                return new StateCoroutine(continuation,
                        (ads_mobile_sdk.ph0) primary, (FullScreenError) this.secondary, 7);
            case 8: {
                StateCoroutine state = new StateCoroutine((ads_mobile_sdk.xv) primary,
                        continuation, 8);
                state.secondary = value;
                return state;
            }
            case 9:
                return new StateCoroutine((h33) primary,
                        (ads_mobile_sdk.cy0) this.secondary, continuation, 9);
            case 10:
                return new StateCoroutine((ads_mobile_sdk.cy0) primary, (Toolbar) this.secondary,
                        continuation, 10);
            case 11: {
                StateCoroutine state = new StateCoroutine((ads_mobile_sdk.j42) primary,
                        continuation, 11);
                state.secondary = value;
                return state;
            }
            case 12:
                return new StateCoroutine((ads_mobile_sdk.iw1) primary,
                        (ads_mobile_sdk.ew1) this.secondary, continuation, 12);
            case 13: {
                StateCoroutine state = new StateCoroutine((ads_mobile_sdk.gp3) primary,
                        continuation, 13);
                state.secondary = value;
                return state;
            }
            case 14:
                return new StateCoroutine(continuation,
                        (ads_mobile_sdk.ph0) primary, (ShowEvent) this.secondary, 14);
            case 15:
                return new StateCoroutine((ads_mobile_sdk.cy0) primary, (ads_mobile_sdk.k01) this.secondary,
                        continuation, 15);
            case 16:
                return new StateCoroutine((ads_mobile_sdk.ae2) primary, (String) this.secondary,
                        continuation, 16);
            case 17: {
                StateCoroutine state = new StateCoroutine((ads_mobile_sdk.wr3) primary,
                        continuation, 17);
                state.secondary = value;
                return state;
            }
            case 18:
                return new StateCoroutine((ads_mobile_sdk.nj3) primary, (Context) this.secondary,
                        continuation, 18);
            case 19: {
                StateCoroutine state = new StateCoroutine((AdFrameSource) primary,
                        continuation, 19);
                state.secondary = value;
                return state;
            }
            case 20:
                return new StateCoroutine(continuation,
                        (ads_mobile_sdk.ph0) primary, (String) this.secondary, 20);
            case 21:
                return new StateCoroutine(continuation,
                        (ads_mobile_sdk.ph0) primary, (EarnedReward) this.secondary, 21);
            case 22:
                return new StateCoroutine((ads_mobile_sdk.uo2) primary,
                        (Marker) this.secondary, continuation, 22);
            case 23:
                return new StateCoroutine((JsonObjectNode) primary, (ads_mobile_sdk.it1) this.secondary,
                        continuation, 23);
            case 24:
                return new StateCoroutine((ads_mobile_sdk.b82) primary, (ads_mobile_sdk.q6) this.secondary,
                        continuation, 24);
            case 25:
                return new StateCoroutine((ViewParent) primary,
                        (ads_mobile_sdk.v82) this.secondary, continuation, 25);
            case 26: {
                StateCoroutine state = new StateCoroutine((PageObserver) primary,
                        continuation, 26);
                state.secondary = value;
                return state;
            }
            case 27: {
                StateCoroutine state = new StateCoroutine((PrimarySummaryStore) primary,
                        continuation, 27);
                state.secondary = value;
                return state;
            }
            case 28: {
                StateCoroutine state = new StateCoroutine((SecondarySummaryStore) primary,
                        continuation, 28);
                state.secondary = value;
                return state;
            }
            // Reached for index 29 and any index outside 0 to 28; the new instance always gets
            // index 29, so primary must be a PendingSummaryStore.
            default: {
                StateCoroutine state = new StateCoroutine((PendingSummaryStore) primary,
                        continuation, 29);
                state.secondary = value;
                return state;
            }
        }
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        int stateIndex = this.stateIndex;
        Object primary = this.primary;
        q49 unit = q49.a;
        switch (stateIndex) {
            case 0: {
                // Goes through create, so the new instance gets both captured operands; the bi1
                // argument is cast but not kept.
                StateCoroutine state = (StateCoroutine) create(
                        (bi1) scopeArg, (ig1) continuationArg);
                state.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                StateCoroutine state = (StateCoroutine) create(
                        (bi1) scopeArg, (ig1) continuationArg);
                state.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                StateCoroutine state = (StateCoroutine) create(
                        (bi1) scopeArg, (ig1) continuationArg);
                state.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                // The String argument becomes secondary through create; it is the link that body 3
                // opens.
                StateCoroutine state = (StateCoroutine) create(
                        (String) scopeArg, (ig1) continuationArg);
                state.invokeSuspend(unit);
                return unit;
            }
            case 4: {
                StateCoroutine state = (StateCoroutine) create(
                        (bi1) scopeArg, (ig1) continuationArg);
                // Unlike most branches, the body's own result is returned, which is the decoded
                // Bitmap or null.
                return state.invokeSuspend(unit);
            }
            case 5: {
                bi1 scope = (bi1) scopeArg;
                ig1 continuation = (ig1) continuationArg;
                // Builds the instance inline with the same operands create would copy; the cast
                // scope value is not used by body 5.
                new StateCoroutine((AdContentView) primary,
                        (RenderInfo) this.secondary, continuation, 5).invokeSuspend(unit);
                return unit;
            }
            case 6: {
                // The cy0 argument is stored as secondary before the body runs, because body 6
                // writes primary into a field reached through that object.
                ads_mobile_sdk.cy0 target = (ads_mobile_sdk.cy0) scopeArg;
                ig1 continuation = (ig1) continuationArg;
                StateCoroutine state = new StateCoroutine((ads_mobile_sdk.hr1) primary,
                        continuation, 6);
                state.secondary = target;
                state.invokeSuspend(unit);
                return unit;
            }
            case 7: {
                bi1 scope = (bi1) scopeArg;
                ig1 continuation = (ig1) continuationArg;
                // Builds the instance inline, like the other captured-pair branches that create
                // would handle in the same way.
                new StateCoroutine(continuation, (ads_mobile_sdk.ph0) primary,
                        (FullScreenError) this.secondary, 7).invokeSuspend(unit);
                return unit;
            }
            case 8: {
                ads_mobile_sdk.cy0 target = (ads_mobile_sdk.cy0) scopeArg;
                ig1 continuation = (ig1) continuationArg;
                StateCoroutine state = new StateCoroutine((ads_mobile_sdk.xv) primary,
                        continuation, 8);
                state.secondary = target;
                state.invokeSuspend(unit);
                return unit;
            }
            case 9: {
                bi1 scope = (bi1) scopeArg;
                ig1 continuation = (ig1) continuationArg;
                new StateCoroutine((h33) primary,
                        (ads_mobile_sdk.cy0) this.secondary, continuation, 9).invokeSuspend(unit);
                return unit;
            }
            case 10: {
                bi1 scope = (bi1) scopeArg;
                ig1 continuation = (ig1) continuationArg;
                // Returns the body's result, which is null when the cy0 in primary reports no URL,
                // so callers can tell whether a subtitle was set.
                return new StateCoroutine((ads_mobile_sdk.cy0) primary, (Toolbar) this.secondary,
                        continuation, 10).invokeSuspend(unit);
            }
            case 11: {
                // The database passed to invoke becomes secondary; body 11 hands it, together with
                // primary, to j42.a.
                SQLiteDatabase database = (SQLiteDatabase) scopeArg;
                ig1 continuation = (ig1) continuationArg;
                StateCoroutine state = new StateCoroutine((ads_mobile_sdk.j42) primary,
                        continuation, 11);
                state.secondary = database;
                state.invokeSuspend(unit);
                return unit;
            }
            case 12: {
                bi1 scope = (bi1) scopeArg;
                ig1 continuation = (ig1) continuationArg;
                new StateCoroutine((ads_mobile_sdk.iw1) primary,
                        (ads_mobile_sdk.ew1) this.secondary, continuation, 12).invokeSuspend(unit);
                return unit;
            }
            case 13: {
                ads_mobile_sdk.cy0 target = (ads_mobile_sdk.cy0) scopeArg;
                ig1 continuation = (ig1) continuationArg;
                StateCoroutine state = new StateCoroutine((ads_mobile_sdk.gp3) primary,
                        continuation, 13);
                state.secondary = target;
                state.invokeSuspend(unit);
                return unit;
            }
            case 14: {
                bi1 scope = (bi1) scopeArg;
                ig1 continuation = (ig1) continuationArg;
                new StateCoroutine(continuation, (ads_mobile_sdk.ph0) primary,
                        (ShowEvent) this.secondary, 14).invokeSuspend(unit);
                return unit;
            }
            case 15: {
                bi1 scope = (bi1) scopeArg;
                ig1 continuation = (ig1) continuationArg;
                new StateCoroutine((ads_mobile_sdk.cy0) primary,
                        (ads_mobile_sdk.k01) this.secondary, continuation, 15).invokeSuspend(unit);
                return unit;
            }
            case 16: {
                bi1 scope = (bi1) scopeArg;
                ig1 continuation = (ig1) continuationArg;
                // Returns the deletion outcome, an ev0 failure or an hv0 success, instead of
                // q49.a.
                return new StateCoroutine((ads_mobile_sdk.ae2) primary, (String) this.secondary,
                        continuation, 16).invokeSuspend(unit);
            }
            case 17: {
                ads_mobile_sdk.cy0 target = (ads_mobile_sdk.cy0) scopeArg;
                ig1 continuation = (ig1) continuationArg;
                StateCoroutine state = new StateCoroutine((ads_mobile_sdk.wr3) primary,
                        continuation, 17);
                state.secondary = target;
                state.invokeSuspend(unit);
                return unit;
            }
            case 18: {
                bi1 scope = (bi1) scopeArg;
                ig1 continuation = (ig1) continuationArg;
                new StateCoroutine((ads_mobile_sdk.nj3) primary, (Context) this.secondary,
                        continuation, 18).invokeSuspend(unit);
                return unit;
            }
            case 19: {
                // The td1 argument becomes secondary; body 19 wraps it with values taken from
                // primary's controllerProvider in the returned bt2.
                ads_mobile_sdk.td1 data = (ads_mobile_sdk.td1) scopeArg;
                ig1 continuation = (ig1) continuationArg;
                StateCoroutine state = new StateCoroutine((AdFrameSource) primary,
                        continuation, 19);
                state.secondary = data;
                return state.invokeSuspend(unit);
            }
            case 20: {
                bi1 scope = (bi1) scopeArg;
                ig1 continuation = (ig1) continuationArg;
                new StateCoroutine(continuation, (ads_mobile_sdk.ph0) primary,
                        (String) this.secondary, 20).invokeSuspend(unit);
                return unit;
            }
            case 21: {
                bi1 scope = (bi1) scopeArg;
                ig1 continuation = (ig1) continuationArg;
                new StateCoroutine(continuation, (ads_mobile_sdk.ph0) primary,
                        (EarnedReward) this.secondary, 21).invokeSuspend(unit);
                return unit;
            }
            case 22: {
                bi1 scope = (bi1) scopeArg;
                ig1 continuation = (ig1) continuationArg;
                new StateCoroutine((ads_mobile_sdk.uo2) primary, (Marker) this.secondary, continuation, 22).invokeSuspend(unit);
                return unit;
            }
            case 23: {
                bi1 scope = (bi1) scopeArg;
                ig1 continuation = (ig1) continuationArg;
                new StateCoroutine((JsonObjectNode) primary,
                        (ads_mobile_sdk.it1) this.secondary, continuation, 23).invokeSuspend(unit);
                return unit;
            }
            case 24: {
                bi1 scope = (bi1) scopeArg;
                ig1 continuation = (ig1) continuationArg;
                // Returns the action outcome, which is null when the action threw and the failure
                // was logged.
                return new StateCoroutine((ads_mobile_sdk.b82) primary, (ads_mobile_sdk.q6) this.secondary,
                        continuation, 24).invokeSuspend(unit);
            }
            case 25: {
                bi1 scope = (bi1) scopeArg;
                ig1 continuation = (ig1) continuationArg;
                // Returns the value of owner.a computed after the removal in body 25.
                return new StateCoroutine((ViewParent) primary,
                        (ads_mobile_sdk.v82) this.secondary, continuation, 25).invokeSuspend(unit);
            }
            case 26: {
                ads_mobile_sdk.cy0 target = (ads_mobile_sdk.cy0) scopeArg;
                ig1 continuation = (ig1) continuationArg;
                StateCoroutine state = new StateCoroutine((PageObserver) primary,
                        continuation, 26);
                state.secondary = target;
                state.invokeSuspend(unit);
                return unit;
            }
            case 27: {
                // Indices 27, 28 and 29 all go through create, so the Summary argument becomes
                // secondary before the body enqueues it.
                StateCoroutine state = (StateCoroutine) create(
                        (Summary) scopeArg, (ig1) continuationArg);
                state.invokeSuspend(unit);
                return unit;
            }
            case 28: {
                StateCoroutine state = (StateCoroutine) create(
                        (Summary) scopeArg, (ig1) continuationArg);
                state.invokeSuspend(unit);
                return unit;
            }
            default: {
                StateCoroutine state = (StateCoroutine) create(
                        (Summary) scopeArg, (ig1) continuationArg);
                state.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object input) {
        try {
            int stateIndex = this.stateIndex;
            // Used only by body 12 as a flag: it becomes 1 when the publisher-rendered attribution
            // container is used, and later steps branch on it.
            int i = 0;
            // Stays null in body 24 unless its action completes, so a logged failure there makes
            // the body return null.
            q49 outcome = null;
            switch (stateIndex) {
                case 0:
                    // Passes secondary unchanged to the callback held inside the SuccessRelay;
                    // bodies 1 and 2 do the same with the error and success methods of a
                    // ResultCallback.
                    s19.X(input);
                    ((SuccessCallback) ((SuccessRelay) primary).callback).onSuccess(secondary);
                    return q49.a;
                case 1:
                    s19.X(input);
                    ((ResultCallback) primary).onError((ErrorDetails) secondary);
                    return q49.a;
                case 2:
                    s19.X(input);
                    ((ResultCallback) primary).onSuccess(secondary);
                    return q49.a;
                case 3: {
                    s19.X(input);
                    String link = (String) secondary;
                    LinkOpener host = (LinkOpener) primary;
                    StorageProperty[] properties = LinkOpener.delegatedProperties;
                    // Only ActivityNotFoundException is caught, so a device with no app for the
                    // link logs a LinkLogMessage instead of failing; any other exception leaves
                    // the body and is rethrown.
                    try {
                        Uri uri = Uri.parse(link);
                        host.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } catch (ActivityNotFoundException e) {
                        LoggerUtils.log(host.logger, new LinkLogMessage(link, 17));
                    }
                    return q49.a;
                }
                case 4: {
                    s19.X(input);
                    // A null file, an invalid or empty file, or any failure while decoding all
                    // give null rather than an exception, so callers must be ready for a null
                    // result.
                    File file = (File) primary;
                    if (file != null) {
                        BitmapFactory.Options options =
                                (BitmapFactory.Options) secondary;
                        options.getClass();
                        // Requires a valid file with a length above zero; a zero-byte file never
                        // reaches BitmapFactory.
                        if (FileUtils.isValidFile(file) && file.length() > 0L) {
                            try {
                                // decodeFile returns null for data it cannot decode; the getClass
                                // call then throws, and the catch turns that into a null result as
                                // well.
                                Bitmap bitmap = BitmapFactory.decodeFile(
                                        file.getPath(), options);
                                bitmap.getClass();
                                return bitmap;
                            } catch (Throwable e) {
                                return null;
                            }
                        }
                    }
                    return null;
                }
                case 5: {
                    s19.X(input);
                    AdContentView target = (AdContentView) primary;
                    RenderInfo info = (RenderInfo) secondary;
                    int code = AdContentView.FLAGS;
                    // The view's context is passed as an Activity only when it is one; otherwise
                    // render gets null.
                    Context context = target.getContext();
                    target.render(info, context instanceof Activity ? (Activity) context : null);
                    return q49.a;
                }
                // Bodies 6, 13, 17 and 26 differ only in where primary is stored: field q of
                // secondary.b(), field q of secondary, field r of secondary.b() and field p of
                // secondary, where secondary is the cy0 given to invoke.
                case 6:
                    s19.X(input);
                    ((ads_mobile_sdk.cy0) secondary).b().q = (ads_mobile_sdk.hr1) primary;
                    return q49.a;
                case 7: {
                    s19.X(input);
                    // When ph0.a() yields no listener, the error is dropped and the body still
                    // returns q49.a.
                    FullScreenListener listener = ((ads_mobile_sdk.ph0) primary).a();
                    if (listener != null) {
                        listener.onAdFailedToShowFullScreenContent((FullScreenError) secondary);
                    }
                    return q49.a;
                }
                case 8: {
                    s19.X(input);
                    ads_mobile_sdk.ry0 ry = ((ads_mobile_sdk.cy0) secondary).b();
                    boolean u = ((ads_mobile_sdk.xv) primary).u;
                    // Writes xv.u through the delegated property found at slot 3 of ry0.w, with ry
                    // passed as the owner the property reads and writes.
                    ry.o.setValue(ry, ads_mobile_sdk.ry0.w[3], u);
                    return q49.a;
                }
                case 9: {
                    // The flag in c.h is set to true before the cy0 is made visible; 0 is
                    // View.VISIBLE.
                    s19.X(input);
                    ((h33) primary).c.h.getAndSet(true);
                    ((ads_mobile_sdk.cy0) secondary).setVisibility(0);
                    return q49.a;
                }
                case 10: {
                    s19.X(input);
                    // A null URL leaves the subtitle untouched and makes the body return null
                    // instead of q49.a.
                    String url = ((ads_mobile_sdk.cy0) primary).getUrl();
                    q49 value;
                    if (url != null) {
                        ((Toolbar) secondary).setSubtitle(url);
                        value = q49.a;
                    } else {
                        value = null;
                    }
                    return value;
                }
                case 11: {
                    s19.X(input);
                    SQLiteDatabase database = (SQLiteDatabase) secondary;
                    ads_mobile_sdk.j42.a((ads_mobile_sdk.j42) primary, database);
                    return q49.a;
                }
                case 12: {
                    s19.X(input);
                    // Places the ad choices view and the slot 3010 content. The ad choices view
                    // comes from config.t or is built from config.h, and goes into the container
                    // of slot 3011 when attribution allows publisher rendering, or else into a new
                    // wrapper added to slots.d().
                    ads_mobile_sdk.iw1 renderer = (ads_mobile_sdk.iw1) primary;
                    ads_mobile_sdk.ew1 slots = (ads_mobile_sdk.ew1) secondary;
                    // Reads the attribution object from renderer.h; a missing root or a failed
                    // lookup both leave attribution null, which turns off publisher rendering.
                    JsonObjectNode root = renderer.h;
                    ads_mobile_sdk.it1 config = renderer.c;
                    JsonObjectNode attribution;
                    if (root != null) {
                        try {
                            attribution = root.getObject("attribution");
                        } catch (Exception e) {
                            attribution = null;
                        }
                    } else {
                        attribution = null;
                    }
                    ViewGroup group;
                    if (attribution != null) {
                        // allow_pub_rendering must read as true; a missing key or a value that is
                        // not a boolean counts as false.
                        boolean allowPubRendering;
                        try {
                            allowPubRendering = attribution.get("allow_pub_rendering").asBoolean();
                        } catch (Exception e) {
                            allowPubRendering = false;
                        }
                        if (allowPubRendering) {
                            // group becomes non-null only when rendering is allowed and slot 3011
                            // holds a RelativeContainer; that container then takes the ad choices
                            // view in place of a new wrapper.
                            View view = slots.b("3011");
                            if (!(view instanceof RelativeContainer)) {
                                group = null;
                            } else {
                                group = (RelativeContainer) view;
                            }
                        } else {
                            group = null;
                        }
                    } else {
                        group = null;
                    }
                    // i records whether group is used, so the steps below skip the placement rules
                    // and reuse group.
                    if (group != null) {
                        i = 1;
                    }
                    View view = slots.c();
                    Context context;
                    if (view != null) {
                        context = view.getContext();
                    } else {
                        context = null;
                    }
                    // Without a context from slots.c(), no ad choices view is built or attached,
                    // but slot 3010 is still handled further down.
                    if (context != null) {
                        // -2 is WRAP_CONTENT, so the view keeps its natural size and the rules
                        // below only choose its corner.
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
                        // A ready-made view in config.t is positioned as it is; only when it is
                        // absent is a view built from config.h.
                        View content = config.t;
                        if (content != null) {
                            if (i == 0) {
                                AdChoicesPlacement position = config.u;
                                if (position != null) {
                                    // Maps the placement to RelativeLayout rules, where 9 is
                                    // ALIGN_PARENT_LEFT, 10 ALIGN_PARENT_TOP, 11
                                    // ALIGN_PARENT_RIGHT and 12 ALIGN_PARENT_BOTTOM. Case 1 gives
                                    // top-left, 2 bottom-left, 3 bottom-right and 4 top-right; any
                                    // other value adds no rule.
                                    switch (PlacementSwitchMap.$SwitchMap$unnamed$AdChoicesPlacement[position.ordinal()]) {
                                        case 1: {
                                            params.addRule(10);
                                            params.addRule(9);
                                            break;
                                        }
                                        case 2: {
                                            params.addRule(12);
                                            params.addRule(9);
                                            break;
                                        }
                                        case 3: {
                                            params.addRule(12);
                                            params.addRule(11);
                                            break;
                                        }
                                        case 4: {
                                            params.addRule(10);
                                            params.addRule(11);
                                            break;
                                        }
                                        default:
                                            break;
                                    }
                                    // The params are set only when a placement exists; with no
                                    // placement, config.t keeps the layout params it already had.
                                    content.setLayoutParams(params);
                                }
                            }
                        } else {
                            ads_mobile_sdk.rd1 info = config.h;
                            // With neither config.t nor config.h there is nothing to attach, so
                            // content stays null and the attaching step is skipped.
                            if (info == null) {
                                content = null;
                            } else {
                                if (i == 0) {
                                    AdChoicesPlacement position = info.g;
                                    // Same placement-to-rule mapping as above; this path reads
                                    // info.g.ordinal() without a null check, so info.g must be set
                                    // whenever group is not used.
                                    switch (PlacementSwitchMap.$SwitchMap$unnamed$AdChoicesPlacement[position.ordinal()]) {
                                        case 1: {
                                            params.addRule(10);
                                            params.addRule(9);
                                            break;
                                        }
                                        case 2: {
                                            params.addRule(12);
                                            params.addRule(9);
                                            break;
                                        }
                                        case 3: {
                                            params.addRule(12);
                                            params.addRule(11);
                                            break;
                                        }
                                        case 4: {
                                            params.addRule(10);
                                            params.addRule(11);
                                            break;
                                        }
                                        default:
                                            break;
                                    }
                                }
                                // The new view takes params even when group is used; in that case
                                // they carry no rules and the view keeps its wrap-content size.
                                content = new ads_mobile_sdk.t61(context, info, params);
                                ads_mobile_sdk.ov choices = renderer.d;
                                choices.getClass();
                                // The accessibility description comes from choices.a, called with
                                // the default text "Ad Choices Icon", a key and a value from fo.
                                content.setContentDescription(
                                        (String) choices.a("Ad Choices Icon", "gads:ad_choices_content_description",
                                                ads_mobile_sdk.fo.a$23));
                            }
                        }
                        if (content != null) {
                            // Detaches content from any earlier parent first, because addView
                            // throws IllegalStateException for a view that already has one; this
                            // lets the body run again with the same config.t view.
                            ViewGroup parent = (ViewGroup) content.getParent();
                            if (parent != null) {
                                parent.removeView(content);
                            }
                            // When group is used it is emptied and given content alone; otherwise
                            // content is wrapped in a new RelativeContainer that is added to
                            // slots.d(), if that exists.
                            if (i != 0) {
                                if (group != null) {
                                    group.removeAllViews();
                                }
                                if (group != null) {
                                    group.addView(content);
                                }
                            } else {
                                RelativeContainer container = new RelativeContainer(context);
                                // -1 is MATCH_PARENT, so the wrapper fills its parent and
                                // content's alignment rules place it in the chosen corner of the
                                // whole area.
                                container.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                                container.addView(content);
                                ViewGroup group1 = slots.d();
                                if (group1 != null) {
                                    group1.addView(container);
                                }
                            }
                            // Registers content under slot key 3012 on both paths, even when
                            // slots.d() returned no parent for the wrapper.
                            slots.a(content, "3012");
                        }
                    }
                    // Slot 3010 is used only when it is a ViewGroup; otherwise group1 is null and
                    // only the coroutine below is started.
                    View view1 = slots.b("3010");
                    ViewGroup group1;
                    if (view1 instanceof ViewGroup) {
                        group1 = (ViewGroup) view1;
                    } else {
                        group1 = null;
                    }
                    // Starts a SuspendWorkLambda2 for renderer and group1 with index 12 in
                    // renderer.b, even when group1 is null.
                    LaunchUtils.launch(renderer.b, null, null, new SuspendWorkLambda2(renderer, group1, null, 12), 3);
                    if (group1 != null) {
                        // If renderer.a accepts group1, a SlotViewCallback over slots is set as
                        // field u of config.j, when present. Otherwise group1 is emptied and, when
                        // the image asset holds a drawable, filled with a full-size ImageView.
                        if (renderer.a(group1)) {
                            ads_mobile_sdk.cy0 owner = config.j;
                            if (owner != null) {
                                owner.u = new SlotViewCallback(slots, 17);
                            }
                        } else {
                            group1.removeAllViews();
                            View view2 = slots.c();
                            if (view2 != null) {
                                Context context1 = view2.getContext();
                                context1.getClass();
                                ads_mobile_sdk.we1 assets = renderer.e;
                                assets.getClass();
                                ads_mobile_sdk.zf1 asset = assets.a.f;
                                Drawable drawable;
                                if (asset != null) {
                                    drawable = asset.a;
                                } else {
                                    drawable = null;
                                }
                                if (drawable != null) {
                                    ImageView image = new ImageView(context1);
                                    image.setImageDrawable(drawable);
                                    ImageView.ScaleType type = slots.e();
                                    // Uses the scale type from slots, falling back to iw1.i when
                                    // slots gives none.
                                    image.setScaleType(type == null ? ads_mobile_sdk.iw1.i : type);
                                    image.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                                    group1.addView(image);
                                }
                            }
                        }
                    }
                    return q49.a;
                }
                case 13:
                    s19.X(input);
                    ((ads_mobile_sdk.cy0) secondary).q = (ads_mobile_sdk.gp3) primary;
                    return q49.a;
                case 14: {
                    s19.X(input);
                    ((ads_mobile_sdk.ph0) primary).a();
                    return q49.a;
                }
                case 15: {
                    s19.X(input);
                    ads_mobile_sdk.cy0 validator = (ads_mobile_sdk.cy0) primary;
                    // 8 is View.GONE; the validator is hidden before any removal attempt, so it
                    // stays hidden even when removal is skipped.
                    validator.setVisibility(8);
                    ads_mobile_sdk.k01 host = (ads_mobile_sdk.k01) secondary;
                    Context context;
                    Context context1;
                    View view;
                    // The stored manager comes from host.b.a. The fallback is looked up on the
                    // Activity behind the first view of the held native ad view, and is null when
                    // there is no holder or view, or the context is not an Activity.
                    WindowManager manager = (WindowManager) host.b.a.get();
                    NativeAdViewHolder holder = (NativeAdViewHolder) ((ads_mobile_sdk.zt1) host.c.get()).c.get();
                    if (holder != null && (view = ((ads_mobile_sdk.ew1) holder).c()) != null) {
                        context = view.getContext();
                    } else {
                        context = null;
                    }
                    if (context instanceof Activity) {
                        context1 = (Activity) context;
                    } else {
                        context1 = null;
                    }
                    WindowManager systemService;
                    if (context1 != null) {
                        systemService = (WindowManager) context1.getSystemService(WindowManager.class);
                    } else {
                        systemService = null;
                    }
                    // Removal is tried only while the view is attached to a window. It is tried on
                    // the stored manager, or on the Activity's manager when none is stored. When
                    // the view is not attached, the failure is only logged.
                    if (validator.getWindowToken() != null) {
                        if (manager != null) {
                            manager.removeView(validator);
                        } else if (systemService != null) {
                            systemService.removeView(validator);
                        }
                    } else {
                        ads_mobile_sdk.xh3.a("Failed to remove validator from WindowManager", null, 6);
                    }
                    return q49.a;
                }
                case 16: {
                    s19.X(input);
                    // Deletes one file from the persistent cache inside a monitor opened for the
                    // delete event. The body returns an hv0 on success or an ev0 naming the
                    // failure, and on an exception it throws a mapped error instead.
                    ads_mobile_sdk.d6 cache = ((ads_mobile_sdk.ae2) primary).b;
                    String fileName = (String) secondary;
                    cache.getClass();
                    fileName.getClass();
                    ads_mobile_sdk.fw0 event = ads_mobile_sdk.fw0.CUI_NAME_PERSISTENT_CACHE_FILE_DELETE;
                    WeakHashMap map = ads_mobile_sdk.hh3.a;
                    ads_mobile_sdk.rg3 monitor = ads_mobile_sdk.hh3.a(event, ve2.b, true);
                    Object result;
                    try {
                        // cache.b remembers a successful existence check of cache.a: once it is
                        // true it is not checked again, while false is checked again on each call.
                        if (!cache.b) {
                            cache.b = cache.a.exists();
                        }
                        if (!cache.b) {
                            result = new ads_mobile_sdk.ev0("Cache directory not found", 1);
                        } else {
                            // cache.b(fileName) gives null for names it rejects, which is reported
                            // as "Invalid filename" without touching the disk.
                            File file = cache.b(fileName);
                            if (file == null) {
                                result = new ads_mobile_sdk.ev0("Invalid filename", 1);
                            } else {
                                if (!file.exists()) {
                                    result = new ads_mobile_sdk.ev0("File not found", 1);
                                } else if (file.delete()) {
                                    q49 deleted = q49.a;
                                    result = new ads_mobile_sdk.hv0(deleted);
                                } else {
                                    result = new ads_mobile_sdk.ev0("Failed to delete file", 1);
                                }
                            }
                        }
                        // Results of type av0 are logged here; the result is still returned to the
                        // caller either way.
                        if (result instanceof ads_mobile_sdk.av0) {
                            ads_mobile_sdk.xh3.a((ads_mobile_sdk.av0) result, false);
                        }
                    } catch (Throwable e) {
                        // monitor.b sees every error, and monitor.a sees all but
                        // PropagatedException. PropagatedException and mv0 are thrown as they are,
                        // TimeoutError becomes uw0, CancellationException becomes ou0, and
                        // anything else is wrapped in tu0.
                        try {
                            monitor.b(e);
                            if (e instanceof PropagatedException) {
                                throw e;
                            }
                            monitor.a(e);
                            if (e instanceof TimeoutError) {
                                TimeoutError or = (TimeoutError) e;
                                throw new ads_mobile_sdk.uw0(or);
                            }
                            if (e instanceof CancellationException) {
                                CancellationException e1 = (CancellationException) e;
                                throw new ads_mobile_sdk.ou0(e1);
                            }
                            if (e instanceof ads_mobile_sdk.mv0) {
                                throw e;
                            }
                            throw new ads_mobile_sdk.tu0(e);
                        } catch (Throwable e1) {
                            // Whatever the mapping throws is rethrown after monitor and the error
                            // are passed to q35.n, so monitor.close below runs only on the normal
                            // path.
                            try {
                                throw e1;
                            } finally {
                                q35.n(monitor, e1);
                            }
                        }
                    }
                    // Closes the monitor only once a result exists; it is returned whether it is a
                    // success or a failure.
                    monitor.close();
                    return result;
                }
                case 17:
                    s19.X(input);
                    ((ads_mobile_sdk.cy0) secondary).b().r = (ads_mobile_sdk.wr3) primary;
                    return q49.a;
                case 18: {
                    s19.X(input);
                    // Passes the captured Context to the receiver's a method, reached through its
                    // mt0 type.
                    ads_mobile_sdk.mt0 receiver = (ads_mobile_sdk.nj3) primary;
                    Context context = (Context) secondary;
                    int tag = ads_mobile_sdk.nj3.Y;
                    receiver.a(context);
                    return q49.a;
                }
                case 19: {
                    s19.X(input);
                    ads_mobile_sdk.td1 td = (ads_mobile_sdk.td1) secondary;
                    AdFrameSource owner = (AdFrameSource) primary;
                    // adFrame must already be set on the controller; otherwise throwUninitialized
                    // throws before any bt2 is built.
                    ads_mobile_sdk.fv2 frame = ((ads_mobile_sdk.uo2) ((LazyProvider) owner.controllerProvider).get()).y;
                    if (frame == null) {
                        Objects2.throwUninitialized("adFrame");
                        throw null;
                    }
                    // controllerProvider is asked a second time, and that result is the controller
                    // passed to bt2 along with td and frame.
                    ads_mobile_sdk.uo2 uo = (ads_mobile_sdk.uo2) ((LazyProvider) owner.controllerProvider).get();
                    return new ads_mobile_sdk.bt2(td, frame, uo);
                }
                case 20: {
                    s19.X(input);
                    ads_mobile_sdk.ph0 ph = (ads_mobile_sdk.ph0) primary;
                    synchronized (ph) {
                    }
                    return q49.a;
                }
                case 21: {
                    s19.X(input);
                    ads_mobile_sdk.ph0 ph = (ads_mobile_sdk.ph0) primary;
                    RewardListener n;
                    // ph.n is read under ph's lock, and the listener is called after the lock is
                    // released, so the reward callback never runs while holding it.
                    synchronized (ph) {
                        n = ph.n;
                    }
                    if (n != null) {
                        n.onUserEarnedReward((EarnedReward) secondary);
                    }
                    return q49.a;
                }
                case 22: {
                    // Each scope launched here is built from DispatcherProvider.shared plus this
                    // coroutine's context, with the rh3.b, ContextKey and ComposeHelper.kind11
                    // keys removed.
                    ComposeHelper key1 = ComposeHelper.kind11;
                    ContextKey key2 = ContextKey.INSTANCE;
                    ContextElement key3 = ads_mobile_sdk.rh3.b;
                    s19.X(input);
                    ads_mobile_sdk.uo2 owner = (ads_mobile_sdk.uo2) primary;
                    ads_mobile_sdk.vd1 pending = owner.x;
                    // With a pending vd1, two coroutines are launched for it, the first also given
                    // marker; without one, an eo2 coroutine for owner is launched instead.
                    if (pending != null) {
                        DispatcherRef dispatcher2 = ads_mobile_sdk.ax0.f;
                        Marker marker = (Marker) secondary;
                        BaseContext baseContext = DispatcherProvider.shared;
                        LaunchUtils.launch(
                                CoroutineBuilders.scope(baseContext.plus(getContext()).minusKey(key3).minusKey(key2).minusKey(key1)), null, null,
                                new SuspendWorkLambda2(null, pending, marker), 3);
                        LaunchUtils.launch(
                                CoroutineBuilders.scope(baseContext.plus(getContext()).minusKey(key3).minusKey(key2).minusKey(key1)), null, null,
                                new ads_mobile_sdk.dn2(pending, null, 2), 3);
                        // Clearing x after both launches means a later run of this body for the
                        // same owner takes the else path.
                        owner.x = null;
                    } else {
                        DispatcherRef dispatcher2 = ads_mobile_sdk.ax0.f;

                        LaunchUtils.launch(CoroutineBuilders.scope(
                                DispatcherProvider.shared.plus(getContext()).minusKey(key3).minusKey(key2).minusKey(key1)), null, null, new ads_mobile_sdk.eo2(owner, null, 1), 3);
                    }
                    return q49.a;
                }
                case 23: {
                    s19.X(input);
                    JsonObjectNode root = (JsonObjectNode) primary;
                    // The empty string remains when root is null or the watermark key is missing
                    // or cannot be read as a string, so field v of secondary is always assigned.
                    String s = "";
                    if (root != null) {
                        try {
                            String s1 = root.get("watermark_overlay_png_base64").asString();
                            s1.getClass();
                            s = s1;
                        } catch (Exception e) {
                        }
                    }
                    ((ads_mobile_sdk.it1) secondary).v = s;
                    return q49.a;
                }
                case 24: {
                    s19.X(input);
                    // Runs the h52 action built for callback and returns q49.a. An Exception is
                    // logged under "FinishOmidSession" and the body returns null; other throwables
                    // are passed on.
                    ads_mobile_sdk.s52 session = ((ads_mobile_sdk.b82) primary).f;
                    ads_mobile_sdk.q6 callback = (ads_mobile_sdk.q6) secondary;
                    session.getClass();
                    callback.getClass();
                    ads_mobile_sdk.ah3 logger = session.f;
                    ads_mobile_sdk.h52 action = new ads_mobile_sdk.h52(callback, 0);
                    logger.getClass();
                    try {
                        action.invoke();
                        outcome = q49.a;
                    } catch (Exception e) {
                        logger.a("FinishOmidSession", (Throwable) e);
                    }
                    return outcome;
                }
                case 25: {
                    s19.X(input);
                    ViewGroup target =
                            (ViewGroup) primary;
                    ads_mobile_sdk.v82 owner = (ads_mobile_sdk.v82) secondary;
                    // Removes owner.g() from the parent view, then returns owner.a called with the
                    // context from owner.M.b(), or with field a when that context is null.
                    target.removeView(owner.g());
                    Context context = owner.M.b();
                    return owner.a(context == null ? owner.a : context);
                }
                case 26:
                    s19.X(input);
                    ((ads_mobile_sdk.cy0) secondary).p = (PageObserver) primary;
                    return q49.a;
                case 27: {
                    s19.X(input);
                    Summary summary = (Summary) secondary;
                    // Bodies 27, 28 and 29 each enqueue a SummaryTask for secondary with kinds 12,
                    // 14 and 23; only body 29 commits its store afterwards.
                    SummaryStore target = (PrimarySummaryStore) primary;
                    target.enqueue(new SummaryTask(12, summary, target));
                    return q49.a;
                }
                case 28: {
                    s19.X(input);
                    Summary summary = (Summary) secondary;
                    SummaryStore target = (SecondarySummaryStore) primary;
                    target.enqueue(new SummaryTask(14, summary, target));
                    return q49.a;
                }
                default: {
                    s19.X(input);
                    Summary summary = (Summary) secondary;
                    PendingSummaryStore target = (PendingSummaryStore) primary;
                    target.enqueue(new SummaryTask(23, summary, target));
                    // Commits right after the enqueue, so the pending store holds the new task
                    // before this body returns.
                    target.commit();
                    return q49.a;
                }
            }
        } catch (Throwable thrown) {
            // Passes the original throwable on unchanged; the throw is there only because a
            // statement is needed, and rethrowUnchecked never returns.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable without declaring it; the return type only lets callers write "throw".
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no check takes place and a checked exception
        // passes on as it is.
        throw (T) thrown;
    }
}
