/*
 * Wraps a banner and a kind so that invoke() can later call one of two static banner helpers: kind
 * 0 picks the first, and every other value picks the second.
 */
package unnamed;

import com.chartboost.sdk.ads.Banner;

public final class BannerTask implements BrushSpec {
    public final int kind;
    public final Banner banner;

    public BannerTask(Banner banner, int kind) {
        this.kind = kind;
        this.banner = banner;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Banner bannerInstance = this.banner;
        switch (kind) {
            case 0:
                return Banner.a(bannerInstance);
            default:
                return Banner.b(bannerInstance);

        }
    }
}
