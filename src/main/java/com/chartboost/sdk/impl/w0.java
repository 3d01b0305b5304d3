/*
 * Builds and manages the overlay of controls drawn over a full-screen or banner ad inside the
 * ConstraintLayout `a`. The constructor creates the child views, adds them to `a`, gives them ids
 * and constraints in o() and sets accessibility order in n(). Public setters then show, hide or
 * move single controls, re-applying qd1 constraints to `a`. Observers in `p` are told about each
 * control and the loading view `m`; the static callbacks forward taps and timer events to the
 * listener `t`. Tracking events go through `n`, built from `d.e()`.
 */
package com.chartboost.sdk.impl;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chartboost.sdk.Mediation;
import com.chartboost.sdk.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

import unnamed.a21;
import unnamed.ViewMarginParams;
import unnamed.Objects2;
import unnamed.ActionCallback;
import unnamed.VisibilityCallback;
import unnamed.ErrorReporter2;
import unnamed.q49;
import unnamed.qd1;
import unnamed.tr1;
import unnamed.ve2;

public final class w0 {
    /**
     * Shared holder instance; the nested class a has no members besides its constructors.
     */
    public static final a u_2 = new a(null);
    /**
     * Current reward timer; null before b(long), when b(long) gets a duration of zero or less, and
     * after b().
     */
    public rh k;
    /**
     * Set the first time b(true) shows the CTA view, so CTA_SHOW is tracked at most once per
     * instance.
     */
    public boolean o;
    /**
     * True once the reward chip `j` has been passed to the observers; a(wk) reads it for late
     * observers, and b() clears it.
     */
    public boolean q;
    /**
     * Receives the forwarded callbacks; each static forwarder checks it for null first, so events
     * before a(a1) are dropped.
     */
    public a1 t;
    public final ConstraintLayout a;
    public final p5 b_3;
    public final u c;
    public final a0 d;
    public final Mediation e;
    public final kb m;
    public final kh n;
    /**
     * Compared by identity, not equals(): two distinct but equal observers are both kept, and
     * re-adding the same instance does nothing.
     */
    public final Set<wk> p;
    /**
     * Pixel offsets from the edges. They are zero for banners; otherwise 16 dp and 4 dp. At
     * density 2.0 that gives r = 32 and s = 8.
     */
    public final int r;
    public final int s;
    public final pa f;
    public final el g;
    public final d5 h;
    public final c5 i;
    public final th j;
    public h2 l;

    /**
     * Child add order decides drawing order, so later views sit above earlier ones. The CTA view
     * `l` is lowest, then g, f and j, then controls h, and the loading view `m` is on top. o()
     * must run before n(), because n() reads the ids that o() assigns.
     */
    public w0(ConstraintLayout root, p5 creative, u adFormat, a0 adModel, Mediation mediation) {
        this.a = root;
        this.b_3 = creative;
        this.c = adFormat;
        this.d = adModel;
        this.e = mediation;
        this.m = new kb(d());
        this.n = b4.b.b().t();
        Set<wk> observers = Collections.newSetFromMap(new IdentityHashMap<>());
        this.p = observers;
        u banner = u.BANNER;
        this.r = adFormat != banner ? a(16) : 0;
        this.s = adFormat != banner ? a(4) : 0;
        this.f = new pa(d(), null, 0, null, new VisibilityCallback(this, 0), 14, null);
        if (adFormat == banner) {
            // For banners, `f` gets a(false) right after creation. Every other format keeps its
            // default.
            this.f.a(false);
        }
        this.g = new el(d(), null, 0, null, null, new VisibilityCallback(this, 1), 30, null);
        d5 controls = new d5(d(), null, 0,
                Objects.requireNonNull(d().getString(R.string.timer_notification_icon_description)),
                Objects.requireNonNull(d().getString(R.string.close_button_description)),
                Objects.requireNonNull(d().getString(R.string.skip_button_description)), null, new ActionCallback(this, 1),
                new ActionCallback(this, 2), 70, null);
        // Applies d5's static a with default-mask 1. The result is already stored in `controls`
        // before it is kept in `h`, and `i` wraps the same object.
        d5.a(controls, false, 1, null);
        this.h = controls;
        this.i = new c5(this.h);
        th rewardChip = new th(d(), null, 0, null, null, 30, null);
        // The chip starts as GONE (8). It only appears through d(true), which also moves it into
        // the accessibility order.
        rewardChip.setVisibility(8);
        this.j = rewardChip;
        if (creative != null) {
            // `l` only exists when a creative is given. Every later use of `l` checks it for null.
            // The following call uses mask 2, so the CTA is shown with an empty description and
            // CTA_SHOW is tracked during construction.
            root.addView(this.l = me.a.a(d(), creative, new ActionCallback(this, 3)));
            a(this, true, null, 2, null);
        }
        root.addView(this.g);
        root.addView(this.f);
        root.addView(this.j);
        root.addView(this.h);
        // An 80 dp square for `m`, held to all four parent edges with 0 (the parent), so it is
        // centred. At density 1.5 each side is 120 px.
        int loadingIndicatorSize = a(80);
        ViewMarginParams constraintParams = new ViewMarginParams(loadingIndicatorSize, loadingIndicatorSize);
        constraintParams.startToStart = 0;
        constraintParams.endToEnd = 0;
        constraintParams.topToTop = 0;
        constraintParams.bottomToBottom = 0;
        root.addView(this.m, constraintParams);
        o();
        n();
    }

