/*
 * Reads one boolean flag, keyed gads:pc:evict_ad_on_impression and passed with Boolean.FALSE, from
 * the configuration handed to the base class.
 */
package unnamed;

public final class EvictAdOnImpressionConfig extends ads_mobile_sdk.ov {
    public final boolean shouldEvictOnImpression() {
        return ((Boolean) a(Boolean.FALSE, "gads:pc:evict_ad_on_impression", ads_mobile_sdk.fo.a)).booleanValue();
    }

    public EvictAdOnImpressionConfig(AdsConfiguration configuration) {
        super(configuration);
    }
}
