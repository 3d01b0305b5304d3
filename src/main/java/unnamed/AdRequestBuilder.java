/*
 * Produces an AdRequestParams from the fields gathered in the inherited builder state, and self()
 * returns this builder so chained setters keep the concrete type. build() needs a non-null
 * adUnitId.
 */
package unnamed;

public final class AdRequestBuilder extends AdRequestBuilder2 {
    public AdRequestBuilder(String adUnitId) {
        super(adUnitId);
    }

    @Override
    public final AdRequestBuilder2 self() {
        return this;
    }

    public final AdRequestParams build() {
        String str = this.adUnitId;
        if (str != null) {
            return new AdRequestParams(str, this.keywords, this.contentUrl, this.customTargeting, this.extras, this.testDeviceIds, this.neighboringContentUrls, this.networkExtras, this.pageTitle, this.hostName);
        }
        // A null adUnitId is passed to IllegalStateReporter, and null is returned if that call
        // does not throw.
        IllegalStateReporter.report("Ad unit ID cannot be null.");
        return null;
    }

    public AdRequestBuilder(String adUnitId, int i) {
        super(adUnitId);
    }
}
