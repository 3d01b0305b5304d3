/*
 * Instantiates an adapter class by name through its no-argument constructor and wraps the instance
 * in one of three AdapterWrapper types. The choice depends on the RTB flag, the ad format and
 * which adapter interfaces the instance implements. A class that cannot be loaded or constructed,
 * or an instance that matches no branch, gives null rather than an exception.
 */
package unnamed;

import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.MediationAdapter;
import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationNativeAdapter;
import com.google.android.gms.ads.mediation.rtb.RtbAdapter;

public final class AdapterLoader {
    // Bits of defaults mark the arguments that are left at their default values.
    public static AdapterWrapper createAdapter(AdapterLoader adapterLoader, String adapterClassName, boolean isRtb, ads_mobile_sdk.av2 adFormat, int defaults) {
        // Bit 2 turns the RTB path off and bit 4 clears mediate; for example defaults = 6 gives
        // untyped false and mediate false, while defaults = 0 keeps isRtb and sets mediate true.
        boolean untyped = (defaults & 2) == 0 ? isRtb : false;
        boolean mediate = (defaults & 4) == 0;
        // UNKNOWN matches none of the three format checks below, so only the plain Adapter branch
        // can succeed.
        if ((defaults & 8) != 0) {
            adFormat = ads_mobile_sdk.av2.UNKNOWN;
        }
        // These null checks sit outside the try, so a null argument throws NullPointerException to
        // the caller instead of becoming a null result.
        adapterLoader.getClass();
        adapterClassName.getClass();
        adFormat.getClass();
        try {
            Object loaded = Class.forName(adapterClassName).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);

            if (untyped) {
                if (loaded instanceof RtbAdapter) {
                    return new ads_mobile_sdk.ly2((RtbAdapter) loaded);
                }
            } else {
                if (loaded instanceof MediationAdapter) {
                    MediationAdapter adapter = (MediationAdapter) loaded;
                    boolean validBanner = adFormat == ads_mobile_sdk.av2.BANNER && adapter instanceof MediationBannerAdapter;
                    boolean validInter = adFormat == ads_mobile_sdk.av2.INTERSTITIAL && adapter instanceof MediationInterstitialAdapter;
                    boolean validNative = adFormat == ads_mobile_sdk.av2.NATIVE && adapter instanceof MediationNativeAdapter;
                    // The z42 wrapper needs both a matching format interface and mediate false;
                    // failing that, an instance that is also an Adapter still gets the ko1
                    // wrapper.
                    if ((validBanner || validInter || validNative) && !mediate) {
                        return new ads_mobile_sdk.z42((MediationAdapter) loaded);
                    }
                }
                if (loaded instanceof Adapter) {
                    return new ads_mobile_sdk.ko1((Adapter) loaded);
                }
            }

            return null;
        } catch (Exception e) {
            return null;
        }
    }
}
