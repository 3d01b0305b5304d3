/*
 * Stands in for many single-method interfaces at once. The int type given at construction picks
 * which static helper each switching override forwards to, and methods without a switch ignore it.
 * Static helpers throw assorted exceptions. Two of them rethrow checked exception types through
 * sneakyThrow, so their callers need no throws clause. execute spreads a collapse event from an
 * ActionRegistry out to its listeners through MainThread.post.
 */
package unnamed;

import android.app.LocaleManager;
import android.os.Bundle;

import java.util.Iterator;
import java.util.List;

public final class AdapterDelegate implements yads.c03, yads.az3, com.maticoo.sdk.video.exo.k, ObjectCommand,
        com.maticoo.sdk.video.exo.extractor.v, ObjectFunction, yads.nu, yads.ce1, yads.z95, yads.zy4 {
    /**
     * Chooses the branch in every switching method, and values with no case fall to that method's
     * default. For example, type 9 makes a_5 use the ads-source factory, while type 19 makes a_5
     * use b0 and makes a(Bundle) use b45.
     */
    public final int type;

    public AdapterDelegate(int type) {
        this.type = type;
    }

    /**
     * This is a plain cast, so a receiver of any other type throws ClassCastException.
     */
    public static LocaleManager asLocaleManager(Object receiver) {
        return (LocaleManager) receiver;
    }

    public static void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    /**
     * With count 5 and length 3 the message reads "Length too large: 5, 3".
     */
    public static void throwLengthTooLarge(int count, int length) {
        throw new IllegalArgumentException("Length too large: " + count + ", " + length);
    }

    /**
     * The caller supplies the message prefix in sb and position is appended to it, so sb is left
     * changed when the exception propagates.
     */
    public static void throwIllegalArgument(int position, StringBuilder sb) {
        sb.append(position);
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * Builds s0 with message and exception as its cause. The catch hands it to sneakyThrow
     * unchanged, so a checked type can escape a method that declares none. The method never
     * returns normally.
     */
    public static void throwRuntime(RuntimeException exception, String message) {
        try {
            throw new com.maticoo.sdk.video.exo.s0(message, exception, true, 1);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static void throwNullPointer(String requirement) {
        throw new NullPointerException(requirement);
    }

    /**
     * Uses the same rethrow pattern as throwRuntime, but with a wy3 built from message and cause.
     */
    public static void throwWrapped(String message, Exception cause) {
        try {
            throw new yads.wy3(message, cause, true, 1);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The message is message followed directly by arg2 and arg3 with no separators. For example,
     * ("bad ", 1, "x") gives "bad 1x".
     */
    public static void throwWithCause(String message, Object arg2, Object arg3, Throwable cause) {
        throw new RuntimeException(new StringBuilder(message).append(arg2).append(arg3).toString(), cause);
    }

    public static void throwError(String reason) {
        throw new yads.jv1(reason);
    }

    @Override
    public com.maticoo.sdk.video.exo.l a_5(Bundle bundle) {
        switch (type) {
            case 9:
                return com.maticoo.sdk.video.exo.source.ads.b.a(bundle);
            case 10:
                return com.maticoo.sdk.video.exo.text.b.a(bundle);
            case 11:
                return com.maticoo.sdk.video.exo.video.b.a(bundle);
            case 17:
                return com.maticoo.sdk.video.exo.offline.q.a(bundle);
            default:
                return com.maticoo.sdk.video.exo.b0.a(bundle);
        }
    }

    @Override
    public Object apply(Object value) {
        switch (type) {
            case 12:
                return com.applovin.impl.sdk.ad.b.p((com.applovin.impl.m5) value);
            case 15:
                return com.applovin.impl.sdk.ad.b.C((com.applovin.impl.m5) value);
            default:
                return com.applovin.impl.sdk.ad.b.r((com.applovin.impl.m5) value);
        }
    }

    @Override
    public void b(Exception error) {
        yads.az3.a(error);
    }

    @Override
    public void execute(Object target) {
        ActionRegistry lifecycleRegistry = (ActionRegistry) target;
        AdLog.log(lifecycleRegistry.tag, false, "AdPhase - onCollapsed");
        lifecycleRegistry.currentInteraction().eventTracker.track(AdPhaseEvent.OnCollapse);
        Iterator lifecycleListener = lifecycleRegistry.listeners.iterator();
        while (lifecycleListener.hasNext()) {
            AdPhaseListener listener = (AdPhaseListener) lifecycleListener.next();
            // isInstance(null) is false, so null entries in the list are skipped instead of
            // posted.
            if (AdPhaseListener.class.isInstance(listener)) {
                MainThread.post(new PhaseCallbackTask(listener, 10));
            }
        }
        lifecycleListener = lifecycleRegistry.extraListeners.iterator();
        while (lifecycleListener.hasNext()) {
            AdPhaseListener listener = (AdPhaseListener) lifecycleListener.next();
            if (AdPhaseListener.class.isInstance(listener)) {
                MainThread.post(new PhaseCallbackTask(listener, 11));
            }
        }
        lifecycleListener = lifecycleRegistry.observers.iterator();
        while (lifecycleListener.hasNext()) {
            AdObserver lifecycleListener2 = (AdObserver) lifecycleListener.next();
            // An observer is notified only when it also implements AdPhaseListener.
            if (AdPhaseListener.class.isInstance(lifecycleListener2)) {
                MainThread.post(new PhaseCallbackTask(lifecycleListener2, 12));
            }
        }
        AdInteraction interaction = lifecycleRegistry.currentInteraction();
        // The current interaction gets a callback only if it is itself an AdPhaseListener.
        if (AdPhaseListener.class.isInstance(interaction)) {
            MainThread.post(new PhaseCallbackTask(interaction, 13));
        }
    }

    @Override
    public int a_9() {
        return yads.bz4.h();
    }

    @Override
    public yads.ou a(Bundle bundle) {
        switch (type) {
            case 19:
                return yads.b45.a(bundle);
            default:
                return yads.b52.a(bundle);
        }
    }

    @Override
    public boolean a_8(Object value) {
        switch (type) {
            case 22:
                return yads.bh1.a(((Long) value).longValue());
            case 24:
                return yads.bl1.a(((Long) value).longValue());
            default:
                return yads.bu0.a((String) value);
        }
    }

    @Override
    public boolean a(List list) {
        return yads.av0.a(list);
    }

    @Override
    public com.maticoo.sdk.video.exo.extractor.q[] a() {
        switch (type) {
            case 13:
                return com.maticoo.sdk.video.exo.extractor.flv.b.b();
            default:
                return com.maticoo.sdk.video.exo.extractor.flac.c.b();
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
