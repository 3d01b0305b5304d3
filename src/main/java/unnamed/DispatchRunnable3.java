/*
 * Runnable that performs one of many deferred actions chosen by an opcode. Each case casts the
 * stored target to the type its action needs and calls one method on it. Case 3 is the only one
 * with its own logic, deciding between an immediate and a scheduled call. Opcode and target are
 * fixed at construction, so each instance runs the same action every time.
 */
package unnamed;

import io.bidmachine.protobuf.InitRequest;

import java.util.concurrent.atomic.AtomicReference;

public final class DispatchRunnable3 implements Runnable {
    /**
     * Opcodes 0 to 28 have their own cases; any other value, negative or larger, takes the
     * default.
     */
    public final int opcode;
    /**
     * Must match the type the chosen opcode casts to, or run fails with a ClassCastException.
     */
    public final Object target;

    public DispatchRunnable3(Object obj, int i) {
        this.opcode = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.opcode;
        Object obj = this.target;
        switch (i) {
            case 0:
                com.applovin.impl.l6.p((com.applovin.impl.l6) obj);
                return;
            case 1:
                com.inmobi.media.l8.a((com.inmobi.media.j6) obj);
                return;
            case 2:
                com.my.target.la.a((com.my.target.la) obj);
                return;
            case 3:
                // The loader comes from the target's field a and the delay from its field e: a
                // positive delay hands a new ScheduledDispatch to the loader's e with that delay,
                // otherwise the loader runs at once, so e = 500 schedules and e = 0 or a negative
                // value calls a() now.
                ads_mobile_sdk.mk2 request = (ads_mobile_sdk.mk2) obj;
                ads_mobile_sdk.wl3 loader = (ads_mobile_sdk.wl3) request.a.get();
                long j = request.e;
                if (j > 0) {
                    loader.e.a(new ScheduledDispatch(loader, 7), j);
                    return;
                } else {
                    loader.a();
                    return;
                }
            case 4:
                yads.mw4.a((yads.nw4) obj);
                return;
            case 5:
                yads.n51.a((PendingCallback) obj);
                return;
            case 6:
                com.chartboost.sdk.impl.ng.a((com.chartboost.sdk.impl.ng) obj);
                return;
            case 7:
                ((yads.nh0) obj).d();
                return;
            case 8:
                com.chartboost.sdk.impl.nk.a((com.chartboost.sdk.impl.nk) obj);
                return;
            case 9:
                com.my.target.o3.a((com.my.target.o3) obj);
                return;
            case 10:
                com.my.target.ok.a((com.my.target.ok) obj);
                return;
            case 11:
                yads.om1.a((yads.om1) obj);
                return;
            case 12:
                ((yads.pk) obj).b();
                return;
            case 13:
                ((com.my.tracker.obfuscated.q2) obj).a();
                return;
            case 14:
                com.my.target.q6.b((com.my.target.q6) obj);
                return;
            case 15:
                com.applovin.impl.q8.c((com.applovin.impl.q8) obj);
                return;
            case 16:
                yads.q95.a((yads.q95) obj);
                return;
            case 17:
                yads.qe.a((EventHolder) obj);
                return;
            case 18:
                ((com.my.target.qg) obj).c();
                return;
            case 19:
                ((com.my.target.rk) obj).a();
                return;
            case 20:
                ((com.applovin.impl.r5) obj).e();
                return;
            case 21:
                ((com.my.target.r6) obj).a();
                return;
            case 22:
                com.ironsource.rb.c((Class) obj);
                return;
            case 23:
                ((com.applovin.impl.s3) obj).notifyDataSetChanged();
                return;
            case 24:
                ((InitRequest.Builder) obj).setIfa("00000000-0000-0000-0000-000000000000");
                return;
            case 25:
                io.appmetrica.analytics.impl.t2.a((io.appmetrica.analytics.impl.t2) obj);
                return;
            case 26:
                com.my.target.t4.d((com.my.target.t4) obj);
                return;
            case 27:
                com.startapp.sdk.internal.t7.a((com.startapp.sdk.internal.t7) obj);
                return;
            case 28:
                // The atomic reference is passed with null as the second argument.
                com.startapp.sdk.internal.t8.a((AtomicReference) obj, null);
                return;
            default:
                // Reached for every opcode outside 0 to 28.
                com.my.target.tf.f((com.my.target.tf) obj);
                return;
        }
    }
}
