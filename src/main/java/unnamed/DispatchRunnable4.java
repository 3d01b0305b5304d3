/*
 * Deferred call that captures a target, an argument, a timestamp and a type code, and on run uses
 * the type to pick which routine receives them. Types 2 and 3 submit work to a session and may
 * then emit a status event. Every other type hands the three values to a single call, and type 0
 * leaves the switch and reaches Ea.e. Callers must pair each type with the matching target and
 * argument classes, because every branch casts them and a mismatch throws ClassCastException.
 */
package unnamed;

import com.ironsource.Ea;
import com.ironsource.Va;
import com.my.tracker.ads.AdEvent;
import com.my.tracker.miniapps.MiniAppEvent;
import com.unity3d.mediation.LevelPlayAdError;

public final class DispatchRunnable4 implements Runnable {
    public final Object target;
    public final Object argument;
    public final long timestamp;
    public final int type;

    /**
     * Fixes type 1, so run passes the error to Va.k.
     */
    public DispatchRunnable4(Va target, long timestamp, LevelPlayAdError argument) {
        this.type = 1;
        this.target = target;
        this.timestamp = timestamp;
        this.argument = argument;
    }

    public DispatchRunnable4(Object target, Object argument, long timestamp, int type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
        this.timestamp = timestamp;
    }

    /**
     * Fixes type 5, so both brushes and the timestamp go to g02.a with the target brush first.
     */
    public DispatchRunnable4(long timestamp, BrushSpec brush, BrushSpec brushSpec) {
        this.target = brush;
        this.argument = brushSpec;
        this.timestamp = timestamp;
        this.type = 5;
    }

    @Override
    public final void run() {
        int type = this.type;

        Object target = this.target;
        long timestamp = this.timestamp;
        Object argument = this.argument;
        switch (type) {
            // Type 0 breaks instead of returning, so it is the one case that reaches the Ea.e call
            // after the switch.
            case 0: {
                break;
            }
            case 1: {
                Va.k((Va) target, timestamp, (LevelPlayAdError) argument);
                return;
            }
            case 2: {
                ComponentImpl p = ((ComponentHolder) target).inner;
                int flag = TagHolder.value;
                ComponentCore hstCore = p.core;
                SessionHolder sessionHolder = hstCore.session;
                // A fresh token from the session pairs this submission with a MultiRoleAdapter of
                // mode 2. The code 26 is used for both the submission and the status event.
                Token token = sessionHolder.nextToken();
                MultiRoleAdapter multiRoleAdapter = new MultiRoleAdapter(token, argument, timestamp, 2);
                sessionHolder.submit(token, 26, multiRoleAdapter);

                // This is a reference comparison, so status 5 is dispatched only when the argument
                // is the very object the core holds as active, not merely an equal one.
                if (hstCore.activeItem == argument) {
                    hstCore.events.dispatch(26, new StatusEvent(5));
                }
                return;
            }
            // Same flow as type 2 through the second component set, but with adapter mode 3 and
            // status 6, sent through post.
            case 3: {
                ComponentImpl2 p = ((ComponentHolder2) target).inner;
                String tag = TagHolder2.tag;
                ComponentCore2 componentCore2 = p.core;
                SessionHolder2 sessionHolder2 = componentCore2.session;
                Token2 token = sessionHolder2.nextToken();

                MultiRoleAdapter multiRoleAdapter2 = new MultiRoleAdapter(token, argument, timestamp, 3);
                sessionHolder2.submit(token, 26, multiRoleAdapter2);
                if (componentCore2.activeItem == argument) {
                    componentCore2.events.post(26, new StatusEvent(6));
                }
                return;
            }
            case 4: {
                ((yads.di5) target).a(argument, timestamp);
                return;
            }
            case 5: {
                yads.g02.a(timestamp, (BrushSpec) target, (BrushSpec) argument);
                return;
            }
            case 6: {
                com.my.tracker.obfuscated.i0.B((com.my.tracker.obfuscated.i0) target, (String) argument, timestamp);
                return;
            }
            case 7: {
                com.my.tracker.obfuscated.i0.a((com.my.tracker.obfuscated.i0) target, (MiniAppEvent) argument, timestamp);
                return;
            }
            case 8: {
                com.my.tracker.obfuscated.i0.y((com.my.tracker.obfuscated.i0) target, (AdEvent) argument, timestamp);
                return;
            }
            case 9: {
                com.applovin.impl.n5.a((com.applovin.impl.n5) target, (Thread) argument, timestamp);
                return;
            }
            // Any type outside 0 to 9 lands here, negative codes included.
            default: {
                ((com.maticoo.sdk.video.exo.video.w) target).a(argument, timestamp);
                return;
            }
        }
        Ea.e((Ea) target, (com.ironsource.d3.c) argument, timestamp);
    }
}