    /**
     * Forwards to the listener, then reports COUNTDOWN_COMPLETE. Only trackings from d.e() whose
     * d() equals the ENGAGEMENT key are kept. Each becomes an xh from its e(), c() and a(). The
     * entries go to kh.a along with the TRACKING_ERROR subset from lh.a. If nothing matches, an
     * empty list is still sent.
     */
    public static final q49 d(w0 layout) {
        a1 listener = layout.t;
        if (listener != null) {
            listener.d();
        }
        kh eventTracker = layout.n;
        String adId = layout.d.c();
        Mediation mediation = layout.e;
        a7 event = a7.COUNTDOWN_COMPLETE;
        z6 request = new z6(adId, ve2.b, event, null, null, null, null, null, mediation, 240, null);
        Iterable trackings = layout.d.e();
        ArrayList<g7> engagements = new ArrayList<>();
        for (Object item : trackings) {
            if (Objects2.areEqual(((g7) item).d(), g7.b.ENGAGEMENT.b())) {
                engagements.add((g7) item);
            }
        }
        ArrayList<xh> entries = new ArrayList<>(a21.n(engagements, 10));
        int size = engagements.size();
        int index = 0;
        while (index < size) {
            g7 tracking = engagements.get(index);
            index++;
            entries.add(new xh(tracking.e(), tracking.c(), tracking.a(), null, 8, null));
        }
        kh.a(eventTracker, request, entries, null, lh.a(layout.d.e(), g7.b.TRACKING_ERROR), 4, null);
        return q49.a;
    }

    /**
     * Toggles `f` through the INFO case. Positioning runs only when visible. anchor must be
     * non-null, since a Java switch on null throws NullPointerException, and clickthroughTitle
     * must be non-null for length(). padding is not read.
     */
    public final void a(boolean visible, y0 anchor, x0 margins, x0 padding, x0 size, String clickthroughTitle,
                        String clickthroughUrl, boolean sponsorTextEnabled) {
        a(z0.INFO, visible);
        if (!visible) {
            return;
        }
        f.a(size);
        qd1 constraints = new qd1();
        // All four sides of `f` are cleared first, so the anchor case below starts from no old
        // connections for `f`.
        constraints.d(a);
        constraints.c(f.getId(), 1);
        constraints.c(f.getId(), 2);
        constraints.c(f.getId(), 3);
        constraints.c(f.getId(), 4);
        switch (anchor) {
            case TOP_LEFT:
                {
                    // the mute button moves with the icon, which stays to its right
                    constraints.f(g.getId(), 1, 0, 1, a(margins.b()) + this.r);
                    constraints.f(f.getId(), 1, g.getId(), 2, a(8));
                    constraints.o(f.getId());
                    constraints.f(f.getId(), 3, 0, 3, a(margins.a()) + this.s);
                    constraints.f(g.getId(), 3, 0, 3, a(margins.a()) + this.s);
                    constraints.f(h.getId(), 3, 0, 3, a(margins.a()) + this.s);
                    break;
                }
            case TOP_RIGHT:
                {
                    constraints.f(f.getId(), 2, 0, 2, a(margins.b()) + this.r);
                    constraints.f(f.getId(), 3, 0, 3, a(margins.a()) + this.s);
                    break;
                }
            case BOTTOM_LEFT:
                {
                    constraints.f(f.getId(), 1, 0, 1, a(margins.b()) + this.r);
                    // The bottom cases add no `s`, so only the converted margin separates `f` from
                    // the bottom edge.
                    constraints.f(f.getId(), 4, 0, 4, a(margins.a()));
                    break;
                }
            case BOTTOM_RIGHT:
                {
                    constraints.f(f.getId(), 2, 0, 2, a(margins.b()) + this.r);
                    constraints.f(f.getId(), 4, 0, 4, a(margins.a()));
                    break;
                }
            default:
                ErrorReporter2.unreachable();
                return;
        }
        constraints.a(a);
        // An empty title leaves f's current title in place instead of replacing it. The URL and
        // sponsor flag are always written.
        if (clickthroughTitle.length() > 0) {
            f.b(clickthroughTitle);
        }
        f.setClickthroughUrl(clickthroughUrl);
        f.setEnableSponsorText(sponsorTextEnabled);
    }

