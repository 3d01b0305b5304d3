/*
 * One adapter object stands in for many single-method callback interfaces: whichever callback a
 * caller invokes, the call is forwarded to the stored target, cast to the type that callback
 * needs. Where a method name is shared by several interfaces, the kind field picks the target type
 * and forwarding call, with a default branch covering every kind not listed. Most methods ignore
 * kind and have a single route. Kind and target are fixed at construction, so each instance is
 * built for one route.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.ironsource.B;
import com.ironsource.C;
import com.ironsource.E;
import com.ironsource.I;
import com.maticoo.sdk.video.guava.T;
import com.my.target.common.MyTargetActivity;
import com.startapp.sdk.ads.video.vast.VASTErrorCodes;
import com.yandex.mobile.ads.mediation.pangle.par;

import java.util.List;

public final class CallbackAdapter3 implements OnCompleteListener, com.yandex.mobile.ads.mediation.google.m0,
        com.startapp.sdk.internal.ej, com.my.target.p2.a, com.my.target.p3, yads.d03, yads.az3, T,
        com.maticoo.sdk.video.exo.upstream.cache.n, E, com.my.target.k6.b, com.my.tracker.obfuscated.d3,
        com.my.target.xk.d, com.yandex.mobile.ads.mediation.pangle.b0, ProductDetailsResponseListener,
        com.my.target.g.a, com.my.target.mk.a, yads.j74, com.my.tracker.obfuscated.i0.c, com.applovin.impl.c4.a,
        yads.ck5 {
    /**
     * Consulted only by methods with more than one route; a kind that matches no case in a method
     * takes that method's default branch.
     */
    public final int kind;
    /**
     * Each method casts this to the type its route expects, so a target that does not match the
     * chosen kind fails with a ClassCastException when the callback fires.
     */
    public final Object target;

    public CallbackAdapter3(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Kinds 1 and 2 build the view from two different target types; any other kind, including 0,
     * treats the target as a PAGNativeAd.
     */
    @Override
    public View a(Context context) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 1:
                return com.yandex.mobile.ads.mediation.google.n.a((com.yandex.mobile.ads.mediation.google.s1) obj,
                        context);
            case 2:
                return com.yandex.mobile.ads.mediation.google.n.a((com.yandex.mobile.ads.mediation.google.r1) obj,
                        context);
            default:
                return par.a((PAGNativeAd) obj, context);
        }
    }

    /**
     * Hands the received value and the target to a static helper, without consulting kind.
     */
    @Override
    public void accept(Object obj) {
        com.my.target.ne.b((com.my.target.ne) this.target, (com.my.target.bc) obj);
    }

    /**
     * Kind 23 goes to one target type; every other kind goes to a different one.
     */
    @Override
    public void b() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 23:
                com.my.target.q4.d((com.my.target.q4) obj);
                break;
            default:
                com.my.target.r9.d((com.my.target.r9) obj);
                break;
        }
    }

    /**
     * Kind 6 passes a different argument type from the rest; kinds 14 to 17 and the default all
     * pass the argument as the same type and differ only in how the target is cast and which call
     * receives it.
     */
    @Override
    public void invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 6:
                yads.nh0.a((yads.ge) obj2, (yads.ie) obj);
                break;
            case 14:
                ((yads.ow1) obj2).a((yads.d24) obj);
                break;
            case 15:
                yads.ow1.a((yads.xe3) obj2, (yads.d24) obj);
                break;
            case 16:
                yads.ow1.a((yads.im0) obj2, (yads.d24) obj);
                break;
            case 17:
                yads.ow1.a((yads.ia0) obj2, (yads.d24) obj);
                break;
            default:
                yads.ow1.a((yads.oi5) obj2, (yads.d24) obj);
                break;
        }
    }

    /**
     * Forwards the finished task from the tasks library together with the target to a static
     * handler.
     */
    @Override
    public void onComplete(Task task) {
        com.my.tracker.obfuscated.m0.b.b((com.my.tracker.obfuscated.m0.c) this.target, task);
    }

    /**
     * Passes the billing result and product details result straight through to the target.
     */
    @Override
    public void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult queryProductDetailsResult) {
        com.my.tracker.obfuscated.q0.c((com.my.tracker.obfuscated.q0) this.target, billingResult, queryProductDetailsResult);
    }

    @Override
    public B a(C c, I i) {
        return com.ironsource.o6.c((com.ironsource.o6) this.target, c, i);
    }

    @Override
    public void b(Exception exc) {
        yads.nu1.a((yads.nu1) this.target, exc);
    }

    @Override
    public Object a_6(Object obj) {
        return ((com.maticoo.sdk.video.exo.extractor.mp4.o) this.target).a((com.maticoo.sdk.video.exo.extractor.mp4.x) obj);
    }

    /**
     * Ends the target activity through Activity.finish.
     */
    @Override
    public void a() {
        ((MyTargetActivity) this.target).finish();
    }

    @Override
    public void a(int i) {
        ((com.applovin.impl.r5) this.target).a(i);
    }

    @Override
    public void a(long j, long j2, long j3) {
        ((com.maticoo.sdk.video.exo.offline.o) this.target).a(j, j2, j3);
    }

    /**
     * Kind 4 uses one handler type; any other kind uses the other.
     */
    @Override
    public void a(com.my.target.q2 adModel) {
        switch (this.kind) {
            case 4:
                com.my.target.nb.a((com.my.target.nb) this.target, adModel);
                break;
            default:
                com.my.target.o4.a((com.my.target.o4) this.target, adModel);
                break;
        }
    }

    @Override
    public void a(Object obj, Object obj2, Object obj3) {
        ((com.my.tracker.obfuscated.p2) this.target)
                .b((com.my.tracker.obfuscated.u2) obj, (Boolean) obj2, (com.my.tracker.obfuscated.f3) obj3);
    }

    @Override
    public void a(List list) {
        ((com.my.tracker.obfuscated.r0) this.target).b(list);
    }

    /**
     * Kind 3 calls a static helper with the target, while other kinds call an instance method on a
     * different target type.
     */
    @Override
    public void a(List list, VASTErrorCodes vASTErrorCodes) {
        switch (this.kind) {
            case 3:
                com.startapp.sdk.internal.n8.a((com.startapp.sdk.internal.n8) this.target, list, vASTErrorCodes);
                break;
            default:
                ((com.startapp.sdk.internal.o8) this.target).a(list, vASTErrorCodes);
                break;
        }
    }

    /**
     * Kind 13 versus any other kind chooses between two target types for the flag.
     */
    @Override
    public void a(boolean z) {
        switch (this.kind) {
            case 13:
                com.my.target.oe.b((com.my.target.oe) this.target, z);
                break;
            default:
                com.my.target.q6.a((com.my.target.q6) this.target, z);
                break;
        }
    }
}
