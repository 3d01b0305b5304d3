/*
 * Pairs a numeric case code with two objects so that one Runnable class can forward to one of many
 * fixed callbacks in third-party libraries. run switches on the code, casts both stored objects to
 * the types that case expects and makes a single call with them. Nothing is returned or retained.
 * The constructor performs no checks, so a code paired with objects of the wrong types fails with
 * ClassCastException only when run executes.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.ironsource.Bg;
import com.ironsource.J9;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.unity3d.ironsourceads.interstitial.InterstitialAd;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener;
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener;
import com.vungle.ads.BidTokenCallback;

import java.util.Map;

/**
 * Simple {@link Runnable} implementation to invoke a callback.
 */
public final class CallbackRunnable implements Runnable {
    /**
     * Selects the call in run. Codes 0 through 19 each map to one call, and any other value,
     * including negative ones, falls to the default case.
     */
    public final int code;
    /**
     * first and second are passed as the call's two arguments, or as receiver and argument in case
     * 5 and the default case.
     */
    public final Object first;
    public final Object second;

    public CallbackRunnable(int code, Object first, Object second) {
        this.code = code;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        Object second = this.second;
        Object first = this.first;
        // Each case returns right after its call, so exactly one call runs per invocation.
        switch (this.code) {
            case 0:
                com.applovin.impl.x2.A((AppLovinAdVideoPlaybackListener) first, (AppLovinAd) second);
                return;
            case 1:
                com.applovin.impl.x4.d((com.applovin.impl.x4) first, (com.applovin.impl.x4.b) second);
                return;
            case 2:
                com.ironsource.x9.c((com.ironsource.x9) first, (IronSourceError) second);
                return;
            case 3:
                com.ironsource.x9.b((com.ironsource.x9) first, (J9) second);
                return;
            case 4:
                yads.xj5.a((ViewGroup) first, (View) second);
                return;
            case 5:
                ((com.startapp.sdk.internal.xk) first).a((String) second);
                return;
            case 6:
                yads.xv2.a((yads.xv2) first, (Activity) second);
                return;
            case 7:
                com.vungle.ads.internal.y2.a((BidTokenCallback) first, (BidTokenData) second);
                return;
            case 8:
                com.vungle.ads.internal.ui.z.a((com.vungle.ads.internal.ui.view.n) first, (String) second);
                return;
            case 9:
                com.ironsource.z2.K((com.ironsource.z2) first, (Map) second);
                return;
            case 10:
                com.ironsource.z2.Q((com.ironsource.z2) first, (Bg) second);
                return;
            case 11:
                com.my.target.z6.d((com.my.target.z6) first, (com.my.target.kc) second);
                return;
            case 12:
                // Cases 12, 13 and 15 pass the error or ad object first and the owning instance
                // second, the reverse of the order used by their neighbouring cases.
                com.ironsource.z9.b((IronSourceError) first, (com.ironsource.z9) second);
                return;
            case 13:
                com.ironsource.z9.c((InterstitialAd) first, (com.ironsource.z9) second);
                return;
            case 14:
                com.ironsource.za.r((com.ironsource.za) first, (LevelPlayImpressionDataListener) second);
                return;
            case 15:
                com.ironsource.za.q((LevelPlayAdError) first, (com.ironsource.za) second);
                return;
            case 16:
                com.ironsource.za.t((com.ironsource.za) first, (LevelPlayBannerAdViewListener) second);
                return;
            case 17:
                com.ironsource.ze.g((com.ironsource.re) first, (com.ironsource.ne) second);
                return;
            case 18:
                com.ironsource.ze.e((com.ironsource.ue) first, (com.ironsource.ze) second);
                return;
            case 19:
                com.ironsource.ze.f((com.ironsource.ze) first, (com.ironsource.ne) second);
                return;
            default:
                ((yads.zw1) first).b((yads.p24) second);
                return;
        }
    }
}
