/*
 * Routes callbacks from many SDK listener interfaces to static helpers or instance methods on one
 * stored target object. Each instance holds a single target and an int kind set at construction.
 * Methods shared by several interfaces switch on kind to choose the target's type and the call,
 * while single-purpose methods ignore kind. Every call casts target and the argument to the type
 * its branch expects, so a target that does not fit its kind fails with ClassCastException.
 */
package unnamed;

import android.location.LocationManager;
import android.view.Display;
import android.view.View;

import com.google.android.gms.tasks.OnSuccessListener;
import com.ironsource.J2;
import com.ironsource.L2;
import com.maticoo.sdk.video.exo.A0;
import com.maticoo.sdk.video.exo.L0;
import com.maticoo.sdk.video.guava.Z0;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;

import java.util.ArrayList;
import java.util.List;

// Shared adapter for many SDK callbacks; kind selects which target and call a callback forwards to.
public final class CallbackAdapter4 implements com.my.target.p2.a, com.my.target.tf.b, yads.d03, yads.tp,
        com.startapp.sdk.internal.l7, com.my.target.y1.a, yads.pi4, yads.vh3, FunctionWithThrowable, OnSuccessListener,
        TaskCallback, Z0, com.maticoo.sdk.video.exo.video.q, com.applovin.impl.v0.c, yads.u53, com.my.target.va.b, yads.v40,
        com.my.target.p3, com.my.target.ff.a, com.my.target.g.a, L2, com.my.target.wc.b.a,
        com.maticoo.sdk.video.exo.util.q, com.applovin.impl.x4.b {
    /**
     * Selects the branch in the switching methods; any value not matched by a case falls into that
     * method's default branch.
     */
    public final int kind;
    /**
     * Receiver or argument for every forwarded call; its real type must fit the branch picked by
     * kind.
     */
    public final Object target;

    public CallbackAdapter4(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void a_9(Object obj) {
        // Kinds 25, 26 and 27 pick specific targets; any other kind, for example 28, is cast to
        // the video target in the default branch.
        switch (this.kind) {
            case 25:
                ((com.maticoo.sdk.video.exo.x) this.target).a((A0) obj);
                break;
            case 26:
                com.maticoo.sdk.video.exo.x.a((com.maticoo.sdk.video.exo.metadata.c) this.target, (A0) obj);
                break;
            case 27:
                com.maticoo.sdk.video.exo.x.a((com.maticoo.sdk.video.exo.text.d) this.target, (A0) obj);
                break;
            default:
                com.maticoo.sdk.video.exo.x.a((com.maticoo.sdk.video.exo.video.y) this.target, (A0) obj);
                break;
        }
    }

    @Override
    public void accept(Object obj) {
        // Ignores kind and forwards the value, which must be an Integer, together with target.
        com.my.target.w3.c((com.my.target.y3) this.target, (Integer) obj);
    }

    @Override
    public Object apply(Object obj) {
        // Kind 9 passes a LocationManager to the location helper; every other kind maps the
        // argument through the u7 helper.
        switch (this.kind) {
            case 9:
                return io.appmetrica.analytics.location.impl.u.a((io.appmetrica.analytics.location.impl.u) this.target,
                        (LocationManager) obj);
            default:
                return com.applovin.impl.u7.e1((com.applovin.impl.u7) this.target, (com.applovin.impl.m5) obj);
        }
    }

    @Override
    public void b() {
        // Kind 18 calls b on target; any other kind calls m on a different target type.
        switch (this.kind) {
            case 18:
                ((com.my.target.va) this.target).b();
                break;
            default:
                ((com.my.target.wa) this.target).m();
                break;
        }
    }

    @Override
    public void e() {
        yads.vl4.a((yads.gn) this.target);
    }

    @Override
    public Object get() {
        // Kind 13 supplies the value from the o target type; other kinds use the L0 target.
        switch (this.kind) {
            case 13:
                return com.maticoo.sdk.video.exo.v.a((com.maticoo.sdk.video.exo.o) this.target);
            default:
                return com.maticoo.sdk.video.exo.v.a((L0) this.target);
        }
    }

    @Override
    public void invoke(Object obj) {
        yads.rw1.a((yads.j73) this.target, (yads.d24) obj);
    }

    @Override
    public void onSuccess(Object obj) {
        com.chartboost.sdk.impl.u2.a((SuccessHandler) this.target, obj);
    }

    @Override
    public J2 a(boolean z) {
        return com.ironsource.wa.b((com.ironsource.wa) this.target, z);
    }

    @Override
    public Object a_5(Object obj) {
        // Both branches hand the Throwable argument to target and return its result; kind 5 picks
        // the t1 type, any other kind u1.
        switch (this.kind) {
            case 5:
                return ((com.startapp.sdk.internal.t1) this.target).a((Throwable) obj);
            default:
                return ((com.startapp.sdk.internal.u1) this.target).a((Throwable) obj);
        }
    }

    @Override
    public String a_6() {
        return yads.ty2.a((yads.ty2) this.target);
    }

    @Override
    public List a_8() {
        return yads.sj1.a((ArrayList) this.target);
    }

    @Override
    public void a() {
        // Kinds 8 and 21 each use their own helper; any other kind runs the wc helper.
        switch (this.kind) {
            case 8:
                yads.ty2.a((yads.ji3) this.target);
                break;
            case 21:
                com.my.target.w6.a((com.my.target.w6) this.target);
                break;
            default:
                com.my.target.wc.h((com.my.target.wc) this.target);
                break;
        }
    }

    @Override
    public void a(Display display) {
        ((com.maticoo.sdk.video.exo.video.v) this.target).a(display);
    }

    @Override
    public void a(View view, com.my.target.w2 w2) {
        // Kind 1 treats target as a ClickTarget; other kinds use the tf.a type, each passing the
        // view and w2 unchanged.
        switch (this.kind) {
            case 1:
                com.my.target.rj.d((ClickTarget) this.target, view, w2);
                break;
            default:
                com.my.target.rj.b((com.my.target.tf.a) this.target, view, w2);
                break;
        }
    }

    @Override
    public void a(com.applovin.impl.v0.b bVar) {
        com.applovin.impl.v0.a((com.applovin.impl.v0) this.target, bVar);
    }

    @Override
    public void a(com.my.target.b9 b9, int i, com.my.target.w2 w2, View view) {
        com.my.target.th.b((com.my.target.d2.b) this.target, b9, i, w2, view);
    }

    @Override
    public void a(com.my.target.q2 q2) {
        com.my.target.rj.f((com.my.target.rj) this.target, q2);
    }

    @Override
    public int a(Object obj) {
        return yads.v53.a((yads.b52) this.target, (yads.h53) obj);
    }

    @Override
    public void a(boolean z, Object first, Object second) {
        com.applovin.impl.x4.c((Runnable) this.target, z, first, second);
    }
}
