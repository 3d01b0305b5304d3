/*
 * Packs one deferred call into a Runnable. The constructor stores six untyped arguments plus a
 * taskType, and run() picks a target call in the bundled ad SDKs (myTarget, AppLovin, ironSource
 * adapters, Start.io, my.tracker) by taskType. Each argument is cast to the type that target
 * takes. The creator must therefore pass the arguments in the order the chosen case casts them. A
 * mismatch fails only as a ClassCastException when run() executes, not at construction.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.impl.mediation.MaxAdapterParametersImpl;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.MaxSignalProvider;
import com.applovin.mediation.adapter.parameters.MaxAdapterSignalCollectionParameters;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.ironsource.adapters.applovin.banner.AppLovinBannerAdapter;
import com.ironsource.adapters.fyber.banner.FyberBannerAdapter;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener;
import com.my.target.common.webform.WebFormClient;
import com.my.target.internal.api.internalnativead.medialoader.MediaLoaderListener;
import com.my.target.internal.api.internalnativead.models.InternalImageData;
import com.my.target.internal.api.internalnativead.models.InternalNativeBanner;
import com.startapp.sdk.adsbase.SDKAdPreferences;

import java.util.Map;

public final class DispatchRunnable implements Runnable {
    /**
     * Argument slots whose types are fixed by taskType; every case in run() reads all six.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    /**
     * Selects the branch in run(). Values 0 to 10 have their own case, and any other value falls
     * to the default branch.
     */
    public final int taskType;

    public DispatchRunnable(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, int taskType) {
        this.taskType = taskType;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
    }

    /**
     * Body of case 0, kept in its own method; it casts the slots in order to the listener, banner,
     * image data and three myTarget types.
     */
    private final void loadNativeImage() {
        com.my.target.n8.f((MediaLoaderListener)this.arg0, (InternalNativeBanner)this.arg1, (InternalImageData)this.arg2, (com.my.target.r7)this.arg3, (com.my.target.s7)this.arg4, (com.my.target.q7)this.arg5);
    }

    @Override
    public final void run() {
        // The call runs on whichever thread executes this Runnable; nothing here hands work to
        // another thread.
        switch(this.taskType) {
            case 0:
                this.loadNativeImage();
                break;
            case 1:
                AppLovinBannerAdapter.b((AppLovinAdSize)this.arg0, (BannerAdListener)this.arg1, (FrameLayout.LayoutParams)this.arg2, (AppLovinBannerAdapter)this.arg3, (AppLovinSdk)this.arg4, (String)this.arg5);
                break;
            case 2:
                FyberBannerAdapter.a((BannerAdListener)this.arg0, (FrameLayout.LayoutParams)this.arg1, (Context)this.arg2, (FyberBannerAdapter)this.arg3, (String)this.arg4, (String)this.arg5);
                break;
            case 3:
                MaxFullscreenAdImpl.q((MaxFullscreenAdImpl)this.arg0, (String)this.arg1, (String)this.arg2, (Activity)this.arg3, (ViewGroup)this.arg4, (AdShowContext)this.arg5);
                break;
            case 4:
                MediationServiceImpl.f((MediationServiceImpl)this.arg0, (com.applovin.impl.x4)this.arg1, (com.applovin.impl.mediation.h)this.arg2, (MaxAdapterParametersImpl)this.arg3, (com.applovin.impl.i5)this.arg4, (Activity)this.arg5);
                break;
            case 5:
                com.applovin.impl.mediation.ads.a.b((String)this.arg0, (String)this.arg1, (MaxAdFormat)this.arg2, (String)this.arg3, (com.applovin.impl.sdk.l)this.arg4, (String)this.arg5);
                break;
            // Unlike the other cases, arg1 is passed without a cast, so any object is accepted in
            // that slot.
            case 6: {
                com.my.tracker.obfuscated.e tracker = (com.my.tracker.obfuscated.e)this.arg0;
                String firstArg = (String)this.arg2;
                String secondArg = (String)this.arg3;
                String thirdArg = (String)this.arg4;
                Map params = (Map)this.arg5;
                com.my.tracker.obfuscated.e.b(tracker, this.arg1, firstArg, secondArg, thirdArg, params);
                break;
            }
            case 7:
                com.applovin.impl.mediation.h.s((com.applovin.impl.mediation.h)this.arg0, (MaxSignalProvider)this.arg1, (MaxAdapterSignalCollectionParameters)this.arg2, (Activity)this.arg3, (com.applovin.impl.i5)this.arg4, (com.applovin.impl.x4)this.arg5);
                break;
            case 8:
                com.ironsource.mediationsdk.j.b((com.ironsource.mediationsdk.o)this.arg0, (View)this.arg1, (ISBannerSize)this.arg2, (Context)this.arg3, (FrameLayout.LayoutParams)this.arg4, (com.ironsource.s3)this.arg5);
                break;
            // This is the only case that calls an instance method, so arg0 must be non-null here.
            case 9:
                ((com.startapp.sdk.internal.nh)this.arg0).b((Context)this.arg1, (String)this.arg2, (String)this.arg3, (SDKAdPreferences)this.arg4, (Runnable)this.arg5);
                break;
            case 10:
                com.my.target.p8.b((com.my.target.x3)this.arg0, (com.my.target.y3)this.arg1, (String)this.arg2, (com.my.target.b)this.arg3, (Context)this.arg4, (Runnable)this.arg5);
                break;
            // Any unlisted taskType, including negative values, lands here. A wrong code therefore
            // does not fail fast; it casts the slots against u2.a's argument order instead.
            default:
                com.my.target.u2.a((com.my.target.u2)this.arg0, (String)this.arg1, (com.my.target.b)this.arg2, (WebFormClient)this.arg3, (com.my.target.x2)this.arg4, (Context)this.arg5);
        }

    }
}