    /**
     * Does nothing when there is no CTA view. Visibility 0/8 and accessibility 1/2 follow
     * Android's VISIBLE/GONE and YES/NO.
     */
    public final void b(boolean visible) {
        View ctaButton = this.l;
        if (ctaButton != null) {
            ctaButton.setVisibility(visible ? 0 : 8);
            ctaButton.setImportantForAccessibility(visible ? 1 : 2);
            // Same engagement filtering as the static d(w0). This request also carries creative
            // info from q5.a(b_3), and the `o` flag limits it to the first show.
            if (visible && !this.o) {
                this.o = true;
                kh eventTracker = this.n;
                String adId = d.c();
                Mediation mediation = this.e;
                a7 event = a7.CTA_SHOW;
                r5 creativeInfo = q5.a(b_3);
                z6 request = new z6(adId, ve2.b, event, creativeInfo, null, null, null, null, mediation, 240, null);
                Iterable trackings = d.e();
                ArrayList<g7> engagements = new ArrayList<>();
                for (Object item : trackings) {
                    if (Objects2.areEqual(((g7) item).d(), g7.b.ENGAGEMENT.b())) {
                        engagements.add((g7) item);
                    }
                }
                ArrayList<xh> entries = new ArrayList<>(a21.n(engagements, 10));
                int size = engagements.size();
                int index = 0;
                while (index < size) {
                    g7 tracking = engagements.get(index);
                    index++;
                    entries.add(new xh(tracking.e(), tracking.c(), tracking.a(), null, 8, null));
                }
                kh.a(eventTracker, request, entries, null, lh.a(d.e(), g7.b.TRACKING_ERROR), 4, null);
            }
        }
    }

    /**
     * Runs once until b() resets `q`. Observers added later get the chip from a(wk) instead.
     */
    public final void c() {
        if (!q) {
            q = true;
            for (wk observer : p) {
                j.a(observer, uk.REWARD_CHIP);
            }
        }
    }

    public final void e(boolean visible) {
        h.b(visible);
        h.setImportantForAccessibility(visible ? 1 : 2);
    }

    /**
     * Only acts when `m` is visible. It calls m.a(), then passes `m` to every observer through the
     * one-argument wk.a overload.
     */
    public final void f() {
        if (h()) {
            m.a();
            Iterator<wk> iterator = p.iterator();
            while (iterator.hasNext()) {
                iterator.next().a(m);
            }
        }
    }

    public final void g(boolean visible) {
        g.setVisibility(visible ? 0 : 8);
        g.setImportantForAccessibility(visible ? 1 : 2);
    }

    public final boolean h() {
        return m.getVisibility() == 0;
    }

    /**
     * True while c5 holds a timer, whatever its state. j() narrows this to the STARTED state.
     */
    public final boolean i() {
        return i.b() != null;
    }

    public final boolean j() {
        rh timer = i.b();
        return (timer != null ? timer.d() : null) == rh.b.STARTED;
    }

    /**
     * No-op without a reward timer. q(), r() and b(long) all share this null guard on `k`.
     */
    public final void k() {
        rh rewardTimer = this.k;
        if (rewardTimer != null) {
            rewardTimer.e();
        }
    }

