/*
 * Builds a request for one ad format spec. The constructor stores the spec both alone and as a
 * one-item list, and build() packs the inherited targeting fields together with these into an
 * AdRequest.
 */
package unnamed;

import java.util.List;

public final class AdRequestBuilder3 extends BaseAdRequestBuilder {
   public final AdFormatSpec adSpec;
   public AdParams adParams;
   public final List adSpecList;

   public AdRequestBuilder3(String adUnitId, AdFormatSpec adSpec) {
      super(adUnitId);
      // getClass() on a null argument throws NullPointerException here, so a null adUnitId or
      // adSpec is rejected before any field of this class is set.
      adUnitId.getClass();
      adSpec.getClass();
      List specs = CollectionsKt.listOf(adSpec);
      this.adSpec = adSpec;
      this.adSpecList = specs;
   }

   @Override
   public final AdRequestBuilder3 self() {
      return this;
   }

   public final AdRequest build() {
      String adUnitId = this.adUnitId;
      // A null unit ID is logged and build returns null instead of throwing, so callers have to
      // check the result.
      if (adUnitId == null) {
         SdkLogger.logError("Ad unit ID cannot be null.");
         return null;
      } else {
         return new AdRequest(adUnitId, this.keywords, this.contentUrl, this.customTargeting, this.extras, this.testDeviceIds, this.neighboringContentUrls, this.networkExtras, this.pageTitle, this.hostName, this.adSpec, this.adSpecList, this.adParams, false);
      }
   }
}
