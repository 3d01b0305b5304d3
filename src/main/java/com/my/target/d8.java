/*
 * Hosts a playable ad in a fullscreen MyTargetActivity by acting as that activity's engine.
 * a(Context) stores this object in MyTargetActivity.activityEngine and then starts the activity,
 * whose lifecycle calls come back here. On create it builds controller e from section a and an
 * inner listener, adds e's view to the root and reports the opening to client c. The listener sets
 * flag g when e.l() is true; the next resume clears it and calls e.b(). Destroy drops e and the
 * weak activity reference d and reports the close.
 */
package com.my.target;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.FrameLayout;

import com.my.target.common.MyTargetActivity;
import com.my.target.internal.api.internalnativead.InternalNativeAdController;
import com.my.target.internal.api.internalnativead.InternalNativeAdPlayableClient;

import java.lang.ref.WeakReference;

public final class d8 implements MyTargetActivity.ActivityEngine
{
    private final s7 a;
    private final InternalNativeAdController b;
    private final InternalNativeAdPlayableClient c;
    private final u2 f;
    private g8 e;
    private WeakReference d;

    /**
     * Set by the listener when e.l() is true and consumed by the next onActivityResume, so e.b()
     * runs at most once per set.
     */
    private boolean g = false;

    private d8(s7 section, InternalNativeAdController adController, InternalNativeAdPlayableClient playableClient)
    {
        this.a = section;
        this.b = adController;
        this.c = playableClient;
        // Built once from the section's Y().h(); every listener event is routed through it
        // together with the section.
        this.f = u2.a(section.Y().h());
    }

    public static d8 a(s7 section, InternalNativeAdController adController, InternalNativeAdPlayableClient playableClient)
    {
        return new d8(section, adController, playableClient);
    }

    public void a(Context context)
    {
        // The engine is assigned before the intent is sent, so the started activity's callbacks
        // reach this instance.
        MyTargetActivity.activityEngine = this;

        Intent intent = new Intent(context, MyTargetActivity.class);

        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
        // Activity, such as an application context.
        if (!(context instanceof Activity))
        {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    @Override
    public void onActivityAttach(MyTargetActivity activity)
    {

    }

    @Override
    public void onActivityCreate(MyTargetActivity activity, Intent intent, FrameLayout root)
    {
        activity.setTheme(android.R.style.Theme_NoTitleBar);
        // Held weakly so the listener can finish the activity without keeping a destroyed activity
        // alive.
        d = new WeakReference(activity);

        e = g8.a(a, new a(), root.getContext());

        root.addView(e.i());

        // Paired with onPlayableFullscreenClosed in onActivityDestroy.
        c.onPlayableFullscreenOpened(b.getBanner(), b);

        e.n();
    }

    @Override
    public void onActivityStart()
    {

    }

    @Override
    public void onActivityResume()
    {
        // e is null before create and after destroy, so a stale flag then does nothing.
        if (g && (e != null))
        {
            g = false;
            e.b();
        }
    }

    @Override
    public void onActivityPause()
    {

    }

    @Override
    public void onActivityStop()
    {

    }

    @Override
    public void onActivityDestroy()
    {
        // Clearing both references makes later listener calls find no activity to finish.
        d = null;
        e = null;

        c.onPlayableFullscreenClosed(b.getBanner(), b);
    }

    @Override
    public boolean onActivityBackPressed()
    {
        if (e != null)
        {
            return e.k();
        }

        // With no controller, back handling reports true without asking anything.
        return true;
    }

    @Override
    public boolean onActivityOptionsItemSelected(MenuItem item)
    {
        return false;
    }

    public final class a implements h8
    {
        private a()
        {

        }

        @Override
        public void a(int event, x2 action, Context context)
        {
            if ((e != null) && e.l())
            {
                g = true;
            }

            f.a(d8.this.a, event, action, null, context);
        }

        @Override
        public void a(b ad)
        {
            // The reference is null before create and after destroy, and get() may return null
            // once the activity is collected; in every such case nothing is finished.
            WeakReference activityRef = d8.this.d;
            MyTargetActivity activity = activityRef == null ? null : (MyTargetActivity) activityRef.get();

            if (activity != null)
            {
                activity.finish();
            }
        }
    }
}