    public final void l() {
        i.c();
    }

    public final void m() {
        i.d();
    }

    // Accessibility traversal order: industry icon, mute button, controls, CTA button
    public final void n() {
        // Each call links one view to the next. Because of this, o() must have assigned ids first.
        // The last link is skipped when there is no CTA view.
        f.setAccessibilityTraversalBefore(g.getId());
        g.setAccessibilityTraversalBefore(h.getId());
        View ctaButton = this.l;
        if (ctaButton != null) {
            int id = ctaButton.getId();
            h.setAccessibilityTraversalBefore(id);
        }
    }

    public final void o() {
        // Ids are generated before any constraint is built, because each constraint below refers
        // to views by id.
        f.setId(View.generateViewId());
        g.setId(View.generateViewId());
        h.setId(View.generateViewId());
        j.setId(View.generateViewId());
        ConstraintLayout ctaButton = this.l;
        if (ctaButton != null) {
            ctaButton.setId(View.generateViewId());
        }
        m.setId(View.generateViewId());
        qd1 constraints = new qd1();
        constraints.d(a);
        // Constraints for the mute button, anchoring it to the top-left corner of the parent
        constraints.g(g.getId(), -2);
        // Done the same way for each control: g(id, -2) plus the nested `d.c = -2` set both
        // dimensions to the same -2 value.
        constraints.j(g.getId()).d.c = -2;
        constraints.f(g.getId(), 1, 0, 1, r);
        constraints.f(g.getId(), 3, 0, 3, s);
        // Constraints for the industry icon, positioning it to the right of the mute button
        constraints.g(f.getId(), -2);
        constraints.j(f.getId()).d.c = -2;
        constraints.f(f.getId(), 1, g.getId(), 2, a(8));
        constraints.o(f.getId());
        constraints.f(f.getId(), 3, 0, 3, s);
        // Constraints for the controls container, anchoring it to the top-right corner of the parent
        constraints.g(h.getId(), -2);
        constraints.j(h.getId()).d.c = -2;
        constraints.f(h.getId(), 2, 0, 2, r);
        constraints.f(h.getId(), 3, 0, 3, s);
        View cta = this.l;
        if (cta != null) {
            // The CTA is given size 0 and held to both sides with `r` inside, plus the bottom edge
            // via e(), which takes no margin.
            constraints.g(cta.getId(), 0);
            constraints.f(cta.getId(), 1, 0, 1, r);
            constraints.f(cta.getId(), 2, 0, 2, r);
            constraints.e(cta.getId(), 4, 0, 4);
        }
        // Apply constraints
        constraints.a(a);
    }

    /**
     * Mirror of f(): it acts only when `m` is hidden, calls m.b(), and reports `m` with the
     * LOADING_INDICATOR tag.
     */
    public final void p() {
        if (!h()) {
            m.b();
            Iterator<wk> iterator = p.iterator();
            while (iterator.hasNext()) {
                iterator.next().a(m, uk.LOADING_INDICATOR);
            }
        }
    }

    /**
     * Shows the reward chip and calls j.a(0L, 1L). It then re-runs a() so the chip is placed
     * beside `h` again.
     */
    public final void q() {
        rh rewardTimer = this.k;
        if (rewardTimer != null) {
            rewardTimer.h();
        }
        a(z0.REWARD, true);
        j.a(0L, 1L);
        a();
    }

    public final void r() {
        rh rewardTimer = this.k;
        if (rewardTimer != null) {
            rewardTimer.g();
        }
    }

    public final void s() {
        i.e();
    }

    public final void t() {
        // -1 is View.NO_ID, so the chip leaves the traversal chain, and g links straight to h
        // again.
        g.setAccessibilityTraversalBefore(h.getId());
        j.setAccessibilityTraversalBefore(-1);
    }

    public final void u() {
        // Puts the chip between g and h in traversal order while the chip is visible.
        g.setAccessibilityTraversalBefore(j.getId());
        j.setAccessibilityTraversalBefore(h.getId());
    }

    public final void h(boolean muted) {
        g.setMuted(muted);
    }

    public final Resources e() {
        return a.getResources();
    }

    public final boolean g() {
        return h.getCloseButton().getVisibility() == 0;
    }

    public final void c(boolean visible) {
        f.setVisibility(visible ? 0 : 8);
        f.setImportantForAccessibility(visible ? 1 : 2);
    }

