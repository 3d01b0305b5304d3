/*
 * Turns a banner and a string tag into a one-argument callback. a_5 casts its argument to Boolean
 * and forwards the banner, the tag and that flag to one of two static banner methods.
 */
package unnamed;

import com.startapp.sdk.ads.banner.bannerstandard.BannerStandard;

public final class BannerClickHandler implements com.startapp.sdk.internal.l7 {
    public final String tag;
    public final BannerStandard banner;
    public final int kind;

    public BannerClickHandler(BannerStandard banner, String tag, int kind) {
        this.kind = kind;
        this.banner = banner;
        this.tag = tag;
    }

    @Override
    public Object a_5(Object obj) {
        int tag = this.kind;
        String adTag = this.tag;
        BannerStandard banner = this.banner;
        Boolean value = (Boolean) obj;
        switch (tag) {
            case 0:
                // Only kind 0 selects e; any other value selects b.
                return BannerStandard.e(banner, adTag, value);
            default:
                return BannerStandard.b(banner, adTag, value);
        }
    }
}