    public static final q49 c(w0 layout) {
        a1 listener = layout.t;
        if (listener != null) {
            listener.b();
        }
        return q49.a;
    }

    public final void f(boolean visible) {
        h.c(visible);
        h.setImportantForAccessibility(visible ? 1 : 2);
    }

    public final Context d() {
        return a.getContext();
    }

    /**
     * Each visibility change also rewires the accessibility order, so the order matches what is on
     * screen.
     */
    public final void d(boolean visible) {
        j.setVisibility(visible ? 0 : 8);
        if (visible) {
            u();
            return;
        }
        t();
    }

    /**
     * Any previous timer gets a() before being replaced. The chip text is set from the two
     * reward-timer strings. A duration ≤ 0 leaves `k` null, so the pause and resume calls do
     * nothing. Example: 5000 ms creates a timer bound to `j`.
     */
    public final void b(long durationMillis) {
        rh rewardTimer = this.k;
        if (rewardTimer != null) {
            rewardTimer.a();
        }
        j.a(uh.TEXT, d().getString(R.string.reward_timer_running), d().getString(R.string.reward_timer_complete));
        if (durationMillis > 0L) {
            rh timer = new rh(durationMillis, null, null, 4, null);
            timer.a(j);
            this.k = timer;
        } else {
            this.k = null;
        }
        // Positions the chip next to the controls, then registers it with the observers (once per
        // reset cycle).
        a();
        c();
    }

    public static final q49 b(w0 layout) {
        a1 listener = layout.t;
        if (listener != null) {
            listener.c();
        }
        return q49.a;
    }

    /**
     * Clears per-ad state in this order: c5 timer, reward timer, loading view. f() must run before
     * p.clear() so the observers still get the loading view's a(m) call. Clearing `q` lets c()
     * register the chip again later.
     */
    public final void b() {
        i.a();
        rh rewardTimer = this.k;
        if (rewardTimer != null) {
            rewardTimer.a();
        }
        this.k = null;
        f();
        p.clear();
        q = false;
    }

    /**
     * url is ignored; only listener.g() is called. The sibling forwarders below also return q49.a
     * whether or not a listener is set.
     */
    public static final q49 a(w0 layout, String url) {
        a1 listener = layout.t;
        if (listener != null) {
            listener.g();
        }
        return q49.a;
    }

    public static final q49 a(w0 layout, boolean muted) {
        a1 listener = layout.t;
        if (listener != null) {
            listener.a(muted);
        }
        return q49.a;
    }

    public static final q49 a(w0 layout) {
        a1 listener = layout.t;
        if (listener != null) {
            listener.e();
        }
        return q49.a;
    }

    public final void a(long durationMillis) {
        // Starts c5's timer in ARC mode with a completion callback. The parameters 12 and null
        // leave c5's defaults to fill the rest.
        c5.a(i, durationMillis, uh.ARC, null, null, new ActionCallback(this, 0), 12, null);
    }

    public final void a() {
        // Clears all four sides of `j`, then ties its side 2 to h's side 1 with an 8 dp gap and
        // aligns its top to h's top.
        qd1 constraints = new qd1();
        constraints.d(a);
        constraints.c(j.getId(), 1);
        constraints.c(j.getId(), 2);
        constraints.c(j.getId(), 3);
        constraints.c(j.getId(), 4);
        constraints.f(j.getId(), 2, h.getId(), 1, a(8));
        constraints.e(j.getId(), 3, h.getId(), 3);
        constraints.a(a);
    }

    public static void a(w0 layout, boolean visible, y0 anchor, x0 margins, x0 padding, x0 size,
                         String clickthroughTitle, String clickthroughUrl, boolean sponsorTextEnabled,
                         int defaultsMask, Object marker) {
        // Bit 0x80 of defaultsMask forces the sponsor flag to false. Other bits are ignored, and
        // every other argument passes through.
        layout.a(visible, anchor, margins, padding, size, clickthroughTitle, clickthroughUrl,
                (defaultsMask & 0x80) != 0 ? false : sponsorTextEnabled);
    }

    public final void a(a1 listener) {
        this.t = listener;
    }

    /**
     * Same anchor handling as the info variant, applied to `h` alone. No neighbours are moved, and
     * the bottom anchors again leave out `s`.
     */
    public final void a(boolean visible, y0 anchor, x0 margins, x0 padding, x0 size) {
        h.setVisibility(visible ? 0 : 8);
        if (!visible) {
            return;
        }
        qd1 constraints = new qd1();
        constraints.d(a);
        constraints.c(h.getId(), 1);
        constraints.c(h.getId(), 2);
        constraints.c(h.getId(), 3);
        constraints.c(h.getId(), 4);
        switch (anchor) {
            case TOP_LEFT:
                {
                    constraints.f(h.getId(), 1, 0, 1, a(margins.b()) + this.r);
                    constraints.f(h.getId(), 3, 0, 3, a(margins.a()) + this.s);
                    break;
                }
            case TOP_RIGHT:
                {
                    constraints.f(h.getId(), 2, 0, 2, a(margins.b()) + this.r);
                    constraints.f(h.getId(), 3, 0, 3, a(margins.a()) + this.s);
                    break;
                }
            case BOTTOM_LEFT:
                {
                    constraints.f(h.getId(), 1, 0, 1, a(margins.b()) + this.r);
                    constraints.f(h.getId(), 4, 0, 4, a(margins.a()));
                    break;
                }
            case BOTTOM_RIGHT:
                {
                    constraints.f(h.getId(), 2, 0, 2, a(margins.b()) + this.r);
                    constraints.f(h.getId(), 4, 0, 4, a(margins.a()));
                    break;
                }
            default:
                ErrorReporter2.unreachable();
                return;
        }
        constraints.a(a);
    }

    public static void a(w0 layout, boolean visible, String description, int defaultsMask, Object marker) {
        // When bit 2 is set the description becomes "". The constructor uses this to show the CTA
        // without a custom description.
        layout.a(visible, (defaultsMask & 2) != 0 ? "" : description);
    }

    public final void a(boolean visible, String description) {
        // The outer null check skips everything, including the visibility change, when no CTA
        // exists. The second check repeats it on a local copy before use.
        if (this.l != null) {
            a(z0.CTA, visible);
            if (visible) {
                h2 ctaButton = this.l;
                if (ctaButton != null) {
                    ctaButton.setCustomContentDescription(description);
                }
            }
        }
    }

    /**
     * Central dispatch from a control kind to its setter. Every case returns, so only one setter
     * runs per call.
     */
    public final void a(z0 controlType, boolean visible) {
        switch (controlType) {
            case INFO:
                c(visible);
                return;
            case VOLUME:
                g(visible);
                return;
            case CLOSE:
                a(visible);
                return;
            case SKIP:
                e(visible);
                return;
            case TIMER:
                f(visible);
                return;
            case CTA:
                b(visible);
                return;
            case REWARD:
                d(visible);
                return;
            default:
                ErrorReporter2.unreachable();
                return;
        }
    }

    public final void a(boolean visible) {
        h.a(visible);
        h.setImportantForAccessibility(visible ? 1 : 2);
    }

    public final void a(wk observer) {
        // add() is false for an instance already present, so each observer registers each view
        // only once. Banners leave out the controls container.
        if (p.add(observer)) {
            f.a(observer, uk.INDUSTRY_ICON);
            g.a(observer, uk.MUTE_BUTTON);
            if (this.c != u.BANNER) {
                observer.a(h, uk.CONTROLS_CONTAINER);
            }
            h2 ctaButton = this.l;
            if (ctaButton != null) {
                ctaButton.a(observer, uk.CTA_BUTTON);
            }
            if (q) {
                j.a(observer, uk.REWARD_CHIP);
            }
            // Late observers learn about `m` only if it is currently visible, which matches what
            // p() would have reported.
            if (h()) {
                observer.a(m, uk.LOADING_INDICATOR);
            }
        }
    }

    /**
     * The result is truncated toward zero by the int cast. For example, 8 dp at density 1.5 gives
     * 12 px, and 0.5 dp at density 1.5 gives 0.
     */
    public final int a(double dp) {
        return (int) (dp * e().getDisplayMetrics().density);
    }

    public final int a(int dp) {
        return (int) (dp * e().getDisplayMetrics().density);
    }

    public static final class a {
        /**
         * The argument is ignored; this constructor only delegates to the no-argument one.
         */
        public a(tr1 marker) {
            this();
        }

        public a() {}
    }
}
